/*
 * Shows a school test's speed-and-correctness report as eight swipeable pages, each paired with a
 * tappable tab in a horizontal strip. onCreate binds the views, reads the assignment id and
 * starting page from the intent, and posts a checksummed request. The JSON reply is parsed into a
 * model whose efficiency entries are sorted by category id into sixteen public static lists, one
 * chapter-data list and one suggestion list per category. Only after that sorting does
 * onApiSuccess build the pager adapter and select the starting page. Tab taps and page swipes both
 * go through updateUI, which highlights one tab and scrolls it into view, and any connectivity
 * change repeats the whole request.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.ChapterwiseDatum;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.EfficiencyAnalysi;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.QuestionCategorySchoolModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.Suggestion;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.FastCorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.FastIncorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.ModerateSpeedCorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.ModerateSpeedIncorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.OvertimeCorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.OvertimeIncorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.PerfectSpeedCorrectFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.PerfectSpeedincorrectFragment;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own tab click handler and as the listener the connectivity receiver calls back, so
 * tab taps and network changes both arrive in this class.
 */
public class QuestionCategorySchoolActivity extends AppCompatActivity implements View.OnClickListener,
        InternetConnectionReceiver.ConnectionReceiverListener {
    /**
     * Collects every efficiency entry from the latest response; onApiSuccess gives it a fresh list
     * on each reply.
     */
    private ArrayList<EfficiencyAnalysi> efficiency=null;
    /**
     * Starting page index as text, "0" to "7", taken from the intent. Any other non-null value
     * leaves the pager on its first page without a call to updateUI.
     */
    private String pos="";

    /**
     * Sixteen lists make up a ChapterwiseDatum list and a Suggestion list for each of the eight
     * categories. Being public static, they are shared by every instance and reachable from any
     * class. They stay null until the first response reaches onApiSuccess, which replaces all of
     * them with new lists before filling them.
     */
    public static ArrayList<ChapterwiseDatum> fastCorrect;
    public static ArrayList<Suggestion> fastCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> fastInCorrect;
    public static ArrayList<Suggestion> fastInCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> perfectSpeedCorrect;
    public static ArrayList<Suggestion> perfectSpeedCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> perfectSpeedInCorrect;
    public static ArrayList<Suggestion> perfectSpeedInCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> moderateSpeedCorrect;
    public static ArrayList<Suggestion> moderateSpeedCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> moderateSpeedInCorrect;
    public static ArrayList<Suggestion> moderateSpeedInCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> overtimeCorrect;
    public static ArrayList<Suggestion> overtimeCorrectSuggestion;
    public static ArrayList<ChapterwiseDatum> overtimeInCorrect;
    public static ArrayList<Suggestion> overtimeInCorrectSuggestion;
    /**
     * Assignment id sent both as a JSON field and as the first checksum field; it is -1 when the
     * intent has no AUTO_ASSIGN_ID extra.
     */
    private int autoAssignId;
    private SharedPreferences pref;

    /**
     * Eight tab labels in pager order: overtime correct and incorrect (pages 0 and 1), moderate
     * speed (2 and 3), perfect speed (4 and 5), fast (6 and 7). txt_title is the screen heading.
     */
    private TextView txt_title,  overtime_correct, overtime_incorrect,
            moderatespeed_correct, moderatespeed_incorrect, perfectspeed_correct,
            perfectspeed_incorrect, fast_correct, fast_incorrect;

    private ViewPager viewpager;
    private HorizontalScrollView horizontalScrollView;
    private InternetConnectionReceiver internetConnectionReceiver;
    private ImageView back_btn_profile,header_bg;
    private LinearLayout ll_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_category_school);
        new PreventScreenCapture(QuestionCategorySchoolActivity.this);
        // Preferences supply the user, board and class ids for both the request body and the
        // checksum, so pref must be set before apiCall runs.
        pref = SharedPrefrences.getPreferences(QuestionCategorySchoolActivity.this);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        internetConnectionReceiver = new InternetConnectionReceiver();
        // The listener is a static field on the receiver class, so it refers to whichever instance
        // assigned it last.
        InternetConnectionReceiver.connectionReceiverListener = this;
        if (internetConnectionReceiver != null) {
            // Registered for connectivity broadcasts here only; onStop and onDestroy both
            // unregister it.
            registerReceiver(internetConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // Views must be bound before the page listener below is attached and before any response
        // reaches updateUI or setupViewPager.
        initView();
        if (getIntent()!=null)
        {
            // getStringExtra returns null when the extra is absent, and that null replaces the ""
            // default.
            pos=getIntent().getStringExtra("pos");
            autoAssignId = getIntent().getIntExtra("AUTO_ASSIGN_ID", -1);
        }
        // Runs only after the extras are read, because the request body uses autoAssignId and the
        // response handler uses pos.
        apiCall();
        // Keeps the tab highlight in step with swipes. onClick also calls setCurrentItem, which
        // fires onPageSelected when the page changes, so one tap may run updateUI twice with the
        // same result.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Each page index goes to the same index in updateUI. A position outside 0 to 7
                // changes nothing.
                if(position==0){
                    updateUI(0);
                } else if(position==1){
                    updateUI(1);
                } else if(position==2){
                    updateUI(2);
                } else if(position==3){
                    updateUI(3);
                } else if(position==4){
                    updateUI(4);
                } else if(position==5){
                    updateUI(5);
                } else if(position==6){
                    updateUI(6);
                } else if(position==7){
                    updateUI(7);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Binds the eight tabs and the back button to this activity's onClick, which dispatches by
     * view id.
     */
    private void initView() {
        txt_title = findViewById(R.id.txt_title);
        back_btn_profile = findViewById(R.id.img_btn_back);
        viewpager = findViewById(R.id.viewpager);
        overtime_correct = findViewById(R.id.overtime_correct);
        overtime_incorrect = findViewById(R.id.overtime_incorrect);
        moderatespeed_correct = findViewById(R.id.moderatespeed_correct);
        moderatespeed_incorrect = findViewById(R.id.moderatespeed_incorrect);
        perfectspeed_correct = findViewById(R.id.perfectspeed_correct);
        perfectspeed_incorrect = findViewById(R.id.perfectspeed_incorrect);
        fast_correct = findViewById(R.id.fast_correct);
        fast_incorrect = findViewById(R.id.fast_incorrect);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        ll_main = findViewById(R.id.ll_main);

        txt_title.setText("Question categorization");

        overtime_correct.setOnClickListener(this);
        overtime_incorrect.setOnClickListener(this);
        moderatespeed_correct.setOnClickListener(this);
        moderatespeed_incorrect.setOnClickListener(this);
        perfectspeed_correct.setOnClickListener(this);
        perfectspeed_incorrect.setOnClickListener(this);
        fast_correct.setOnClickListener(this);
        fast_incorrect.setOnClickListener(this);
        back_btn_profile.setOnClickListener(this);

    }

    /**
     * Highlights the tab for the given page. That tab gets white text on the school_back drawable,
     * and requestChildFocus asks the scroll view to bring it into view. The other seven tabs get
     * the #f99043 text colour on school_back_white. Each branch resets all eight tabs, so the
     * result depends only on position, not on which tab was lit before. For example, updateUI(3)
     * lights moderatespeed_incorrect and resets the rest. Positions outside 0 to 7 match no branch
     * and leave the tabs unchanged.
     */
    private void updateUI(int position) {
        if (position == 0) {
            overtime_correct.setTextColor(Color.parseColor("#ffffff"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            // ll_main is passed as the scroll view's direct child, and the selected tab as the
            // descendant to reveal within it.
            horizontalScrollView.requestChildFocus(ll_main, overtime_correct);

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 1) {
            overtime_incorrect.setTextColor(Color.parseColor("#ffffff"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, overtime_incorrect);

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 2) {
            moderatespeed_correct.setTextColor(Color.parseColor("#ffffff"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, moderatespeed_correct);

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 3) {
            moderatespeed_incorrect.setTextColor(Color.parseColor("#ffffff"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, moderatespeed_incorrect);

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 4) {
            perfectspeed_correct.setTextColor(Color.parseColor("#ffffff"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, perfectspeed_correct);

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 5) {
            perfectspeed_incorrect.setTextColor(Color.parseColor("#ffffff"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, perfectspeed_incorrect);

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 6) {
            fast_correct.setTextColor(Color.parseColor("#ffffff"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, fast_correct);

            fast_incorrect.setTextColor(Color.parseColor("#f99043"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        } else if (position == 7) {
            fast_incorrect.setTextColor(Color.parseColor("#ffffff"));
            fast_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back));
            horizontalScrollView.requestChildFocus(ll_main, fast_incorrect);

            overtime_correct.setTextColor(Color.parseColor("#f99043"));
            overtime_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            overtime_incorrect.setTextColor(Color.parseColor("#f99043"));
            overtime_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_correct.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            moderatespeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            moderatespeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_correct.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            perfectspeed_incorrect.setTextColor(Color.parseColor("#f99043"));
            perfectspeed_incorrect.setBackground(getResources().getDrawable(R.drawable.school_back_white));

            fast_correct.setTextColor(Color.parseColor("#f99043"));
            fast_correct.setBackground(getResources().getDrawable(R.drawable.school_back_white));
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its page index, matching the order fragments are added in
        // setupViewPager. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.overtime_correct:
                updateUI(0);
                // updateUI runs before setCurrentItem, so the highlight changes even when the
                // tapped page is already current and onPageSelected does not fire.
                viewpager.setCurrentItem(0);
                break;

            case R.id.overtime_incorrect:
                updateUI(1);
                viewpager.setCurrentItem(1);
                break;

            case R.id.moderatespeed_correct:
                updateUI(2);
                viewpager.setCurrentItem(2);
                break;

            case R.id.moderatespeed_incorrect:
                updateUI(3);
                viewpager.setCurrentItem(3);
                break;

            case R.id.perfectspeed_correct:
                updateUI(4);
                viewpager.setCurrentItem(4);
                break;

            case R.id.perfectspeed_incorrect:
                updateUI(5);
                viewpager.setCurrentItem(5);
                break;

            case R.id.fast_correct:
                updateUI(6);
                viewpager.setCurrentItem(6);
                break;
            case R.id.fast_incorrect:
                updateUI(7);
                viewpager.setCurrentItem(7);
                break;
            // The back button closes the screen; onStop and onDestroy then unregister the
            // receiver.
            case R.id.img_btn_back:
                finish();
                break;
        }
    }

    /**
     * The order of the addFragment calls defines page indices 0 to 7, and onClick, onPageSelected
     * and the pos check all rely on them. Reordering these calls would pair tabs with the wrong
     * pages. onApiSuccess calls this on each successful response, so each refresh sets a new
     * adapter holding new fragment instances.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Titles are empty; the visible labels are the tab TextViews bound in initView.
        adapter.addFragment(new OvertimeCorrectFragment(), "");
        adapter.addFragment(new OvertimeIncorrectFragment(), "");
        adapter.addFragment(new ModerateSpeedCorrectFragment(), "");
        adapter.addFragment(new ModerateSpeedIncorrectFragment(), "");
        adapter.addFragment(new PerfectSpeedCorrectFragment(), "");
        adapter.addFragment(new PerfectSpeedincorrectFragment(), "");
        adapter.addFragment(new FastCorrectFragment(), "");
        adapter.addFragment(new FastIncorrectFragment(), "");

        // Once the adapter is set, the pager shows page 0 until setCurrentItem moves it.
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Fires on any connectivity change, connected or not, and repeats the request. A
        // successful reply rebuilds every static list and the adapter.
        apiCall();
    }

    /**
     * Inner pager adapter backed by two parallel lists. Index i in the fragment list and in the
     * title list describe the same page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment added at that index; a position at or beyond getCount throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, keeping them the same length so getPageTitle can use the
         * same index as getItem.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds the request body from the stored user, board and class ids plus autoAssignId and the
     * action name. Missing preferences are sent as empty strings. createChecksum hashes the same
     * values, so a field changed here must change there too.
     */
    private JSONObject createJsonToPost() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        String checkSum = createChecksum();
        String action = "efficiency_question_details";

        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        // Sent as a JSON number, while the ids read from preferences go as strings.
        jsonObject.put("assign_auto_id", autoAssignId);
        jsonObject.put("board_id",pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonObject.put("class_id",pref.getString(PPUConstants.USER_CLASS_ID, ""));
        // The same action literal is hard-coded inside createChecksum. The two must stay identical
        // for the checksum to cover the action actually sent.
        jsonObject.put("action", action);
        jsonObject.put("checksum", checkSum);
        return jsonObject;
    }

    // MD5 of the upper-cased, colon-joined request fields
    private String createChecksum() {
        // The fields are joined in a fixed order: assignment id, user id, board id, class id,
        // action, salt, API key. The whole string is upper-cased before hashing. For example,
        // autoAssignId 12 and user id "ab7" start the input as "12:AB7:". Letter case in the ids
        // therefore does not change the hash, but the field order must not change.
        String checkSum = WebUtils.getMD5EncryptedString((autoAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":efficiency_question_details" + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
        return checkSum;
    }

    /**
     * Posts to the adaptive report URL through GetDataFromPostAPI, which asks the listener for the
     * body and hands the response text back to onPostExecute.
     */
    private void apiCall() {

        new GetDataFromPostAPI(QuestionCategorySchoolActivity.this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                // If building the JSON throws, the body falls back to an empty string.
                String postJSON = "";
                try {
                    JSONObject jsonObject = createJsonToPost();
                    postJSON = jsonObject.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return postJSON;
            }

            @Override
            public void onPostExecute(String response) {
                try {
                    // Parsing through JSONObject first rejects any response that is not a JSON
                    // object. That JSONException, or a Gson mapping error, is caught below, and
                    // onApiSuccess is not called. The static lists and the adapter then keep
                    // whatever they held before.
                    QuestionCategorySchoolModel questionCategorySchoolModel = new Gson().fromJson(new JSONObject(response).toString(), QuestionCategorySchoolModel.class);
                    onApiSuccess(questionCategorySchoolModel);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);

    }

    /**
     * Resets all sixteen lists, sorts each efficiency entry into a pair by its category id, and
     * only then sets up the pager and jumps to the requested page. A null model or an empty
     * analysis list still reaches the pager setup, with every list empty.
     */
    private void onApiSuccess(QuestionCategorySchoolModel questionCategorySchoolModel) {

        // New instances are created rather than calling clear(), so any existing reference to a
        // previous list keeps its old contents.
        fastCorrect = new ArrayList<>();
        fastInCorrect = new ArrayList<>();
        perfectSpeedCorrect = new ArrayList<>();
        perfectSpeedInCorrect = new ArrayList<>();
        moderateSpeedCorrect = new ArrayList<>();
        moderateSpeedInCorrect = new ArrayList<>();
        overtimeCorrect = new ArrayList<>();
        overtimeInCorrect = new ArrayList<>();

        // Suggestion lists are reset the same way and filled from the same entries as the chapter
        // lists.
        fastCorrectSuggestion = new ArrayList<>();
        fastInCorrectSuggestion = new ArrayList<>();
        perfectSpeedCorrectSuggestion = new ArrayList<>();
        perfectSpeedInCorrectSuggestion = new ArrayList<>();
        moderateSpeedCorrectSuggestion = new ArrayList<>();
        moderateSpeedInCorrectSuggestion = new ArrayList<>();
        overtimeCorrectSuggestion = new ArrayList<>();
        overtimeInCorrectSuggestion = new ArrayList<>();

        efficiency=new ArrayList<>();

        efficiency=new ArrayList<>();


        try {
            // A null model skips the sorting but not the pager setup below.
            if (questionCategorySchoolModel!=null){

                if (questionCategorySchoolModel.getEfficiencyAnalysis() != null) {
                    if (questionCategorySchoolModel.getEfficiencyAnalysis().size() > 0) {
                        efficiency.addAll(questionCategorySchoolModel.getEfficiencyAnalysis());

                        // Each entry is matched against all eight ids, though at most one can
                        // match.
                        for (int i = 0; i < questionCategorySchoolModel.getEfficiencyAnalysis().size(); i++) {
                            // Entries with a null category id are skipped. Ids outside 1 to 8
                            // match no branch and are dropped too.
                            if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() != null) {
                                // Ids run from fast (1, 2) through perfect speed (3, 4) and
                                // moderate speed (5, 6) to overtime (7, 8), odd for correct and
                                // even for incorrect. This is the reverse of page order: id 8
                                // fills overtimeInCorrect, whose tab is page 1. Entries with a
                                // repeated id append, so two entries with id 1 merge into one pair
                                // of lists.
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 1) {
                                    // For a matching entry, both getChapterwiseData and
                                    // getSuggestions must be non-null. addAll on null throws, and
                                    // the outer catch then skips the pager setup.
                                    fastCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    fastCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 2) {
                                    fastInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    fastInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 3) {
                                    perfectSpeedCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    perfectSpeedCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                    // Logs the whole chapter list at error level under a fixed
                                    // tag; id 6 does the same.
                                    Log.e("optionalAnswerList_size", String.valueOf(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData()));
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 4) {
                                    perfectSpeedInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    perfectSpeedInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 5) {
                                    moderateSpeedCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    moderateSpeedCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 6) {
                                    moderateSpeedInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    moderateSpeedInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                    Log.e("optionalAnswerList_size", String.valueOf(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData()));
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 7) {
                                    overtimeCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    overtimeCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());
                                }
                                if (questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getEfficiencyCategoryId() == 8) {
                                    overtimeInCorrect.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getChapterwiseData());
                                    overtimeInCorrectSuggestion.addAll(questionCategorySchoolModel.getEfficiencyAnalysis().get(i).getSuggestions());

                                }

                            }
                        }


                    }
                }
            }

            // Runs after the lists are filled, so the new fragments are created once the data is
            // in place.
            setupViewPager(viewpager);
            // pos picks the starting page. A null pos throws at this comparison after the adapter
            // is already set, and the catch leaves the pager on page 0.
            if (pos.equalsIgnoreCase("0")) {
                updateUI(0);
                viewpager.setCurrentItem(0);
            } else if (pos.equalsIgnoreCase("1")) {
                updateUI(1);
                viewpager.setCurrentItem(1);
            } else if (pos.equalsIgnoreCase("2")) {
                updateUI(2);
                viewpager.setCurrentItem(2);

            } else if (pos.equalsIgnoreCase("3")) {
                updateUI(3);
                viewpager.setCurrentItem(3);

            } else if (pos.equalsIgnoreCase("4")) {
                updateUI(4);
                viewpager.setCurrentItem(4);

            } else if (pos.equalsIgnoreCase("5")) {
                updateUI(5);
                viewpager.setCurrentItem(5);

            } else if (pos.equalsIgnoreCase("6")) {
                updateUI(6);
                viewpager.setCurrentItem(6);

            } else if (pos.equalsIgnoreCase("7")) {
                updateUI(7);
                viewpager.setCurrentItem(7);

            }
        } catch (Exception e) {
            // Any failure while sorting or selecting the page is only printed; the screen keeps
            // whatever state it had reached.
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The try absorbs the IllegalArgumentException that unregisterReceiver throws when the
            // receiver is no longer registered, which is the case when onStop has already run.
            if (internetConnectionReceiver != null)
                unregisterReceiver(internetConnectionReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Unregisters on every stop, so connectivity callbacks end once the screen stops. Only
            // onCreate registers the receiver, so they do not resume when the screen returns.
            if (internetConnectionReceiver != null)
                unregisterReceiver(internetConnectionReceiver);
        } catch (Exception e) {
        }
    }


}
