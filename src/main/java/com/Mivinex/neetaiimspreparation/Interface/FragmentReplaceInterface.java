/*
 * Callbacks for swapping in a fragment: one also passes TextViews for title, subheading and
 * marking scheme, one passes only an activity name, one passes a quiz leaderboard summary, and one
 * reports a no-data message.
 */
package com.Mivinex.neetaiimspreparation.Interface;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;

public interface FragmentReplaceInterface {
    void fragmentReplaceInterface(Fragment fragment,String activityname, TextView tvTestTitle, TextView tvTestSubhead, TextView tvMarkingSchemee);
    void mockFragmentReplaceInterface(Fragment fragment,String activityname);
    void quizFragmentReplaceInterface(Fragment fragment, ModelQuizleaderboardSummary modelQuizLeaderBoardSummary, String activityName);
    void noDataAvailable(String message);
}
