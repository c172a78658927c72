/*
 * Runs a step-by-step wizard for building a custom test. It first fetches a subject, chapter and
 * topic tree, then shows screens for subjects, chapters and topics, difficulty, and time, and
 * finally starts a test-data request built from those choices. The screens report each choice back
 * through the listener methods, which update shared fields: selectedSubject, topicIdList, the
 * difficulty id and name lists, customizeTime and the selection flags on the model objects. The
 * Next button calls stepForword, which branches on fragmentStep. setIndicator sets fragmentStep
 * from the depth of the fragment back stack, and each screen change adds one entry to that stack.
 */
package com.Mivinex.neetaiimspreparation.customtest;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.fragments.DifficultySelectionFragmentNew;
import com.Mivinex.neetaiimspreparation.customtest.fragments.SelectChapterTopicFragmentNew;
import com.Mivinex.neetaiimspreparation.customtest.fragments.SubjectSelectionFragmentNew;
import com.Mivinex.neetaiimspreparation.customtest.fragments.TimeSelectionFragmentNew;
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
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every callback from the wizard screens and the subject-list reply. All of the wizard's
 * state therefore lives in this single activity, and each screen sees only the bundle it is given.
 */
public class NewCustomTestActivity extends AppCompatActivity implements FragmentChangeListener, SuccessResponseDialog, UpdateSubjectListCallback {
    private TextView stepOne, stepTwo, stepThree, stepFour;
    private CollapsingToolbarLayout toolbar_layout;
    private LinearLayout img_btn_back, header_indicator;
    private Button next_button;
    /**
     * Subjects picked on the first screen, kept in the order they were toggled until stepForword
     * sorts them by subject order.
     */
    private ArrayList<SubjectListModel> selectedSubject;
    /**
     * Topic ids picked on the chapter and topic screen. fragmentChangeStepTwo keeps duplicates
     * out, and stepForword starts a new list whenever the user moves on from the subject screen.
     */
    private ArrayList<String> topicIdList;
    /**
     * Only difficultyLevelName gets the "" initializer; the other strings start as null.
     * customizeTime stays null until a time is chosen.
     */
    private String customizeTime, topicIds, classId, userId, boardId, studentName, serviceId, difficultyLevelId, difficultyLevelName = "";
    private ProgressBar progress_bar;
    private TextView step_text, txt_title;
    /**
     * Stays 0 until setIndicator runs. stepForword has no branch for 0, so Next does nothing
     * before then.
     */
    private int fragmentStep;
    private SharedPreferences pref;
    private int courseTypeId;
    /**
     * Holds the picked level ids joined with ", ". takeTest uses a fixed list in its place when it
     * is still empty.
     */
    private String difficultyLevelMasterIds = "";
    private DifficultyLevelModel difficultyLevelModel;
    /**
     * These are parallel lists: the id and the name of one level sit at the same index, because
     * fragmentChangeStepThree appends to both together.
     */
    private ArrayList<String> difficultyLevelMasterIdList = new ArrayList<>(), difficultyLevelMasterNameList = new ArrayList<>();
    /**
     * Per-topic payload built at step 4 in custom difficulty mode. takeTest sends it instead of
     * reckInfo() when getDifficultyWiseQuestion is true.
     */
    private JSONArray difficultyWiseRackInfoArray;

    /**
     * While true, onBackPressed returns at once, so back presses are ignored while an overlay is
     * showing.
     */
    private boolean isOverlayVisible;

    /**
     * A pruned copy of the selected part of the tree, made by getDataForCustomizeDifficultyLevel
     * at steps 2 and 3. reckInfo reads it.
     */
    private ArrayList<SubjectListModel> subjectListModels;
    /**
     * These keys are shared with the fragments' bundles. SERVICE_ID_KEY is also read as an intent
     * extra in onSuccess.
     */
    public static final String SUBJECT_LIST_KEY = "subject_list_key";
    public static final String SET_TEST_DATA = "set_test_key";
    public static final String SCREEN_KEY = "screen_key";
    public static final String SELECTED_TOPIC_LIST_KEY = "selected_topic_list_key";
    public static final String SET_TEST_LEVEL_DATA = "set_test_level_key";
    public static final String SERVICE_ID_KEY = "service_id_key";
    public static final String SELECTED_TOPIC_IDS_KEY = "selected_topic_ids_key";
    public static final String SELECTED_TOPIC_DATA_KEY = "selected_topic_data_key";
    public static final String DIFFICULTY_MODE_NAME_KEY = "difficulty_mode_name_key";
    public static final String DIFFICULTY_QUESTION_COUNT_KEY = "difficulty_question_count_key";
    public static final String IS_CREATE_TEST = "is_create_test";
    /**
     * Number of questions passed to the time screen. It grows in fragmentChangeStepThree and is
     * reset and summed again in rackInfoDiffiultyWise.
     */
    private int totalQuestionCount;
    public static final String ALL_CHAPTER_CLICK = "all_chapter_click";

    /**
     * Full tree parsed in onSuccess. Selection flags are kept on its subject, chapter and topic
     * models.
     */
    private ArrayList<SubjectListModel> allSubjectList;
    Dialog progressBar;
    /**
     * Chooses which payload takeTest sends. Step 2 clears it and step 4 in custom mode sets it.
     */
    private boolean getDifficultyWiseQuestion;
    /**
     * Public and static, so other classes can set it and it outlives any single instance.
     * setIndicator clears it at back-stack depth 3.
     */
    public static boolean isCustomDifficultyLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only for its effect on this activity; the instance is not kept.
        new PreventScreenCapture(NewCustomTestActivity.this);

        // Tablets are locked to landscape and phones to portrait before the layout is inflated.
        if (Device_info.isTablet(NewCustomTestActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Any exception during setup is only printed, which can leave the screen half set up.
        try {
            setContentView(R.layout.activity_new_custom_test);
            UtilCommon.setConfigurations(this);

            // On a new instance these fields are null, so these checks always create the lists
            // here.
            if (selectedSubject == null) {
                selectedSubject = new ArrayList<>();
            }
            if (topicIdList == null) {
                topicIdList = new ArrayList<>();
            }

            txt_title = findViewById(R.id.txt_title);
            stepOne = findViewById(R.id.step_one);
            stepTwo = findViewById(R.id.step_two);
            stepThree = findViewById(R.id.step_three);
            stepFour = findViewById(R.id.step_four);
            header_indicator = findViewById(R.id.header_indicator);
            img_btn_back = findViewById(R.id.img_btn_back);
            next_button = findViewById(R.id.next_button);
            progress_bar = findViewById(R.id.progress_bar);
            step_text = findViewById(R.id.step_text);
            next_button.setText(LanguageConstants.next);

            // Both views share one listener, which tells them apart by view id.
            next_button.setOnClickListener(onClickListener);
            img_btn_back.setOnClickListener(onClickListener);

            // The header, Next button and step progress stay hidden until onSuccess has a subject
            // list to show.
            header_indicator.setVisibility(View.GONE);
            next_button.setVisibility(View.GONE);
            txt_title.setText(LanguageConstants.create_custom_test);

            // The loader stays up until the reply reaches onSuccess, which hides it first.
            progressBar = UtilCommon.showProgressLoader(this);

            step_text.setVisibility(View.GONE);
            progress_bar.setVisibility(View.GONE);


            // Asks for the subject tree using fixed constant board and class ids, not the stored
            // user values that takeTest reads. The reply comes back through onSuccess.
            new GetSubjectListForCreateTest(this, NewCustomTestActivity.this, PPUConstants.JUVETUS_BOARD_ID, PPUConstants.JUVETUS_CLASS_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the wizard forward one screen when Next is tapped, choosing the branch by
     * fragmentStep. Values outside 1 to 5 do nothing.
     */
    private void stepForword() {
        if (fragmentStep == 1) {

            // Sorts subjects by their numeric order field. A blank order is written back to the
            // model as "0" before comparing. For example, orders "2", "" and "1" become 2, 0 and 1
            // and sort to "", "1", "2".
            Collections.sort(selectedSubject, new Comparator<SubjectListModel>() {
                @Override
                public int compare(SubjectListModel stackListModel, SubjectListModel stackListModel2) {
                    if (stackListModel.getSubjectOrder().equalsIgnoreCase(""))
                        stackListModel.setSubjectOrder("0");
                    if (stackListModel2.getSubjectOrder().equalsIgnoreCase(""))
                        stackListModel2.setSubjectOrder("0");

                    return Integer.valueOf(stackListModel.getSubjectOrder()).compareTo(Integer.valueOf(stackListModel2.getSubjectOrder())); // To compare integer values
                }
            });

            // Entering the chapter and topic screen from the subject screen starts topic selection
            // over.
            topicIdList = new ArrayList<>();
            // all chapter and topic uncheck
            selectedSubject = allChapterTopicUncheck();
            Bundle bundle = new Bundle();
            bundle.putSerializable(SUBJECT_LIST_KEY, selectedSubject);

            bundle.putString(SCREEN_KEY, SET_TEST_DATA);
            bundle.putSerializable(SELECTED_TOPIC_LIST_KEY, topicIdList);
            // Besides the shared keys, the chapter and topic screen gets a plain "screen" extra
            // naming its caller.
            bundle.putString("screen", "subjectscreen");
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SelectChapterTopicFragmentNew.newInstance(bundle)).addToBackStack(null).commit();
            nextButtonListener(false);
        } else if (fragmentStep == 2) {
            // On the standard difficulty path, takeTest must send reckInfo(), so the custom flag
            // is cleared here.
            getDifficultyWiseQuestion = false;
            // The pruned tree is built before the difficulty screen opens, so that screen receives
            // only the chosen subjects, chapters and topics.
            subjectListModels = getDataForCustomizeDifficultyLevel();
            topicIds = getTopicIds();

            // Sends one analytics event per selected subject. Names are matched
            // case-insensitively, and any other name falls under the generic subject event.
            if (subjectListModels != null && subjectListModels.size() > 0) {
                for (int i = 0; i < subjectListModels.size(); i++) {
                    StaticUtilCommon.printLog("value_check", "subject name " + subjectListModels.get(i).getSubjectName());
                    if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Physics")) {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_physics",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    } else if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Chemistry")) {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_chemistry",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    } else if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Mathematics")) {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_mathematics",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    } else {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_subject",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    }
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString(SERVICE_ID_KEY, serviceId);
            bundle.putString(SELECTED_TOPIC_IDS_KEY, topicIds);
            bundle.putSerializable(SELECTED_TOPIC_DATA_KEY, subjectListModels);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, DifficultySelectionFragmentNew.newInstance(bundle)).addToBackStack(null).commit();
            nextButtonListener(false);
        } else if (fragmentStep == 3) { // custom test level select hoti aur next par click karna hoto
            // Builds the same snapshot and events as step 2 but goes straight to the time screen
            // without opening the difficulty screen. getDifficultyWiseQuestion is left as it was.
            subjectListModels = getDataForCustomizeDifficultyLevel();
            topicIds = getTopicIds();
            if (subjectListModels != null && subjectListModels.size() > 0) {
                for (int i = 0; i < subjectListModels.size(); i++) {
                    StaticUtilCommon.printLog("value_check", "subject name " + subjectListModels.get(i).getSubjectName());
                    if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Physics")) {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_physics",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    } else if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Chemistry")) {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_chemistry",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    } else if (subjectListModels.get(i).getSubjectName().equalsIgnoreCase("Mathematics")) {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_mathematics",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    } else {
                        StaticUtilCommon.setFireBaseEvents(
                                "create_your_test_subject",
                                "Create your test - Select Single or multiple subject",
                                getClass().getSimpleName(), "");
                    }
                }
            }

            goTimerScreen();
        } else if (fragmentStep == 4) { // customize time select hoti aur next par click karna hoto

            if (isCustomDifficultyLevel) { // custom difficulty level mai hai aur next par click karna hoto

                // The payload must be built before goTimerScreen, because rackInfoDiffiultyWise
                // recomputes totalQuestionCount, which goTimerScreen passes to the time screen.
                difficultyWiseRackInfoArray = rackInfoDiffiultyWise();
                getDifficultyWiseQuestion = true;

                goTimerScreen();
                nextButtonListener(false);

            } else {
                // Shows step progress again. The test starts only once a time has been chosen;
                // otherwise Next stays disabled.
                progress_bar.setVisibility(View.VISIBLE);
                step_text.setVisibility(View.VISIBLE);

                if (customizeTime != null) {
                    nextButtonListener(true);
                    takeTest();
                } else {
                    nextButtonListener(false);
                }
            }

        } else if (fragmentStep == 5) { // custom difficulty mode mai time select Hone ke baad next par click karna hoto
            // In custom difficulty mode, the time screen's Next launches the test directly with
            // the payload built at step 4.
            takeTest();
        }
    }


    /**
     * Rebuilds the topicIds field from topicIdList, putting a comma before each id. For example,
     * ["12","40"] gives ",12,40", and an empty list gives "".
     */
    private String getTopicIds() {
        topicIds = "";

        for (int i = 0; i < topicIdList.size(); i++) {
            topicIds = topicIds + "," + topicIdList.get(i);
        }

        return topicIds;
    }

    /**
     * Starts the test. It logs the chosen time, reads user ids from stored preferences, and sends
     * the selection payload.
     */
    private void takeTest() {

        // Only the times "30", "60", "90" and "120" have analytics events; any other value sends
        // none.
        if (customizeTime.equalsIgnoreCase("30")) {
            StaticUtilCommon.setFireBaseEvents(
                    "create_your_test_30_min",
                    "Create your tests - Select Time",
                    getClass().getSimpleName(), "");
        } else if (customizeTime.equalsIgnoreCase("60")) {
            StaticUtilCommon.setFireBaseEvents(
                    "create_your_test_60_min",
                    "Create your tests - Select Time",
                    getClass().getSimpleName(), "");
        } else if (customizeTime.equalsIgnoreCase("90")) {
            StaticUtilCommon.setFireBaseEvents(
                    "create_your_test_90_min",
                    "Create your tests - Select Time",
                    getClass().getSimpleName(), "");
        } else if (customizeTime.equalsIgnoreCase("120")) {
            StaticUtilCommon.setFireBaseEvents(
                    "create_your_test_120_min",
                    "Create your tests - Select Time",
                    getClass().getSimpleName(), "");
        }
        // User, class, board and course are read now, when the test starts, not when the wizard
        // opens.
        pref = SharedPrefrences.getPreferences(this);
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = pref.getString(PPUConstants.USERID, "");
        studentName = pref.getString(PPUConstants.USERNAME, "");
        courseTypeId = SharedPrefrences.getUserCourseID(NewCustomTestActivity.this);

        // With no level chosen in fragmentChangeStepThree (per-topic difficulty), every level is
        // asked for.
        if (difficultyLevelMasterIds.isEmpty())
            difficultyLevelMasterIds = "1,2,4,16";

        // Logs a fixed start-test event for this screen.
        StaticUtilCommon.setFireBaseEvents("custom_test_section", "start_test", NewCustomTestActivity.class.getName(), "kk48ox");

        // The rack payload comes from reckInfo() over subjectListModels (per-topic difficulty: the
        // tree built at step 4). Step 2 or 3 must have built that list before this call.
        GetTestData getTestData = new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userId, studentName, boardId,
                classId, serviceId, TestEngineMode.NORMAL_MODE,
                PaperModuleType.CREATE_CUSTOM_TEST, customizeTime, getDifficultyWiseQuestion ? difficultyWiseRackInfoArray : reckInfo(), false,
                getDifficultyWiseQuestion, courseTypeId, difficultyLevelMasterIds, PPUConstants.student_type, "", "21");
        // Starts the request. Nothing in this activity waits for it or reads its result.
        getTestData.execute();

    }


    /**
     * Opens the time screen with the difficulty name and question count, after logging the chosen
     * difficulty.
     */
    private void goTimerScreen() {
        StaticUtilCommon.printLog("value_check", "difficuly level " + difficultyLevelName);
        if (difficultyLevelName != null) {
            // Names are matched whole, so a combined name such as "Easy, Moderate" matches none of
            // these and sends no event.
            if (difficultyLevelName.equalsIgnoreCase("Easy")) {
                StaticUtilCommon.setFireBaseEvents(
                        "create_your_test_easy",
                        "Create your tests - Select Difficulty Level",
                        getClass().getSimpleName(), "");
            } else if (difficultyLevelName.equalsIgnoreCase("Moderate")) {
                StaticUtilCommon.setFireBaseEvents(
                        "create_your_test_medium",
                        "Create your tests - Select Difficulty Level",
                        getClass().getSimpleName(), "");
            } else if (difficultyLevelName.equalsIgnoreCase("Difficult")) {
                StaticUtilCommon.setFireBaseEvents(
                        "create_your_test_difficult",
                        "Create your tests - Select Difficulty Level",
                        getClass().getSimpleName(), "");
            } else if (difficultyLevelName.equalsIgnoreCase("Random")) {
                StaticUtilCommon.setFireBaseEvents(
                        "create_your_test_random",
                        "Create your tests - Select Difficulty Level",
                        getClass().getSimpleName(), "");
            }
        }

        // The time screen is shown as step 3 of 3.
        progress_bar.setProgress(3);
        step_text.setText(LanguageConstants.txt_step + " 3/3");

        nextButtonListener(false);

        Bundle bundle = new Bundle();
        bundle.putString(DIFFICULTY_MODE_NAME_KEY, difficultyLevelName);
        // In custom mode this count comes from rackInfoDiffiultyWise. Otherwise it is the running
        // total from fragmentChangeStepThree.
        bundle.putInt(DIFFICULTY_QUESTION_COUNT_KEY, totalQuestionCount);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, TimeSelectionFragmentNew.newInstance(bundle)).addToBackStack(null).commit();
    }

    // created new custom test
    @Override
    public void fragmentChangeCreateNewTest() {

        // Restarts the wizard by clearing the picked subjects and every selection flag. Nothing
        // else changes when the tree is empty.
        selectedSubject = new ArrayList<>();
        allSubjectList = allSubjectUncheck();
        if (allSubjectList.size() == 0)
            return;
        header_indicator.setVisibility(View.VISIBLE);
        progress_bar.setProgress(1);
        step_text.setText(LanguageConstants.txt_step + " 1/3");
        next_button.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SUBJECT_LIST_KEY, allSubjectList);
            // Puts the subject screen on the back stack again, so back-stack depth and
            // setIndicator stay in step.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SubjectSelectionFragmentNew.newInstance(bundle)).addToBackStack(null).commit();
            nextButtonListener(false);
        }

    }

    // subject list with chapter and topic list
    @Override
    public void fragmentChangeStepOne(SubjectListModel stackListModel, boolean add) {

        StaticUtilCommon.printLog("valuetete", stackListModel.getSubjectName());
        if (add) {
            // A true add flag removes the subject and false adds it. Removal uses the model's
            // equals.
            selectedSubject.remove(stackListModel);
        } else {
            selectedSubject.add(stackListModel);
        }

        // Next is enabled only while at least one subject is picked.
        if (selectedSubject.size() == 0) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }
    }

    // topic list id for custom test extras
    @Override
    public void fragmentChangeStepTwo(String nameList, boolean isAddOrRemove) {
        Log.d("debug_custom_time", "" + allSubjectList.toString());

        if (isAddOrRemove) {
            // Adding an id that is already present does nothing. Removal drops only its first
            // match.
            if (!topicIdList.contains(nameList)) {
                topicIdList.add(nameList);
            }
        } else {
            topicIdList.remove(nameList);
        }

        if (topicIdList.size() == 0) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }
    }

    // difficulty level
    @Override
    public void fragmentChangeStepThree(DifficultyLevelModel difficultyLevelModel) {
        this.difficultyLevelModel = difficultyLevelModel;
        // Each level is listed once, so picking it again after going back changes nothing. For
        // example, picking Easy then Moderate gives the name "Easy, Moderate", joined with a
        // comma and a space. The total is reset only in rackInfoDiffiultyWise.
        if (!difficultyLevelMasterIdList.contains(difficultyLevelModel.getDifficulty_master_id())) {
            difficultyLevelMasterIdList.add(difficultyLevelModel.getDifficulty_master_id());
            difficultyLevelMasterNameList.add(difficultyLevelModel.getMode_name());
            totalQuestionCount = totalQuestionCount + difficultyLevelModel.getTotal_count();
        }
        difficultyLevelMasterIds = TextUtils.join(", ", difficultyLevelMasterIdList);
        difficultyLevelName = TextUtils.join(", ", difficultyLevelMasterNameList);
        // Stores the joined name in a shared static field so other classes can read it. Next is
        // enabled after any level is picked.
        PPUConstants.Custom_test_difficulty_mode = difficultyLevelName;
        nextButtonListener(true);
    }

    /**
     * Removes duplicates in place by passing the elements through a HashSet. The result has no
     * guaranteed order and depends on the elements' equals and hashCode. A null list is returned
     * as it is.
     */
    private ArrayList updatedUniqueArrayList(ArrayList arrayList) {
        if (arrayList != null) {
            HashSet hashSet = new HashSet();
            hashSet.addAll(arrayList);
            arrayList.clear();
            arrayList.addAll(hashSet);
        }
        return arrayList;
    }


    // custom difficulty level
    @Override
    public void fragmentChangeDifficultyLevel() {

        // Acts only if the static flag was already set to true. It then sets step 4, so the next
        // tap on Next takes the custom branch of stepForword.
        if (isCustomDifficultyLevel) {

            fragmentStep = 4;
            next_button.setText(getResources().getString(R.string.next));
            setFilledIndicator(stepThree);
            setDottedIndicator(stepFour);

            nextButtonListener(true);
        }
    }

    // this time for custom test
    @Override
    public void fragmentChangeStepFour(String nameList) {
        Log.d("debug_custom_time", "" + nameList);
        // The time is also copied to a shared static field. An empty string disables Next; a value
        // such as "60" enables it, and takeTest later logs the 60-minute event for it.
        customizeTime = nameList;
        PPUConstants.Custom_test_time = customizeTime;

        if (nameList.equalsIgnoreCase("")) {
            nextButtonListener(false);
        } else {
            nextButtonListener(true);
        }
    }

    @Override
    public void isOverlayVisible(boolean isVisible) {
        // Read only by onBackPressed.
        isOverlayVisible = isVisible;

    }

    @Override
    public void onBackPressed() {

        Log.d("debug_back_stack", "" + getSupportFragmentManager().getBackStackEntryCount());
        // A visible overlay swallows the back press.
        if (isOverlayVisible) {
            return;
        } else {
            // At depth 1 only the subject screen is left. It pops that entry, passes the press on
            // to the default handling, and hides the header and Next.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                getSupportFragmentManager().popBackStack();
                scrollCollapsing(false);
                super.onBackPressed();
                header_indicator.setVisibility(View.GONE);
                next_button.setVisibility(View.GONE);
            } else if (getFragmentManager().getBackStackEntryCount() > 0) {
                // Deeper in the wizard, back removes just the top screen.
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Dispatches the back image and Next button by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_btn_back) {
                onBackPressed();
            } else if (v.getId() == R.id.next_button) {
                stepForword();
            }
        }
    };

    /**
     * Enabling sets the blue background and restores the "next" text. Disabling greys the button
     * out and leaves its text unchanged.
     */
    private void nextButtonListener(boolean enable) {
        if (enable) {
            next_button.setBackground(getResources().getDrawable(R.drawable.blue_round_corner_create_my_test_drawable));
            next_button.setEnabled(true);
            next_button.setText(LanguageConstants.next);
        } else {
            next_button.setBackground(getResources().getDrawable(R.drawable.gray_round_corner_create_my_test_drawable));
            next_button.setEnabled(false);
        }
    }

    /**
     * Sets fragmentStep, the step circles, the progress bar and the Next state from back-stack
     * depth. Depth maps to step as 1 to 1, 2 to 3, 3 to 4, 4 to 5 in custom mode or 4 otherwise,
     * and 5 to 5.
     */
    public void setIndicator() {

        scrollCollapsing(false);
        Log.d("EM_debug_back_stack", "" + getSupportFragmentManager().getBackStackEntryCount());

        if (getSupportFragmentManager().getBackStackEntryCount() == 1) { //addToBackStack(null).commit(); mai isiliye increment ho raha hai
            next_button.setVisibility(View.VISIBLE);
            fragmentStep = 1;
            next_button.setText(LanguageConstants.next);

            setFilledIndicator(stepOne);
            setDottedIndicator(stepTwo);

            // Going back to the subject screen wipes the stored custom-test preferences.
            SharedPreferences.Editor editor = SharedPrefrences.setpreferences__customtest(getApplicationContext());
            editor.clear();
            editor.commit();

            progress_bar.setProgress(1);
            step_text.setText(LanguageConstants.txt_step + " 1/3");

            if (selectedSubject.size() == 0) {
                nextButtonListener(false);
            } else {
                nextButtonListener(true);

            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            // The chapter and topic screen is step 3, so its Next runs the branch that goes
            // straight to the time screen.
            fragmentStep = 3;
            next_button.setVisibility(View.VISIBLE);
            next_button.setText(LanguageConstants.next);

            setFilledIndicator(stepTwo);
            setDottedIndicator(stepThree);

            progress_bar.setProgress(2);
            step_text.setText(LanguageConstants.txt_step + " 2/3");

            if (topicIdList.size() == 0) {
                nextButtonListener(false);
            } else {
                nextButtonListener(true);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 3) {
            fragmentStep = 4;

            setFilledIndicator(stepThree);
            setDottedIndicator(stepFour);

            next_button.setVisibility(View.VISIBLE);

            // Reaching depth 3 leaves custom difficulty mode until a screen sets the flag again.
            isCustomDifficultyLevel = false;

            progress_bar.setProgress(3);
            step_text.setText(LanguageConstants.txt_step + " 3/3");

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 4) {
            // In custom mode the fourth screen counts as the final step, so the progress bar and
            // step text are hidden.
            if (isCustomDifficultyLevel) {
                fragmentStep = 5;
                next_button.setVisibility(View.VISIBLE);
                nextButtonListener(false);
                setFilledIndicator(stepFour);

                progress_bar.setVisibility(View.INVISIBLE);
                step_text.setVisibility(View.INVISIBLE);
            } else {
                next_button.setVisibility(View.VISIBLE);
                nextButtonListener(false);
                fragmentStep = 4;
                setFilledIndicator(stepFour);
            }

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 5) {
            next_button.setVisibility(View.VISIBLE);
            fragmentStep = 5;
            setFilledIndicator(stepFour);
        }
    }

    /**
     * The orange dotted circle marks the step that comes next.
     */
    private void setDottedIndicator(TextView tv_number) {
        tv_number.setTextColor(getResources().getColor(R.color.Orange));
        tv_number.setBackgroundResource(R.drawable.dotted_circle_orange);
    }

    /**
     * The filled circle marks a step reached.
     */
    private void setFilledIndicator(TextView tv_number) {
        tv_number.setTextColor(getResources().getColor(R.color.white_color));
        tv_number.setBackgroundResource(R.drawable.filled_circle_orange);
    }

    // data for customize difficulty level
    private ArrayList<SubjectListModel> getDataForCustomizeDifficultyLevel() {
        ArrayList<SubjectListModel> subjectList = new ArrayList<>();

        for (int i = 0; i < allSubjectList.size(); i++) {

            if (allSubjectList.get(i).isSelected()) {
                SubjectListModel subjectListModel = new SubjectListModel();
                subjectListModel.setSubjectId(allSubjectList.get(i).getSubjectId());
                subjectListModel.setRackTypeId(allSubjectList.get(i).getRackTypeId());
                subjectListModel.setRackTypeName(allSubjectList.get(i).getRackTypeName());
                subjectListModel.setSubjectName(allSubjectList.get(i).getSubjectName());

                ArrayList<ChapterListModel> chapterList = new ArrayList<>();

                for (int j = 0; j < allSubjectList.get(i).getChapterList().size(); j++) {

                    if (allSubjectList.get(i).getChapterList().get(j).isSelected()) {
                        ChapterListModel chapterListModel = new ChapterListModel();
                        chapterListModel.setChapterId(allSubjectList.get(i).getChapterList().get(j).getChapterId());
                        chapterListModel.setRackTypeId(allSubjectList.get(i).getChapterList().get(j).getRackTypeId());
                        chapterListModel.setRackTypeName(allSubjectList.get(i).getChapterList().get(j).getRackTypeName());
                        chapterListModel.setChapterName(allSubjectList.get(i).getChapterList().get(j).getChapterName());

                        ArrayList<TopicListModel> topicList = new ArrayList<>();

                        for (int k = 0; k < allSubjectList.get(i).getChapterList().get(j).getTopicList().size(); k++) {

                            if (allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k).isSelected()) {
                                topicList.add(allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k));
                            }

                            // The topic and chapter lists are assigned inside their loops. So a
                            // chapter with no topics, or a subject with no chapters, keeps
                            // whatever list a new model starts with.
                            chapterListModel.setTopicList(topicList);
                        }
                        chapterList.add(chapterListModel);
                    }

                    subjectListModel.setChapterList(chapterList);

                }
                subjectList.add(subjectListModel);

            }
        }

        Log.d("debug_custom_time", "" + subjectList.toString());

        return subjectList;
    }


    /**
     * Turns subjectListModels into nested JSON. Subjects, chapters and topics each carry rack_id,
     * rack_name and rack_type_id, with children under child_racks. Topics also get an empty
     * available_modes. It returns null on a JSONException.
     */
    private JSONArray reckInfo() {
        try {
            JSONArray subjectListArray = new JSONArray();

            for (int i = 0; i < subjectListModels.size(); i++) {
                JSONObject subjectObject = new JSONObject();
                subjectObject.put("rack_id", subjectListModels.get(i).getSubjectId());
                subjectObject.put("rack_name", subjectListModels.get(i).getSubjectName());
                subjectObject.put("rack_type_id", subjectListModels.get(i).getRackTypeId());

                JSONArray chapeterListArray = new JSONArray();

                for (int j = 0; j < subjectListModels.get(i).getChapterList().size(); j++) {
                    JSONObject chapterObject = new JSONObject();

                    chapterObject.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getChapterId());
                    chapterObject.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getChapterName());
                    chapterObject.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getRackTypeId());

                    JSONArray topicListArray = new JSONArray();
                    for (int k = 0; k < subjectListModels.get(i).getChapterList().get(j).getTopicList().size(); k++) {

                        JSONObject topicObject = new JSONObject();

                        topicObject.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicId());
                        topicObject.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicName());
                        topicObject.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getRackTypeId());
                        topicObject.put("available_modes", "");

                        topicListArray.put(topicObject);
                    }

                    // The chapter object is added to the array before child_racks is set. org.json
                    // keeps the object reference, so the later put still shows up in the array.
                    chapeterListArray.put(chapterObject);
                    chapterObject.put("child_racks", topicListArray);
                }
                subjectObject.put("child_racks", chapeterListArray);

                subjectListArray.put(subjectObject);
            }
            return subjectListArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the same nested shape from selectedSubject. Every subject in that list is included,
     * but only flagged chapters and topics. Each topic carries difficulty_master_id, defaulting to
     * "1" when it has no mode.
     */
    private JSONArray rackInfoDiffiultyWise() {

        // Reset first so repeated calls do not add to an old total. For example, two selected
        // topics with counts 10 and 15 leave 25.
        totalQuestionCount = 0;
        try {
            JSONArray subjectListArray = new JSONArray();

            for (int i = 0; i < selectedSubject.size(); i++) {
                JSONObject subjectObject = new JSONObject();
                subjectObject.put("rack_id", selectedSubject.get(i).getSubjectId());
                subjectObject.put("rack_name", selectedSubject.get(i).getSubjectName());
                subjectObject.put("rack_type_id", selectedSubject.get(i).getRackTypeId());

                JSONArray chapeterListArray = new JSONArray();

                for (int j = 0; j < selectedSubject.get(i).getChapterList().size(); j++) {

                    if (selectedSubject.get(i).getChapterList().get(j).isSelected()) {
                        JSONObject chapterObject = new JSONObject();

                        chapterObject.put("rack_id", selectedSubject.get(i).getChapterList().get(j).getChapterId());
                        chapterObject.put("rack_name", selectedSubject.get(i).getChapterList().get(j).getChapterName());
                        chapterObject.put("rack_type_id", selectedSubject.get(i).getChapterList().get(j).getRackTypeId());

                        JSONArray topicListArray = new JSONArray();
                        for (int k = 0; k < selectedSubject.get(i).getChapterList().get(j).getTopicList().size(); k++) {

                            if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).isSelected()) {
                                JSONObject topicObject = new JSONObject();

                                topicObject.put("rack_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getTopicId());
                                topicObject.put("rack_name", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getTopicName());
                                topicObject.put("rack_type_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getRackTypeId());

                                if (selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getModeId() == null) {
                                    topicObject.put("difficulty_master_id", "1");
                                } else {
                                    topicObject.put("difficulty_master_id", selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getModeId());
                                }

                                totalQuestionCount += selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).getQuestionCount();
                                topicListArray.put(topicObject);
                            }
                        }

                        chapeterListArray.put(chapterObject);
                        chapterObject.put("child_racks", topicListArray);
                    }
                }
                subjectObject.put("child_racks", chapeterListArray);

                subjectListArray.put(subjectObject);
            }
            return subjectListArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void scrollCollapsing(boolean collapsingScrollView) {
    }

    // data received success
    @Override
    public void onSuccess(String response) {

        // The loader shown in onCreate is hidden before parsing, so it goes away even if parsing
        // fails.
        UtilCommon.hideProgressLoader(progressBar);
        allSubjectList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When status is not "1" the list stays empty, and the empty check below returns
            // before any screen is shown.
            if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                JSONArray listArray = jsonObject.optJSONArray("list");
                if (listArray.length() > 0) {
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject subjectObject = listArray.optJSONObject(i);
                        SubjectListModel subjectListModel = new SubjectListModel();
                        // getString throws when a key is missing. The method-wide catch then stops
                        // parsing, leaving a partly filled tree and no screen shown.
                        subjectListModel.setSubjectId(subjectObject.getString("rack_id"));
                        subjectListModel.setRackTypeId(subjectObject.getString("rack_type_id"));
                        subjectListModel.setRackTypeName(subjectObject.getString("rack_type_name"));
                        subjectListModel.setSubjectName(subjectObject.getString("rack_name"));
                        subjectListModel.setColorCode(subjectObject.getString("color_code"));
                        subjectListModel.setSubjectIcon(subjectObject.getString("icon"));
                        subjectListModel.setSubjectOrder(subjectObject.getString("order"));
                        JSONArray chapterArray = subjectObject.optJSONArray("rack_childs");
                        ArrayList<ChapterListModel> chapterListModels = new ArrayList<>();
                        for (int j = 0; j < chapterArray.length(); j++) {
                            JSONObject chapterObject = chapterArray.optJSONObject(j);
                            ChapterListModel chapterListModel = new ChapterListModel();
                            chapterListModel.setChapterId(chapterObject.getString("rack_id"));
                            chapterListModel.setRackTypeId(chapterObject.getString("rack_type_id"));
                            chapterListModel.setRackTypeName(chapterObject.getString("rack_type_name"));
                            chapterListModel.setChapterName(chapterObject.getString("rack_name"));
                            chapterListModel.setColorCode(chapterObject.getString("color_code"));
                            chapterListModel.setChapterIcon(chapterObject.getString("icon"));
                            chapterListModel.setChapterOrder(chapterObject.getString("order"));
                            JSONArray topicArray = chapterObject.optJSONArray("rack_childs");
                            ArrayList<TopicListModel> topicListModels = new ArrayList<>();
                            for (int k = 0; k < topicArray.length(); k++) {
                                JSONObject topicObject = topicArray.optJSONObject(k);
                                TopicListModel topicListModel = new TopicListModel();
                                topicListModel.setTopicId(topicObject.getString("rack_id"));
                                topicListModel.setRackTypeId(topicObject.getString("rack_type_id"));
                                topicListModel.setRackTypeName(topicObject.getString("rack_type_name"));
                                topicListModel.setTopicName(topicObject.getString("rack_name"));

                                topicListModels.add(topicListModel);
                            }
                            chapterListModel.setTopicList(topicListModels);
                            chapterListModels.add(chapterListModel);
                        }
                        subjectListModel.setChapterList(chapterListModels);

                        allSubjectList.add(subjectListModel);
                    }
                } else {
                    // An empty list ends the activity, and the empty check below then returns
                    // before any screen is added.
                    finish();
                }
            }

            allSubjectList.size();
            // Picked subjects and all flags start cleared when the first screen opens.
            selectedSubject = new ArrayList<>();
            allSubjectList = allSubjectUncheck();
            // With no subjects, the method returns here with no fragment added.
            if (allSubjectList.size() == 0)
                return;

            step_text.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.VISIBLE);
            header_indicator.setVisibility(View.GONE);
            next_button.setVisibility(View.VISIBLE);

            if (getIntent() != null) {
                // serviceId is set only here. The difficulty screen bundle and takeTest read it.
                serviceId = getIntent().getStringExtra(SERVICE_ID_KEY);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SUBJECT_LIST_KEY, allSubjectList);
                // This first screen gives back-stack depth 1, which setIndicator treats as step 1.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SubjectSelectionFragmentNew.newInstance(bundle)).addToBackStack(null).commit();
                nextButtonListener(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // all subject uncheck
    private ArrayList<SubjectListModel> allSubjectUncheck() {
        ArrayList<SubjectListModel> subjectList = new ArrayList<>();

        for (int i = 0; i < allSubjectList.size(); i++) {
            allSubjectList.get(i).setSelected(false);

            for (int j = 0; j < allSubjectList.get(i).getChapterList().size(); j++) {
                allSubjectList.get(i).getChapterList().get(j).setSelected(false);

                for (int k = 0; k < allSubjectList.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                    allSubjectList.get(i).getChapterList().get(j).getTopicList().get(k).setSelected(false);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectList.toString());

        return allSubjectList;
    }

    // all chapter topic uncheck
    private ArrayList<SubjectListModel> allChapterTopicUncheck() {
        ArrayList<SubjectListModel> subjectList = new ArrayList<>();

        for (int i = 0; i < selectedSubject.size(); i++) {

            for (int j = 0; j < selectedSubject.get(i).getChapterList().size(); j++) {
                selectedSubject.get(i).getChapterList().get(j).setSelected(false);

                for (int k = 0; k < selectedSubject.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                    selectedSubject.get(i).getChapterList().get(j).getTopicList().get(k).setSelected(false);
                }
            }
        }

        Log.d("debug_custom_time", "" + subjectList.toString());

        return selectedSubject;
    }


    // interface for update topic according to chapter id
    @Override
    public void updateSubjectList(String modeId, int questionCount, int topicIndex, String chapterId, int subjectIndex) {
        for (int i = 0; i < selectedSubject.get(subjectIndex).getChapterList().size(); i++) {

            if (selectedSubject.get(subjectIndex).getChapterList().get(i).getChapterId().equals(chapterId)) {
                selectedSubject.get(subjectIndex).getChapterList().get(i).getTopicList().get(topicIndex).setModeId(modeId);
                selectedSubject.get(subjectIndex).getChapterList().get(i).getTopicList().get(topicIndex).setQuestionCount(questionCount);
            }
        }
    }
}
