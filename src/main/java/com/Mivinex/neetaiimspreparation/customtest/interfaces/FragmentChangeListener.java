/*
 * Callback contract for a stepwise create-test flow: each step method carries the selection made
 * so far to the next step, and a separate toggle shows or hides an overlay.
 */
package com.Mivinex.neetaiimspreparation.customtest.interfaces;

import com.Mivinex.neetaiimspreparation.customtest.models.DifficultyLevelModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

public interface FragmentChangeListener {
    void fragmentChangeCreateNewTest();
    void fragmentChangeStepOne(SubjectListModel subjectListModel, boolean isChapterAll);
    void fragmentChangeStepTwo(String chapterIdList, boolean isTopicAdd);
    void fragmentChangeStepThree(DifficultyLevelModel difficultyData);
    void fragmentChangeStepFour(String paperId);
    void fragmentChangeDifficultyLevel();
    void isOverlayVisible(boolean flag);
}
