/*
 * Two callbacks: one opens a global quiz summary with a title and subheading, the other restores
 * header and subheader text on back press.
 */
package com.Mivinex.neetaiimspreparation.Interface;

import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;

public interface ReplaceGlobalFragmentInterface {

    void replaceGlobalFragment(ModelQuizGlobalSummary modelQuizGlobalSummary, String title, String subHeading);

    void globalFragmentBackpressed(String tvHeader, String tvSubHeader);
}
