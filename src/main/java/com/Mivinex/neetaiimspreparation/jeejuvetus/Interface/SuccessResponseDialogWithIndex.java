/*
 * Callback that returns a string result with a position and a question index.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.Interface;

public interface SuccessResponseDialogWithIndex {
    void onSuccess(String answersubmit,int position, int ques_index);
}
