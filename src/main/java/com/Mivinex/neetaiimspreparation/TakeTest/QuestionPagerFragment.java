/*
 * Backs a test-taking pager with one inflated page per question. instantiateItem picks a layout by
 * test kind, fills the type, category, marks and review controls, and renders the question with
 * its options as HTML in a WebView whose script reports the chosen answer through a JavaScript
 * bridge. Two parallel lists drive every page: dataList for text and options, and
 * questionDataIITJeeAdvance for ids, marks, category and review state. Answers, integer input,
 * review marks and category picks flow out through QuestionsChangeListener and the activity.
 * resetChronometer times the pager's current page and pauseTestTimer stops it, and a report dialog
 * posts an issue with an MD5 checksum.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.neetaiimspreparation.CustomSwipeViewPager;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Adapter.ReportQuestionareAdapter;
import com.Mivinex.neetaiimspreparation.TakeTest.adapters.CategoryAdapter;
import com.Mivinex.neetaiimspreparation.TakeTest.non_irt_test.QuestionWebViewHtml;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.IShowcaseListener;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseSequence;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.ShowcaseConfig;
import com.Mivinex.neetaiimspreparation.UtilShow;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Data;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Option;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.PaperLanguage;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.QuestionData;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.ExpandableTextView;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QuestionPagerFragment displays one by one question of a test/exam.
 */
public class QuestionPagerFragment extends PagerAdapter
        implements GestureDetector.OnGestureListener, CategoryAdapter.CategoryListener, TextWatcher, ReportQuestionareAdapter.ReportQuestionareListener {

    /**
     * Key for the single-use showcase; instantiateItem resets it before presenting the sequence so
     * the tip can show once more under the preference flag.
     */
    private final String SHOWCASE_ID = "show_case_example";
    /**
     * Holds the page most recently inflated by instantiateItem; setQuestionType looks views up in
     * it, so it must be assigned before that call.
     */
    private View itemView;


    private Activity mActivity;
    private QuestionsChangeListener questionsChangeListener;
    private QuestionsReviewChangeListener questionsReviewChangeListener;
    /**
     * Supplies question text, options and the selected option per position; getCount sizes the
     * pager from it, so questionDataIITJeeAdvance must have at least as many entries.
     */
    private List<Data> dataList;
    /**
     * Same positions as dataList; supplies question id, marks, category, subject, chapter and the
     * review flag that instantiateItem uses to restore the review controls.
     */
    private List<QuestionData> questionDataIITJeeAdvance;

    private boolean isMockTest;
    private boolean isPreviousTest;
    private boolean isWeeklyTest;

    private LayoutInflater mLayoutInflater;
    private EditText edtText;


    private TextView timerQuestTxt;
    /**
     * Overwritten with the position of each page as it is instantiated, so it holds the last
     * instantiated page rather than the visible one.
     */
    private int pos = 0;

    private HashMap<String, String> questionCategoryMap;

    private TextView category_txt;
    /**
     * Set by resetChronometer from the pager's current item; the timer tick stores elapsed time
     * under this key.
     */
    private int selected_page_position = 0; // attribute that keeps track of the current question
    private LinearLayout contentLoadingLayout;
    /**
     * Language of the rendered question: "1" selects the first statement, any other value the
     * second; the change-language icon flips it between "1" and "2".
     */
    private String lang_selected = PPUConstants.LANGUAGE_ID_VALUE;
    private boolean isTopicLiveLec;
    private boolean isCustomTest;   // attribute to tell if the current test is custom test
    private boolean isPredefinedTest;
    private boolean isEyseTest;
    private boolean isEyseDemoTest;

    /**
     * The timer runnable reposts itself on this handler, which is bound to the looper of the
     * thread that built the adapter.
     */
    private Handler customHandler = new Handler();
    /**
     * Milliseconds elapsed on the current question as of the latest tick; getUpdatedTime returns
     * it.
     */
    private long updatedTime = 0L;
    /**
     * Uptime base for the timer; resetChronometer moves it back by any stored time so counting
     * resumes instead of restarting.
     */
    private long startTime_que = 0L;

    /**
     * Every question web view ever instantiated, in creation order; destroyItem does not remove
     * entries, so a language change also re-renders pages no longer attached.
     */
    private List<WebView> webViewItems = new ArrayList<>();

    //----private variables used in Report An Issue Module-----
    private int icon_color;
    /**
     * Refers only to the report label of the last instantiated page.
     */
    private TextView reportissue;
    /**
     * Category picker dialog; onCategorySelected and its close button dismiss it.
     */
    Dialog mEndQuizDialog;
    Dialog reportQuestionareDialog;
    /**
     * Question id captured when the report dialog opens for a page.
     */
    private String questionIdForReport = "";
    /**
     * Reason chosen in the report list, delivered by getUserQuestionareText; submit refuses to
     * send while it is empty.
     */
    private String reportQuestionareSelectedText = "";
    private Button btn_submit;
    /**
     * Free-text comment read from the dialog's EditText when submit is pressed, then sent as
     * "comments".
     */
    private String questionareComment = "";
    private TextView report_text;
    Dialog submitReportQuestionareDialog;
    private TextView text_message;

    /**
     * Languages available for the paper; the change-language icon is shown only when there is more
     * than one.
     */
    private List<PaperLanguage> paperLanguage;
    private String paperId;
    private int courseTypeId;
    private String mTestAssignId;
    /**
     * Base URL for every loadDataWithBaseURL call, so relative links in the question HTML resolve
     * against it; chosen once in the constructor.
     */
    private String loadWithbaseUrl = "";


    /**
     * Source of user, board, class, name and mobile fields for the report body and checksum.
     */
    SharedPreferences pref;
    /**
     * Ctor for the QuestionPagerFragment
     */
    public QuestionPagerFragment(Activity mActivity, //context,
                                 List<Data> dataList, // list of question objects
                                 List<QuestionData> questionDataIITJeeAdvance,
                                 boolean isMockTest,
                                 HashMap<String, String> questionCategoryMap,
                                 QuestionsChangeListener questionsChangeListener,
                                 boolean isWeeklyTest, boolean isTopicLiveLec,
                                 boolean isPreviousTest,
                                 boolean isPredefinedTest,
                                 boolean isCustomTest,
                                 boolean isEyseTest,
                                 boolean isEyseDemoTest,
                                 List<PaperLanguage> paperLanguage,
                                 String paperId,
                                 String mTestAssignId) {
        //set all the attributes
        this.mActivity = mActivity;
        // The inflater is taken from the activity so pages inflate with its theme.
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isPreviousTest = isPreviousTest;

        this.dataList = dataList;
        this.questionDataIITJeeAdvance = questionDataIITJeeAdvance;
        this.questionsChangeListener = questionsChangeListener;
        this.questionCategoryMap = questionCategoryMap;
        this.isMockTest = isMockTest;
        this.isWeeklyTest = isWeeklyTest;
        this.isTopicLiveLec = isTopicLiveLec;
        this.isPredefinedTest = isPredefinedTest;
        this.isCustomTest = isCustomTest;
        this.isEyseTest = isEyseTest;
        this.isEyseDemoTest = isEyseDemoTest;
        this.paperLanguage = paperLanguage;
        this.paperId = paperId;
        this.mTestAssignId = mTestAssignId;
        // The activity must implement QuestionsReviewChangeListener; otherwise this cast throws
        // and construction fails.
        this.questionsReviewChangeListener = (QuestionsReviewChangeListener) mActivity;
        this.courseTypeId = SharedPrefrences.getUserCourseID(mActivity);
        pref = SharedPrefrences.getPreferences(mActivity);

        // Eyse tests load question HTML against the learning-stage base URL; all other tests use
        // the main server URL.
        if (isEyseTest)
            loadWithbaseUrl = PPUConstants.LEARNING_STAGE_BASE_URL;
        else
            loadWithbaseUrl = PPUConstants.ServerUrl;
    }

    @Override
    public int getCount() {
        // The page count follows dataList only; a null list yields an empty pager.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Looks up the page object's tag in questionDataIITJeeAdvance: a found index keeps the
        // page at that index, and a miss returns POSITION_NONE so the pager drops and recreates it
        // after notifyDataSetChanged.
        com.Mivinex.neetaiimspreparation.TakeTest.models.QuestionData data = (com.Mivinex.neetaiimspreparation.TakeTest.models.QuestionData) ((View) object).getTag();
        int objectIndex = questionDataIITJeeAdvance.indexOf(data);
        if (objectIndex >= 0)
            return objectIndex;
        else
            return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself, so identity is the whole match.
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Recorded before any setup, so code reading pos during this call sees the page being
        // built.
        pos = position;

        // Topic live lectures get their own layout with no category row; the listed test kinds
        // share the mock-test layout.
        if (isTopicLiveLec) {
            itemView = mLayoutInflater.inflate(R.layout.nd_topic_question_pager_layout, container, false);
        } else if (isMockTest || isPreviousTest || isWeeklyTest || isCustomTest || isPredefinedTest || isEyseTest) {
            itemView = mLayoutInflater.inflate(R.layout.nd_mock_test_question_pager_layout, container, false);

            // The category row exists only in the mock-test layout, so this block must stay inside
            // that branch.
            final LinearLayout category_layout = (LinearLayout) itemView.findViewById(R.id.category_layout);
            category_txt = (TextView) itemView.findViewById(R.id.category_text);

            // An empty or missing category map hides the row; otherwise the current question's
            // category name is shown.
            if (questionCategoryMap != null && questionCategoryMap.size() > 0) {
                category_layout.setVisibility(View.VISIBLE);

                // A question with no category id leaves the category text as inflated.
                if (questionDataIITJeeAdvance.get(position).getQuestionCategoryId() != null) {

                    if (questionCategoryMap.get(questionDataIITJeeAdvance.get(position).getQuestionCategoryId()) != null) {

                        // Title-cases the category name word by word: a map value of " ORGANIC
                        // chemistry " trims and splits into "ORGANIC" and "chemistry" and becomes
                        // "Organic Chemistry".
                        String[] array_category = questionCategoryMap.get(questionDataIITJeeAdvance.get(position).getQuestionCategoryId()).trim().split(" ");
                        StringBuilder category = new StringBuilder();

                        // Only the first word is checked for being non-empty; an empty first word
                        // leaves the builder empty and the label blank.
                        if (array_category[0].length() > 0) {
                            category.append(Character.toUpperCase(array_category[0].charAt(0)) + array_category[0].subSequence(1, array_category[0].length()).toString().toLowerCase());
                            for (int i = 1; i < array_category.length; i++) {
                                category.append(" ").append(Character.toUpperCase(array_category[i].charAt(0)) + array_category[i].subSequence(1, array_category[i].length()).toString().toLowerCase());
                            }
                        }

                        String newCategory = category.toString();
                        category_txt.setText(newCategory);
                    } else {
                        // A category id missing from the map clears the label.
                        category_txt.setText("");
                    }
                }
            } else {
                category_layout.setVisibility(View.GONE);
            }

            // Tapping the row opens the category picker; the pick returns through
            // onCategorySelected.
            category_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopup(category_layout, category_txt, questionDataIITJeeAdvance.get(position).getQuestionCategoryId());
                }
            });

            // Custom and predefined tests never show the category row, even when the map made it
            // visible above.
            if (isCustomTest || isPredefinedTest) {
                category_layout.setVisibility(View.GONE);
            }

        }

        // Every layout in use must contain the report label, because it is looked up whatever test
        // kind was inflated.
        reportissue = (TextView) itemView.findViewById(R.id.reportissue);

        reportissue.setText(LanguageConstants.Report_An_Issue);

        // Reporting an issue is not offered in Eyse tests.
        if(isEyseTest)
        {
            reportissue.setVisibility(View.GONE);
        }

        // The handler captures this page's position, so a report always names the question the
        // label sits on.
        reportissue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupForReportQuestionare(position);
            }
        });

        final ExpandableTextView expandableTextView = (ExpandableTextView) itemView.findViewById(R.id.expandableTextView);

        final TextView expand_txt = (TextView) itemView.findViewById(R.id.expand_txt);
        TextView marksTxt = (TextView) itemView.findViewById(R.id.marks_txt);

        // Points at this page's loading overlay; setWebView hands it to the page's own
        // CustomWebViewClient, so later pages replacing this field do not affect which overlay a
        // client hides.
        contentLoadingLayout = (LinearLayout) itemView.findViewById(R.id.content_loading_layout);

        final TextView mMarkForReviewTxt = (TextView) itemView.findViewById(R.id.mark_for_review);
        final TextView mMarkedForReviewTxt = (TextView) itemView.findViewById(R.id.mark_for_reviewed);
        final ImageView mark_for_review_eye = (ImageView) itemView.findViewById(R.id.mark_for_review_eye);
        final ImageView changeLangIcon = (ImageView) itemView.findViewById(R.id.change_lang);
        final ImageView mark_for_reviewed_eye = (ImageView) itemView.findViewById(R.id.mark_for_reviewed_eye);

        // Any preset scale here is later overridden by setWebView and then by
        // setWebViewOptionIITJeeAdvance.
        WebView questionWebView = (WebView) itemView.findViewById(R.id.question_web_view);


        if (Device_info.isTablet(mActivity)) {
            questionWebView.setInitialScale(120);
        }
        // Web views are appended in instantiation order; changeQuestionsLanguage re-renders each
        // one for the question named by its tag.
        webViewItems.add(questionWebView);
        mMarkedForReviewTxt.setText(LanguageConstants.mark_for_review_text);

        // The timer text view is tagged "timer" + position so resetChronometer can find the
        // current page's timer through the pager.
        timerQuestTxt = (TextView) itemView.findViewById(R.id.txt_time);
        timerQuestTxt.setTag("timer" + position);

        // Sets the question-type label and, for integer questions, shows the answer box with this
        // adapter as its watcher; relies on itemView already being this page.
        setQuestionType(position, dataList);

        expand_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandableTextView.isExpanded()) {
                    expandableTextView.collapse();
                    expand_txt.setText(LanguageConstants.expand);

                } else {
                    expandableTextView.expand();
                    expand_txt.setText(LanguageConstants.collapse);
                }
            }
        });

        // More than one paper language enables the toggle icon; one or none hides it.
        if (UtilCommon.doesListContainData(paperLanguage) && paperLanguage.size() > 1) {
            changeLangIcon.setVisibility(View.VISIBLE);
        } else {
            changeLangIcon.setVisibility(View.GONE);
        }

        // The toggle changes lang_selected for the whole adapter and re-renders every stored web
        // view, not just this page.
        changeLangIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "1", including the initial constant, switches to "1".
                if (lang_selected.equalsIgnoreCase("1")) {
                    lang_selected = "2";
                    changeQuestionsLanguage();
                    Toast.makeText(mActivity, mActivity.getString(R.string.change_lang_hindi), Toast.LENGTH_LONG).show();
                } else {
                    lang_selected = "1";
                    changeQuestionsLanguage();
                    Toast.makeText(mActivity, mActivity.getString(R.string.change_lang_eng), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Configures the web view and tags it "web" + position before content is loaded into it.
        setWebView(questionWebView, position);

        // Only the first page shows the loading overlay; its web view client hides it when the
        // page finishes loading.
        if (position == 0) {
            contentLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            contentLoadingLayout.setVisibility(View.GONE);
        }

        // Shows the maximum marks label, formatted as described in setMaxMark.
        setMaxMark(marksTxt, position);

        // Renders question and options, passing the stored selected option so a recreated page
        // shows the earlier answer.
        setWebViewOptionIITJeeAdvance(questionWebView, position);

        // Restores the review controls from the model flag, so a page recreated after swiping away
        // keeps its marked state.
        if (questionDataIITJeeAdvance.get(position).isMarkedForReview()) {
            mark_for_review_eye.setVisibility(View.GONE);
            mMarkForReviewTxt.setVisibility(View.GONE);
            mMarkedForReviewTxt.setVisibility(View.VISIBLE);
            mark_for_reviewed_eye.setVisibility(View.VISIBLE);
        } else {
            mark_for_review_eye.setVisibility(View.VISIBLE);
            mMarkForReviewTxt.setVisibility(View.VISIBLE);
            mMarkedForReviewTxt.setVisibility(View.GONE);
            mark_for_reviewed_eye.setVisibility(View.GONE);
        }

        // The label and the eye icon are two targets for the same action; both must keep the
        // visibility pairs and the four updates in step.
        mMarkForReviewTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMarkedForReviewTxt.setVisibility(View.VISIBLE);
                mark_for_reviewed_eye.setVisibility(View.VISIBLE);
                mMarkForReviewTxt.setVisibility(View.GONE);
                mark_for_review_eye.setVisibility(View.GONE);

                // Marking for review tells the activity, reports the question id, records the
                // label by position in the shared Singleton map, and sets the model flag read back
                // on re-instantiation.
                questionsReviewChangeListener.onQuestionReviewChanged(true);
                questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), true);
                // The Singleton map is keyed by pager position and holds the label text, so it
                // changes whenever the label strings change.
                Singleton.getInstance().attempted_review_question.put(position, "Marked for Review");
                questionDataIITJeeAdvance.get(position).setMarkedForReview(true);
            }
        });

        // Same effect as tapping the label above.
        mark_for_review_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMarkedForReviewTxt.setVisibility(View.VISIBLE);
                mark_for_reviewed_eye.setVisibility(View.VISIBLE);
                mMarkForReviewTxt.setVisibility(View.GONE);
                mark_for_review_eye.setVisibility(View.GONE);

                questionsReviewChangeListener.onQuestionReviewChanged(true);
                questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), true);
                Singleton.getInstance().attempted_review_question.put(position, "Marked for Review");
                questionDataIITJeeAdvance.get(position).setMarkedForReview(true);
            }
        });

        // Unmarking mirrors marking: controls swap back, listeners receive false, the map gets
        // "Mark for Review" and the model flag clears.
        mMarkedForReviewTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questionsReviewChangeListener.onQuestionReviewChanged(false);
                mMarkedForReviewTxt.setVisibility(View.GONE);
                mark_for_reviewed_eye.setVisibility(View.GONE);
                mMarkForReviewTxt.setVisibility(View.VISIBLE);
                mark_for_review_eye.setVisibility(View.VISIBLE);

                questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), false);
                Singleton.getInstance().attempted_review_question.put(position, "Mark for Review");
                questionDataIITJeeAdvance.get(position).setMarkedForReview(false);
            }
        });

        // Same effect as tapping the marked label.
        mark_for_reviewed_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questionsReviewChangeListener.onQuestionReviewChanged(false);
                mMarkedForReviewTxt.setVisibility(View.GONE);
                mark_for_reviewed_eye.setVisibility(View.GONE);
                mMarkForReviewTxt.setVisibility(View.VISIBLE);
                mark_for_review_eye.setVisibility(View.VISIBLE);

                questionsChangeListener.onMarkForReview(questionDataIITJeeAdvance.get(position).getQuestionId(), false);
                Singleton.getInstance().attempted_review_question.put(position, "Mark for Review");
                questionDataIITJeeAdvance.get(position).setMarkedForReview(false);
            }
        });

        // The "View" + position tag is how resetChronometer and resetOption find this page inside
        // the pager.
        itemView.setTag("View" + position);

        // The pager needs the view attached to the container before it is returned.
        container.addView(itemView);


        // The first-run help is tied to page 0, so it runs when that page is instantiated.
        if (position == 0) {
            SharedPreferences mSharedPreference = SharedPrefrences.getPreferencesShowCase(mActivity);
            if (mSharedPreference != null) {
                // Regular tests show a one-time showcase over the mark-for-review label, guarded
                // by the "testPrepQuestionPage" flag; tests that are both Eyse and demo get the
                // instruction-steps dialog instead.
                if (!(isEyseTest && isEyseDemoTest)) {
                    // The flag is written right after presenting, so the showcase appears only
                    // while it is still false.
                    if (!mSharedPreference.getBoolean("testPrepQuestionPage", false)) {
                        MaterialShowcaseView.resetSingleUse(mActivity, SHOWCASE_ID);
                        presentShowcaseSequence(mMarkForReviewTxt);
                        SharedPrefrences.setPreferencesShowCase(mActivity).putBoolean("testPrepQuestionPage", true).commit();
                    }
                } else {
                    // No flag is checked here, so the instruction dialog appears every time page 0
                    // is instantiated in an Eyse demo test; the activity must be a
                    // FragmentActivity for the cast below.
                    if (mSharedPreference != null) {
                        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
                        TakeTestInstructionSteps takeTestInstructionSteps = new TakeTestInstructionSteps();
                        takeTestInstructionSteps.show(fm, "");

                        SharedPreferences.Editor editor = SharedPrefrences.setPreferencesShowCase(mActivity);
                        editor.putBoolean("educative_screens", true);
                        editor.commit();
                    }
                }
            }
        }
        // This view is also the key object passed back to isViewFromObject and destroyItem.
        return itemView;
    }

    /**
     * Re-renders every stored web view in the current language, taking the position from its tag:
     * "web12" yields 12 after skipping the first three characters.
     */
    private void changeQuestionsLanguage() {
        for (WebView page : webViewItems) // each page knows its question by its "web" + position tag
            setWebViewOptionIITJeeAdvance(page, Integer.parseInt(String.valueOf(page.getTag()).substring(3)));
    }

    /**
     * Method used to check the Question Type i.e. Check what type of question are present.
     *
     * @param mPos         position of question
     */
    private void setQuestionType(int mPos, List<Data> mQuestDatas) {
        // Runs against the page in itemView, so it must be called while that field holds the page
        // being built.
        final TextView question_type = (TextView) itemView.findViewById(R.id.question_type);
        // A null or empty service id leaves the type label as inflated and shows no integer box.
        if (mQuestDatas.get(mPos).getQuestionData().getQuestionServiceId() != null
                && !TextUtils.isEmpty(mQuestDatas.get(mPos).getQuestionData().getQuestionServiceId())) {
            // Both ids are parsed as integers after trimming; a non-numeric value throws
            // NumberFormatException out of instantiateItem.
            int id = Integer.parseInt(mQuestDatas.get(mPos).getQuestionData().getQuestionServiceId().trim());
            // The template id counts only for the integer check, where template 194 also selects
            // the integer type.
            int templateId = Integer.parseInt(mQuestDatas.get(mPos).getQuestionData().getQuestionTemplateId().trim());
            // question service ids and template id mapped to their type labels
            if (id == 34017) {
                // Service id 34017 is labelled multiple choice and is the id
                // setWebViewOptionIITJeeAdvance renders with multiple-selection HTML.
                question_type.setText(LanguageConstants.multiple_choice);
            } else if (id == 34020) {
                question_type.setText(LanguageConstants.comprehension_type);
            } else if (id == 34021
                    || id == 49062
                    || templateId == 194) {
                // Integer-type questions get a visible answer box; typed text reaches the listener
                // through afterTextChanged.
                question_type.setText(LanguageConstants.integer_type);
                final EditText editText = (EditText) itemView.findViewById(R.id.answerInteger);
                editText.setHint(LanguageConstants.write_answer);
                editText.setVisibility(View.VISIBLE);
                // The adapter itself is the watcher, so afterTextChanged has no record of which
                // page's box changed.
                editText.addTextChangedListener(this);
            } else if (id == 34018) {
                question_type.setText(LanguageConstants.paragraph_type);
            } else if (id == 44319) {
                question_type.setText(LanguageConstants.match_the_column_type);
            } else if (id == 44303
                    || id == 34019) {
                if (question_type != null) {
                    question_type.setText(LanguageConstants.single_choice);
                }
            } else {
                // Any id not matched above is labelled single choice.
                question_type.setText(LanguageConstants.single_choice);
            }
        }
    }

    /**
     * Method used for Setting the Question and its every possible Options to user in Webview.
     */
    private void setWebViewOptionIITJeeAdvance(WebView mQusetionWebView, final int mPos) {
        // Stays -1 unless the model holds a selected option position.
        int mAnsOption = -1;
        String strQuestionStatement = "";
        // On tablets this reapplies the 120 scale after setWebView set it to 1, so tablets render
        // at 120 and phones at 1.
        if (Device_info.isTablet(mActivity)) {
            mQusetionWebView.setInitialScale(120);
        }
        // The stored selection is passed to the non-multiple-select HTML so the earlier answer is
        // shown chosen.
        mAnsOption = dataList.get(mPos).getQuestionData().getSelectedOptionPostion();
        List<Option> mOptionsArrayList = new ArrayList<>();

        // Integer-type questions (template 194, services 34021 and 49062) have no options and
        // render with an empty list.
        if (!dataList.get(mPos).getQuestionData().getQuestionTemplateId().equals("194")
                && !dataList.get(mPos).getQuestionData().getQuestionServiceId().equals("34021") && !dataList.get(mPos).getQuestionData().getQuestionServiceId().equals("49062")) {
            mOptionsArrayList = dataList.get(mPos).getOptionData().getOptions();
        }

        // Language "1" uses the first statement; comprehension questions (34020) append the parent
        // passage after a newline.
        if (lang_selected.equalsIgnoreCase("1")) {
            if (dataList.get(mPos).getQuestionData().getQuestionServiceId().equals("34020")) {
                strQuestionStatement = dataList.get(mPos).getQuestionData().getQuestion1() + "\n" + dataList.get(mPos).getQuestionData().getParentQuestion1();
            } else {
                strQuestionStatement = dataList.get(mPos).getQuestionData().getQuestion1();
            }
        } else {
            // Other languages use the second statement; only non-comprehension questions fall back
            // to the first when it is null.
            if (dataList.get(mPos).getQuestionData().getQuestionServiceId().equals("34020")) {
                strQuestionStatement = dataList.get(mPos).getQuestionData().getQuestion2() + "\n" + dataList.get(mPos).getQuestionData().getParentQuestion2();
            } else {
                strQuestionStatement = dataList.get(mPos).getQuestionData().getQuestion2();
                if (strQuestionStatement == null) {
                    strQuestionStatement = dataList.get(mPos).getQuestionData().getQuestion1();
                }
            }
        }

        // Service 34017 renders multiple-selection HTML that also receives the language; every
        // other type uses QuestionWebViewHtml with the selected option.
        if (dataList.get(mPos).getQuestionData().getQuestionServiceId().equals("34017")) {
            if (Device_info.isTablet(mActivity)) {
                mQusetionWebView.loadDataWithBaseURL(loadWithbaseUrl, WebViewHtml.getQuestionWithMultipleOptionSelectionForTablet(mPos, strQuestionStatement, mActivity, mOptionsArrayList, lang_selected), "text/html", "UTF-8", "");
            } else {
                mQusetionWebView.loadDataWithBaseURL(loadWithbaseUrl, WebViewHtml.getQuestionWithMultipleOptionSelection(mPos, strQuestionStatement, mActivity, mOptionsArrayList, lang_selected), "text/html", "UTF-8", "");
            }
        } else {
            // Tablet and phone builders differ only by layout; each is loaded against
            // loadWithbaseUrl as UTF-8 HTML.
            if (Device_info.isTablet(mActivity)) {
                mQusetionWebView.loadDataWithBaseURL(loadWithbaseUrl, QuestionWebViewHtml.getQuestionDataForTablet(mPos, strQuestionStatement, mActivity, mOptionsArrayList, mAnsOption), "text/html", "UTF-8", "");
            } else {
                mQusetionWebView.loadDataWithBaseURL(loadWithbaseUrl, QuestionWebViewHtml.getQuestionData(mPos, strQuestionStatement, mActivity, mOptionsArrayList, mAnsOption), "text/html", "UTF-8", "");
            }
        }
    }

    /**
     * Method used for Setting of Options selected by user, so that current modification can be shown to the user.
     */
    private void setWebViewOptionReset(final WebView questionWebView, final int position) {
        // Builds the same statement and options as setWebViewOptionIITJeeAdvance but passes no
        // selected option, so the page reloads with nothing chosen.
        String strQuestionStatement = "";
        List<Option> mOptionsArrayList = new ArrayList<>();

        // Integer-type questions again get no options.
        if (!dataList.get(position).getQuestionData().getQuestionTemplateId().equals("194")
                && !dataList.get(position).getQuestionData().getQuestionServiceId().equals("34021") && !dataList.get(position).getQuestionData().getQuestionServiceId().equals("49062")) {
            mOptionsArrayList = dataList.get(position).getOptionData().getOptions();
        }

        // Same language choice and comprehension concatenation as the main renderer.
        if (lang_selected.equalsIgnoreCase("1")) {
            if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34020")) {
                strQuestionStatement = dataList.get(position).getQuestionData().getQuestion1() + "\n" + dataList.get(position).getQuestionData().getParentQuestion1();
            } else {
                strQuestionStatement = dataList.get(position).getQuestionData().getQuestion1();
            }
        } else {
            if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34020")) {
                strQuestionStatement = dataList.get(position).getQuestionData().getQuestion2() + "\n" + dataList.get(position).getQuestionData().getParentQuestion2();
            } else {
                // Unlike the main renderer, there is no fallback to the first statement when the
                // second is null.
                strQuestionStatement = dataList.get(position).getQuestionData().getQuestion2();
            }
        }
        // Copied into effectively final locals so the posted runnables can capture them.
        final List<Option> finalOptionsArrayList = mOptionsArrayList;
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34017")) {
            final String finalStrQuestionStatement = strQuestionStatement;
            // Posting defers the load to the view's message queue, so it runs on the UI thread
            // even when resetOption is called elsewhere.
            questionWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (Device_info.isTablet(mActivity)) {
                        questionWebView.loadDataWithBaseURL(loadWithbaseUrl, WebViewHtml.getQuestionWithMultipleOptionSelectionForTablet(position, finalStrQuestionStatement, mActivity, finalOptionsArrayList, lang_selected), "text/html", "UTF-8", "");
                    } else {
                        questionWebView.loadDataWithBaseURL(loadWithbaseUrl, WebViewHtml.getQuestionWithMultipleOptionSelection(position, finalStrQuestionStatement, mActivity, finalOptionsArrayList, lang_selected), "text/html", "UTF-8", "");
                    }
                }
            });
        } else {
            final String finalStrQuestionStatement = strQuestionStatement;
            questionWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (Device_info.isTablet(mActivity)) {
                        questionWebView.loadDataWithBaseURL(loadWithbaseUrl, WebViewHtml.getQuestionDataForTablet(position, finalStrQuestionStatement, mActivity, finalOptionsArrayList, lang_selected), "text/html", "UTF-8", "");
                    } else {
                        questionWebView.loadDataWithBaseURL(loadWithbaseUrl, WebViewHtml.getQuestionData(position, finalStrQuestionStatement, mActivity, finalOptionsArrayList, lang_selected), "text/html", "UTF-8", "");
                    }
                }
            });
        }
    }

    /**
     * Method used to help user, provide Tips about some Features.
     */
    private void presentShowcaseSequence(TextView mTextViewToShowCase) {
        // Loads the showcase font from the app assets; a missing asset makes createFromAsset
        // throw.
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "showcase/Roboto-Thin.ttf");
        final ShowcaseConfig config = new ShowcaseConfig();
        config.setTypeface(tf);

        // Both branches set the same sizes, so the locale check does not change the result.
        if (UtilShow.isZhCN()) {
            config.setContentTextSize(16f);
            config.setButtonTextSize(18f);
        } else {
            config.setContentTextSize(16f);
            config.setButtonTextSize(18f);
        }

        config.setMaskColor(Color.parseColor("#BF000000"));

        // Uses SHOWCASE_ID so the sequence library tracks it as single-use; instantiateItem resets
        // that record before calling this.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(mActivity, SHOWCASE_ID);
        sequence.setConfig(config);

        // A single step points at the mark-for-review label, shows its help text after 500 ms, and
        // has no follow-on steps.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(mActivity)
                .setTarget(mTextViewToShowCase)
                .setContentText(LanguageConstants.can_be_used_to_mark_any_question_in_review)
                .setHasSubSequence(false)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView, MaterialShowcaseView.DismissedType dismissType) {
                    }
                })
                .setDelay(500)
                .build()
        );

        // Start is deferred by the step delay; the listener callbacks are empty.
        sequence.start();
    }


    /**
     * Opens a dismissible category list built from the map's entries, with this adapter as
     * listener so a pick reaches onCategorySelected.
     */
    private void showPopup(final View anchor, final TextView category_txt, final String category_id) {
        try{
            // The dialog is kept in a field so onCategorySelected and the close icon can dismiss
            // it.
            mEndQuizDialog =  new Dialog(mActivity);
            if (mEndQuizDialog.getWindow() != null) {
                mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mEndQuizDialog.setCanceledOnTouchOutside(true);
            mEndQuizDialog.setCancelable(true);

            View popupView = LayoutInflater.from(mActivity).inflate(R.layout.category_list_layout, null, false);
            ListView category_list = (ListView) popupView.findViewById(R.id.category_list);

            // Each map entry becomes one row; the raw Set cast lets the entries pass as
            // Map.Entry<String, Object>.
            CategoryAdapter categoryAdapter = new CategoryAdapter(mActivity, R.layout.nd_spinner_item_subject, new ArrayList<java.util.Map.Entry<String, Object>>((java.util.Set) questionCategoryMap.entrySet()), this);
            category_list.setAdapter(categoryAdapter);

            TextView txt_select_your_subject = (TextView) popupView.findViewById(R.id.txt_select_your_subject);
            final ImageView close_dialog = (ImageView) popupView.findViewById(R.id.close_dialog);

            txt_select_your_subject.setText(LanguageConstants.select_your_subject);

            // The close icon dismisses only if the dialog is still showing.
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEndQuizDialog!=null && mEndQuizDialog.isShowing()){
                      mEndQuizDialog.dismiss();
                    }
                }
            });

            // The window is sized after content is set so it fills the width and wraps its height.
            mEndQuizDialog.setContentView(popupView);
            Window window = mEndQuizDialog.getWindow();
            // getWindow is not checked for null here; any exception is caught and printed below,
            // leaving no dialog.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mEndQuizDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Opens the report dialog for one question: the reason list calls back getUserQuestionareText,
     * and submit reads the comment and posts the report.
     */
    private void showPopupForReportQuestionare(final int position) {
        try{
            // Each call builds a new dialog and reassigns btn_submit and edtText, so callbacks
            // refer to the latest dialog.
            reportQuestionareDialog =  new Dialog(mActivity);
            // The question id is captured now, when the dialog opens.
            questionIdForReport = questionDataIITJeeAdvance.get(position).getQuestionId();

            if (reportQuestionareDialog.getWindow() != null) {
                reportQuestionareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            reportQuestionareDialog.setCanceledOnTouchOutside(true);
            reportQuestionareDialog.setCancelable(true);

           View mView = LayoutInflater.from(mActivity).inflate(R.layout.report_questionare,null);
            RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycletextview);
            recyclerView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext()));
            // Reasons come from the dashboard's static list; when it is null the list stays empty
            // and no reason can be chosen.
            if (TestPrepDashboardFragment.ReportQuestionareModellist != null) {
                ReportQuestionareAdapter reportQuestionareAdapter = new ReportQuestionareAdapter(mActivity, TestPrepDashboardFragment.ReportQuestionareModellist,QuestionPagerFragment.this);
                recyclerView.setAdapter(reportQuestionareAdapter);
            }

            final Button btn_cancel = (Button) mView.findViewById(R.id.btn_cancel);
            btn_submit = (Button) mView.findViewById(R.id.btn_submit);
            edtText = (EditText) mView.findViewById(R.id.edtText);
            report_text = (TextView) mView.findViewById(R.id.report_text);

            report_text.setText(LanguageConstants.Report_An_Issue);
            btn_cancel.setText(LanguageConstants.txt_msg_cancel);
            btn_submit.setText(LanguageConstants.submit);
            // The EditText was just inflated, so the comment taken here is its initial text; the
            // submit handler reads it again.
            questionareComment = "";
            if(edtText.getText().toString()!= null && edtText.getText().toString()!= "")
            {
                questionareComment = edtText.getText().toString();
            }
            else
            {
                questionareComment = "";
            }

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(reportQuestionareDialog!=null && reportQuestionareDialog.isShowing()){
                        reportQuestionareDialog.dismiss();
                    }
                }
            });

            // Submit requires a chosen reason; otherwise it shows a toast and the dialog stays
            // open.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Comparisons use reference inequality with the empty literal, matching how
                    // getUserQuestionareText checks the same field.
                    if(reportQuestionareSelectedText!= null && reportQuestionareSelectedText!= ""){
                        // take the comment the user typed before submitting
                        questionareComment = edtText.getText().toString();
                        sendReportQuestionareData(position);
                    }
                    else{
                        Toast.makeText(mActivity,"Kindly select any option",Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Content is set before sizing the window so the wrap-content layout takes effect.
            reportQuestionareDialog.setContentView(mView);

            Window window = reportQuestionareDialog.getWindow();

            // Both dimensions wrap, so the dialog is as large as its content.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            reportQuestionareDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the report for the given position; the body is built lazily when the request asks for
     * it.
     */
    private void sendReportQuestionareData(int position) {
        // GetDataFromPostAPI calls returnJSONStringToPost for the body and onPostExecute with the
        // server reply.
        new GetDataFromPostAPI(mActivity,
                PPUConstants.REPORT_QUESTIONARE,
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        // A JSONException while building the body sends an empty string instead.
                        try {
                            return createJsonToPost(position).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();

                            return "";
                        }
                    }

                    @Override
                    public void onPostExecute(String response) {
                        try {
                            // A null or empty reply just closes the report dialog.
                            if (response != null && !response.isEmpty()) {
                                // handle the response and after that dismiss the dialog
                                JSONObject responseJson = new JSONObject(response);

                                // Only status "1" closes the dialog and shows the server's
                                // message; any other status leaves it open with nothing shown.
                                if (responseJson.has("status") && responseJson.optString("status").equals("1")) {
                                    // report questionare submit successful
                                    reportQuestionareDialog.dismiss();
                                    // optString returns an empty string when "message" is absent,
                                    // so the confirmation can show blank text.
                                    final String message = responseJson.optString("message");
                                    showPopupAfterSubmitReport(message);
                                }
                            } else {
                                // Reached for an empty reply; malformed JSON goes to the catch and
                                // leaves the dialog open.
                                reportQuestionareDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                false
                );
    }

    /**
     * Shows the confirmation dialog with the server's message and a close icon.
     */
    private void showPopupAfterSubmitReport(String message_txt)
    {
        try{
            // A new dialog per submission, kept in a field so the close icon can dismiss it.
            submitReportQuestionareDialog =  new Dialog(mActivity);

            if (submitReportQuestionareDialog.getWindow() != null) {
                submitReportQuestionareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            submitReportQuestionareDialog.setCanceledOnTouchOutside(true);
            submitReportQuestionareDialog.setCancelable(true);

            View popupView = LayoutInflater.from(mActivity).inflate(R.layout.report_questionare_submit, null, false);
            ImageView close_dialog_icon = (ImageView) popupView.findViewById(R.id.close_dialog_icon);
            TextView submit_text = (TextView) popupView.findViewById(R.id.submit_text);

            // The heading is localized; the body is the server text as received.
            submit_text.setText(LanguageConstants.Report_Submitted);

            text_message = (TextView) popupView.findViewById(R.id.text_message);
            text_message.setText(message_txt);

            close_dialog_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(submitReportQuestionareDialog!=null && submitReportQuestionareDialog.isShowing()){
                        submitReportQuestionareDialog.dismiss();
                    }
                }
            });
            submitReportQuestionareDialog.setContentView(popupView);

            Window window = submitReportQuestionareDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            submitReportQuestionareDialog.show();



        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the report body from preferences (empty string when a key is missing), the question's
     * ids, the chosen reason, the comment, device details and the checksum.
     */
    private JSONObject createJsonToPost(int position) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        // The checksum is computed from the same fields sent below, so both must be built with
        // identical values at the same moment.
        String checkSum = createChecksum(position);

        // Board and class default to "" when absent; the checksum uses the same defaults.
        jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonObject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        jsonObject.put("action", "report_error");
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObject.put("question_id", questionDataIITJeeAdvance.get(position).getQuestionId());
        jsonObject.put("questionnaire_selected", reportQuestionareSelectedText);
        jsonObject.put("comments", questionareComment);
        jsonObject.put("paper_id", paperId);
        jsonObject.put("subject_id", questionDataIITJeeAdvance.get(position).getQuestionSubjectId());
        jsonObject.put("container_id", questionDataIITJeeAdvance.get(position).getQuestionChapterId());
        jsonObject.put("user_name",pref.getString(PPUConstants.USERNAME, ""));
        jsonObject.put("mobile_no",pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
        jsonObject.put("student_type",PPUConstants.student_type);
        // Sent as a number while the checksum embeds its decimal text.
        jsonObject.put("course_flag", courseTypeId);
        // The language sent is the one in effect when submit was pressed, not when the dialog
        // opened.
        jsonObject.put("language_id", lang_selected);
        jsonObject.put("app_name_code", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
        jsonObject.put("app_version",UtilCommon.getPackageName(mActivity));
        jsonObject.put("user_phone_api_level", "" + Build.VERSION.SDK_INT);
        jsonObject.put("user_device","Android");
        jsonObject.put("user_model",new Device_info().getDeviceName());
        jsonObject.put("assignment_id",mTestAssignId);
        // Added last; the server can recompute it from the fields above.
        jsonObject.put("checksum", checkSum);


        return jsonObject;
    }

    /**
     * Builds the upper-cased, colon-joined request fields and returns their MD5 hash.
     */
    private String createChecksum(int position) {
        // Joins assignment id, user id, student type, board, class, the action, paper id, chapter
        // id, course type, language, salt and a key with colons; the order is part of the hash.
        String mGeneratedString = "";
        // A null assignment or paper id appears as the text "null" in the joined string.
        mGeneratedString =

                mTestAssignId+ ":" + pref.getString(PPUConstants.USERID, "")
                        + ":" + PPUConstants.student_type + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":report_error:" + paperId + ":"
                        + questionDataIITJeeAdvance.get(position).getQuestionChapterId() + ":" + courseTypeId
                        + ":" + lang_selected + ":" + PPUConstants.COMMON_SALT + ":YOUR_APP_KEY";
        // Upper-casing comes before hashing, so "report_error" and all ids hash in upper case: an
        // assignment "a1" and user "u5" begin the string "A1:U5:".
        mGeneratedString = mGeneratedString.toUpperCase();
        // The hex digest format is whatever WebUtils returns; the server must hash the same
        // upper-cased string.
        mGeneratedString = WebUtils.getMD5EncryptedString(mGeneratedString);

        return mGeneratedString;
    }

    /**
     * Timer tick: computes elapsed time from startTime_que, shows it as minutes and zero-padded
     * seconds, stores the milliseconds for the current question, and schedules itself again.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            // Uptime ignores deep sleep, so time while the device sleeps is not counted.
            long timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = 0 + timeInMilliseconds;
            // 75500 ms gives 75 seconds, then 1 minute and 15 seconds, shown as "1:15".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            timerQuestTxt.setText(String.format(Locale.getDefault(), "%d:%s", mins,
                    String.format(Locale.getDefault(), "%02d", secs)));

            // The activity must be a TakeTestActivity; the time is stored as a string of
            // milliseconds under the current page position.
            if (((TakeTestActivity) mActivity).timeTakenPerQuestion != null)
                ((TakeTestActivity) mActivity).timeTakenPerQuestion.put(selected_page_position, "" + updatedTime);
            // The runnable reposts itself every second until pauseTestTimer or resetChronometer
            // removes it from customHandler.
            customHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Timer Reset Helper method
     *
     * @param customViewpager   //view pager used for Question Layout
     * @param timeTakenPerQuest //Map, which hold time taken to solve particular question
     */
    public void resetChronometer(final CustomSwipeViewPager customViewpager, HashMap<Integer, String> timeTakenPerQuest, final boolean fromOnPause) {
        // Switches the timer to the pager's current page and resumes from any time already stored
        // for it.
        try {
            // The key for timer storage follows the pager's current item.
            selected_page_position = customViewpager.getCurrentItem();
            // Finds the page by the tag instantiateItem set; if the page is not attached, the null
            // view throws and the catch leaves the timer unchanged.
            View itemView = customViewpager.findViewWithTag("View" + selected_page_position);
            timerQuestTxt = (TextView) itemView.findViewWithTag("timer" + selected_page_position);
            // The stored string is parsed as an int, so a value above Integer.MAX_VALUE or a
            // non-number throws into the catch.
            if (timeTakenPerQuest.containsKey(selected_page_position)) {
                // Backdating the start by the stored time continues the count: 30000 stored makes
                // the first tick read "0:30".
                startTime_que = SystemClock.uptimeMillis() - Long.valueOf(Integer.valueOf(timeTakenPerQuest.get(selected_page_position)));
                customHandler.postDelayed(updateTimerThread, 0);
            } else {
                startTime_que = SystemClock.uptimeMillis();
                customHandler.postDelayed(updateTimerThread, 0);
            }

            // When pausing, the just-posted tick is removed again, so only the position, text view
            // and start time are updated.
            if (fromOnPause)
                customHandler.removeCallbacks(updateTimerThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops ticking; updatedTime keeps the last value.
     */
    public void pauseTestTimer() {
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Elapsed milliseconds for the current question as of the last tick.
     */
    public long getUpdatedTime() {
        return updatedTime;
    }

    /**
     * Forwards the picked category id to the listener, then closes the picker.
     */
    @Override
    public void onCategorySelected(String category_id) {
        questionsChangeListener.onQuestionCategoryChanged(category_id);

        if (mEndQuizDialog != null && mEndQuizDialog.isShowing())
            mEndQuizDialog.dismiss();
    }

    /**
     * The gesture callbacks do nothing and return false, so no gesture is consumed.
     */
    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Only afterTextChanged acts on the integer answer box.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Rejects a second decimal point typed at the end, then reports the trimmed answer.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // Only when the text already holds a point and the newly ended character is another
            // one is the text rewritten.
            if (s.toString().contains(".")) {
                String currentString = s.toString();
                String textBeforeLastChar = currentString.substring(0, currentString.length() - 1);
                String lastChar = currentString.substring(currentString.length() - 1);
                // "1.5." has "1.5" before its last character, which already contains a point, so
                // the text becomes "1.5"; the rewrite re-enters this watcher, which finds no
                // trailing point and reports "1.5".
                if (textBeforeLastChar.contains(".") && lastChar.equals(".")) {
                    s.clear();
                    s.append(textBeforeLastChar);
                }
            }
        }
        // Runs on every change, including clears, so an emptied box reports an empty string.
        questionsChangeListener.onAnswerIntegerGiven(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Receives the reason chosen in the report list and highlights submit once one is chosen.
     */
    @Override
    public void getUserQuestionareText(String QuestionareText) {
        reportQuestionareSelectedText = QuestionareText;
        // btn_submit is the button of the most recently opened report dialog.
        if(reportQuestionareSelectedText!= null && reportQuestionareSelectedText!= "")
        {
            btn_submit.setBackgroundResource(R.drawable.subject_wise_analysis_btn_bgnew);
        }

    }


    /**
     * Only detaches the view; web views kept in webViewItems stay referenced.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Provides the option, selected by the user.
     *
     * @param viewPager used for Changing the present question through Swipe.
     */
    public void resetOption(CustomSwipeViewPager viewPager) {

        // Reloads the current question with no option selected and clears its review label.
        try {
            final int position = viewPager.getCurrentItem();
            // Finds the page and its web view by the "View" and "web" position tags set during
            // instantiation; a missing page throws into the catch.
            View itemView = viewPager.findViewWithTag("View" + position);
            final WebView questionWebView = (WebView) itemView.findViewWithTag("web" + position);
            // The activity is told the review mark is off before the UI changes.
            questionsReviewChangeListener.onQuestionReviewChanged(false);

            final TextView mMarkForReviewTxt = (TextView) itemView.findViewById(R.id.mark_for_review);
            final TextView mMarkedForReviewTxt = (TextView) itemView.findViewById(R.id.mark_for_reviewed);


            // View updates and the Singleton map entry are posted to the UI thread; only the two
            // text labels are switched, not the eye icons.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMarkedForReviewTxt.setVisibility(View.GONE);
                    mMarkForReviewTxt.setVisibility(View.VISIBLE);
                    Singleton.getInstance().attempted_review_question.put(position, "Mark for Review");
                }
            });

            // The reload is itself posted on the web view, so it runs after this method returns.
            setWebViewOptionReset(questionWebView, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @see CustomWebViewClient
     **/
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(WebView questionWebView,
                            int position) {

        // Prepares a question web view: JavaScript on, answers reported through the "AndroidMsg"
        // bridge, zoom allowed, and tagged for later lookup.
        CustomWebViewClient webViewClient;
        questionWebView.setWebChromeClient(new WebChromeClient());
        // Each page gets its own client holding that page's loading overlay.
        webViewClient = new CustomWebViewClient(contentLoadingLayout,
                position);
        questionWebView.setWebViewClient(webViewClient);
        // The question HTML's script needs JavaScript to call the bridge registered below.
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.requestFocus();
        questionWebView.setClickable(true);
        questionWebView.setFocusableInTouchMode(true);
        questionWebView.setFocusable(true);
        // Phones keep scale 1; tablets get 120 again in setWebViewOptionIITJeeAdvance.
        questionWebView.setInitialScale(1);
        questionWebView.setScrollbarFadingEnabled(true);
        questionWebView.setVerticalScrollBarEnabled(false);
        questionWebView.setHorizontalScrollBarEnabled(false);
        questionWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        questionWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        questionWebView.setBackgroundColor(Color.WHITE);
        questionWebView.getSettings().setLoadWithOverviewMode(true);
        questionWebView.getSettings().setUseWideViewPort(true);
        questionWebView.getSettings().setBuiltInZoomControls(true);
        questionWebView.getSettings().setDisplayZoomControls(false);
        questionWebView.setVerticalScrollBarEnabled(true);
        questionWebView.setHorizontalScrollBarEnabled(true);
        // Must match the "web" + position lookups in changeQuestionsLanguage and resetOption.
        questionWebView.setTag("web" + position);
        questionWebView.getSettings().setSupportZoom(true);
        questionWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Page script calls AndroidMsg.getvalue(...) to report the chosen option for this
        // position.
        questionWebView.addJavascriptInterface(new WebAppInterface(position), "AndroidMsg");

    }

    /**
     * Used to Navigate to many Interfaces, which performs different operations.
     */
    public interface QuestionsChangeListener {
        /**
         * Receives the text the question page sends through the JavaScript bridge.
         */
        void onAnswerSelected(String option);

        /**
         * Receives the trimmed integer-box text after each edit.
         */
        void onAnswerIntegerGiven(String answer);

        /**
         * Receives the question id and whether it is now marked.
         */
        void onMarkForReview(String questionID, boolean reviewMark);

        /**
         * Receives the category id picked in the category dialog.
         */
        void onQuestionCategoryChanged(String categoryId);
    }

    /**
     * Implemented by the hosting activity; told true on mark and false on unmark or option reset.
     */
    public interface QuestionsReviewChangeListener {
        void onQuestionReviewChanged(boolean reviewMark);
    }

    /**
     * An Inner class, which use WebView's Event to achieve desired operation.
     */
    class CustomWebViewClient extends WebViewClient {
        /**
         * The loading overlay of the page this client belongs to.
         */
        private LinearLayout progressBar;

        CustomWebViewClient(LinearLayout progressBar, int position) {
            this.progressBar = progressBar;
            // Only the first page's overlay is shown by the client; instantiateItem also shows it
            // for position 0.
            if (position == 0) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any finished load hides the overlay, including reloads after language changes or
            // resets.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used to Capture choice of User.
     */
    public class WebAppInterface {
        /**
         * Position of the page this bridge was created for.
         */
        int postn;

        public WebAppInterface(int postn) {

            this.postn = postn;
        }

        @JavascriptInterface
        public void getvalue(String message) {
            // Bridge methods run on a WebView background thread, not the UI thread, so the
            // listener is called off the UI thread.
            try {
                System.out.println("message " + message);
                // The message is passed as sent by the page script, without the page position.
                questionsChangeListener.onAnswerSelected(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //for setting max mark on question.
    private void setMaxMark(TextView marksTxt, int position) {
        // Marks longer than one character show as given; a one-character value gets a leading "0",
        // so "5" shows as "05" after the label and ": ".
        if (questionDataIITJeeAdvance.get(position).getQuestionMarks() != null && questionDataIITJeeAdvance.get(position).getQuestionMarks().length() > 1) {
            marksTxt.setText((questionDataIITJeeAdvance.get(position).getQuestionMarks() != null) ? LanguageConstants.mm + ": " + questionDataIITJeeAdvance.get(position).getQuestionMarks() : "");
        } else {
            // An empty marks string shows as "0" after the label; null marks leave the label
            // blank.
            marksTxt.setText((questionDataIITJeeAdvance.get(position).getQuestionMarks() != null) ? LanguageConstants.mm + ": " + "0" + questionDataIITJeeAdvance.get(position).getQuestionMarks() : "");
        }
    }
}
