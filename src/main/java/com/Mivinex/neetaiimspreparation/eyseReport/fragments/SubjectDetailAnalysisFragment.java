/*
 * Shows a per-subject test report: it requests the report using ids from its arguments, parses the
 * JSON reply in onSuccess into subject models, and fills three panels for the chosen subject: a
 * chapter table with a chapter filter, a difficulty column chart and a Blooms skill chart. The
 * first parsed subject is shown by default, and picking another rebuilds all three panels from
 * that subject's lists. Three boolean flags toggle the subject, chapter and difficulty dropdowns.
 * The difficulty chart is built in full once by setDifficultyLevelGraph, and later selections only
 * swap its series through updateGraph, so the full build must come first.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.ChapterSelectionAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.ChapterWiseAnalysisAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.DifficultySelectionAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.SubjectSelectionAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.listeners.EyseReportsListener;
import com.Mivinex.neetaiimspreparation.eyseReport.listeners.QuestionWiseDataListener;
import com.Mivinex.neetaiimspreparation.eyseReport.models.BloomsAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChapterWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.DifficultyWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.DifficultyWiseScoreModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SkillDataItem;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectDetailAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectDetailReportModel;
import com.Mivinex.neetaiimspreparation.eyseReport.tasks.GetQuestionWiseAnalysis;
import com.Mivinex.neetaiimspreparation.eyseReport.tasks.GetSubjectDetailReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the response callback for the report request and as the click listener for the subject
 * and difficulty adapters, so those adapters call back into this fragment when a row is picked.
 */
public class SubjectDetailAnalysisFragment extends Fragment implements SuccessResponseDialog, SubjectSelectionAdapter.SubjectClickListener, DifficultySelectionAdapter.DifficultyClickListener {

    /**
     * Read from the arguments in onCreate and passed unchanged to the report request; null if no
     * arguments bundle was supplied.
     */
    private String boardId, classId;
    /**
     * Host callback used only to open the question-wise analysis; it stays null when the attached
     * context does not implement the interface.
     */
    EyseReportsListener eyseReportsListener;
    private RelativeLayout subject_selection_layout, chapter_selection_layout, chapter_listing_layout, difficulty_level_selection_layout;
    private TextView subject_text, select_chapter_text, select_difficulty_level_text;
    private ImageView subject_selection_dropdown_icon, chapter_selection_dropdown_icon, difficulty_level_dropdown_icon;
    private RecyclerView subject_selection_recycler, chapter_selection_recycler, chapter_wise_report_recycler, difficulty_level_selection_recycler;
    private Button question_wise_analysis_button, reset_button, ok_button;
    private ChapterWiseAnalysisAdapter chapterWiseAnalysisAdapter;
    private DifficultySelectionAdapter difficultySelectionAdapter;
    private HIChartView difficulty_wise_analysis_graph, hcLevelWiseScore;
    private View subject_separator, chapter_separator, difficulty_separator;
    /**
     * Assignment id that is sent with both the subject report request and the question-wise
     * analysis request.
     */
    String autoAssignId;
    /**
     * Open state of the three dropdowns. They start false, so the first tap on each header opens
     * it, and every later tap flips it.
     */
    private boolean isShowSubject, isShowChapter, isShowDifficultyLevel;
    /**
     * Receives the whole parsed report in onSuccess, including the user and schedule ids and its
     * own copy of the subject list.
     */
    private SubjectDetailReportModel subjectDetailReportModel;
    /**
     * Subjects that drive the UI, in server order; index 0 is the default subject shown after
     * loading.
     */
    private List<SubjectDetailAnalysisModel> subjectWiseAnalysisList;
    private SubjectSelectionAdapter subjectSelectionAdapter;
    /**
     * Full chapter list of the current subject. Its models' selected flags are what the chapter
     * filter and the reset button read and write.
     */
    List<ChapterWiseAnalysisModel> chapterWiseAnalysisModelList;
    private List<DifficultyWiseAnalysisModel> difficultyWiseAnalysisModelList;
    ChapterSelectionAdapter chapterSelectionAdapter;
    private TextView textViewBloomsChartDiscription, textViewNoBloomsFound, textViewBloomsAnalysis;
    private CardView cardViewBloomsAnalysis;

    /**
     * Empty constructor so the framework can recreate the fragment; configuration goes through
     * newInstance and its arguments bundle.
     */
    public SubjectDetailAnalysisFragment() {
        // Required empty public constructor
    }

    /**
     * Expects the bundle to carry "board_id", "class_id" and "assign_auto_id" as strings; onCreate
     * reads them back from the arguments.
     */
    public static SubjectDetailAnalysisFragment newInstance(Bundle bundle) {
        SubjectDetailAnalysisFragment fragment = new SubjectDetailAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Captures the host as the reports listener only when it implements EyseReportsListener, so
     * the fragment can still attach to a host that does not.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EyseReportsListener) {
            eyseReportsListener = (EyseReportsListener) context;
        }
    }

    /**
     * A missing arguments bundle leaves all three ids null, and the report request is then made
     * with null values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boardId = getArguments().getString("board_id");
            classId = getArguments().getString("class_id");
            autoAssignId = getArguments().getString("assign_auto_id");
        }
    }


    /**
     * Only inflates the layout; the views are looked up and wired afterwards in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_eyse_subject_detail_analysis, container, false);
    }

    /**
     * Binds every view, sets the fixed Blooms texts, wires one shared click listener, and then
     * starts the report request. The request comes last so that all views are bound before
     * onSuccess fills them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        subject_selection_layout = getView().findViewById(R.id.subject_selection_layout);
        subject_text = getView().findViewById(R.id.subject_text);
        subject_selection_dropdown_icon = getView().findViewById(R.id.subject_selection_dropdown_icon);
        subject_separator = getView().findViewById(R.id.subject_separator);
        subject_selection_recycler = getView().findViewById(R.id.subject_selection_recycler);
        chapter_selection_layout = getView().findViewById(R.id.chapter_selection_layout);
        select_chapter_text = getView().findViewById(R.id.select_chapter_text);
        chapter_selection_dropdown_icon = getView().findViewById(R.id.chapter_selection_dropdown_icon);
        chapter_selection_recycler = getView().findViewById(R.id.chapter_selection_recycler);
        chapter_separator = getView().findViewById(R.id.chapter_separator);
        chapter_listing_layout = getView().findViewById(R.id.chapter_listing_layout);
        reset_button = getView().findViewById(R.id.reset_button);
        ok_button = getView().findViewById(R.id.ok_button);
        chapter_wise_report_recycler = getView().findViewById(R.id.chapter_wise_report_recycler);
        difficulty_level_selection_layout = getView().findViewById(R.id.difficulty_level_selection_layout);
        difficulty_level_dropdown_icon = getView().findViewById(R.id.difficulty_level_dropdown_icon);
        difficulty_level_selection_recycler = getView().findViewById(R.id.difficulty_level_selection_recycler);
        difficulty_wise_analysis_graph = getView().findViewById(R.id.difficulty_wise_analysis_graph);
        question_wise_analysis_button = getView().findViewById(R.id.question_wise_analysis_button);
        select_difficulty_level_text = getView().findViewById(R.id.select_difficulty_level_text);
        difficulty_separator = getView().findViewById(R.id.difficulty_separator);
        textViewBloomsAnalysis = getView().findViewById(R.id.textViewBloomsAnalysis);
        textViewBloomsChartDiscription = getView().findViewById(R.id.textViewBloomsChartDiscription);
        hcLevelWiseScore = getView().findViewById(R.id.hcLevelWiseScore);
        textViewNoBloomsFound = getView().findViewById(R.id.textViewNoBloomsFound);
        cardViewBloomsAnalysis = getView().findViewById(R.id.cardViewBloomsAnalysis);

        // These Blooms labels come from LanguageConstants, not from layout resources, so they are
        // set in code on every view creation.
        textViewBloomsChartDiscription.setText(LanguageConstants.BLOOMS_ANALYSIS_DESCRIPTION);
        textViewNoBloomsFound.setText(LanguageConstants.BOOL_NO_DATA_FOUND);
        textViewBloomsAnalysis.setText(LanguageConstants.BLOOMS_ANALYSIS);

        // Keeps the list non-null before any response arrives; onSuccess replaces it with a fresh
        // list.
        if (subjectWiseAnalysisList==null){
            subjectWiseAnalysisList = new ArrayList<>();
        }

        subject_selection_layout.setOnClickListener(onClickListener);
        chapter_selection_layout.setOnClickListener(onClickListener);
        difficulty_level_selection_layout.setOnClickListener(onClickListener);
        reset_button.setOnClickListener(onClickListener);
        ok_button.setOnClickListener(onClickListener);
        question_wise_analysis_button.setOnClickListener(onClickListener);
        // The question-wise button starts hidden when the view is created.
        question_wise_analysis_button.setVisibility(View.GONE);

        // The fragment is handed over as the SuccessResponseDialog, so the reply comes back
        // through onSuccess below, which parses it and fills the panels.
        new GetSubjectDetailReport(getContext(), boardId, classId, autoAssignId, SubjectDetailAnalysisFragment.this);
    }

    /**
     * One listener serves all six clickable views and dispatches on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.subject_selection_layout) {
                subjectSelectionListener();
            } else if (view.getId() == R.id.chapter_selection_layout) {
                chapterSelectionListener();
            } else if (view.getId() == R.id.difficulty_level_selection_layout) {
                difficultySelectionListener();
            } else if (view.getId() == R.id.reset_button) {
                // Reset clears the selected flag on every chapter of the current subject and
                // refreshes only the chapter picker. The chapter table below keeps showing the
                // last applied filter until OK is pressed.
                for (int i = 0; i < chapterWiseAnalysisModelList.size(); i++) {
                    chapterWiseAnalysisModelList.get(i).setSelected(false);
                }

                chapterSelectionAdapter.updateChapterListModel(chapterWiseAnalysisModelList);

            } else if (view.getId() == R.id.ok_button) {
                applyFilter();
            } else if (view.getId() == R.id.question_wise_analysis_button) {

                // Fetches the question-wise report for this assignment. A non-null model is handed
                // to the host to display, and a null one makes the generic server message appear
                // as a toast.
                new GetQuestionWiseAnalysis(getActivity(), autoAssignId, new QuestionWiseDataListener() {
                    @Override
                    public void returnModel(QuestionWiseAnalysisModel questionWiseAnalysisModel) {

                        if (questionWiseAnalysisModel != null) {

                            eyseReportsListener.showQuestionWiseAnalysis(questionWiseAnalysisModel);

                        } else {
                            Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
                        }

                    }
                });

            }
        }
    };


    /**
     * Toggles the subject dropdown: the recycler, its separator and the arrow icon change
     * together, and the flag records the new state. It also runs after a subject is picked, which
     * closes the list.
     */
    final void subjectSelectionListener() {
        if (isShowSubject) {
            isShowSubject = false;
            subject_selection_recycler.setVisibility(View.GONE);
            subject_separator.setVisibility(View.GONE);
            subject_selection_dropdown_icon.setBackgroundResource(R.drawable.down_arrow);
        } else {
            subject_selection_recycler.setVisibility(View.VISIBLE);
            subject_separator.setVisibility(View.VISIBLE);
            subject_selection_dropdown_icon.setBackgroundResource(R.drawable.up_arrow);
            isShowSubject = true;
        }
    }

    /**
     * Same toggle for the chapter panel; it hides the whole chapter listing layout, not just the
     * recycler. applyFilter calls it after a successful filter.
     */
    final void chapterSelectionListener() {
        if (isShowChapter) {
            isShowChapter = false;
            chapter_listing_layout.setVisibility(View.GONE);
            chapter_separator.setVisibility(View.GONE);
            chapter_selection_dropdown_icon.setBackgroundResource(R.drawable.down_arrow);
        } else {
            chapter_listing_layout.setVisibility(View.VISIBLE);
            chapter_separator.setVisibility(View.VISIBLE);
            chapter_selection_dropdown_icon.setBackgroundResource(R.drawable.up_arrow);
            isShowChapter = true;
        }
    }

    /**
     * Same toggle for the difficulty list; onDifficultLevelClickListener calls it after a level is
     * picked.
     */
    final void difficultySelectionListener() {
        if (isShowDifficultyLevel) {
            isShowDifficultyLevel = false;
            difficulty_level_selection_recycler.setVisibility(View.GONE);
            difficulty_separator.setVisibility(View.GONE);
            difficulty_level_dropdown_icon.setBackgroundResource(R.drawable.down_arrow);
        } else {
            difficulty_level_selection_recycler.setVisibility(View.VISIBLE);
            difficulty_separator.setVisibility(View.VISIBLE);
            difficulty_level_dropdown_icon.setBackgroundResource(R.drawable.up_arrow);
            isShowDifficultyLevel = true;
        }
    }


    /**
     * Rebuilds the chapter table from only the chapters whose selected flag is set. It also writes
     * their names, comma-joined, into the chapter header. For example, with chapters A, B and C
     * where A and C are selected, the loop builds "A,C,", which is trimmed to "A,C".
     */
    final void applyFilter() {

        // The filtered list holds the same model objects as the full list, so the selection flags
        // stay shared. The full list remains in chapterWiseAnalysisModelList for the picker.
        List<ChapterWiseAnalysisModel> filteredChapterWiseAnalysisModelList = new ArrayList<>();
        String selectedChaptersName = "";
        if (chapterWiseAnalysisModelList != null && chapterWiseAnalysisModelList.size() > 0) {
            for (int i = 0; i < chapterWiseAnalysisModelList.size(); i++) {
                if (chapterWiseAnalysisModelList.get(i).isSelected()) {
                    selectedChaptersName += chapterWiseAnalysisModelList.get(i).getChapter_name() + ",";
                    filteredChapterWiseAnalysisModelList.add(chapterWiseAnalysisModelList.get(i));
                }
            }
        }

        // With nothing selected, the method warns and returns before any view changes, so the
        // table and the open panel stay as they were.
        if (selectedChaptersName.length() == 0) {
            Toast.makeText(getContext(), "Please Select at least one Chapter!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Removes the single trailing comma left by the loop, which adds a comma after every name.
        if (selectedChaptersName.endsWith(",")) {
            selectedChaptersName = selectedChaptersName.substring(0, selectedChaptersName.length() - 1);
        }
        select_chapter_text.setText(selectedChaptersName);

        // setChapterWiseAnalysis installs a new adapter for the filtered list. The notify call
        // that follows then acts on that new adapter.
        setChapterWiseAnalysis(filteredChapterWiseAnalysisModelList);
        chapterWiseAnalysisAdapter.notifyDataSetChanged();

        // Toggles the chapter panel, which closes it when it is open.
        chapterSelectionListener();
    }


    /**
     * Parses the report reply into models and then shows the first subject. Any exception, from
     * malformed JSON or a missing required array, is printed and swallowed, and the UI is left as
     * it was before.
     */
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            subjectDetailReportModel = new SubjectDetailReportModel();
            // The field is replaced before parsing, so a failed parse can leave it holding only
            // the subjects read before the error.
            subjectWiseAnalysisList = new ArrayList<>();

            // optString returns an empty string for a missing key, so these ids never come back
            // null.
            subjectDetailReportModel.setUser_id(jsonObject.optString("user_id"));
            subjectDetailReportModel.setStudent_type(jsonObject.optString("student_type"));
            subjectDetailReportModel.setEnrolled_schedule_id(jsonObject.optString("enrolled_schedule_id"));
            subjectDetailReportModel.setEnrolled_slot_id(jsonObject.optString("enrolled_slot_id"));

            List<SubjectDetailAnalysisModel> subjectWiseAnalysisArrayList = new ArrayList<>();
            JSONArray subjectWiseAnalysisArray = jsonObject.optJSONArray("subject_wise_analysis");
            // The subject, chapter and difficulty arrays are read without null checks; if one is
            // absent the exception ends parsing in the catch below and setSubjectList is not
            // reached, so no subject is shown. A subject without Blooms data gets an empty list.
            for (int i = 0; i < subjectWiseAnalysisArray.length(); i++) {
                JSONObject subjectWiseAnalysisObject = subjectWiseAnalysisArray.optJSONObject(i);
                SubjectDetailAnalysisModel subjectDetailAnalysisModel = new SubjectDetailAnalysisModel();

                subjectDetailAnalysisModel.setSubject_id(subjectWiseAnalysisObject.optString("subject_id"));
                subjectDetailAnalysisModel.setSubject_name(subjectWiseAnalysisObject.optString("subject_name"));

                List<ChapterWiseAnalysisModel> chapterWiseAnalysisArrayList = new ArrayList<>();
                JSONArray chapterWiseAnalysisArray = subjectWiseAnalysisObject.optJSONArray("chapter_wise_analysis");
                for (int j = 0; j < chapterWiseAnalysisArray.length(); j++) {
                    JSONObject chapterWiseAnalysisObject = chapterWiseAnalysisArray.optJSONObject(j);
                    ChapterWiseAnalysisModel chapterWiseAnalysisModel = new ChapterWiseAnalysisModel();
                    chapterWiseAnalysisModel.setChapter_name(chapterWiseAnalysisObject.optString("chapter_name"));
                    chapterWiseAnalysisModel.setChapter_id(chapterWiseAnalysisObject.optString("chapter_id"));
                    chapterWiseAnalysisModel.setCorrect_answers(chapterWiseAnalysisObject.optString("correct_answers"));
                    chapterWiseAnalysisModel.setIncorrect_answers(chapterWiseAnalysisObject.optString("incorrect_answers"));
                    chapterWiseAnalysisModel.setSkipped_questions(chapterWiseAnalysisObject.optString("skipped_questions"));
                    chapterWiseAnalysisModel.setAccuracy_percentage(chapterWiseAnalysisObject.optString("accuracy_percentage"));
                    chapterWiseAnalysisModel.setAverage_time_sec(chapterWiseAnalysisObject.optString("average_time_sec"));
                    chapterWiseAnalysisModel.setTotal_marks(chapterWiseAnalysisObject.optString("total_marks"));
                    chapterWiseAnalysisModel.setObtained_marks(chapterWiseAnalysisObject.optString("obtained_marks"));
                    // Every chapter starts selected, so the first chapter table shows all
                    // chapters, and applyFilter initially passes them all.
                    chapterWiseAnalysisModel.setSelected(true);
                    chapterWiseAnalysisArrayList.add(chapterWiseAnalysisModel);
                }

                subjectDetailAnalysisModel.setChapter_wise_analysis(chapterWiseAnalysisArrayList);


                JSONArray bloomsAnalysisArray = subjectWiseAnalysisObject.optJSONArray("blooms_analysis");
                List<BloomsAnalysisModel> bloomsAnalysisModelList = new ArrayList<>();
                // The loop condition guards against a missing Blooms array. The skill_data array
                // inside each Blooms entry is read directly, so a missing one throws into the
                // outer catch.
                for (int j = 0; bloomsAnalysisArray != null && j < bloomsAnalysisArray.length(); j++) {
                    JSONObject bloomsAnalysisObject = bloomsAnalysisArray.optJSONObject(j);
                    BloomsAnalysisModel bloomsAnalysisModel = new BloomsAnalysisModel();
                    bloomsAnalysisModel.setCategory(bloomsAnalysisObject.optString("category"));

                    List<SkillDataItem> skillDataItemArrayList = new ArrayList<>();
                    JSONArray skill_array = bloomsAnalysisObject.optJSONArray("skill_data");
                    for (int k = 0; k < skill_array.length(); k++) {
                        JSONObject skillDataObject = skill_array.optJSONObject(k);
                        SkillDataItem skillDataItem = new SkillDataItem();
                        skillDataItem.setSkillId(skillDataObject.optString("skill_id"));
                        skillDataItem.setSkillName(skillDataObject.optString("skill_name"));
                        // optInt gives 0 when the key is missing or not numeric, so the counts
                        // default to zero instead of failing.
                        skillDataItem.setJustified(skillDataObject.optInt("justified"));
                        skillDataItem.setTotalQuestions(skillDataObject.optInt("total_questions"));
                        skillDataItemArrayList.add(skillDataItem);
                    }
                    bloomsAnalysisModel.setSkillData(skillDataItemArrayList);
                    bloomsAnalysisModelList.add(bloomsAnalysisModel);
                }

                subjectDetailAnalysisModel.setBloomsAnalysisModel(bloomsAnalysisModelList);

                List<DifficultyWiseAnalysisModel> difficultyWiseAnalysisArrayList = new ArrayList<>();
                JSONArray difficultyWiseAnalysisArray = subjectWiseAnalysisObject.optJSONArray("difficulty_wise_analysis");
                for (int j = 0; j < difficultyWiseAnalysisArray.length(); j++) {
                    JSONObject difficultyWiseAnalysisObject = difficultyWiseAnalysisArray.optJSONObject(j);
                    DifficultyWiseAnalysisModel difficultyWiseAnalysisModel = new DifficultyWiseAnalysisModel();
                    difficultyWiseAnalysisModel.setDifficulty_category(difficultyWiseAnalysisObject.optString("difficulty_category"));
                    difficultyWiseAnalysisModel.setDifficulty_category_id(difficultyWiseAnalysisObject.optString("difficulty_category_id"));

                    // Each of the three score blocks is optional. A missing or empty block leaves
                    // that score unset on the model, and setGraphData then plots zeros for it.
                    JSONObject your_scoreObject = difficultyWiseAnalysisObject.optJSONObject("your_score");
                    JSONObject average_scoreObject = difficultyWiseAnalysisObject.optJSONObject("average_score");
                    JSONObject highest_scoreObject = difficultyWiseAnalysisObject.optJSONObject("highest_score");

                    if (your_scoreObject != null && your_scoreObject.length() > 0) {
                        DifficultyWiseScoreModel difficultyWiseScoreModel = new DifficultyWiseScoreModel();
                        difficultyWiseScoreModel.setCorrect_answers(your_scoreObject.optString("correct_answers"));
                        difficultyWiseScoreModel.setIncorrect_answers(your_scoreObject.optString("incorrect_answers"));
                        difficultyWiseScoreModel.setSkipped_questions(your_scoreObject.optString("skipped_questions"));
                        difficultyWiseAnalysisModel.setYour_scoreObject(difficultyWiseScoreModel);
                    }

                    if (average_scoreObject != null && average_scoreObject.length() > 0) {
                        DifficultyWiseScoreModel difficultyWiseScoreModel = new DifficultyWiseScoreModel();
                        difficultyWiseScoreModel.setCorrect_answers(average_scoreObject.optString("correct_answers"));
                        difficultyWiseScoreModel.setIncorrect_answers(average_scoreObject.optString("incorrect_answers"));
                        difficultyWiseScoreModel.setSkipped_questions(average_scoreObject.optString("skipped_questions"));
                        difficultyWiseAnalysisModel.setAverage_scoreObject(difficultyWiseScoreModel);
                    }

                    if (highest_scoreObject != null && highest_scoreObject.length() > 0) {
                        DifficultyWiseScoreModel difficultyWiseScoreModel = new DifficultyWiseScoreModel();
                        difficultyWiseScoreModel.setCorrect_answers(highest_scoreObject.optString("correct_answers"));
                        difficultyWiseScoreModel.setIncorrect_answers(highest_scoreObject.optString("incorrect_answers"));
                        difficultyWiseScoreModel.setSkipped_questions(highest_scoreObject.optString("skipped_questions"));
                        difficultyWiseAnalysisModel.setHighest_scoreObject(difficultyWiseScoreModel);
                    }
                    difficultyWiseAnalysisArrayList.add(difficultyWiseAnalysisModel);
                }
                subjectDetailAnalysisModel.setDifficulty_wise_analysis(difficultyWiseAnalysisArrayList);

                // The same model object goes into both lists: the field drives the UI, and the
                // local list is stored on the report model.
                subjectWiseAnalysisList.add(subjectDetailAnalysisModel);
                subjectWiseAnalysisArrayList.add(subjectDetailAnalysisModel);

            }

            subjectDetailReportModel.setSubject_wise_analysis(subjectWiseAnalysisArrayList);
            setSubjectList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first subject as the default. It marks the subject selected, sets the header,
     * builds the subject picker, and fills the chapter list and the difficulty chart. It uses
     * isUpdate false so that the chart is created with its full options rather than updated.
     * Nothing happens when no subject was parsed.
     */
    private void setSubjectList() {

        if (subjectWiseAnalysisList != null && subjectWiseAnalysisList.size() > 0) {
            subjectWiseAnalysisList.get(0).setSelected(true);
            subject_text.setText(subjectWiseAnalysisList.get(0).getSubject_name());
            subject_selection_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            subjectSelectionAdapter = new SubjectSelectionAdapter(subjectWiseAnalysisList, SubjectDetailAnalysisFragment.this);
            subject_selection_recycler.setAdapter(subjectSelectionAdapter);

            setChapterList(subjectWiseAnalysisList.get(0).getChapter_wise_analysis());
            setDifficultyWiseAnalysisData(subjectWiseAnalysisList.get(0).getDifficulty_wise_analysis(), false);

            // The Blooms card is shown only when the first subject has at least one Blooms entry.
            // setBloomsAnalysisHighChart can still hide it when that entry has no skill data.
            try {
                if (subjectWiseAnalysisList.get(0).getBloomsAnalysisModel() != null
                        && subjectWiseAnalysisList.get(0).getBloomsAnalysisModel().size() > 0) {
                    setBloomsAnalysisHighChart(subjectWiseAnalysisList.get(0).getBloomsAnalysisModel());
                    cardViewBloomsAnalysis.setVisibility(View.VISIBLE);
                    textViewNoBloomsFound.setVisibility(View.GONE);
                    textViewBloomsAnalysis.setVisibility(View.VISIBLE);
                }
                else {
                    cardViewBloomsAnalysis.setVisibility(View.GONE);
                    textViewNoBloomsFound.setVisibility(View.GONE);
                    textViewBloomsAnalysis.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Charts only the first Blooms entry in the list; its skill data is turned into chart options
     * by HighChartsUtil. For example, with entries [X, Y], only X is plotted. If the list or X's
     * skill data is empty, the whole Blooms section is hidden, including its heading.
     */
    private void setBloomsAnalysisHighChart(List<BloomsAnalysisModel> skillDataItemList) {
        if (MvpUtils.isCollectionNullOrEmpty(skillDataItemList) || MvpUtils.isCollectionNullOrEmpty(skillDataItemList.get(0).getSkillData())) {
            cardViewBloomsAnalysis.setVisibility(View.GONE);
            textViewNoBloomsFound.setVisibility(View.GONE);
            textViewBloomsAnalysis.setVisibility(View.GONE);
        } else {
            HIOptions levelWiseGraphHIOptions = HighChartsUtil.getInstance().getLevelWiseGraphHIOptions(skillDataItemList.get(0));
            hcLevelWiseScore.setOptions(levelWiseGraphHIOptions);
            // reload applies the new options to the chart view, and postInvalidate then asks for a
            // redraw on the UI thread.
            hcLevelWiseScore.reload();
            hcLevelWiseScore.postInvalidate();
            hcLevelWiseScore.setVisibility(View.VISIBLE);
            cardViewBloomsAnalysis.setVisibility(View.VISIBLE);
            textViewNoBloomsFound.setVisibility(View.GONE);
            textViewBloomsAnalysis.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Copies the given chapters into a new list that becomes the picker's backing list. The
     * chapter header is reset to "Select Chapter", and the table is shown for all of them. The
     * copy shares the model objects, so their selection flags also change on the subject's own
     * list. A null or empty input changes nothing, and the previous subject's chapters stay on
     * screen.
     */
    private void setChapterList(List<ChapterWiseAnalysisModel> chapterWiseAnalysisModels) {

        if (chapterWiseAnalysisModels != null && chapterWiseAnalysisModels.size() > 0) {
            chapterWiseAnalysisModelList = new ArrayList<>();
            for (int i = 0; i < chapterWiseAnalysisModels.size(); i++) {
                chapterWiseAnalysisModelList.add(chapterWiseAnalysisModels.get(i));
                select_chapter_text.setText("Select Chapter");
            }
            chapter_selection_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            chapterSelectionAdapter = new ChapterSelectionAdapter(chapterWiseAnalysisModelList);
            chapter_selection_recycler.setAdapter(chapterSelectionAdapter);
            setChapterWiseAnalysis(chapterWiseAnalysisModelList);
        }
    }

    /**
     * Creates a new layout manager and adapter on each call instead of updating the old one. A
     * null or empty list leaves the current table untouched.
     */
    private void setChapterWiseAnalysis(List<ChapterWiseAnalysisModel> chapterWiseAnalysisModels) {
        if (chapterWiseAnalysisModels != null && chapterWiseAnalysisModels.size() > 0) {
            chapter_wise_report_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            chapterWiseAnalysisAdapter = new ChapterWiseAnalysisAdapter(chapterWiseAnalysisModels);
            chapter_wise_report_recycler.setAdapter(chapterWiseAnalysisAdapter);
        }
    }

    /**
     * Switches all panels to the picked subject, matching its name without regard to case. Every
     * subject with that name adds its chapters, difficulty entries and Blooms entries to the
     * combined lists. The subject dropdown is toggled first, so it closes after the pick.
     */
    @Override
    public void onSubjectClickListener(String subjectName) {
        subjectSelectionListener();
        // Fresh lists are used so that the picked subject's data is not appended to the previous
        // subject's lists.
        chapterWiseAnalysisModelList = new ArrayList<>();
        difficultyWiseAnalysisModelList = new ArrayList<>();
        List<BloomsAnalysisModel> bloomsAnalysisModels = new ArrayList<>();
        for (int i = 0; i < subjectWiseAnalysisList.size(); i++) {
            if (subjectName.equalsIgnoreCase(subjectWiseAnalysisList.get(i).getSubject_name())) {
                subjectWiseAnalysisList.get(i).setSelected(true);
                subject_text.setText(subjectWiseAnalysisList.get(i).getSubject_name());

                chapterWiseAnalysisModelList.addAll(subjectWiseAnalysisList.get(i).getChapter_wise_analysis());
                difficultyWiseAnalysisModelList.addAll(subjectWiseAnalysisList.get(i).getDifficulty_wise_analysis());
                bloomsAnalysisModels.addAll(subjectWiseAnalysisList.get(i).getBloomsAnalysisModel());
            }
        }

        setChapterList(chapterWiseAnalysisModelList);
        // isUpdate is true here, so the existing chart only has its series replaced. This relies
        // on setSubjectList having already built the chart options. A subject with no difficulty
        // entries leaves the previous chart and list in place.
        setDifficultyWiseAnalysisData(difficultyWiseAnalysisModelList, true);

        if (bloomsAnalysisModels.size() > 0) {
            try {
                // The card is made visible first, and setBloomsAnalysisHighChart then decides the
                // final state. It hides everything if the first entry has no skill data, or shows
                // the heading and chart otherwise.
                cardViewBloomsAnalysis.setVisibility(View.VISIBLE);
                textViewNoBloomsFound.setVisibility(View.GONE);
                textViewBloomsAnalysis.setVisibility(View.GONE);
                setBloomsAnalysisHighChart(bloomsAnalysisModels);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else {
            cardViewBloomsAnalysis.setVisibility(View.GONE);
            textViewNoBloomsFound.setVisibility(View.GONE);
            textViewBloomsAnalysis.setVisibility(View.GONE);
        }
    }

    /**
     * Closes or opens the difficulty list and replaces the chart series with the picked level's
     * scores, reusing the chart that is already built.
     */
    @Override
    public void onDifficultLevelClickListener(DifficultyWiseAnalysisModel difficultyWiseAnalysisModel) {
        difficultySelectionListener();
        setGraphData(difficultyWiseAnalysisModel, true);
    }

    /**
     * Installs the difficulty picker and charts one level by default. That level is the first
     * entry in list order whose category is Easy, Medium or Difficult, ignoring case. The order of
     * the checks gives no preference among the three. For example, with categories ["Difficult",
     * "Easy"], the loop stops at index 0 and shows Difficult. If no entry matches, the picker is
     * filled but the chart and its label are not changed.
     */
    private void setDifficultyWiseAnalysisData(List<DifficultyWiseAnalysisModel> difficultyWiseAnalysisList, boolean isUpdate) {
        if (difficultyWiseAnalysisList != null && difficultyWiseAnalysisList.size() > 0) {
            difficulty_level_selection_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            difficultySelectionAdapter = new DifficultySelectionAdapter(difficultyWiseAnalysisList, SubjectDetailAnalysisFragment.this);
            difficulty_level_selection_recycler.setAdapter(difficultySelectionAdapter);

            for (int i = 0; i < difficultyWiseAnalysisList.size(); i++) {
                if (difficultyWiseAnalysisList.get(i).getDifficulty_category().equalsIgnoreCase("Easy")) {
                    setGraphData(difficultyWiseAnalysisList.get(i), isUpdate);
                    break;
                } else if (difficultyWiseAnalysisList.get(i).getDifficulty_category().equalsIgnoreCase("Medium")) {
                    setGraphData(difficultyWiseAnalysisList.get(i), isUpdate);
                    break;
                } else if (difficultyWiseAnalysisList.get(i).getDifficulty_category().equalsIgnoreCase("Difficult")) {
                    setGraphData(difficultyWiseAnalysisList.get(i), isUpdate);
                    break;
                }
            }
        }
    }

    /**
     * Builds three aligned arrays where index 0 is the user's score, 1 the average and 2 the
     * highest; a missing score block becomes zeros. For example, your score {12, 5, 3} with no
     * average block gives correct [12, 0, …], incorrect [5, 0, …] and skipped [3, 0, …]. A count
     * that is not an integer string makes parseInt throw. The catch then skips both the label and
     * the chart update, because the label is set only after every value has parsed.
     */
    private void setGraphData(DifficultyWiseAnalysisModel difficultyWiseAnalysisModel, boolean isUpdate) {
        try {

            Number[] correctData = new Number[3];
            Number[] incorrectData = new Number[3];
            Number[] skippedData = new Number[3];


            if (difficultyWiseAnalysisModel.getYour_scoreObject() != null) {
                correctData[0] = Integer.parseInt(difficultyWiseAnalysisModel.getYour_scoreObject().getCorrect_answers());
                incorrectData[0] = Integer.parseInt(difficultyWiseAnalysisModel.getYour_scoreObject().getIncorrect_answers());
                skippedData[0] = Integer.parseInt(difficultyWiseAnalysisModel.getYour_scoreObject().getSkipped_questions());
            } else {
                correctData[0] = 0;
                incorrectData[0] = 0;
                skippedData[0] = 0;
            }

            if (difficultyWiseAnalysisModel.getAverage_scoreObject() != null) {
                correctData[1] = Integer.parseInt(difficultyWiseAnalysisModel.getAverage_scoreObject().getCorrect_answers());
                incorrectData[1] = Integer.parseInt(difficultyWiseAnalysisModel.getAverage_scoreObject().getIncorrect_answers());
                skippedData[1] = Integer.parseInt(difficultyWiseAnalysisModel.getAverage_scoreObject().getSkipped_questions());
            } else {
                correctData[1] = 0;
                incorrectData[1] = 0;
                skippedData[1] = 0;
            }

            if (difficultyWiseAnalysisModel.getHighest_scoreObject() != null) {
                correctData[2] = Integer.parseInt(difficultyWiseAnalysisModel.getHighest_scoreObject().getCorrect_answers());
                incorrectData[2] = Integer.parseInt(difficultyWiseAnalysisModel.getHighest_scoreObject().getIncorrect_answers());
                skippedData[2] = Integer.parseInt(difficultyWiseAnalysisModel.getHighest_scoreObject().getSkipped_questions());
            } else {
                correctData[2] = 0;
                incorrectData[2] = 0;
                skippedData[2] = 0;
            }


            // The header shows the category name only after all nine values parsed, so it never
            // names a level whose scores were not plotted.
            select_difficulty_level_text.setText(difficultyWiseAnalysisModel.getDifficulty_category());

            if (isUpdate) {
                updateGraph(correctData, incorrectData, skippedData);
            } else {
                setDifficultyLevelGraph(correctData, incorrectData, skippedData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the full column chart with no title, credits, export menu or legend. The x axis has
     * three categories that match the array indexes from setGraphData, and the y axis shows whole
     * numbers only. There are three series, Correct, Incorrect and Skipped, and each holds one
     * value per category.
     */
    private void setDifficultyLevelGraph(Number[] correctData, Number[] incorrectData, Number[] skippedData) {
        // bar plot
        HIOptions options = new HIOptions();
        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        options.setSubtitle(subtitle);

        // This credits object is replaced by the disabled one set just below, so the credits that
        // take effect are the disabled ones.
        options.setCredits(new HICredits());

        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        HIXAxis xaxis = new HIXAxis();
        String[] alignArray = new String[]{"Your Score", "Average Score", "Highest Score"};
        ArrayList<String> categories = new ArrayList<>(Arrays.asList(alignArray));
        xaxis.setCategories(categories);
        xaxis.setLabels(new HILabels());
        // Shifts the category labels 10 pixels to the left of their default position.
        xaxis.getLabels().setX(-10);
        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xaxis);
        }});

        HIYAxis yaxis = new HIYAxis();
        yaxis.setAllowDecimals(false);
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("");
        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);


        HIColumn column2 = new HIColumn();
        column2.setName("Correct");
        // Colors are RGB with full opacity; updateGraph repeats the same three colors, so the two
        // stay visually identical only if both are edited together.
        column2.setColor(HIColor.initWithRGBA(39, 113, 184, 1));
        ArrayList<Number> valuesList = new ArrayList<>(Arrays.asList(correctData));
        column2.setData(valuesList);

        HIColumn column1 = new HIColumn();
        column1.setName("Incorrect");
        column1.setColor(HIColor.initWithRGBA(78, 188, 214, 1));
        ArrayList<Number> valuesList2 = new ArrayList<>(Arrays.asList(incorrectData));
        column1.setData(valuesList2);

        HIColumn column3 = new HIColumn();
        column3.setName("Skipped");
        column3.setColor(HIColor.initWithRGBA(194, 152, 224, 1));
        ArrayList<Number> valuesList3 = new ArrayList<>(Arrays.asList(skippedData));
        column3.setData(valuesList3);

        // Series order sets the order of the bars within each category: Correct, then Incorrect,
        // then Skipped.
        options.setSeries(new ArrayList<>(Arrays.asList(column2, column1, column3)));
        difficulty_wise_analysis_graph.setOptions(options);
        difficulty_wise_analysis_graph.postInvalidate();

    }

    /**
     * Reuses the chart's existing options and keeps their axes and styling, replacing only the
     * three series. The incoming arrays follow the same index order as in setDifficultyLevelGraph.
     * Before this is called, the chart must have received options from setDifficultyLevelGraph.
     */
    public void updateGraph(Number[] correctData, Number[] incorrectData, Number[] skippedData) {
        final HIOptions options = difficulty_wise_analysis_graph.getOptions();
        // Clearing the series first keeps the old bars from staying alongside the new ones, even
        // though a new series list is set below.
        options.getSeries().clear();

        HIColumn column2 = new HIColumn();
        column2.setName("Correct");
        column2.setColor(HIColor.initWithRGBA(39, 113, 184, 1));
        ArrayList<Number> valuesList = new ArrayList<>(Arrays.asList(correctData));
        column2.setData(valuesList);

        HIColumn column1 = new HIColumn();
        column1.setName("Incorrect");
        column1.setColor(HIColor.initWithRGBA(78, 188, 214, 1));
        ArrayList<Number> valuesList2 = new ArrayList<>(Arrays.asList(incorrectData));
        column1.setData(valuesList2);

        HIColumn column3 = new HIColumn();
        column3.setName("Skipped");
        column3.setColor(HIColor.initWithRGBA(194, 152, 224, 1));
        ArrayList<Number> valuesList3 = new ArrayList<>(Arrays.asList(skippedData));
        column3.setData(valuesList3);

        options.setSeries(new ArrayList<>(Arrays.asList(column2, column1, column3)));

        // redraw applies the changed series to the existing chart without a full reload of its
        // options.
        difficulty_wise_analysis_graph.redraw();
        difficulty_wise_analysis_graph.postInvalidate();
    }
}
