/*
 * Shows the answer key of an adaptive test, split into three categories across a three-page
 * ViewPager. onCreate reads the intent extras, binds the header views, registers a connectivity
 * receiver and posts a checksummed request. The reply is parsed with Gson and its questions are
 * sorted by category id into the static lists. The count badges are then filled, and only after
 * that does onSuccess build the pager and pick the starting tab from the from extra. Tab taps and
 * page swipes both go through updateUI, which recolours the three header labels so the selected
 * one stands out.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.Category;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.QuestionAnswerCategortModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.QuestionDetail;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.CriticalAnswerKeyFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.OptionalAnswerKeyFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.RecommentedAnswerKeyFragment;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class CategorizationReportQuestionDetailActivity extends AppCompatActivity implements
        View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {


    /**
     * These are static, so the values outlive this instance and are shared with every class that
     * reads them. onCreate overwrites both from each launching intent.
     */
    public static String questionId = "";
    public static int questionPosition;

    /**
     * All three lists are rebuilt on every parsed reply: category 1 questions go to
     * criticalSecAnswerList, category 2 to recommendedAnswerList and category 3 to
     * optionalAnswerList. Because they are static, until the first reply they are either null or
     * still hold the data of an earlier screen.
     */
    public static ArrayList<QuestionDetail> criticalSecAnswerList;
    public static ArrayList<QuestionDetail> recommendedAnswerList;
    public static ArrayList<QuestionDetail> optionalAnswerList;

    /**
     * Holds the Category objects themselves rather than their questions, including categories
     * whose ids fall outside 1 to 3.
     */
    public static ArrayList<Category> criticalAnswerList;
    private ViewPager viewPager;
    private RelativeLayout rel1, rel2, rel3, rel_school_header;
    private TextView txt_correct, txt_wrong, txt_missed;
    private TextView txt_circle_correct, txt_circle_wrong, txt_circle_missed;
    private ImageView img_btn_back;
    private String subscriptionSubjects;
    private int countCorrect = 0, countWrong = 0;
    private LinearLayout llChapterLayout;
    private TextView tvMCQAnswerKeyChapterTitle;
    private TextView tvTestType;
    private TextView tvTestLevel;
    private String subjectName = "", chapterName = "";
    private SharedPreferences pref;
    /**
     * Sent as assign_auto_id and folded into the checksum. It is 0 when the intent has no
     * auto_assign_id extra.
     */
    private int autoAssignId;
    private String worksheetServiceId;
    private String sma_title;
    /**
     * Chooses the first tab shown once data arrives: 2 opens page 1, 3 opens page 2, and any other
     * value opens page 0. It defaults to 1 when the extra is absent.
     */
    private int from = 1;
    private String comingFrom;
    private TextView txt_title;
    @Nullable
    private AlertDialog internetPopup;
    @Nullable
    private InternetConnectionReceiver internetConnectionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categorization_report_question_detail);
        ButterKnife.bind(this);
        new PreventScreenCapture(this);
        pref = SharedPrefrences.getPreferences(this);

        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);

        if (getIntent() != null) {
            // getStringExtra returns null for a missing key, so in that case the "" initial values
            // are replaced by null. setText(null) then leaves the chapter title empty.
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
            questionId = getIntent().getStringExtra("questionId");
            questionPosition = getIntent().getIntExtra("questionPosition", 0);
            from = getIntent().getIntExtra("from", 1);
            comingFrom = getIntent().getStringExtra("comingFrom");
            autoAssignId = getIntent().getIntExtra("auto_assign_id", 0);

        }
        llChapterLayout = (LinearLayout) findViewById(R.id.llChapterLayout);
        tvMCQAnswerKeyChapterTitle = (TextView) findViewById(R.id.tvMCQAnswerKeyChapterTitle);
        tvTestType = (TextView) findViewById(R.id.tvTestType);
        tvTestLevel = (TextView) findViewById(R.id.tvTestLevel);
        txt_title = (TextView) findViewById(R.id.txt_title);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        rel1 = (RelativeLayout) findViewById(R.id.rel1);
        rel2 = (RelativeLayout) findViewById(R.id.rel2);
        rel3 = (RelativeLayout) findViewById(R.id.rel3);
        txt_correct = (TextView) findViewById(R.id.txt_correct);
        txt_circle_correct = (TextView) findViewById(R.id.txt_circle_correct);
        txt_wrong = (TextView) findViewById(R.id.txt_wrong);
        txt_circle_wrong = (TextView) findViewById(R.id.txt_circle_wrong);
        txt_missed = (TextView) findViewById(R.id.txt_missed);
        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        txt_circle_missed = (TextView) findViewById(R.id.txt_circle_missed);
        rel_school_header = (RelativeLayout) findViewById(R.id.rel_school_header);
        txt_missed = (TextView) findViewById(R.id.txt_missed);
        // The static listener field is pointed at this activity, so connectivity broadcasts reach
        // onNetworkConnectionChanged, whose body is empty.
        internetConnectionReceiver = new InternetConnectionReceiver();
        InternetConnectionReceiver.connectionReceiverListener = this;
        if (internetConnectionReceiver !=null)
        {
            // The receiver is registered here and unregistered in both onStop and onDestroy.
            registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        }
        setonClick();
        setStatusBarGradiant(this);
        llChapterLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        txt_title.setText(LanguageConstants.ansKeys);
        tvTestType.setText(LanguageConstants.txtx_mcq);
        // The level text comes from the shared Singleton rather than from this intent, so it shows
        // whatever mcq_level was last stored there.
        tvTestLevel.setText(LanguageConstants.txt_level + " " + Singleton.getInstance().mcq_level);
        tvMCQAnswerKeyChapterTitle.setText(chapterName);
        txt_correct.setText(LanguageConstants.critical);
        txt_wrong.setText(LanguageConstants.recommended);
        txt_missed.setText(LanguageConstants.optional);

        // Called last, so every view the reply callback touches is already bound.
        apiCall();
    }

    private void setonClick() {
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
        img_btn_back.setOnClickListener(this);
    }

    /**
     * Acts only on API 21 and up and leaves the window unchanged below that. It makes the status
     * bar transparent and sets the gradient as the window background.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint behind the bar, so the gradient
     * shows through.
     */
    @TargetApi(21)
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Each tab tap both recolours the header and moves the pager. updateUI is called directly
     * because, before onSuccess sets an adapter, setCurrentItem does nothing and fires no page
     * event, so only this call can recolour the header.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.rel1:
                updateUI(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rel2:
                updateUI(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rel3:
                updateUI(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Page order fixes the index used everywhere else: page 0 is OptionalAnswerKeyFragment titled
     * critical, page 1 is RecommentedAnswerKeyFragment, and page 2 is CriticalAnswerKeyFragment
     * titled optional. Reordering these calls changes which fragment updateUI(n),
     * setCurrentItem(n) and the from extra point at.
     */
    private void setupViewPager(ViewPager viewPager1) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OptionalAnswerKeyFragment(), LanguageConstants.critical);
        adapter.addFragment(new RecommentedAnswerKeyFragment(), LanguageConstants.recommended);
        adapter.addFragment(new CriticalAnswerKeyFragment(), LanguageConstants.optional);
        viewPager1.setAdapter(adapter);
    }

    /**
     * Highlights one header label and greys the other two: 0 colours txt_correct and its circle, 1
     * colours txt_wrong, and 2 colours txt_missed. Any other position changes nothing and leaves
     * the previous colours in place.
     */
    private void updateUI(int position) {
        if (position == 0) {
            txt_correct.setTextColor(Color.parseColor("#f81313"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_critical));
            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        } else if (position == 1) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#fc8c8c"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_recommended));
            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        } else if (position == 2) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_missed.setTextColor(Color.parseColor("#69de51"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_optional));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The body is built lazily through returnJSONStringToPost, and the reply is handled in
     * onPostExecute, the only place views change after the request.
     */
    private void apiCall() {
        new GetDataFromPostAPI(this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                String requestJson = "";
                try {
                    // If building the JSON fails, the empty string is posted as the body.
                    requestJson = createJsonToPost("category_question_details").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return requestJson;
            }

            @Override
            public void onPostExecute(String jsobj) {

                Log.e("DEBUG_12345", jsobj);
                try {
                    // Malformed text throws here and is caught by the outer handler. The static
                    // lists then keep their previous contents and the pager is not built.
                    JSONObject response = new JSONObject(jsobj);

                    Gson gson = new Gson();
                    QuestionAnswerCategortModel userInfo = gson.fromJson(response.toString(), QuestionAnswerCategortModel.class);
                    Log.e("userinfo", "" + userInfo);

                    // The header becomes visible as soon as the reply parses, even if userInfo is
                    // null or has no categories.
                    rel_school_header.setVisibility(View.VISIBLE);

                    // Fresh lists are made on every reply, so a second response replaces the data
                    // rather than appending to it.
                    criticalAnswerList = new ArrayList<Category>();
                    recommendedAnswerList = new ArrayList<QuestionDetail>();
                    optionalAnswerList = new ArrayList<QuestionDetail>();
                    criticalSecAnswerList = new ArrayList<QuestionDetail>();
                    try {
                        if (userInfo != null) {
                            if (userInfo.getCategories() != null && userInfo.getCategories().size() > 0) {
                                criticalAnswerList.addAll(userInfo.getCategories());
                                for(int i=0;i<userInfo.getCategories().size();i++){
                                    // A category with id 1, 2 or 3 adds its questions to the
                                    // matching list, and several categories with the same id are
                                    // merged into one list. A null question list makes addAll
                                    // throw; the inner catch absorbs this, so onSuccess is
                                    // skipped.
                                    if(userInfo.getCategories().get(i).getCategoryId()==1){
                                        criticalSecAnswerList.addAll(userInfo.getCategories().get(i).getQuestionDetail());
                                    }

                                    if(userInfo.getCategories().get(i).getCategoryId()==2){
                                        recommendedAnswerList.addAll(userInfo.getCategories().get(i).getQuestionDetail());
                                    }
                                    if(userInfo.getCategories().get(i).getCategoryId()==3){
                                        optionalAnswerList.addAll(userInfo.getCategories().get(i).getQuestionDetail());
                                        Log.e("optionalAnswerList_size", String.valueOf(userInfo.getCategories().get(i).getQuestionDetail().size()));
                                    }

                                }

                            }

                            // Badge counts are written as follows: the category 1 size goes to
                            // txt_circle_missed, category 2 to txt_circle_wrong and category 3 to
                            // txt_circle_correct. For example, 4, 0 and 7 questions show 4, 0 and
                            // 7 in those circles.
                            if (criticalSecAnswerList != null && criticalSecAnswerList.size() > 0) {
                                txt_circle_missed.setText(criticalSecAnswerList.size() + "");
                            } else {
                                txt_circle_missed.setText("0");
                            }

                            if (recommendedAnswerList != null && recommendedAnswerList.size() > 0) {
                                txt_circle_wrong.setText(recommendedAnswerList.size() + "");
                            } else {
                                txt_circle_wrong.setText("0");
                            }

                            if (optionalAnswerList != null && optionalAnswerList.size() > 0) {
                                txt_circle_correct.setText(optionalAnswerList.size() + "");
                            } else {
                                txt_circle_correct.setText("0");
                            }
                        }

                        // Also runs when userInfo is null, in which case the pager is built over
                        // empty lists.
                        onSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, true);
    }

    /**
     * The user, board and class ids come from shared preferences, with "" when a key is missing.
     * They are joined by assign_auto_id, the action name and its checksum.
     */
    private JSONObject createJsonToPost(String action) throws JSONException {
        JSONObject object = new JSONObject();
        String checksum = createChecksum(action);
        object.put("user_id",pref.getString(PPUConstants.USERID,""));
        object.put("assign_auto_id", autoAssignId);
        object.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID,""));
        object.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID,""));
        object.put("action", action);
        object.put("checksum", checksum);
        return object;
    }

    /**
     * Returns the MD5 of the uppercased, colon-joined string
     * autoAssignId:userId:boardId:classId:action:salt:apiKey, where the salt and key are
     * uppercased too. For example, autoAssignId 5, user 12, board 3, class 11 and action
     * category_question_details hash text that begins 5:12:3:11:CATEGORY_QUESTION_DETAILS:.
     * Changing the order, separator or case of any part changes the digest.
     */
    private String createChecksum(String action) {
        return WebUtils.getMD5EncryptedString((autoAssignId + ":" + pref.getString(PPUConstants.USERID,"")  + ":" + pref.getString(PPUConstants.USER_BOARD_ID,"")  + ":" + pref.getString(PPUConstants.USER_CLASS_ID,"") + ":"
                + action + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
    }


    /**
     * Reached only from a parsed reply, so the adapter is set once the static lists are filled.
     * updateUI(0) runs first, and then the from extra picks the starting page; for example, from 3
     * leads to updateUI(2) and page 2.
     */
    private void onSuccess() {
        setupViewPager(viewPager);

        updateUI(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the header colours in step with swipes, which do not pass through onClick.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    updateUI(0);
                } else if (position == 1) {
                    updateUI(1);
                } else if (position == 2) {
                    updateUI(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (from == 2) {
            updateUI(1);
            viewPager.setCurrentItem(1);
        } else if (from == 3) {
            updateUI(2);
            viewPager.setCurrentItem(2);
        } else {
            updateUI(0);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    /**
     * The try absorbs the exception unregisterReceiver throws when the receiver is not registered,
     * which is the case here after onStop has already removed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unregisters early, so no connectivity broadcast reaches this activity while it is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (internetConnectionReceiver !=null)
            {unregisterReceiver(internetConnectionReceiver);}
        }
        catch (Exception ignored) {
        }

    }

    /**
     * Keeps fragments and titles in two parallel lists, and addFragment appends to both so that
     * index n matches in each. getItem returns the instance that was added, and the page count is
     * the number of fragments added.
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
}
