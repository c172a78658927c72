/*
 * Callback delivering a list of PreviousPaperModel items together with an int position to its
 * implementer.
 */
package com.Mivinex.neetaiimspreparation.chatbot.Interface;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;

import java.util.ArrayList;

public interface PYPListInterface {

    void getPreviousYearPaperList(ArrayList<PreviousPaperModel> previousPaperModelArrayList, int position);

}
