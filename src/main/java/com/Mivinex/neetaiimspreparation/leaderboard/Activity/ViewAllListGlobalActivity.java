/*
 * Shows a leaderboard rank-list screen and swaps list fragments in R.id.containe_frame, based on
 * the intent that opened it and on calls through ReplaceGlobalFragmentInterface. inItView reads
 * the "from_where" extra to pick the first fragment: a GlobalFragment for quiz or zero-rank global
 * data, otherwise a QuizViewAllListFragment for one subject. The rank-list text link runs
 * GetQuizGlobalViewAllListLeaderboardData, and replaceGlobalFragment then shows the full global
 * list. onBackPressed and globalFragmentBackpressed share the link's visibility, from_whichh and
 * native_back_press, and both read or change the static PPUConstants.SCREEN_CODE path.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.Interface.ReplaceGlobalFragmentInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.GlobalFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.QuizViewAllListFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.tasks.GetQuizGlobalViewAllListLeaderboardData;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

/**
 * Hosts the leaderboard list fragments in R.id.containe_frame. Each replace after the first is added
 * to the back stack, so back presses pop one list at a time unless the screen code 12 path finishes the
 * activity.
 */
public class ViewAllListGlobalActivity extends FragmentActivity implements ReplaceGlobalFragmentInterface {
    private String from_where = "";
    private String subject_id = "";
    private String subject_name = "";
    /**
     * Static, so it is shared by every instance and holds whatever was last assigned; the
     * rank-list link reads it when tapped, not when the activity starts.
     */
    public static String list_type = "";
    private TextView view_all_list_txt;
    /**
     * Holds the fromActivity of a globalFragmentBackpressed call until the back press it triggers
     * finishes; "" otherwise.
     */
    private String from_whichh = "";
    /**
     * Built at field init so the zero-rank path, which reads nothing from the intent, still passes
     * a non-null summary.
     */
    private ModelQuizGlobalSummary modelQuizGlobalSummary = new ModelQuizGlobalSummary();
    private ModelQuizleaderboardSummary modelQuizLeaderboardSummary = new ModelQuizleaderboardSummary();
    private boolean native_back_press = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(ViewAllListGlobalActivity.this);
        setContentView(R.layout.leaderboard_global_layout);
        // inItView looks up views in the inflated layout, so it must run after setContentView.
        inItView();
    }

    private void inItView() {
        view_all_list_txt = (TextView) findViewById(R.id.view_all_list_txt);
        view_all_list_txt.setText(LanguageConstants.view_rank_list);
        // With no extras, from_where stays "" and the code takes the final else branch.
        if (getIntent().getExtras() != null) {
            from_where = getIntent().getExtras().

                    getString("from_where");
        }

        // Matching ignores case; this path expects a ModelQuizGlobalSummary under "Global_Data",
        // and any other type fails the cast with ClassCastException.
        if (from_where.equalsIgnoreCase("from_quiz")) {
            modelQuizGlobalSummary = (ModelQuizGlobalSummary) getIntent().getExtras().get("Global_Data");
            replaceFragment(modelQuizGlobalSummary, "");
            view_all_list_txt.setVisibility(View.VISIBLE);
        } else if (from_where.equalsIgnoreCase("global_rank_is_zero")) {
            // The fragment gets the default summary built at field init, with
            // "global_rank_is_zero" as its second argument where the quiz path passes "".
            replaceFragment(modelQuizGlobalSummary, from_where);
            view_all_list_txt.setVisibility(View.GONE);
        } else {
            // Any other value, including "", reads subject id, subject name and a
            // ModelQuizleaderboardSummary from the extras; the link is hidden here and on the
            // zero-rank path.
            subject_id = getIntent().getExtras().

                    getString("Subject_id");
            subject_name = getIntent().getExtras().
                    getString("Subject_name");
            modelQuizLeaderboardSummary = (ModelQuizleaderboardSummary) getIntent().getExtras().get("View_All_List_Data");
            replaceFragmentViewAllList(modelQuizLeaderboardSummary, subject_id, subject_name);
            view_all_list_txt.setVisibility(View.GONE);
        }

        // Each tap builds a new GetQuizGlobalViewAllListLeaderboardData with this activity, the
        // current list_type and the "global_view_all_list" tag, then executes it.
        view_all_list_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetQuizGlobalViewAllListLeaderboardData getLeaderboardData = new GetQuizGlobalViewAllListLeaderboardData(ViewAllListGlobalActivity.this, list_type, "global_view_all_list");
                getLeaderboardData.execute();
            }
        });

    }


    /**
     * The summary and status are handed to the new GlobalFragment before commit. Because the first
     * fragment shown gets no back-stack entry, a back press from it reaches the activity's default
     * handling, which finishes the activity. Any exception is printed and the swap does not
     * happen.
     */
    public void replaceFragment(ModelQuizGlobalSummary modelQuizGlobalSummary, String from_where) {
        try {
            GlobalFragment globalFragment = new GlobalFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            globalFragment.get_Global_Data(modelQuizGlobalSummary, from_where);
            if (getSupportFragmentManager().findFragmentById(R.id.containe_frame) != null) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.replace(R.id.containe_frame, globalFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same pattern as replaceFragment for one subject's list; the fragment gets the summary,
     * subject id and subject name through getQuizViewAllListData before commit.
     */
    public void replaceFragmentViewAllList(ModelQuizleaderboardSummary quizleaderboardSummary, String subject_id, String subject_name) {
        try {
            QuizViewAllListFragment quizViewAllListFragment = new QuizViewAllListFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            quizViewAllListFragment.getQuizViewAllListData(quizleaderboardSummary, subject_id, subject_name);
            if (getSupportFragmentManager().findFragmentById(R.id.containe_frame) != null) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.replace(R.id.containe_frame, quizViewAllListFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Unlike the two methods above, this always adds a back-stack entry, even for an empty
     * container. replaceGlobalFragment passes its fromActivity and globalStatus in as subject_id
     * and subject_name.
     */
    public void replaceFragmentGlobalViewAllList(ModelQuizGlobalSummary quizleaderboardSummary, String subject_id, String subject_name) {
        try {
            QuizViewAllListFragment quizViewAllListFragment = new QuizViewAllListFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            quizViewAllListFragment.getQuizGlobalViewAllListData(quizleaderboardSummary, subject_id, subject_name);
            fragmentTransaction.replace(R.id.containe_frame, quizViewAllListFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // Screen code 12 resets the shared code to 9 and finishes the activity at once, whatever
        // fragments are on the back stack.
        if (PPUConstants.SCREEN_CODE == 12) {
            PPUConstants.SCREEN_CODE = 9;
            native_back_press = false;
            Log.e("EM", "------>COUNT:::::::" + getFragmentManager().getBackStackEntryCount());
            finish();
        } else {
            // from_whichh is "" unless globalFragmentBackpressed started this back press, so each
            // native back press restores the rank-list link. The flag is held only during that
            // call, so later fragment callbacks still call onBackPressed.
            if (from_whichh.equalsIgnoreCase("")) {
                native_back_press = true;
                globalFragmentBackpressed("global_view_list", "");
                native_back_press = false;
            }
            Log.e("Em", "screencode 2 " + PPUConstants.SCREEN_CODE);
            // super.onBackPressed pops the top back-stack entry, or finishes the activity when the
            // stack is empty; from_whichh is cleared afterwards so the next back press starts from
            // "".
            super.onBackPressed();
            from_whichh = "";
        }
    }

    @Override
    public void replaceGlobalFragment(ModelQuizGlobalSummary quizGlobalSummary, String fromActivity, String globalStatus) {
        // Hides the rank-list link while the full global list is shown; a back press through
        // globalFragmentBackpressed with "global_view_list" shows it again.
        replaceFragmentGlobalViewAllList(quizGlobalSummary, fromActivity, globalStatus);
        view_all_list_txt.setVisibility(View.GONE);
    }

    @Override
    public void globalFragmentBackpressed(String fromActivity, String globalStatus) {
        from_whichh = fromActivity;
        if (fromActivity.equalsIgnoreCase("global_view_list")) {
            view_all_list_txt.setVisibility(View.VISIBLE);
        }
        if (!native_back_press) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name through ApplicationMain's tracker on every resume, including
        // returns from other activities.
        ApplicationMain.getInstance().trackScreenView("Leaderboard ViewAllList Screen");
    }

}
