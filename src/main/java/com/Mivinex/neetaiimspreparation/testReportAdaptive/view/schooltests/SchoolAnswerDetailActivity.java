/*
 * Shows the answer key of a school test as two swipeable pages, one listing correctly answered
 * questions and one listing wrongly answered ones, with a tab header for each. onCreate reads the
 * subject, chapter, origin, assignment id and a parcelled SchoolAnsDetailModel from the launching
 * intent and binds the views. handleSchoolAnsDetail then sorts the model's question categories
 * into rightAns and wrongAns, writes their counts into the header circles and attaches the
 * two-page adapter. Taps on the headers and swipes on the pager both go through updateUI, so the
 * highlighted header always follows the visible page.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.Category;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.QuestionDetail;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.SchoolAnsDetailModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.SchoolRightAnsFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.SchoolwrongAnsFragment;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * MCQ1 answer detail activity, show all right and wrong answer
 */

public class SchoolAnswerDetailActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {


    RelativeLayout toolbar;
    ImageView ivIndoMCQBack;
    TextView tvMCQTestTitle;
    RelativeLayout rel1, rel2;
    /**
     * Both lists are public static, so they are reachable from other classes without an activity
     * reference and are replaced with new lists on every handleSchoolAnsDetail run.
     */
    public static ArrayList<QuestionDetail> rightAns = null;
    public static ArrayList<QuestionDetail> wrongAns = null;
    int countCorrect = 0;
    int countWrong = 0;
    TextView txt_correct, txt_circle_correct;
    TextView txt_wrong, txt_circle_wrong;
    TextView txt_missed, txt_circle_missed;
    ViewPager viewPager;
    /**
     * The empty default only holds until onCreate, where getStringExtra returns null if the extra
     * is missing.
     */
    private String subjectName = "";
    private String chapterName = "";
    private SchoolAnsDetailModel schoolAnsDetailModel;
    // for checking internet disconnection
    private InternetConnectionReceiver internetConnectionReceiver;
    private SharedPreferences pref;
    private ArrayList<Category> categoryList = null;

    private String comingFrom;
    private int autoAssignId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_school_answer_detail);

        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(SchoolAnswerDetailActivity.this);


        pref = SharedPrefrences.getPreferences(this);

        if (getIntent() != null) {
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
            comingFrom = getIntent().getStringExtra("comingFrom");
            // When the launching intent has no AUTO_ASSIGN_ID extra, the value falls back to -1.
            autoAssignId=getIntent().getIntExtra("AUTO_ASSIGN_ID",-1);
            // If this extra is absent, schoolAnsDetailModel stays null and handleSchoolAnsDetail
            // never attaches an adapter, so the pager stays empty.
            schoolAnsDetailModel= getIntent().getParcelableExtra("SchoolAnsDetailModel");
        }

        // Must run before setonClick, updateUI and handleSchoolAnsDetail, since all of them
        // dereference the view fields bound here.
        initializeViews();

        internetConnectionReceiver = new InternetConnectionReceiver();
        // The listener is a static field, so this activity becomes the target of connectivity
        // callbacks, which onNetworkConnectionChanged currently ignores.
        InternetConnectionReceiver.connectionReceiverListener = this;
        if (internetConnectionReceiver != null) {
            registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        setonClick();

        setStatusBarGradiant(SchoolAnswerDetailActivity.this);


        tvMCQTestTitle.setVisibility(View.VISIBLE);
        tvMCQTestTitle.setText(LanguageConstants.ANSWER_KEYS);


        // Builds the lists and the adapter before the page listener is added, so the initial
        // highlight comes from the direct updateUI(0) call inside it.
        handleSchoolAnsDetail();

        // Keeps the header highlight in step when the user swipes rather than tapping a header.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter holds exactly two pages, so positions 0 and 1 are the only ones
                // handled.
                if (position == 0) {
                    updateUI(0);
                } else if (position == 1) {
                    updateUI(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initializeViews() {

        ivIndoMCQBack = findViewById(R.id.img_btn_back);
        tvMCQTestTitle = findViewById(R.id.txt_title);


        viewPager = findViewById(R.id.viewpager);

        rel1 = findViewById(R.id.rel1);
        rel2 = findViewById(R.id.rel2);


        txt_correct = findViewById(R.id.txt_correct);
        txt_circle_correct = findViewById(R.id.txt_circle_correct);

        txt_wrong = findViewById(R.id.txt_wrong);
        txt_circle_wrong = findViewById(R.id.txt_circle_wrong);

        txt_missed = findViewById(R.id.txt_missed);
        txt_circle_missed = findViewById(R.id.txt_circle_missed);


    }

    /**
     * This method is for setting the Gradiant bAckground
     * of the Status bar
     *
     * @param appCompatActivity activity whose window is styled
     */

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)

    public void setStatusBarGradiant(Activity appCompatActivity) {
        // setStatusBarColor exists only from Lollipop on, so older devices skip the whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = appCompatActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(appCompatActivity.getResources().getColor(android.R.color.transparent));

            // Clearing the window background leaves drawing to the content layout.
            window.setBackgroundDrawable(null);


        }
    }

    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_btn_back:
                finish();
                break;


            // The highlight is applied directly as well because ViewPager calls onPageSelected
            // only when the page actually changes, not when the tapped page is already showing.
            case R.id.rel1:
                updateUI(0);
                viewPager.setCurrentItem(0);
                break;

            case R.id.rel2:
                updateUI(1);
                viewPager.setCurrentItem(1);
                break;


        }
    }

    /**
     * The order of addFragment calls fixes the positions: "Correct" is page 0 and "Incorrect" is
     * page 1, matching the position checks in onPageSelected and onClick.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SchoolRightAnsFragment(), "Correct");
        adapter.addFragment(new SchoolwrongAnsFragment(), "Incorrect");
        viewPager.setAdapter(adapter);
    }


    /**
     * Holds fragments and titles in two parallel lists, so index n in one always matches index n
     * in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The try block absorbs the exception thrown when the receiver was already unregistered in
        // onStop.
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is registered only once, in onCreate, so after the first stop a return to
        // the screen leaves it unregistered.
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }


    /**
     * Index 0 colours the correct header green and greys the others; index 1 colours the wrong
     * header red and greys the others. Any other value changes nothing, and the missed header
     * stays grey in both cases.
     */
    private void updateUI(int i) {
        if (i == 0) {
            txt_correct.setTextColor(android.graphics.Color.parseColor("#34AF3A"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));

            txt_wrong.setTextColor(android.graphics.Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_missed.setTextColor(android.graphics.Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        } else if (i == 1) {
            txt_correct.setTextColor(android.graphics.Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_wrong.setTextColor(android.graphics.Color.parseColor("#cc0000"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));

            txt_missed.setTextColor(android.graphics.Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        }
    }




    /**
     * Example: categories with id 1 holding 3 questions and id 2 holding 2 questions give rightAns
     * size 3 and wrongAns size 2, so the circles show "3" and "2". Two categories sharing an id
     * are appended into the same list, and other ids are copied into categoryList only.
     */
    private void handleSchoolAnsDetail() {

        categoryList = new ArrayList<>();
        rightAns = new ArrayList<>();
        wrongAns = new ArrayList<>();
        try {
            if (schoolAnsDetailModel != null) {
                // A null or empty category list skips the sorting but still writes "0" counts and
                // builds the pager.
                if (schoolAnsDetailModel.getCategories() != null && schoolAnsDetailModel.getCategories().size() > 0) {
                    categoryList.addAll(schoolAnsDetailModel.getCategories());
                    for (int i = 0; i < schoolAnsDetailModel.getCategories().size(); i++) {
                        if (schoolAnsDetailModel.getCategories().get(i).getCategoryId() == 1) {
                            rightAns.addAll(schoolAnsDetailModel.getCategories().get(i).getQuestionDetail());
                        }
                        if (schoolAnsDetailModel.getCategories().get(i).getCategoryId() == 2) {
                            wrongAns.addAll(schoolAnsDetailModel.getCategories().get(i).getQuestionDetail());
                        }
                    }
                }

                // The null checks cannot fail here, because both lists were just created above, so
                // the else branches only cover the empty case.
                if (rightAns != null && rightAns.size() > 0) {
                    txt_circle_correct.setText("" + rightAns.size());
                } else {
                    txt_circle_correct.setText("0");
                }

                if (wrongAns != null && wrongAns.size() > 0) {
                    txt_circle_wrong.setText("" + wrongAns.size());
                } else {
                    txt_circle_wrong.setText("0");
                }

                // Page 0 is highlighted explicitly because attaching the adapter does not fire
                // onPageSelected, and the listener is not yet attached at this point.
                setupViewPager(viewPager);
                updateUI(0);

            }
        } catch (Exception e) {
            // Any exception, such as one from a category whose question list is null, stops the
            // remaining steps and may leave the counts or pager unset.
            e.printStackTrace();
        }
    }
}
