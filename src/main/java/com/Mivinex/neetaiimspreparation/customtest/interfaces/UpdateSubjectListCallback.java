/*
 * Reports a parent's chapter total and selected count, with its adapter position.
 */
package com.Mivinex.neetaiimspreparation.customtest.interfaces;

public interface UpdateSubjectListCallback {
    void updateSubjectList(String parentId, int totalChapter, int selectedChapter, String parentName, int adapterPosition);
}
