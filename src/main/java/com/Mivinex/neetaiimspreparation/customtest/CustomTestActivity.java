/*
 * Runs a multi-step "create your test" flow: it loads a subject, chapter and topic tree, lets the
 * user pick subjects, then topics, then a difficulty, then a time, and hands the result to
 * GetQuestionsData. Subject data arrives as JSON in onSuccess and is parsed into allSubjectList,
 * after which PredefinedTestFragment is shown as the base screen. The fragments report choices
 * back through the FragmentChangeListener and UpdateSubjectListCallback methods, which update the
 * shared selection fields and enable or disable the Next button. The Next button calls
 * stepForword, which acts on fragmentStep; setIndicator derives fragmentStep from the back-stack
 * depth. Each forward screen is pushed with addToBackStack, so back navigation and the indicator
 * stay in step with the stack.
 */
package com.Mivinex.neetaiimspreparation.customtest;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.fragments.DifficultySelectionFragment;
import com.Mivinex.neetaiimspreparation.customtest.fragments.PredefinedTestFragment;
import com.Mivinex.neetaiimspreparation.customtest.fragments.SelectChapterTopicFragment;
import com.Mivinex.neetaiimspreparation.customtest.fragments.SubjectSelectionFragment;
import com.Mivinex.neetaiimspreparation.customtest.fragments.TimeSelectionFragment;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.UpdateSubjectListCallback;
import com.Mivinex.neetaiimspreparation.customtest.models.DifficultyLevelModel;
import com.Mivinex.neetaiimspreparation.customtest.tasks.GetSubjectListForCreateTest;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as host of the step fragments and as their callback target, so all selection state
 * lives here rather than in the fragments.
 */
public class CustomTestActivity extends AppCompatActivity implements FragmentChangeListener, SuccessResponseDialog, UpdateSubjectListCallback {

    /**
     * Four numbered step badges in the header; setFilledIndicator marks the current step and
     * setDottedIndicator marks the next one.
     */
    private TextView txt_title, stepOne, stepTwo, stepThree, stepFour;
    private Button next_button;
    private LinearLayout img_btn_back;
    private LinearLayout header_indicator;
    /**
     * Subjects ticked on the subject screen, in tick order until stepForword sorts them by their
     * order value.
     */
    private ArrayList<SubjectListModel> selectedSubject;
    /**
     * Full subject, chapter and topic tree parsed from the server response; its isSelected flags
     * drive getDataForCustomizeDifficultyLevel.
     */
    private ArrayList<SubjectListModel> allSubjectList;
    /**
     * Ids of the topics ticked on the chapter/topic screen; it can hold duplicates because add
     * does no check.
     */
    private ArrayList<String> topicIdList;
    private String topicIds;
    /**
     * Question count shown on the time screen; set from the chosen difficulty model or summed per
     * topic in rackInfoDiffiultyWise.
     */
    private int totalQuestionCount;
    private String difficultyLevelId, difficultyLevelName;
    private CollapsingToolbarLayout toolbar_layout;
    /**
     * Which step the Next button acts on: stepForword handles 1, 2 and 4, and setIndicator assigns
     * it from the back-stack depth.
     */
    private int fragmentStep;
    /**
     * Static, so its value survives across instances of this activity in the same process; it is
     * read in fragmentChangeDifficultyLevel and setIndicator and reset to false when the back
     * stack is three deep.
     */
    public static boolean isCustomDifficultyLevel;
    /**
     * While true, onBackPressed ignores the back key entirely.
     */
    private boolean isOverlayVisible;
    /**
     * Copy of the selected part of allSubjectList built in step two; reckInfo reads it, so it must
     * be filled before takeTest runs that branch.
     */
    private ArrayList<SubjectListModel> subjectListModels;
    private String customizeTime;
    /**
     * Set to true only on the custom difficulty path (step 4) and false again on each pass through
     * step 2; takeTest uses it to choose the per-topic rack array.
     */
    private boolean getDifficultyWiseQuestion;
    private JSONArray difficultyWiseRackInfoArray;
    /**
     * Bundle keys and values shared with the step fragments; SET_TEST_DATA is a screen value
     * stored under SCREEN_KEY, not a key.
     */
    public static final String SET_TEST_DATA = "set_test_key", IS_CREATE_TEST = "is_create_test";
    public static final String SUBJECT_LIST_KEY = "subject_list_key";
    public static final String SELECTED_TOPIC_LIST_KEY = "selected_topic_list_key";
    public static final String SCREEN_KEY = "screen_key";
    public static final String SERVICE_ID_KEY = "service_id_key", DIFFICULTY_MODE_NAME_KEY = "difficulty_mode_name_key", DIFFICULTY_QUESTION_COUNT_KEY = "difficulty_question_count_key";
    public static final String SET_TEST_LEVEL_DATA = "set_test_level_key", SELECTED_TOPIC_IDS_KEY = "selected_topic_ids_key";
    public static final String SELECTED_TOPIC_DATA_KEY = "selected_topic_data_key";
    /**
     * Read from the launching intent in onSuccess and passed to the difficulty screen and to every
     * GetQuestionsData call.
     */
    private String serviceId;
    /**
     * Stays null until fragmentChangeStepThree stores a preset difficulty; once set it takes
     * precedence in takeTest.
     */
    private DifficultyLevelModel difficultyLevelModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(this);

        // Tablets are locked to landscape and other devices to portrait, so the activity is not
        // recreated by rotation.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_custom_test);

        // Both lists start empty so the step callbacks can add to them before any subject has been
        // chosen.
        if (selectedSubject == null)
            selectedSubject = new ArrayList<SubjectListModel>();

        if (topicIdList == null) {
            topicIdList = new ArrayList<String>();
        }

        txt_title = (TextView) findViewById(R.id.txt_title);
        toolbar_layout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        stepOne = (TextView) findViewById(R.id.step_one);
        stepTwo = (TextView) findViewById(R.id.step_two);
        stepThree = (TextView) findViewById(R.id.step_three);
        stepFour = (TextView) findViewById(R.id.step_four);

        header_indicator = (LinearLayout) findViewById(R.id.header_indicator);
        img_btn_back = (LinearLayout) findViewById(R.id.img_btn_back);

        next_button = (Button) findViewById(R.id.next_button);

        next_button.setText(LanguageConstants.next);

        next_button.setOnClickListener(onClickListener);

        img_btn_back.setOnClickListener(onClickListener);

        // The step header and Next button stay hidden on the first screen;
        // fragmentChangeCreateNewTest shows them when subject selection opens.
        header_indicator.setVisibility(View.GONE);
        next_button.setVisibility(View.GONE);
        txt_title.setText(LanguageConstants.creat_your_test);

        final SharedPreferences preferences = SharedPrefrences.getPreferences(CustomTestActivity.this);

        // Class and board ids default to "" when the preferences hold no value.
        String classId = preferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        String boardId = preferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");

        // Passes this activity both as the context and as the callback for the subject list
        // request; the result reaches onSuccess, which builds the first screen.
        GetSubjectListForCreateTest getSubjectListForCreateTest = new GetSubjectListForCreateTest(
                CustomTestActivity.this, CustomTestActivity.this, boardId, classId);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // One shared listener serves the header back area and the Next button, telling them
            // apart by view id.
            if (view.getId() == R.id.img_btn_back) {
                onBackPressed();
            } else if (view.getId() == R.id.next_button) {
                stepForword();
            }
        }
    };

    /*The next_button is clicked than stepofword method will be called.*/
    private void stepForword() {

        // fragmentStep 3 has no branch here, so Next does nothing on that step; it is hidden there
        // by setIndicator.
        if (fragmentStep == 1) {

            // Sorts the chosen subjects by their numeric order so the topic screen lists them
            // consistently, e.g. orders "2", "", "1" end up as "0", "1", "2".
            Collections.sort(selectedSubject, new Comparator<SubjectListModel>() {
                @Override
                public int compare(SubjectListModel o1, SubjectListModel o2) {

                    // An empty order is written back into the model as "0", so the change persists
                    // after sorting.
                    if (o1.getSubjectOrder().equalsIgnoreCase("")) {
                        o1.setSubjectOrder("0");
                    }
                    if (o2.getSubjectOrder().equalsIgnoreCase("")) {
                        o2.setSubjectOrder("0");
                    }

                    // Integer.valueOf throws NumberFormatException if an order is non-numeric, and
                    // that exception is not caught here.
                    return Integer.valueOf(o1.getSubjectOrder()).compareTo(Integer.valueOf(o2.getSubjectOrder()));
                }
            });

            // Starts a fresh topic list and clears every chapter and topic tick on the chosen
            // subjects, so revisiting step one never carries old topic choices forward.
            topicIdList = new ArrayList<String>();
            selectedSubject = allChapterTopicUncheck();

            Bundle bundle = new Bundle();
            bundle.putSerializable(SUBJECT_LIST_KEY, selectedSubject);
            bundle.putString(SCREEN_KEY, SET_TEST_DATA);
            // The topic screen receives the new, empty id list along with the subjects and the
            // SET_TEST_DATA screen value.
            bundle.putSerializable(SELECTED_TOPIC_LIST_KEY, topicIdList);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SelectChapterTopicFragment.newInstance(bundle))
                    .addToBackStack(null).commit();

            // Next stays disabled until fragmentChangeStepTwo records at least one topic.
            nextButtonListener(false);

        } else if (fragmentStep == 2) {

            // Cleared so a preset difficulty chosen later does not reuse the per-topic rack array.
            getDifficultyWiseQuestion = false;
            // Builds the filtered subject tree that reckInfo later turns into JSON.
            subjectListModels = getDataForCustomizeDifficultyLevel();
            // Joins the ticked topic ids with a leading comma, e.g. ["12", "34"] becomes ",12,34".
            topicIds = getTopicIds();

            // Logs one analytics event per selected subject; Physics, Chemistry and Mathematics
            // have their own event names and any other subject shares a generic one.
            if (subjectListModels != null && subjectListModels.size() > 0) {
                for (int i = 0; i < subjectListModels.size();i++){

                    StaticUtilCommon.printLog("value_check","subject name "+subjectListModels.get(i).getSubjectName());
                    if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Physics")){
                        StaticUtilCommon.setFireBaseEvents("create_your_test_physics","Create your test - Select Single or multiple subject",getClass().getSimpleName(),"");
                    }else if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Chemistry")){
                        StaticUtilCommon.setFireBaseEvents("create_your_test_chemistry","Create your test - Select Single or multiple subject",getClass().getSimpleName(),"");
                    }else if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Mathematics")){
                        StaticUtilCommon.setFireBaseEvents("create_your_test_mathematics","Create your test - Select Single or multiple subject",getClass().getSimpleName(),"");
                    }else {
                        StaticUtilCommon.setFireBaseEvents("create_your_test_subject","Create your test - Select Single or multiple subject",getClass().getSimpleName(),"");
                    }
                }
            }


            // The difficulty screen receives the service id, the joined topic ids and the filtered
            // tree.
            Bundle bundle = new Bundle();
            bundle.putString(SERVICE_ID_KEY, serviceId);
            bundle.putString(SELECTED_TOPIC_IDS_KEY, topicIds);
            bundle.putSerializable(SELECTED_TOPIC_DATA_KEY, subjectListModels);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, DifficultySelectionFragment.newInstance(bundle))
                    .addToBackStack(null).commit();

            nextButtonListener(false);

        } else if (fragmentStep == 4) {

            // Builds the per-topic rack array and, as a side effect, recomputes
            // totalQuestionCount; this must happen before goTimerScreen, which reads that count.
            difficultyWiseRackInfoArray = rackInfoDiffiultyWise();
            getDifficultyWiseQuestion = true;
            goTimerScreen();
            // The time screen gets no Next button; choosing a time calls fragmentChangeStepFour
            // directly.
            next_button.setVisibility(View.GONE);
        }
    }

    /*This method used to add selected topic id into string*/
    private String getTopicIds() {

        // Rebuilds the string from scratch each call by appending "," and then each id in list
        // order.
        topicIds = "";
        for (int i = 0; i < topicIdList.size(); i++) {
            topicIds = topicIds + "," + topicIdList.get(i);
        }

        return topicIds;
    }

    private void takeTest() {

        // Only the times "30", "60", "90" and "120" log an event; any other value skips analytics
        // but still starts the test.
        if(customizeTime.equalsIgnoreCase("30")){
            StaticUtilCommon.setFireBaseEvents("create_your_test_30_min","Create your tests - Select Time",getClass().getSimpleName(),"");
        }else if(customizeTime.equalsIgnoreCase("60")){
            StaticUtilCommon.setFireBaseEvents("create_your_test_60_min","Create your tests - Select Time",getClass().getSimpleName(),"");
        }else if(customizeTime.equalsIgnoreCase("90")){
            StaticUtilCommon.setFireBaseEvents("create_your_test_90_min","Create your tests - Select Time",getClass().getSimpleName(),"");
        }else if(customizeTime.equalsIgnoreCase("120")){
            StaticUtilCommon.setFireBaseEvents("create_your_test_120_min","Create your tests - Select Time",getClass().getSimpleName(),"");
        }


        // Branches are checked in order: a stored difficulty model first, then the per-topic path,
        // then a default with the fixed id "12345" and reckInfo.
        if (difficultyLevelModel != null) {
            // The mode name decides only the first boolean argument: true for "Random" (any case)
            // and false for the other presets.
            if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Random")){
                GetQuestionsData getChapterListIdsData = new GetQuestionsData(CustomTestActivity.this,
                        "CUSTOM_TEST", serviceId, customizeTime,
                        difficultyLevelModel.getDifficulty_master_id(), reckInfo(), true, false);
                getChapterListIdsData.execute();
            }else {
                GetQuestionsData getChapterListIdsData = new GetQuestionsData(CustomTestActivity.this,
                        "CUSTOM_TEST", serviceId, customizeTime,
                        difficultyLevelModel.getDifficulty_master_id(), reckInfo(), false, false);
                getChapterListIdsData.execute();
            }
        } else if (getDifficultyWiseQuestion){

            // The per-topic path sends the array built in step 4, with per-topic difficulty ids,
            // and passes true as the last flag.
            GetQuestionsData getChapterListIdsData = new GetQuestionsData(CustomTestActivity.this,
                    "CUSTOM_TEST", serviceId, customizeTime,
                    "12345", difficultyWiseRackInfoArray, false, getDifficultyWiseQuestion);
            getChapterListIdsData.execute();

        } else {
            GetQuestionsData getChapterListIdsData = new GetQuestionsData(CustomTestActivity.this,
                    "CUSTOM_TEST", serviceId, customizeTime,
                    "12345", reckInfo(), false, false);
            getChapterListIdsData.execute();
        }
    }

    /*this method are open time selection fragment*/
    private void goTimerScreen() {

        StaticUtilCommon.printLog("value_check","difficuly level "+difficultyLevelName);

        // Only the names Easy, Moderate, Difficult and Random log an analytics event; a null or
        // other name skips it.
        if (difficultyLevelName != null){

            if (difficultyLevelName.equalsIgnoreCase("Easy")){
                StaticUtilCommon.setFireBaseEvents("create_your_test_easy","Create your tests - Select Difficulty Level",getClass().getSimpleName(),"");
            }else if (difficultyLevelName.equalsIgnoreCase("Moderate")){
                StaticUtilCommon.setFireBaseEvents("create_your_test_medium","Create your tests - Select Difficulty Level",getClass().getSimpleName(),"");
            }else if (difficultyLevelName.equalsIgnoreCase("Difficult")){
                StaticUtilCommon.setFireBaseEvents("create_your_test_difficult","Create your tests - Select Difficulty Level",getClass().getSimpleName(),"");
            }else if (difficultyLevelName.equalsIgnoreCase("Random")){
                StaticUtilCommon.setFireBaseEvents("create_your_test_random","Create your tests - Select Difficulty Level",getClass().getSimpleName(),"");
            }

        }

        // The time screen receives the difficulty name and the total question count, which may
        // come from a preset model or from the per-topic sum.
        Bundle bundle = new Bundle();
        bundle.putString(DIFFICULTY_MODE_NAME_KEY, difficultyLevelName);
        bundle.putInt(DIFFICULTY_QUESTION_COUNT_KEY, totalQuestionCount);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, TimeSelectionFragment.newInstance(bundle))
                .addToBackStack(null).commit();
    }

    /*Resets all selections and opens the subject selection fragment*/
    @Override
    public void fragmentChangeCreateNewTest() {

        // Starting a new test drops earlier subject choices and clears every tick in the full
        // tree.
        selectedSubject = new ArrayList<SubjectListModel>();

        allSubjectList = allSubjectUncheck();

        // With no subjects parsed, nothing is shown and the header stays hidden.
        if (allSubjectList.size() == 0) {
            return;
        } else {

            header_indicator.setVisibility(View.VISIBLE);
            next_button.setVisibility(View.VISIBLE);

            // This push makes the back stack one entry deep, which setIndicator maps to step 1.
            if (getIntent() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(SUBJECT_LIST_KEY, allSubjectList);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, SubjectSelectionFragment.newInstance(bundle))
                        .addToBackStack(null).commit();

                nextButtonListener(false);
            }
        }

    }

    /*user selected subject add in this model*/
    @Override
    public void fragmentChangeStepOne(SubjectListModel subjectListModel, boolean isRemoved) {
        StaticUtilCommon.printLog("valuetete", subjectListModel.getSubjectName());

        // List.remove(Object) removes only the first element equal to the model, and does nothing
        // if none matches.
        if (isRemoved) {
            selectedSubject.remove(subjectListModel);
        } else {
            selectedSubject.add(subjectListModel);
        }

        // Next is enabled exactly when at least one subject remains selected.
        if (selectedSubject.size() == 0) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }
    }

    @Override
    public void fragmentChangeStepTwo(String topicId, boolean isSelected) {

        Log.d("debug_custom_time", "" + allSubjectList.toString());

        // Adding does not check for duplicates; removing takes out one occurrence, so a duplicated
        // id needs one deselection per copy.
        if (isSelected) {
            topicIdList.add(topicId);
        } else {
            topicIdList.remove(topicId);
        }


        if (topicIdList.size() == 0) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }

    }

    @Override
    public void fragmentChangeStepThree(DifficultyLevelModel difficultyLevelModel) {
        // Storing a preset model records its question count and name for the time screen, then
        // opens that screen at once instead of waiting for Next.
        this.difficultyLevelModel = difficultyLevelModel;
        totalQuestionCount = difficultyLevelModel.getTotal_count();
        difficultyLevelName = difficultyLevelModel.getMode_name();
        nextButtonListener(true);
        goTimerScreen();

    }

    @Override
    public void fragmentChangeDifficultyLevel() {
        // Acts only when the custom difficulty flag is set; it moves to step 4 so Next runs the
        // per-topic path.
        if (isCustomDifficultyLevel) {

            fragmentStep = 4;
            next_button.setText(getResources().getString(R.string.next));

            setFilledIndicator(stepThree);
            setDottedIndicator(stepFour);

            nextButtonListener(true);
        }
    }

    @Override
    public void fragmentChangeStepFour(String customizeTime) {
        Log.d("debug_custom_time", "" + customizeTime);
        // The chosen time is stored and takeTest starts immediately, even when the value is empty.
        this.customizeTime = customizeTime;

        if (this.customizeTime.equalsIgnoreCase("")) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }

        takeTest();
    }

    @Override
    public void isOverlayVisible(boolean isOverlayVisible) {
        this.isOverlayVisible = isOverlayVisible;
    }

    /*the back button is clicked so call this method*/
    @Override
    public void onBackPressed() {
        Log.d("debug_back_stack", "" + getSupportFragmentManager().getBackStackEntryCount());
        // Back navigation is ignored while an overlay is reported visible.
        if (!isOverlayVisible) {
            // One entry left means the subject screen is on top; popping it returns to the base
            // screen, which was added without a back-stack entry, so the header and Next are
            // hidden again.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                getSupportFragmentManager().popBackStack();
                scrollCollapsing(false);
                header_indicator.setVisibility(View.GONE);
                next_button.setVisibility(View.GONE);
            } else if (getFragmentManager().getBackStackEntryCount() > 0) {

                getSupportFragmentManager().popBackStack();

            } else {
                // With nothing to pop, the default handling applies.
                super.onBackPressed();
            }
        }
    }

    /*  This method is used to change the state of button */
    private void nextButtonListener(boolean show) {
        // The disabled state only dims and disables the button; the text is reset only when it is
        // enabled.
        if (show) {
            next_button.setAlpha(1f);
            next_button.setEnabled(true);
            next_button.setText(LanguageConstants.next);
        } else {
            next_button.setAlpha(0.5f);
            next_button.setEnabled(false);
        }
    }

    /*on this method screen indicator button change*/
    public void setIndicator() {
        // Maps the back-stack depth to the current step: 1 subjects, 2 topics, 3 difficulty, 4
        // either the custom difficulty screen or the time screen, and 5 the time screen after a
        // custom difficulty.
        scrollCollapsing(false);
        Log.d("EM_debug_back_stack", "" + getSupportFragmentManager().getBackStackEntryCount());

        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            next_button.setVisibility(View.VISIBLE);
            fragmentStep = 1;
            next_button.setText(LanguageConstants.next);
            setFilledIndicator(stepOne);
            setDottedIndicator(stepTwo);

            // On returning to a step, Next is re-enabled only if that step's selection is
            // non-empty.
            if (selectedSubject.size() == 0) {
                nextButtonListener(false);
            } else {
                nextButtonListener(true);
            }

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {

            fragmentStep = 2;
            next_button.setVisibility(View.VISIBLE);
            next_button.setText(LanguageConstants.next);
            setFilledIndicator(stepTwo);
            setDottedIndicator(stepThree);

            if (topicIdList.size() == 0) {
                nextButtonListener(false);
            } else {
                nextButtonListener(true);
            }

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 3) {
            fragmentStep = 3;
            setFilledIndicator(stepThree);
            setDottedIndicator(stepFour);
            next_button.setVisibility(View.GONE);
            // Back at the difficulty screen, the custom mode flag is cleared.
            isCustomDifficultyLevel = false;

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 4) {
            // At depth four the static flag tells whether the top screen is the custom difficulty
            // editor (Next shown, disabled) or the time screen (Next hidden).
            if (isCustomDifficultyLevel) {
                fragmentStep = 3;
                next_button.setVisibility(View.VISIBLE);
                nextButtonListener(false);
                setFilledIndicator(stepThree);
                setDottedIndicator(stepFour);

            } else {
                next_button.setVisibility(View.GONE);
                fragmentStep = 4;
                setFilledIndicator(stepFour);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 5) {
            next_button.setVisibility(View.GONE);
            fragmentStep = 4;
            setFilledIndicator(stepFour);
        }
    }

    /*This method change the step indicator button color*/
    private void setDottedIndicator(TextView img_indicator) {
        // Dotted badge with orange text marks the step that comes next.
        img_indicator.setTextColor(getResources().getColor(R.color.Orange));
        img_indicator.setBackgroundResource(R.drawable.dotted_circle_orange);
    }

    /*This method change the step indicator button color*/
    private void setFilledIndicator(TextView img_indicator) {
        // Filled badge with white text marks the current or completed step.
        img_indicator.setTextColor(getResources().getColor(R.color.white_color));
        img_indicator.setBackgroundResource(R.drawable.filled_circle_orange);
    }

    public void scrollCollapsing(boolean value) {
        // true lets the toolbar scroll off and collapse; false keeps only plain scrolling. The
        // flags are changed on the existing layout params object.
        if (value) {
            AppBarLayout.LayoutParams params =
                    (AppBarLayout.LayoutParams) toolbar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            AppBarLayout.LayoutParams params =
                    (AppBarLayout.LayoutParams) toolbar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
    }

    private ArrayList<SubjectListModel> getDataForCustomizeDifficultyLevel() {

        // Walks allSubjectList and copies only selected subjects and chapters, keeping ids, rack
        // types and names but not colors, icons or order.
        ArrayList<SubjectListModel> subjectListModelsUpdate = new ArrayList<>();

        for (int i = 0; i < allSubjectList.size(); i++) {
            if (allSubjectList.get(i).isSelected()) {

                SubjectListModel subjectListModel = new SubjectListModel();
                subjectListModel.setSubjectId(allSubjectList.get(i).getSubjectId());
                subjectListModel.setRackTypeId(allSubjectList.get(i).getRackTypeId());
                subjectListModel.setRackTypeName(allSubjectList.get(i).getRackTypeName());
                subjectListModel.setSubjectName(allSubjectList.get(i).getSubjectName());
                ArrayList<ChapterListModel> chapterListModels = new ArrayList<>();

                // Only chapters marked selected are copied into the new subject.
                for (int j = 0; j < allSubjectList.get(i).getChapterList().size(); j++) {

                    if (allSubjectList.get(i).getChapterList().get(j).isSelected()) {

                        ChapterListModel chapterListModel = new ChapterListModel();
                        chapterListModel.setChapterId(allSubjectList.get(i).getChapterList().get(j).getChapterId());
                        chapterListModel.setRackTypeId(allSubjectList.get(i).getChapterList().get(j).getRackTypeId());
                        chapterListModel.setRackTypeName(allSubjectList.get(i).getChapterList().get(j).getRackTypeName());
                        chapterListModel.setChapterName(allSubjectList.get(i).getChapterList().get(j).getChapterName());

                        ArrayList<TopicListModel> topicListModels = new ArrayList<>();

                        // Topic models are added by reference, not copied, and only those marked
                        // selected are kept.
                        for (int k = 0; k < allSubjectList.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                            if (allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k).isSelected()) {
                                topicListModels.add(allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k));
                            }
                            chapterListModel.setTopicList(topicListModels);
                        }

                        chapterListModels.add(chapterListModel);
                    }
                    subjectListModel.setChapterList(chapterListModels);
                }
                subjectListModelsUpdate.add(subjectListModel);
            }
        }

        Log.d("debug_custom_time", "" + subjectListModelsUpdate.toString());

        return subjectListModelsUpdate;
    }

    private JSONArray reckInfo() {
        // Turns subjectListModels into nested rack objects, subject to chapter to topic, each with
        // rack_id, rack_name and rack_type_id; topics also get an empty available_modes value.
        try {

            JSONArray detailList = new JSONArray();

            for (int i = 0; i < subjectListModels.size(); i++) {

                JSONObject detailSub = new JSONObject();

                detailSub.put("rack_id", subjectListModels.get(i).getSubjectId());
                detailSub.put("rack_name", subjectListModels.get(i).getSubjectName());
                detailSub.put("rack_type_id", subjectListModels.get(i).getRackTypeId());

                JSONArray detailSubList = new JSONArray();

                for (int j = 0; j < subjectListModels.get(i).getChapterList().size(); j++) {

                    JSONObject detailChapter = new JSONObject();

                    detailChapter.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getChapterId());
                    detailChapter.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getChapterName());
                    detailChapter.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getRackTypeId());

                    JSONArray detailChapterList = new JSONArray();

                    for (int k = 0; k < subjectListModels.get(i).getChapterList().get(j).getTopicList().size(); k++) {

                        JSONObject detailTopic = new JSONObject();

                        detailTopic.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicId());
                        detailTopic.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicName());
                        detailTopic.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getRackTypeId());
                        detailTopic.put("available_modes", "");

                        detailChapterList.put(detailTopic);
                    }

                    // The chapter is put into the array before its child_racks is set; the array
                    // holds the same object, so the later put still appears in the output.
                    detailSubList.put(detailChapter);

                    detailChapter.put("child_racks", detailChapterList);
                }

                detailSub.put("child_racks", detailSubList);

                detailList.put(detailSub);

            }

            return detailList;

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        // Returns null if any JSONException is thrown while building the array.
        return null;
    }

    private JSONArray rackInfoDiffiultyWise() {

        // The count is reset and rebuilt from the selected topics, e.g. two ticked topics with
        // counts 10 and 15 give 25.
        totalQuestionCount = 0;

        try {

            JSONArray detailList = new JSONArray();

            // Unlike reckInfo, reads selectedSubject and filters chapters and topics by their
            // isSelected flags here.
            for (int i = 0; i < selectedSubject.size(); i++) {

                JSONObject detailSub = new JSONObject();

                detailSub.put("rack_id", selectedSubject.get(i).getSubjectId());
                detailSub.put("rack_name", selectedSubject.get(i).getSubjectName());
                detailSub.put("rack_type_id", selectedSubject.get(i).getRackTypeId());

                JSONArray detailSubList = new JSONArray();

                for (int j = 0; j < selectedSubject.get(i).getChapterList().size(); j++) {

                    if (selectedSubject.get(i).getChapterList().get(j).isSelected()) {

                        JSONObject detailChapter = new JSONObject();

                        detailChapter.put("rack_id", selectedSubject.get(i).getChapterList().get(j).getChapterId());
                        detailChapter.put("rack_name", selectedSubject.get(i).getChapterList().get(j).getChapterName());
                        detailChapter.put("rack_type_id", selectedSubject.get(i).getChapterList().get(j).getRackTypeId());

                        JSONArray detailChapterList = new JSONArray();

                        for (int k = 0; k < selectedSubject.get(i).getChapterList().get(j).getTopicList().size(); k++) {

                            if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).isSelected()) {
                                JSONObject detailTopic = new JSONObject();

                                detailTopic.put("rack_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getTopicId());
                                detailTopic.put("rack_name", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getTopicName());
                                detailTopic.put("rack_type_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getRackTypeId());

                                // A topic with no mode id set through updateSubjectList is sent
                                // with difficulty_master_id "1".
                                if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getModeId() == null) {
                                    detailTopic.put("difficulty_master_id", "1");
                                } else {
                                    detailTopic.put("difficulty_master_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getModeId());
                                }

                                // Each selected topic's own question count, stored by
                                // updateSubjectList, adds to the total passed to the time screen.
                                totalQuestionCount = totalQuestionCount + selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getQuestionCount();

                                detailChapterList.put(detailTopic);
                            }

                        }

                        detailSubList.put(detailChapter);

                        // As in reckInfo, child_racks is attached after the chapter is already in
                        // the array; the shared reference keeps it in the output.
                        detailChapter.put("child_racks", detailChapterList);
                    }
                }

                detailSub.put("child_racks", detailSubList);

                detailList.put(detailSub);

            }

            return detailList;

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        // On JSONException the partial array is dropped and null is returned.
        return null;
    }

    @Override
    public void onSuccess(String response) {
        // The list is replaced on every response, so a failed or empty response leaves it empty
        // rather than stale.
        boolean isTest = false;
        allSubjectList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);

            // Subjects are parsed only when status is "1"; any other status still shows the base
            // screen, with IS_CREATE_TEST false.
            if (jsonObject.optString("status").equalsIgnoreCase("1")) {

                JSONArray subjectJsonArray = jsonObject.optJSONArray("list");
                // Each subject holds chapters under rack_childs, and each chapter holds topics
                // under rack_childs; getString throws JSONException if a listed field is missing,
                // which aborts the whole parse.
                for (int i = 0; i < subjectJsonArray.length(); i++) {

                    JSONObject subjectJsonObject = subjectJsonArray.optJSONObject(i);
                    SubjectListModel mSubjectListModel = new SubjectListModel();

                    mSubjectListModel.setSubjectId(subjectJsonObject.getString("rack_id"));
                    mSubjectListModel.setRackTypeId(subjectJsonObject.getString("rack_type_id"));
                    mSubjectListModel.setRackTypeName(subjectJsonObject.getString("rack_type_name"));
                    mSubjectListModel.setSubjectName(subjectJsonObject.getString("rack_name"));
                    mSubjectListModel.setColorCode(subjectJsonObject.getString("color_code"));
                    mSubjectListModel.setSubjectIcon(subjectJsonObject.getString("icon"));
                    mSubjectListModel.setSubjectOrder(subjectJsonObject.getString("order"));

                    JSONArray chapterJsonArray = subjectJsonObject.optJSONArray("rack_childs");
                    ArrayList<ChapterListModel> chapterListModels = new ArrayList<>();

                    for (int j = 0; j < chapterJsonArray.length(); j++) {
                        JSONObject chapterJsonObject = chapterJsonArray.optJSONObject(j);
                        ChapterListModel chapterListModel = new ChapterListModel();

                        chapterListModel.setChapterId(chapterJsonObject.getString("rack_id"));
                        chapterListModel.setRackTypeId(chapterJsonObject.getString("rack_type_id"));
                        chapterListModel.setRackTypeName(chapterJsonObject.getString("rack_type_name"));
                        chapterListModel.setChapterName(chapterJsonObject.getString("rack_name"));
                        chapterListModel.setColorCode(chapterJsonObject.getString("color_code"));
                        chapterListModel.setChapterIcon(chapterJsonObject.getString("icon"));
                        chapterListModel.setChapterOrder(chapterJsonObject.getString("order"));
                        JSONArray topicJsonArray = chapterJsonObject.optJSONArray("rack_childs");

                        ArrayList<TopicListModel> topicListModels = new ArrayList<>();

                        for (int k = 0; k < topicJsonArray.length(); k++) {
                            JSONObject topicJsonObject = topicJsonArray.optJSONObject(k);
                            TopicListModel topicListModel = new TopicListModel();

                            topicListModel.setTopicId(topicJsonObject.getString("rack_id"));
                            topicListModel.setRackTypeId(topicJsonObject.getString("rack_type_id"));
                            topicListModel.setRackTypeName(topicJsonObject.getString("rack_type_name"));
                            topicListModel.setTopicName(topicJsonObject.getString("rack_name"));

                            topicListModels.add(topicListModel);
                        }

                        chapterListModel.setTopicList(topicListModels);

                        chapterListModels.add(chapterListModel);
                    }

                    mSubjectListModel.setChapterList(chapterListModels);

                    allSubjectList.add(mSubjectListModel);
                }
            }

            // IS_CREATE_TEST tells the base screen whether any subject was parsed.
            if (allSubjectList.size() > 0) {
                isTest = true;
            }

            // The launching intent's extras are reused as the base screen's arguments, with
            // IS_CREATE_TEST added to them.
            if (getIntent() != null) {
                serviceId = getIntent().getStringExtra(SERVICE_ID_KEY);
                Bundle bundle = getIntent().getExtras();
                bundle.putBoolean(IS_CREATE_TEST, isTest);

                // Uses add without addToBackStack, so the base screen sits below the back stack
                // and later pushes start counting at one.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, PredefinedTestFragment.newInstance(bundle))
                        .commit();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ArrayList<SubjectListModel> allSubjectUncheck() {

        // Clears the selected flag at all three levels of allSubjectList in place and returns that
        // same list.
        ArrayList<SubjectListModel> subjectListModelsUpdate = new ArrayList<>();

        for (int i = 0; i < allSubjectList.size(); i++) {

            allSubjectList.get(i).setSelected(false);

            for (int j = 0; j < allSubjectList.get(i).getChapterList().size(); j++) {

                allSubjectList.get(i).getChapterList().get(j).setSelected(false);

                for (int k = 0; k < allSubjectList.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                    allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k).setSelected(false);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectListModelsUpdate.toString());

        // Callers get the same list object, now with every tick cleared.
        return allSubjectList;
    }

    private ArrayList<SubjectListModel> allChapterTopicUncheck() {

        // Clears chapter and topic ticks on the chosen subjects in place; the subjects' own
        // selected flags are left unchanged.
        ArrayList<SubjectListModel> subjectListModelsUpdate = new ArrayList<>();

        for (int i = 0; i < selectedSubject.size(); i++) {


            for (int j = 0; j < selectedSubject.get(i).getChapterList().size(); j++) {

                selectedSubject.get(i).getChapterList().get(j).setSelected(false);

                for (int k = 0; k < selectedSubject.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                    selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).setSelected(false);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectListModelsUpdate.toString());

        // Returns the same selectedSubject list it modified.
        return selectedSubject;
    }

    @Override
    public void updateSubjectList(String modeId, int questionCount, int topicPosition, String chapterId, int subjectPosition) {

        // Stores the difficulty mode and question count picked for one topic; subjectPosition
        // indexes selectedSubject and topicPosition indexes that chapter's topic list, and an
        // out-of-range index throws IndexOutOfBoundsException.
        for (int i = 0; i < selectedSubject.get(subjectPosition).getChapterList().size(); i++) {
            // Only the chapter with this id gets its topic at topicPosition updated.
            if (selectedSubject.get(subjectPosition).getChapterList().get(i).getChapterId().equals(chapterId)) {
                selectedSubject.get(subjectPosition).getChapterList().get(i).getTopicList().get(topicPosition).setModeId(modeId);
                selectedSubject.get(subjectPosition).getChapterList().get(i).getTopicList().get(topicPosition).setQuestionCount(questionCount);
            }
        }
    }
}
