/*
 * Hosts the quiz flow: a screen with a title bar, a heading and tabs, whose R.id.container holds
 * the quiz fragments, starting with the subject list. onCreate checks connectivity first. Only
 * when online does initView add the subject fragment and attach the click listeners; otherwise
 * noInternet, the NoInternetInterface callback, swaps in the offline layout, and its retry button
 * relaunches the activity. Fragments change the title and heading through onInitView, and
 * onBackPressed restores them when leaving the chapter list. Back navigation walks the fragment
 * back stack and finishes the activity once the subject list is on top.
 */
package com.Mivinex.neetaiimspreparation.quiz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.NoInternetListenerClass;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeFriendsActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ModelSubjectList;
import com.Mivinex.neetaiimspreparation.quiz.Fragment.QuizChapterListfragment;
import com.Mivinex.neetaiimspreparation.quiz.Fragment.Quiz_Select_Subject_fragment;
import com.Mivinex.neetaiimspreparation.quiz.interfaces.QuizFragmentListener;
import com.Mivinex.neetaiimspreparation.tasks.Get_Quiz_Leaderboard_Data;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class Quiz_Panel extends AppCompatActivity implements View.OnClickListener, QuizFragmentListener,
        NoInternetInterface {

    public LinearLayout mTabLeaderbrd, mTabChallng;
    TextView challenge_friend, leader_board, chk_your_internet;
    ImageView mBackButton;
    TextView mTitleTxt, mHeadingTxt;
    /**
     * gifLayout is the offline view and relativeLayout the main content; they are toggled as a
     * pair, so exactly one of them is visible.
     */
    View gifLayout, relativeLayout;
    Button tryAgainNoInternet;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(Quiz_Panel.this);

        UtilCommon.setOrientation(this);
        setContentView(R.layout.quiz_panel);
        //set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.yellow_status));

        }

        mTabLeaderbrd = findViewById(R.id.tab_leaderbrd);
        mTabLeaderbrd.setVisibility(View.GONE);
        mTabChallng = findViewById(R.id.tab_challng);

        mBackButton = findViewById(R.id.bck_img_btn_back);
        mTitleTxt = findViewById(R.id.txt_title);
        mTitleTxt.setText(LanguageConstants.quiz);
        mHeadingTxt = findViewById(R.id.heading_txt);

        challenge_friend = findViewById(R.id.challenge_friend);
        leader_board = findViewById(R.id.leader_board);
        chk_your_internet = findViewById(R.id.chk_your_internet);
        challenge_friend.setText(LanguageConstants.challenge_friend);
        leader_board.setText(LanguageConstants.leaderboard);
        chk_your_internet.setText(LanguageConstants.check_your_internet);
        mHeadingTxt.setText(LanguageConstants.start_quizz);
        tryAgainNoInternet = (Button) findViewById(R.id.tryAgain_button);
        gifLayout = findViewById(R.id.gifLayout);
        relativeLayout = findViewById(R.id.relative_Layout);
        tryAgainNoInternet.setText(LanguageConstants.try_again);
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            // Resets the shared static ModelSubjectList.flag before the subject list is built.
            ModelSubjectList.flag = false;
            gifLayout.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            initView();
        } else {
            // Offline on API 21 and later, a NoInternetListenerClass is handed this activity as
            // its NoInternetInterface, which is the route to noInternet. Older versions only get a
            // popup and keep the current layout. In both cases initView is skipped, so no fragment
            // is added and the back button gets no listener.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                NoInternetListenerClass mConnectivityStatus = new NoInternetListenerClass(this);
                mConnectivityStatus.listenerMethod();
            } else
                Custom_Toast.sucess_pop_up(this, LanguageConstants.internet_problem,
                        5, 0);
        }
    }


    /**
     * Adds the subject fragment as the container's first fragment and routes the back button and
     * both tabs to onClick; it runs only after a successful connectivity check.
     */
    private void initView() {
        pref = SharedPrefrences.getPreferences(this);
        if (pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {

            mTabChallng.setVisibility(View.GONE);

        } else {

            mTabChallng.setVisibility(View.GONE);
        }
        // The root fragment is itself put on the back stack, so a plain pop would leave the
        // container empty; this is why onBackPressed finishes instead when this fragment is on
        // top.
        Quiz_Select_Subject_fragment fragment = new Quiz_Select_Subject_fragment();
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .add(R.id.container, fragment).commit();

        mBackButton.setOnClickListener(Quiz_Panel.this);
        mTabChallng.setOnClickListener(this);
        mTabLeaderbrd.setOnClickListener(this);
    }

    @Override
    public void setTitle(final CharSequence title) {
        super.setTitle(title);

    }

    @Override
    public void onBackPressed() {

        // Decides by whichever fragment currently fills the container, not by the back stack
        // depth.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(
                R.id.container);
        if (fragment instanceof Quiz_Select_Subject_fragment) {
            finish();
        } else {
            // Leaving the chapter list returns to the subject list, so the title and heading are
            // reset to the quiz defaults before popping.
            if (fragment instanceof QuizChapterListfragment) {
                mTitleTxt.setText(LanguageConstants.quizz);
                mHeadingTxt.setText(LanguageConstants.start_quizz);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }


        }
        // Applies the slide-out-to-the-right transition on every back press, including the one
        // that finishes the activity.
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar back button shares the same fragment-aware logic as the system back key.
            case R.id.bck_img_btn_back:
                onBackPressed();
                break;
            case R.id.tab_challng:
                startActivity(new Intent(this, ChallengeFriendsActivity.class));
                break;

            case R.id.tab_leaderbrd:
                // Logs the analytics event first, then runs the leaderboard task, telling it the
                // request came from this screen.
                StaticUtilCommon.setFireBaseEvents("leaderboard_button", "when a user lands on quiz screen and click on leaderboard button",
                        getClass().getSimpleName(), "");
                new Get_Quiz_Leaderboard_Data(Quiz_Panel.this, "from_quiz_panel").execute();
                break;
        }
    }

    /**
     * Every finish slides out, including the retry in noInternet; onBackPressed calls
     * overridePendingTransition again after this.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counted on every resume, so returning from a child activity records another view.
        ApplicationMain.getInstance().trackScreenView("Quiz Panel Screen");
    }


    @Override
    public void noInternet() {

        // Switches to the offline layout and arms the retry button; the main content stays hidden
        // until retry.
        gifLayout.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        tryAgainNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relaunching with the same intent makes onCreate run the connectivity check
                // again, and finishing drops the offline instance so instances don't pile up.
                Intent intent = getIntent();
                startActivity(intent);
                finish();
            }
        });

    }


    /**
     * Called by fragments through QuizFragmentListener so each step can set its own title and
     * heading.
     */
    @Override
    public void onInitView(String mTitle, String mHeading) {
        mTitleTxt.setText(mTitle);
        mHeadingTxt.setText(mHeading);
    }



}
