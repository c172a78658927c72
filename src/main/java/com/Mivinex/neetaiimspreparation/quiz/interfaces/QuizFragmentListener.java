/*
 * Declares one callback that receives a quiz file's name and id.
 */
package com.Mivinex.neetaiimspreparation.quiz.interfaces;

public interface QuizFragmentListener {
    void onInitView(String quizFileName, String quizFileId);
}
