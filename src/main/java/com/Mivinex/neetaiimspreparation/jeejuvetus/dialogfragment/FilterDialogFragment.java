/*
 * Drives a bottom-sheet filter panel that several report screens share. It picks its rows,
 * adapters and captions by matching the screenName argument against class names. A static
 * newInstance packs the inputs into arguments, and onCreate unpacks them into fields.
 * onViewCreated binds views and click handlers, and onActivityCreated then builds that screen's
 * adapters, which the later click handlers read. Tapping a row swaps the main rows for one shared
 * list, and the public handle methods return to the main rows while narrowing the later filters in
 * a fixed cascade: answers, subject, question type, difficulty, then pace. Apply and reset go to a
 * listener held in a static field.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.dialogfragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.activity.PYPNewActivity;
import com.Mivinex.neetaiimspreparation.PYP.adapter.PYPFilterListAdapter;
import com.Mivinex.neetaiimspreparation.PYP.models.PreviousPaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.PreviousPercentageListAdapter;
import com.Mivinex.neetaiimspreparation.adapters.PrevoiusTestFilterAdapter;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.AnswerKeyActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.OverallReportAnswerActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.PracticeTestDashboardActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.SubjectWiseAnalysisActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AccuracyCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AnswerKeyFilterAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AreaCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.CategoriTestFilterAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PracticeTestFilterAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SubjectWiseAnalysisSubjectAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.fragment.PreviousTestReportsFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AccuracyData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Analysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AreaCategory;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CategoriesModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallAnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * One layout holds every filter row, and each screen's setup shows or hides rows and fills their
 * headers. The same view ids therefore mean different things per screen: layoutContainer3 is
 * Accuracy on the subject-wise screen and Difficulty Level on the answer-key screens.
 */
public class FilterDialogFragment extends BottomSheetDialogFragment {
    /**
     * Static, so it is shared by every instance and outlives any one dialog. The previous-test
     * newInstance sets it, and so does onAttach when the host context implements the interface;
     * whichever runs later wins. Apply and reset do nothing while it is null.
     */
    private static FilterDialogListener filterDialogListener;
    private ImageView ivRightArrowAccuracy, ivRightArrowArea;
    private TextView tvCategoryHeader1, tvCategorySubHeader1,
            tvCategoryHeader2, tvCategoryHeader3,
            tvCategoryHeader4, tvCategorySubHeader3, tvCategorySubHeader4,
            tvApplyFilter, tvResetFilter;
    private RelativeLayout layoutContainer1, layoutContainer3, layoutContainer4;
    private LinearLayout layoutContainer2, lin_content, lin_bottom;
    private LinearLayout layout_main;
    private RelativeLayout mRlPercentage, mRlCategories;
    private TextView tv_content_message, tv_filter;
    private RecyclerView rv_Chapter_topic, rvCategoryHeader2, mRvQuestionType;
    private String screenName;
    private List<Analysis> analysisListAll;
    private List<AreaCategory> areaCategoryListAll;
    private List<AccuracyData> accuracyList;
    private RelativeLayout rel_dismiss, rel_inner_cross;
    /**
     * Accuracy choice passed in for the subject-wise screen; setTexts shows its category in the
     * third row's sub-header.
     */
    private AccuracyData accuracyDataSelected;
    private ArrayList<PreviousPaperListItem> previousPaperListItemArrayList;
    private AnswerKeyFilterAdapter answerFilterAdapter, subjectFilterAdapter, difficultyLevelAdapter, answerPaceFilterAdapter;
    /**
     * Each of these five maps goes from a filter value to the answer-key models that match it.
     * Each starts empty, but onCreate overwrites it with its argument. Bundle.getSerializable
     * returns null for a key the chosen newInstance did not write, so on most screens these become
     * null.
     */
    private HashMap<String, List<AnswerKeyModel>> answerFilterList = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> answerPaceFilterList = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> subjectFilterList = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> difficultyLevel = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> questionTypeFilterList = new HashMap<>();
    private String selectedAnswer;
    private String selectedEndDate;
    private AreaCategoryAdapter areaCategoryAdapter;
    private AccuracyCategoryAdapter accuracyCategoryAdapter;
    private ArrayList<Filter_MOdel> arrayClass;
    /**
     * Index of the class tab chosen on the practice-test dashboard. Reset replays a click at this
     * index. getInt gives 0 when the key was never written, and nothing shown here updates the
     * field after onCreate.
     */
    private int selectedClassPos = 0;
    /**
     * True while the single content list is shown instead of the main rows; the back-key handler
     * reads it to return to the main rows rather than close. showContentLayout sets it on every
     * screen except the previous-paper one, and showMainLayout clears it.
     */
    private boolean isMainLayoutHidden;
    private String selectedSubject;
    private List<AnswerKeyModel> afterFilterAnswerKeyModel;
    private String selectedDifficultyLevel;
    private List<AnswerKeyModel> selectedSubjectKeyModel, selectedQuestionTypeModel;
    private List<AnswerKeyModel> selectedDifficultyLevelKeyModel;
    private List<AnswerKeyModel> selectedAnswerKeyModel;
    private AnswerKeyReportData answerKeyReportData;
    private String selectedAnswerPace;
    private String selectedStartDate;
    private PracticeTestFilterAdapter practiceTestFilterAdapter;
    private LinearLayout mLlDate, mLlQuestionType;
    private TextView mTvPercentage, mTvCategories, mTvStartDate, mTvEndDate, mTvQuestionTypeHeaderTitle;
    private String selectedCategorie;
    private String selectedPercentage;
    PreviousPercentageListAdapter mPreviousPercentageListAdapter;

    CategoriTestFilterAdapter mCategoriTestFilterAdapter;
    private PrevoiusTestFilterAdapter mPrevoiusTestFilterSubjectAdapter;
    private SubjectWiseAnalysisSubjectAdapter subjectWiseAnalysisSubjectAdapter;
    /**
     * Static like filterDialogListener, so the most recent previous-test newInstance call decides
     * which listener every previous-test adapter built afterwards receives.
     */
    private static PrevoiusTestFilterAdapter.FilterClickListener mPrevoiusTestListener;
    private HashMap<String, CategoriesModel> mCategoriesList;
    private HashMap<String, String> mSubjectList;
    private ArrayList<String> mPercentageList;
    /**
     * Static receiver for picked dates. Only the previous-test newInstance writes it, and
     * showDateTimePicker calls it directly, so it must be set before either date row is tapped.
     */
    private static DatePickerListener mDatePickerListener;
    private AnswerKeyFilterAdapter questionTypeFilterAdapter;
    private String selectedQuestionType;
    /**
     * Seed for the date and time pickers' initial values. It starts at fragment creation time.
     * handlePrevoiusTestReport moves it to the saved start date and then to the saved end date, so
     * when both are saved the pickers open at the end date.
     */
    private Calendar currentDate = Calendar.getInstance();
    private OverallAnswerKeyReportData overallAnswerKeyReportData;

    /**
     * Factory for the subject-wise analysis screen. The casts require the caller's lists to be
     * ArrayList instances of Parcelable items; any other List type throws ClassCastException here,
     * before the fragment exists.
     */
    public static FilterDialogFragment newInstance(List<Analysis> analysisListAll, List<AreaCategory> areaCategoryListAll, List<AccuracyData> accuracyList, AccuracyData accuracyDataSelected, String screenName) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putString("screenName", screenName);
        args.putParcelable("accuracyDataSelected", accuracyDataSelected);
        args.putParcelableArrayList("accuracyDataList", (ArrayList<? extends Parcelable>) accuracyList);
        args.putParcelableArrayList("analysisListAll", (ArrayList<? extends Parcelable>) analysisListAll);
        args.putParcelableArrayList("areaCategoryListAll", (ArrayList<? extends Parcelable>) areaCategoryListAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the previous-paper and practice-test screens. It stores the year list, the class
     * tabs and the chosen tab index, and onCreate reads selectedTab back as selectedClassPos.
     */
    public static FilterDialogFragment newInstance(String screenName, ArrayList<PreviousPaperListItem> previousPaperListItemArrayList, ArrayList<Filter_MOdel> arrayClass, int selectedTab) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putString("screenName", screenName);
        args.putParcelableArrayList("previousPaperListItemArrayList", previousPaperListItemArrayList);
        args.putParcelableArrayList("arrayClass", arrayClass);
        args.putInt("selectedClassPos", selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the answer-key screen. Filter maps go in as Serializable and model lists as
     * Parcelable array lists, so every list must be an ArrayList. Each selected* string is paired
     * with its selected*KeyModel list, and handleViewsForAnswerKeyScreen replays a pair only when
     * both hold data.
     */
    public static FilterDialogFragment newInstance(String screenName, HashMap<String, List<AnswerKeyModel>> answerFilterList, HashMap<String, List<AnswerKeyModel>> subjectFilterList, HashMap<String, List<AnswerKeyModel>> answerPaceFilterList, HashMap<String, List<AnswerKeyModel>> difficultyLevel, String selectedAnswer, String selectedSubject, String selectedDifficultyLevel, String selectedAnswerPace, List<AnswerKeyModel> afterFilterAnswerKeyModel, AnswerKeyReportData answerKeyReportData, List<AnswerKeyModel> selectedAnswerKeyModel, List<AnswerKeyModel> selectedSubjectKeyModel, List<AnswerKeyModel> selectedDifficultyLevelKeyModel) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putString("screenName", screenName);
        args.putString("selectedAnswer", selectedAnswer);
        args.putString("selectedSubject", selectedSubject);
        args.putString("selectedDifficultyLevel", selectedDifficultyLevel);
        args.putString("selectedAnswerPace", selectedAnswerPace);
        args.putSerializable("answerFilterList", answerFilterList);
        args.putSerializable("subjectFilterList", subjectFilterList);
        args.putSerializable("answerPaceFilterList", answerPaceFilterList);
        args.putSerializable("difficultyLevel", difficultyLevel);
        args.putParcelableArrayList("afterFilterAnswerKeyModel", (ArrayList<? extends Parcelable>) afterFilterAnswerKeyModel);
        args.putParcelableArrayList("selectedAnswerKeyModel", (ArrayList<? extends Parcelable>) selectedAnswerKeyModel);
        args.putParcelableArrayList("selectedSubjectKeyModel", (ArrayList<? extends Parcelable>) selectedSubjectKeyModel);
        args.putParcelableArrayList("selectedDifficultyLevelKeyModel", (ArrayList<? extends Parcelable>) selectedDifficultyLevelKeyModel);
        args.putParcelable("answerKeyReportData", answerKeyReportData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the overall answer-report screen. It matches the answer-key factory but adds the
     * question-type map, selection and model list, and passes OverallAnswerKeyReportData where
     * that one passes AnswerKeyReportData. Keys this factory does not write read back as null in
     * onCreate.
     */
    public static FilterDialogFragment newInstance(String screenName, HashMap<String, List<AnswerKeyModel>> answerFilterList, HashMap<String, List<AnswerKeyModel>> subjectFilterList, HashMap<String, List<AnswerKeyModel>> questionTypeFilterList, HashMap<String, List<AnswerKeyModel>> answerPaceFilterList, HashMap<String, List<AnswerKeyModel>> difficultyLevel, String selectedAnswer, String selectedSubject, String selectedQuestionType, String selectedDifficultyLevel, String selectedAnswerPace, List<AnswerKeyModel> afterFilterAnswerKeyModel, OverallAnswerKeyReportData overallAnswerKeyReportData, List<AnswerKeyModel> selectedAnswerKeyModel, List<AnswerKeyModel> selectedSubjectKeyModel, List<AnswerKeyModel> selectedQuestionTypeModel, List<AnswerKeyModel> selectedDifficultyLevelKeyModel) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putString("screenName", screenName);
        args.putString("selectedAnswer", selectedAnswer);
        args.putString("selectedSubject", selectedSubject);
        args.putString("selectedQuestionType", selectedQuestionType);
        args.putString("selectedDifficultyLevel", selectedDifficultyLevel);
        args.putString("selectedAnswerPace", selectedAnswerPace);
        args.putSerializable("answerFilterList", answerFilterList);
        args.putSerializable("subjectFilterList", subjectFilterList);
        args.putSerializable("questionTypeFilterList", questionTypeFilterList);
        args.putSerializable("answerPaceFilterList", answerPaceFilterList);
        args.putSerializable("difficultyLevel", difficultyLevel);
        args.putParcelableArrayList("afterFilterAnswerKeyModel", (ArrayList<? extends Parcelable>) afterFilterAnswerKeyModel);
        args.putParcelableArrayList("selectedAnswerKeyModel", (ArrayList<? extends Parcelable>) selectedAnswerKeyModel);
        args.putParcelableArrayList("selectedSubjectKeyModel", (ArrayList<? extends Parcelable>) selectedSubjectKeyModel);
        args.putParcelableArrayList("selectedDifficultyLevelKeyModel", (ArrayList<? extends Parcelable>) selectedDifficultyLevelKeyModel);
        args.putParcelableArrayList("selectedQuestionTypeModel", (ArrayList<? extends Parcelable>) selectedQuestionTypeModel);
        args.putParcelable("overallAnswerKeyReportData", overallAnswerKeyReportData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the previous-test report screen. It writes the three listeners into static
     * fields before the fragment exists, so they apply to whichever instance is shown next, not
     * only to the returned one. Categories, subjects and percentages travel as Serializable; the
     * current selections and the saved date range travel as strings.
     */
    public static FilterDialogFragment newInstance(String screenName, HashMap<String, CategoriesModel> mCategoriesList, HashMap<String, String> mSubjectList, ArrayList<String> mPercentageList, String selectedCategorie, String selectedSubject, String selectedPercentage, PrevoiusTestFilterAdapter.FilterClickListener mPrevoiusTestListener, FilterDialogListener filterDialogListener, DatePickerListener datePickerListener, String selectedStartDate, String selectedEndDate) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        FilterDialogFragment.mPrevoiusTestListener = mPrevoiusTestListener;
        FilterDialogFragment.filterDialogListener = filterDialogListener;
        FilterDialogFragment.mDatePickerListener = datePickerListener;
        args.putString("screenName", screenName);
        args.putSerializable("filter_categories_list", mCategoriesList);
        args.putSerializable("filter_subject_list", mSubjectList);
        args.putSerializable("filter_percentage_list", mPercentageList);
        args.putString("selected_categories", selectedCategorie);
        args.putString("selectedSubject", selectedSubject);
        args.putString("percentage_selected", selectedPercentage);
        args.putString("selected_start_date", selectedStartDate);
        args.putString("selected_end_date", selectedEndDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreate. A host context that implements FilterDialogListener replaces whatever
     * the static field held, including a listener set by the previous-test factory.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FilterDialogListener) {
            filterDialogListener = (FilterDialogListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet style takes effect only if set here, before the dialog is created in the later
        // lifecycle steps.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog);

        // Reads every key whatever factory was used. Keys that factory did not write come back
        // null, or 0 for the int. Each screen's setup later touches only the fields its own
        // factory filled.
        if (getArguments() != null) {
            screenName = getArguments().getString("screenName");
            accuracyDataSelected = getArguments().getParcelable("accuracyDataSelected");
            accuracyList = getArguments().getParcelableArrayList("accuracyDataList");
            analysisListAll = getArguments().getParcelableArrayList("analysisListAll");
            areaCategoryListAll = getArguments().getParcelableArrayList("areaCategoryListAll");
            arrayClass = getArguments().getParcelableArrayList("arrayClass");
            selectedClassPos = getArguments().getInt("selectedClassPos");
            previousPaperListItemArrayList = getArguments().getParcelableArrayList("previousPaperListItemArrayList");
            answerFilterList = (HashMap<String, List<AnswerKeyModel>>) getArguments().getSerializable("answerFilterList");
            subjectFilterList = (HashMap<String, List<AnswerKeyModel>>) getArguments().getSerializable("subjectFilterList");
            answerPaceFilterList = (HashMap<String, List<AnswerKeyModel>>) getArguments().getSerializable("answerPaceFilterList");
            difficultyLevel = (HashMap<String, List<AnswerKeyModel>>) getArguments().getSerializable("difficultyLevel");
            afterFilterAnswerKeyModel = getArguments().getParcelableArrayList("afterFilterAnswerKeyModel");
            selectedAnswerKeyModel = getArguments().getParcelableArrayList("selectedAnswerKeyModel");
            selectedSubjectKeyModel = getArguments().getParcelableArrayList("selectedSubjectKeyModel");
            selectedDifficultyLevelKeyModel = getArguments().getParcelableArrayList("selectedDifficultyLevelKeyModel");
            answerKeyReportData = getArguments().getParcelable("answerKeyReportData");
            selectedAnswer = getArguments().getString("selectedAnswer");
            selectedDifficultyLevel = getArguments().getString("selectedDifficultyLevel");
            selectedSubject = getArguments().getString("selectedSubject");
            selectedAnswerPace = getArguments().getString("selectedAnswerPace");
            selectedStartDate = getArguments().getString("selected_start_date");
            selectedEndDate = getArguments().getString("selected_end_date");
            selectedCategorie = getArguments().getString("selected_categories");
            selectedPercentage = getArguments().getString("percentage_selected");
            mCategoriesList = (HashMap<String, CategoriesModel>) getArguments().getSerializable("filter_categories_list");
            mSubjectList = (HashMap<String, String>) getArguments().getSerializable("filter_subject_list");
            mPercentageList = (ArrayList<String>) getArguments().getSerializable("filter_percentage_list");
            selectedQuestionType = getArguments().getString("selectedQuestionType");
            questionTypeFilterList = (HashMap<String, List<AnswerKeyModel>>) getArguments().getSerializable("questionTypeFilterList");
            selectedQuestionTypeModel = getArguments().getParcelableArrayList("selectedQuestionTypeModel");
            overallAnswerKeyReportData = getArguments().getParcelable("overallAnswerKeyReportData");
            // The arguments are kept after copying, so an instance created again from this
            // bundle reads the same keys.
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is non-null only when the fragment is shown as a dialog. In that case outside
        // taps are ignored and the back key is intercepted.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // While the content list is visible, back returns to the main rows and
                    // consumes the key. Otherwise returning false leaves the dialog to handle back
                    // and close as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isMainLayoutHidden) {
                            showMainLayout();
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            });
        }
        // The view is inflated unattached (false), so the dialog host can add it; attaching it
        // here as well would add it to two parents.
        View view = inflater.inflate(R.layout.fragment_filter_dialog, container, false);
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views must be bound before listeners attach to them and before texts
        // are set. Adapters are still null at this point, because onActivityCreated builds them
        // afterwards.
        findViews(view);
        setListeners();
        setTexts();

    }

    /**
     * Binds every view id in the shared layout whatever the screen. Rows a screen does not use are
     * hidden later rather than skipped here.
     */
    private void findViews(View view) {
        this.mLlQuestionType = view.findViewById(R.id.ll_question_type);
        this.mTvQuestionTypeHeaderTitle = view.findViewById(R.id.tv_question_type_header_title);
        this.mRvQuestionType = view.findViewById(R.id.rv_question_type);
        this.mTvStartDate = view.findViewById(R.id.tv_start_date);
        this.mTvEndDate = view.findViewById(R.id.tv_end_date);
        this.lin_content = view.findViewById(R.id.lin_content);
        this.tv_content_message = view.findViewById(R.id.tv_content_message);
        this.rv_Chapter_topic = view.findViewById(R.id.rv_Chapter_topic);
        this.layout_main = view.findViewById(R.id.layout_main);
        this.tv_filter = view.findViewById(R.id.tv_filter);
        this.layoutContainer1 = view.findViewById(R.id.layoutContainer1);
        this.tvCategoryHeader1 = view.findViewById(R.id.tvCategoryHeader1);
        this.tvCategorySubHeader1 = view.findViewById(R.id.tvCategorySubHeader1);
        this.layoutContainer2 = view.findViewById(R.id.layoutContainer2);
        this.tvCategoryHeader2 = view.findViewById(R.id.tvCategoryHeader2);
        this.rvCategoryHeader2 = view.findViewById(R.id.rvCategoryHeader2);
        this.layoutContainer3 = view.findViewById(R.id.layoutContainer3);
        this.rel_inner_cross = view.findViewById(R.id.rel_inner_cross);
        this.tvCategoryHeader3 = view.findViewById(R.id.tvCategoryHeader3);
        this.tvCategorySubHeader3 = view.findViewById(R.id.tvCategorySubHeader3);
        this.ivRightArrowAccuracy = view.findViewById(R.id.ivRightArrowAccuracy);
        this.layoutContainer4 = view.findViewById(R.id.layoutContainer4);
        this.tvCategoryHeader4 = view.findViewById(R.id.tvCategoryHeader4);
        this.tvCategorySubHeader4 = view.findViewById(R.id.tvCategorySubHeader4);
        this.ivRightArrowArea = view.findViewById(R.id.ivRightArrowArea);
        this.lin_bottom = view.findViewById(R.id.lin_bottom);
        this.tvResetFilter = view.findViewById(R.id.tvResetFilter);
        this.tvApplyFilter = view.findViewById(R.id.tvApplyFilter);
        this.mTvPercentage = view.findViewById(R.id.tv_percentage);
        this.mTvCategories = view.findViewById(R.id.tv_categories_name);
        this.mLlDate = view.findViewById(R.id.ll_date);
        this.mRlPercentage = view.findViewById(R.id.rl_percentage);
        this.mRlCategories = view.findViewById(R.id.rl_categories);
        this.rel_dismiss = view.findViewById(R.id.rel_dismiss);
        // The outer dismiss area always closes the sheet. rel_inner_cross differs: on the
        // answer-key screen it only returns to the main rows.
        this.rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Fills sub-headers for the subject-wise screen from its arguments. On other screens both
     * inputs are null, so no caption changes.
     */
    private void setTexts() {
        if (accuracyDataSelected != null) {
            tvCategorySubHeader3.setText(accuracyDataSelected.getAccuracyCategory());
        }
        // Each selected area writes the same caption, so when several are flagged the last one in
        // list order is shown.
        if (MvpUtils.doesCollectionContainData(areaCategoryListAll)) {
            for (AreaCategory areaCategory : areaCategoryListAll) {
                if (areaCategory.isSelected()) {
                    tvCategorySubHeader4.setText(areaCategory.getAreaName());
                }
            }
        }
    }

    /**
     * Captures this as filterFragment so the lambdas reach the fragment's own fields. Every
     * handler is attached here but depends on adapters built later in onActivityCreated.
     */
    private void setListeners() {
        final FilterDialogFragment filterFragment = this;
        // Apply passes only the event to the listener, with no filter values. The sheet closes
        // only when a listener exists; with none, the tap does nothing.
        this.tvApplyFilter.setOnClickListener((view -> {
            if (filterDialogListener != null) {
                filterDialogListener.onFilterApplied();
                filterFragment.dismiss();
            }
        }));
        // Reset first clears this sheet's own state, chosen by screen, and then notifies the
        // listener; screens not named here only notify. Nothing happens without a listener.
        this.tvResetFilter.setOnClickListener((view -> {
            if (filterDialogListener != null) {
                if (filterFragment.screenName.equals(SubjectWiseAnalysisActivity.class.getName())) {
                    filterFragment.resetScreenDataForSubjectWise();
                } else if (filterFragment.screenName.equals(AnswerKeyActivity.class.getName())
                                || filterFragment.screenName.equals(OverallReportAnswerActivity.class.getName())) {
                    filterFragment.resetScreenDataForAnswerKey();
                } else if (filterFragment.screenName.equals(PracticeTestDashboardActivity.class.getName())) {
                    // Replays a click on the tab index given at creation, not on whichever tab is
                    // highlighted now. practiceTestFilterAdapter exists only after
                    // handleViewsForTestDashboardScreen has run.
                    filterFragment.practiceTestFilterAdapter.onItemClicked(filterFragment.selectedClassPos); // Passing the current index
                }
                filterDialogListener.onResetFilter(); // Reset all filters
            }
        }));
        this.layoutContainer3.setOnClickListener((view -> {
            filterFragment.onLayoutContainer3Clicked();
        }));
        this.rel_inner_cross.setOnClickListener((view -> {
            filterFragment.dissmissDialog();
        }));
        this.layoutContainer1.setOnClickListener((view -> {
            filterFragment.onLayoutContainer1Clicked();
        }));
        this.layoutContainer4.setOnClickListener((view -> {
            filterFragment.onLayoutContainer4Clicked();
        }));
        this.mRlPercentage.setOnClickListener((view -> {
            filterFragment.onPercenatgeConatinerClicked();
        }));
        this.mRlCategories.setOnClickListener((view -> {
            filterFragment.onCategoriesConatinerClicked();
        }));
        // Both date rows open the same picker chain. The argument 1 or 2 tells showDateTimePicker
        // which caption to fill and which code to pass to the date listener.
        this.mTvStartDate.setOnClickListener((view -> {
            filterFragment.showDateTimePicker(1);
        }));
        this.mTvEndDate.setOnClickListener((view -> {
            filterFragment.showDateTimePicker(2);
        }));
    }


    /**
     * Shows the percentage choices in the shared content list. handlePreviousTestReportView is the
     * only place that builds mPreviousPercentageListAdapter.
     */
    private void onPercenatgeConatinerClicked() {
        showContentLayout("Percentage");
        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_Chapter_topic.setAdapter(mPreviousPercentageListAdapter);
    }

    /**
     * Shows the category choices in the shared content list, using the adapter built in
     * handlePreviousTestReportView.
     */
    private void onCategoriesConatinerClicked() {
        showContentLayout("Categories");
        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_Chapter_topic.setAdapter(mCategoriTestFilterAdapter);
    }

    /**
     * Dispatches on screenName, compared with fully qualified class names. A name matching none of
     * these branches builds no adapters. A null screenName throws NullPointerException at the
     * first equals.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (screenName.equals(PYPNewActivity.class.getName())) {
            handleViewsForPYPScreen();
        } else if (screenName.equals(SubjectWiseAnalysisActivity.class.getName())) {
            this.setSubjectWiseAnalysisSubjectAdapter();
        } else if (screenName.equals(AnswerKeyActivity.class.getName())) {
            this.handleViewsForAnswerKeyScreen();
        } else if (screenName.equals(PracticeTestDashboardActivity.class.getName())) {
            this.handleViewsForTestDashboardScreen();
        } else if (screenName.equals(PreviousTestReportsFragment.class.getName())) {
            this.handlePreviousTestReportView();
        } else if (screenName.equals(OverallReportAnswerActivity.class.getName())) {
            handleOverallReportAnswerView();
        }
    }

    /**
     * Practice-test dashboard: the second row becomes a horizontal class picker, and the accuracy
     * and area rows are hidden.
     */
    private void handleViewsForTestDashboardScreen() {
        this.tvCategoryHeader2.setText("Class");
        this.layoutContainer4.setVisibility(View.GONE);
        this.layoutContainer3.setVisibility(View.GONE);
        practiceTestFilterAdapter = new PracticeTestFilterAdapter(getActivity(), arrayClass);
        rvCategoryHeader2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCategoryHeader2.setAdapter(practiceTestFilterAdapter);
    }

    /**
     * Previous-test report: shows the category, date and percentage rows and hides accuracy and
     * area. It builds three adapters that share the static listener, each with its own integer tag
     * and current selection. The subject adapter goes in the horizontal row.
     */
    private void handlePreviousTestReportView() {
        this.mRlCategories.setVisibility(View.VISIBLE);
        this.mLlDate.setVisibility(View.VISIBLE);
        this.mRlPercentage.setVisibility(View.VISIBLE);
        this.layoutContainer4.setVisibility(View.GONE);
        this.layoutContainer3.setVisibility(View.GONE);
        mCategoriTestFilterAdapter = new CategoriTestFilterAdapter(getActivity(), mCategoriesList, 1, this.selectedCategorie, mPrevoiusTestListener);
        mPreviousPercentageListAdapter = new PreviousPercentageListAdapter(getActivity(), mPercentageList, 3, this.selectedPercentage, mPrevoiusTestListener);
        mPrevoiusTestFilterSubjectAdapter = new PrevoiusTestFilterAdapter(getActivity(), mSubjectList, 2, this.selectedSubject, mPrevoiusTestListener);
        rvCategoryHeader2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCategoryHeader2.setAdapter(mPrevoiusTestFilterSubjectAdapter);
        // Feeding the fields back through handlePrevoiusTestReport, with isFromResetAll false,
        // makes the opening captions, category flags and picker seed follow the same rules as a
        // later update from the host.
        this.handlePrevoiusTestReport(this.selectedCategorie, this.mCategoriesList, this.selectedSubject, this.selectedPercentage, this.selectedStartDate, this.selectedEndDate, false);
    }

    /**
     * Overall answer report: the answer-key setup plus a question-type row. Each caption falls
     * back to a prompt when its selection is null. The subject and question-type adapters sit in
     * horizontal rows; the others appear in the content list when their row is tapped.
     */
    private void handleOverallReportAnswerView() {
        this.mLlQuestionType.setVisibility(View.VISIBLE);
        this.layoutContainer1.setVisibility(View.VISIBLE);
        this.tvCategoryHeader3.setText("Difficulty Level");
        this.tvCategoryHeader4.setText("Answering Pace");
        this.tvCategoryHeader1.setText("Answers");
        if (selectedAnswer == null) {
            tvCategorySubHeader1.setText("Select Answer Type");
        } else {
            tvCategorySubHeader1.setText(selectedAnswer);
        }
        tvCategorySubHeader3.setText(
                selectedDifficultyLevel == null ? "Select Difficulty Level" : selectedDifficultyLevel);
        tvCategorySubHeader4.setText(
                selectedAnswerPace == null ? "Select Answering Pace" : selectedAnswerPace);
        // The boolean is true for the answer, subject and question-type adapters and false for
        // difficulty and pace. The integer gives each of the five adapters built here a distinct
        // tag from 1 to 5.
        answerFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), answerFilterList, true, 1, this.selectedAnswer);
        subjectFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), subjectFilterList, true, 2, this.selectedSubject);
        rvCategoryHeader2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCategoryHeader2.setAdapter(subjectFilterAdapter);
        questionTypeFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), questionTypeFilterList, true, 5, this.selectedQuestionType);
        mRvQuestionType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvQuestionType.setAdapter(questionTypeFilterAdapter);
        difficultyLevelAdapter = new AnswerKeyFilterAdapter(getActivity(), difficultyLevel, false, 3, this.selectedDifficultyLevel);
        answerPaceFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), answerPaceFilterList, false, 4, this.selectedAnswerPace);
        // Saved selections are replayed from answers downward, and each step narrows the adapters
        // after it using the model list saved for that step. A step is skipped when its string or
        // its list is empty. Pace has no list, so it only sets its caption and choice.
        if (StringHandler.doesStringContainData(selectedAnswer) && MvpUtils.doesCollectionContainData(this.selectedAnswerKeyModel)) {
            this.handleOverallReportAnswersFilter(this.selectedAnswer, selectedAnswerKeyModel, overallAnswerKeyReportData, this.selectedSubject, this.selectedQuestionType, this.selectedDifficultyLevel, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedSubject) && MvpUtils.doesCollectionContainData(this.selectedSubjectKeyModel)) {
            this.handleOverallReportSubjectAdapter(selectedSubject, selectedSubjectKeyModel, this.overallAnswerKeyReportData, this.selectedQuestionType, this.selectedDifficultyLevel, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedQuestionType) && MvpUtils.doesCollectionContainData(this.selectedQuestionTypeModel)) {
            this.handleOverallReportQuestionTypeFilter(this.selectedQuestionType, this.selectedQuestionTypeModel, this.overallAnswerKeyReportData, this.selectedDifficultyLevel, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedDifficultyLevel) && MvpUtils.doesCollectionContainData(this.selectedDifficultyLevelKeyModel)) {
            this.handleOverallReportDifficultyLevelFilter(this.selectedDifficultyLevel, selectedDifficultyLevelKeyModel, this.overallAnswerKeyReportData, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedAnswerPace)) {
            this.handleAnswerKeyAnsweringPaceFilter(this.selectedAnswerPace);
        }
    }

    /**
     * Called when an answer type is picked. It returns to the main rows, records the answer and
     * shows the passed difficulty and pace captions; a null caption value shows empty text. It
     * then rebuilds every later adapter from the answer's models, reapplying the caller's choice
     * to each only after that adapter's data has been replaced.
     */
    public void handleOverallReportAnswersFilter(String selectedAnswer, List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData, String selectedSubject, String selectedQuestionType, String selectedDifficultyLevel, String selectedAnswerPace) {
        showMainLayout();
        this.selectedAnswer = selectedAnswer;
        this.tvCategorySubHeader1.setText(selectedAnswer);
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        this.notifyOverallReportAnswerSubjectAdapter(answerKeyModels, answerKeyReportData);
        if (subjectFilterAdapter != null)
            this.subjectFilterAdapter.resetFilter(selectedSubject);
        this.notifyOverallReportAnswerQuestionTypeAdapter(answerKeyModels, answerKeyReportData);
        if (questionTypeFilterAdapter != null)
            this.questionTypeFilterAdapter.resetFilter(selectedQuestionType);
        this.notifyOverallReportDifficultyAdapter(answerKeyModels, answerKeyReportData);
        if (difficultyLevelAdapter != null)
            this.difficultyLevelAdapter.resetFilter(selectedDifficultyLevel);
        this.notifyOverallReportAnsweringPaceAdapter(answerKeyModels, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }

    /**
     * Groups the given models by subject. 'All' maps to the whole list, and each subject the
     * report names maps to its matching models. Example: models A (Physics), B (Chemistry), C
     * (Physics) with subjects Physics, Chemistry, Biology give All→[A,C,B in list order],
     * Physics→[A,C], Chemistry→[B]. Biology is left out because nothing matched. Matching uses
     * equals, so it is exact and case-sensitive.
     */
    private void notifyOverallReportAnswerSubjectAdapter(List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", answerKeyModels);
        for (String subject : answerKeyReportData.getSubjectList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyModels) {
                if (answerKeyModel.getSubject().equals(subject)) {
                    modelList.add(answerKeyModel);
                }
            }
            // Dropping empty groups keeps subjects with no remaining questions out of the rebuilt
            // adapter. An empty input list leaves only the 'All' entry.
            if (modelList.size() > 0) {
                list.put(subject, modelList);
            }
        }
        if (subjectFilterAdapter != null) {
            subjectFilterAdapter.updateAdapter(list);
        }
    }

    /**
     * Same grouping keyed by question type. Models typed X, Y, X with types X, Y, Z give All plus
     * X holding two models and Y holding one.
     */
    private void notifyOverallReportAnswerQuestionTypeAdapter(List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", answerKeyModels);
        for (String questionType : answerKeyReportData.getQuestionTypeList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyModels) {
                if (answerKeyModel.getQuestionType().equals(questionType)) {
                    modelList.add(answerKeyModel);
                }
            }
            if (modelList.size() > 0) {
                list.put(questionType, modelList);
            }
        }
        if (questionTypeFilterAdapter != null) {
            questionTypeFilterAdapter.updateAdapter(list);
        }
    }

    /**
     * Same grouping keyed by difficulty name against the report's difficulty list. A model whose
     * difficulty name is null throws NullPointerException at equals.
     */
    private void notifyOverallReportDifficultyAdapter(List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", answerKeyModels);
        for (String difficulty : answerKeyReportData.getDifficultyLevelList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyModels) {
                if (answerKeyModel.getDifficulty_name().equals(difficulty)) {
                    modelList.add(answerKeyModel);
                }
            }
            if (modelList.size() > 0) {
                list.put(difficulty, modelList);
            }
        }
        if (difficultyLevelAdapter != null) {
            difficultyLevelAdapter.updateAdapter(list);
        }
    }

    /**
     * Same grouping keyed by the attempted-time flag against the report's answer-pace list; the
     * result feeds the answering-pace adapter.
     */
    private void notifyOverallReportAnsweringPaceAdapter(List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", answerKeyModels);
        for (String answerPace : answerKeyReportData.getAnswerPaceList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyModels) {
                if (answerKeyModel.getAttempted_time_flag().equals(answerPace)) {
                    modelList.add(answerKeyModel);
                }
            }
            if (modelList.size() > 0) {
                list.put(answerPace, modelList);
            }
        }
        if (difficultyLevelAdapter != null) {
            answerPaceFilterAdapter.updateAdapter(list);
        }
    }

    /**
     * Subject step of the overall-report cascade. It records the subject and refreshes the
     * difficulty and pace captions. It then rebuilds question type, difficulty and pace from the
     * subject's models, reapplying each passed choice. The answer caption and adapter stay
     * untouched, since answers sit above subject in the cascade.
     */
    public void handleOverallReportSubjectAdapter(String selectedSubject, List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData, String selectedQuestionType, String selectedDifficultyLevel, String selectedAnswerPace) {
        this.selectedSubject = selectedSubject;
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        this.notifyOverallReportAnswerQuestionTypeAdapter(answerKeyModels, answerKeyReportData);
        if (questionTypeFilterAdapter != null)
            this.questionTypeFilterAdapter.resetFilter(selectedQuestionType);
        this.notifyOverallReportDifficultyAdapter(answerKeyModels, answerKeyReportData);
        if (difficultyLevelAdapter != null)
            this.difficultyLevelAdapter.resetFilter(selectedDifficultyLevel);
        this.notifyOverallReportAnsweringPaceAdapter(answerKeyModels, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }

    /**
     * Question-type step: it rebuilds only the difficulty and pace adapters from the given models
     * and reapplies the passed choices. Its first argument is written to selectedSubject.
     */
    public void handleOverallReportQuestionTypeFilter(String selectedSubject, List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData, String selectedDifficultyLevel, String selectedAnswerPace) {
        this.selectedSubject = selectedSubject;
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        this.notifyOverallReportDifficultyAdapter(answerKeyModels, answerKeyReportData);
        if (difficultyLevelAdapter != null)
            this.difficultyLevelAdapter.resetFilter(selectedDifficultyLevel);
        this.notifyOverallReportAnsweringPaceAdapter(answerKeyModels, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }

    /**
     * Difficulty step: it records the difficulty, returns to the main rows, and rebuilds only the
     * pace adapter from the models under that difficulty before reapplying the pace choice.
     */
    public void handleOverallReportDifficultyLevelFilter(String selectedDifficultyLevel, List<AnswerKeyModel> answerKeyModels, OverallAnswerKeyReportData answerKeyReportData, String selectedAnswerPace) {
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.selectedDifficultyLevel = selectedDifficultyLevel;
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        showMainLayout();
        this.notifyOverallReportAnsweringPaceAdapter(answerKeyModels, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }

    /**
     * Syncs the previous-test rows with the host's current choices. It covers the category flags
     * and caption, the subject selection, the percentage caption, and both date captions plus the
     * picker seed. With isFromResetAll true it keeps whichever layout is showing instead of
     * returning to the main rows.
     */
    public void handlePrevoiusTestReport(String selectedCategories, HashMap<String, CategoriesModel> mCategorirsList, String selectedSubject,
                                         String selectedPercentage, String selectedStartDate, String selectedEndDate, boolean isFromResetAll) {
        boolean isSelected = false;
        if (!isFromResetAll) {
            showMainLayout();
        }

        // A null category choice is the cleared state: the else branch unselects every category. A
        // non-null choice changes anything only when the map is non-null.
        if (selectedCategories != null) {

            if (mCategorirsList != null) {
                List<CategoriesModel> mList = new ArrayList<>(mCategorirsList.values());
                // Treats the first value in the HashMap's iteration order as the 'All' entry. An
                // empty map throws IndexOutOfBoundsException here. Example: choosing All while
                // that entry is flagged keeps it flagged, clears the rest and shows All.
                CategoriesModel model = mList.get(0);
                if (model.isSelected() && selectedCategories.equalsIgnoreCase("All")) {
                    // "All" stays selected, every other category is cleared
                    isSelected = true;
                    for (int i = 1; i < mList.size(); i++) {
                        model = mList.get(i);
                        model.setSelected(false);
                        mCategorirsList.put(model.getmCategoiryName(), model);
                    }
                } else {
                    // A specific choice first clears the entry at index 0, then stops at the first
                    // entry still flagged, whose name becomes the caption. Example: entries [All,
                    // Math (flagged), Bio] with choice Math give the caption Math. If no entry is
                    // flagged, isSelected stays false and the caption keeps its previous text.
                    model = mList.get(0);
                    model.setSelected(false);
                    mCategorirsList.put(model.getmCategoiryName(), model);
                    for (int i = 0; i < mList.size(); i++) {
                        model = mList.get(i);
                        if (model.isSelected()) {
                            isSelected = true;
                            break;
                        }
                    }
                }

                if (isSelected && selectedCategories.equalsIgnoreCase("All")) {
                    mTvCategories.setText("All");
                } else if (isSelected && !selectedCategories.equalsIgnoreCase("All")) {
                    mTvCategories.setText(model.getmCategoiryName());
                }
                mCategoriTestFilterAdapter.updateAdapter(mCategorirsList);
            }
        } else {
            // Null choice: shows the prompt and clears every flag. This path requires
            // mCategorirsList to be non-null.
            mTvCategories.setText(getResources().getString(R.string.select_categories));
            List<CategoriesModel> mList = new ArrayList<>(mCategorirsList.values());
            for (int i = 0; i < mList.size(); i++) {
                CategoriesModel model = mList.get(i);
                model.setSelected(false);
                mCategorirsList.put(model.getmCategoiryName(), model);
            }
            mCategoriTestFilterAdapter.updateAdapter(mCategorirsList);
        }


        // Only a null subject is pushed to the subject adapter; a non-null subject leaves that
        // adapter's selection unchanged.
        if (selectedSubject == null) {
            mPrevoiusTestFilterSubjectAdapter.setSelection(selectedSubject);
        }


        // A set percentage only updates the caption. A null one also clears the adapter's
        // selection and shows the prompt.
        if (selectedPercentage != null) {
            mTvPercentage.setText(selectedPercentage);
        } else {
            mPreviousPercentageListAdapter.setSelection(selectedPercentage);
            mTvPercentage.setText(getResources().getString(R.string.select_percentage));
        }

        // Each saved date fills its caption and moves the picker seed. It is parsed with the same
        // format constant the picker formats with, so captions round-trip. With only a start date
        // saved the seed is the start date; with neither it stays at creation time.
        if (selectedStartDate != null) {
            mTvStartDate.setText(selectedStartDate);
            this.currentDate.setTime(Util.doStaticDatetoDateConversion(selectedStartDate, PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE));
        } else {
            mTvStartDate.setText(getResources().getString(R.string.from_date));
        }
        if (selectedEndDate != null) {
            mTvEndDate.setText(selectedEndDate);
            this.currentDate.setTime(Util.doStaticDatetoDateConversion(selectedEndDate, PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE));
        } else {
            mTvEndDate.setText(getResources().getString(R.string.to_date));
        }
    }

    /**
     * Answer-key screen: the same rows as the overall report without question type. Its cascade is
     * answers, subject, difficulty, pace.
     */
    private void handleViewsForAnswerKeyScreen() {
        this.layoutContainer1.setVisibility(View.VISIBLE);
        this.tvCategoryHeader3.setText("Difficulty Level");
        this.tvCategoryHeader4.setText("Answering Pace");
        this.tvCategoryHeader1.setText("Answers");
        if (selectedAnswer == null) {
            tvCategorySubHeader1.setText("Select Answer Type");
        } else {
            tvCategorySubHeader1.setText(selectedAnswer);
        }
        tvCategorySubHeader3.setText(
                selectedDifficultyLevel == null ? "Select Difficulty Level" : selectedDifficultyLevel);
        tvCategorySubHeader4.setText(
                selectedAnswerPace == null ? "Select Answering Pace" : selectedAnswerPace);
        answerFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), answerFilterList, true, 1, this.selectedAnswer);
        subjectFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), subjectFilterList, true, 2, this.selectedSubject);
        rvCategoryHeader2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCategoryHeader2.setAdapter(subjectFilterAdapter);
        difficultyLevelAdapter = new AnswerKeyFilterAdapter(getActivity(), difficultyLevel, false, 3, this.selectedDifficultyLevel);
        answerPaceFilterAdapter = new AnswerKeyFilterAdapter(getActivity(), answerPaceFilterList, false, 4, this.selectedAnswerPace);
        // Replays saved selections in cascade order, each only when both its string and its model
        // list hold data. Later steps reapply their choices on adapters already narrowed by the
        // earlier ones.
        if (StringHandler.doesStringContainData(this.selectedAnswer) && MvpUtils.doesCollectionContainData(this.selectedAnswerKeyModel)) {
            this.handleAnswerKeyAnswersFilter(this.selectedAnswer, selectedAnswerKeyModel, answerKeyReportData, this.selectedSubject, this.selectedDifficultyLevel, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedSubject) && MvpUtils.doesCollectionContainData(this.selectedSubjectKeyModel)) {
            this.handleAnswerKeySubjectAdapter(selectedSubject, selectedSubjectKeyModel, this.answerKeyReportData, this.selectedDifficultyLevel, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedDifficultyLevel) && MvpUtils.doesCollectionContainData(this.selectedDifficultyLevelKeyModel)) {
            this.handleAnswerKeyDifficultyLevelFilter(this.selectedDifficultyLevel, selectedDifficultyLevelKeyModel, this.answerKeyReportData, this.selectedAnswerPace);
        }
        if (StringHandler.doesStringContainData(this.selectedAnswerPace)) {
            this.handleAnswerKeyAnsweringPaceFilter(this.selectedAnswerPace);
        }
    }

    /**
     * Previous-paper screen: skips the main rows and opens straight on the year list.
     * showContentLayout leaves isMainLayoutHidden false for this screen, so back closes the sheet.
     */
    private void handleViewsForPYPScreen() {
        this.showContentLayout("Select Exam Year");
        // Prepends a selected 'All' entry when there are at least two years and the first is not
        // already 'All'. Example: [2019, 2020] becomes [All (selected), 2019, 2020], while a
        // single year gets no 'All'. The first-entry check stops a second 'All' being added if
        // this runs again on the same list.
        if (MvpUtils.doesCollectionContainData(previousPaperListItemArrayList) && previousPaperListItemArrayList.size() > 1) {
            if (!previousPaperListItemArrayList.get(0).getYear().equals("All")) {
                PreviousPaperListItem all = new PreviousPaperListItem();
                all.setYear("All");
                all.setSelected(true);
                previousPaperListItemArrayList.add(0, all);
            }
        }
        PYPFilterListAdapter pypFilterListAdapter = new PYPFilterListAdapter(getActivity(), this.previousPaperListItemArrayList);
        this.rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rv_Chapter_topic.setAdapter(pypFilterListAdapter);
    }

    /**
     * Subject-wise reset: restores the default captions and moves the subject adapter to position
     * 0. It then selects only the first area and clears every accuracy flag. The area and accuracy
     * adapters are rebuilt from these same lists on each tap, so reopening those rows shows the
     * reset flags.
     */
    private void resetScreenDataForSubjectWise() {
        tvCategorySubHeader3.setText("Select Accuracy");
        tvCategorySubHeader4.setText("All");
        subjectWiseAnalysisSubjectAdapter.updateAnalysisListData(0);
        subjectWiseAnalysisSubjectAdapter.updateAnalysisListData(0);
        if (MvpUtils.doesCollectionContainData(areaCategoryListAll)) {
            for (int i = 0; i < areaCategoryListAll.size(); i++) {
                areaCategoryListAll.get(i).setSelected(i == 0);
            }
        }
        if (MvpUtils.doesCollectionContainData(accuracyList)) {
            for (int i = 0; i < accuracyList.size(); i++) {
                accuracyList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Answer-key and overall-report reset: restores the headers and prompts, nulls every selection
     * and pushes null into each adapter that was built. The answer adapter is not touched here.
     * onLayoutContainer1Clicked sets its selection from selectedAnswer, now null, on the next tap.
     */
    private void resetScreenDataForAnswerKey() {
        this.tvCategoryHeader1.setText("Answers");
        this.tvCategoryHeader3.setText("Difficulty Level");
        this.tvCategoryHeader4.setText("Answering Pace");
        this.tvCategorySubHeader1.setText("Select Answer Type");
        this.tvCategorySubHeader3.setText("Select Difficulty Level");
        this.tvCategorySubHeader4.setText("Select Answering Pace");
        this.selectedSubject = null;
        this.selectedAnswer = null;
        this.selectedAnswerPace = null;
        this.selectedDifficultyLevel = null;
        this.selectedQuestionType = null;
        if (questionTypeFilterAdapter != null)
            this.questionTypeFilterAdapter.resetFilter(this.selectedQuestionType);
        if (subjectFilterAdapter != null)
            this.subjectFilterAdapter.resetFilter(this.selectedSubject);
        if (difficultyLevelAdapter != null)
            this.difficultyLevelAdapter.resetFilter(this.selectedDifficultyLevel);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(this.selectedAnswerPace);
    }

    /**
     * Swaps the main rows and bottom buttons for the single list with the given title; the caller
     * then installs that list's adapter.
     */
    private void showContentLayout(String message) {
        // The previous-paper screen has no main rows to return to, so the flag stays false and
        // back closes the sheet.
        if (!screenName.equals(PYPNewActivity.class.getName()))
            isMainLayoutHidden = true;
        layout_main.setVisibility(View.GONE);
        lin_bottom.setVisibility(View.GONE);
        lin_content.setVisibility(View.VISIBLE);
        tv_content_message.setText(message);
    }

    /**
     * Fourth row: Area on the subject-wise screen, with a new adapter over areaCategoryListAll on
     * each tap. Answering Pace on the answer screens, reusing answerPaceFilterAdapter so its
     * narrowed data and selection carry over. Other screens ignore the tap.
     */
    private void onLayoutContainer4Clicked() {
        if (screenName.equals(SubjectWiseAnalysisActivity.class.getName())) {
            showContentLayout("Area");
            areaCategoryAdapter = new AreaCategoryAdapter(getActivity(), areaCategoryListAll);
            rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Chapter_topic.setAdapter(areaCategoryAdapter);
        } else
            if (screenName.equals(AnswerKeyActivity.class.getName()) || screenName.equals(OverallReportAnswerActivity.class.getName())) {
            showContentLayout("Answering Pace");
            rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Chapter_topic.setAdapter(answerPaceFilterAdapter);
        }
    }

    /**
     * Third row: Accuracy on the subject-wise screen, with a new adapter over accuracyList on each
     * tap. Difficulty Level on the answer screens, reusing difficultyLevelAdapter with its
     * narrowed data. Other screens ignore the tap.
     */
    private void onLayoutContainer3Clicked() {
        if (screenName.equals(SubjectWiseAnalysisActivity.class.getName())) {
            showContentLayout("Accuracy");
            accuracyCategoryAdapter = new AccuracyCategoryAdapter(getActivity(), accuracyList);
            rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Chapter_topic.setAdapter(accuracyCategoryAdapter);
        } else
            if (screenName.equals(AnswerKeyActivity.class.getName()) || screenName.equals(OverallReportAnswerActivity.class.getName())) {
            showContentLayout("Difficulty Level");
            rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Chapter_topic.setAdapter(difficultyLevelAdapter);
        }
    }

    /**
     * The inner cross on the answer-key screen returns to the main rows and reapplies the stored
     * subject, difficulty and pace choices to their adapters. Every other screen, including the
     * overall report, closes the sheet.
     */
    private void dissmissDialog() {
        if (this.screenName.equals(AnswerKeyActivity.class.getName())) {
            showMainLayout();
            if (subjectFilterAdapter != null)
                subjectFilterAdapter.resetFilter(this.selectedSubject);
            if (difficultyLevelAdapter != null)
                this.difficultyLevelAdapter.resetFilter(this.selectedDifficultyLevel);
            if (answerPaceFilterAdapter != null)
                this.answerPaceFilterAdapter.resetFilter(this.selectedAnswerPace);
        } else {
            this.dismiss();
        }
    }

    /**
     * Answer row, answer screens only: syncs the answer adapter to the stored answer before
     * showing it, so a reset or an earlier pick shows as selected.
     */
    private void onLayoutContainer1Clicked() {
        if (screenName.equals(AnswerKeyActivity.class.getName()) || screenName.equals(OverallReportAnswerActivity.class.getName())) {
            showContentLayout("Answer Type");
            answerFilterAdapter.setSelection(this.selectedAnswer);
            rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Chapter_topic.setAdapter(answerFilterAdapter);
        }
    }

    /**
     * Subject-wise screen: puts the analysis subjects in the horizontal row.
     * resetScreenDataForSubjectWise requires this adapter to exist.
     */
    private void setSubjectWiseAnalysisSubjectAdapter() {
        subjectWiseAnalysisSubjectAdapter = new SubjectWiseAnalysisSubjectAdapter(getActivity(), analysisListAll);
        rvCategoryHeader2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCategoryHeader2.setAdapter(subjectWiseAnalysisSubjectAdapter);
    }

    /**
     * Callback for an area pick: shows the area's name in the fourth row and returns to the main
     * rows.
     */
    public void onAreaCategoryChanged(AreaCategory areaCategory) {
        tvCategorySubHeader4.setText(areaCategory.getAreaName());
        showMainLayout();
    }

    /**
     * Callback for an accuracy pick: shows its category in the third row and returns to the main
     * rows.
     */
    public void onAccuracyCategoryChanged(AccuracyData accuracyData) {
        tvCategorySubHeader3.setText(accuracyData.getAccuracyCategory());
        showMainLayout();
    }

    /**
     * Inverse of showContentLayout. Clearing isMainLayoutHidden means the next back press closes
     * the sheet.
     */
    private void showMainLayout() {
        isMainLayoutHidden = false;
        lin_content.setVisibility(View.GONE);
        layout_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * A year pick closes the sheet at once; the previous-paper screen has no Apply step here.
     */
    public void onPYPFilterItemChanged() {
        this.dismiss();
    }

    /**
     * Answer step of the answer-key cascade. It returns to the main rows, records the answer and
     * shows the passed difficulty and pace captions. It then rebuilds the subject, difficulty and
     * pace adapters from the answer's models and reapplies each passed choice after that adapter's
     * data is replaced.
     */
    public void handleAnswerKeyAnswersFilter(String selectedAnswer, List<AnswerKeyModel> afterFilterAnswerKeyModel, AnswerKeyReportData answerKeyReportData, String selectedSubject, String selectedDifficultyLevel, String selectedAnswerPace) {
        showMainLayout();
        this.selectedAnswer = selectedAnswer;
        this.tvCategorySubHeader1.setText(selectedAnswer);
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        this.notifySubjectAdapter(afterFilterAnswerKeyModel, answerKeyReportData);
        if (subjectFilterAdapter != null)
            this.subjectFilterAdapter.resetFilter(selectedSubject);
        this.notifyDifficultyAdapter(afterFilterAnswerKeyModel, answerKeyReportData);
        if (difficultyLevelAdapter != null)
            this.difficultyLevelAdapter.resetFilter(selectedDifficultyLevel);
        this.notifyAnsweringPaceAdapter(afterFilterAnswerKeyModel, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }

    /**
     * Same grouping as the overall-report subject version, but the subjects come from
     * AnswerKeyReportData. An empty filtered list yields a map holding only 'All' mapped to that
     * empty list.
     */
    private void notifySubjectAdapter(List<AnswerKeyModel> afterFilterAnswerKeyModel, AnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", afterFilterAnswerKeyModel);
        for (String subject : answerKeyReportData.getSubjectList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : afterFilterAnswerKeyModel) {
                if (answerKeyModel.getSubject().equals(subject)) {
                    modelList.add(answerKeyModel);
                }
            }
            if (modelList.size() > 0) {
                list.put(subject, modelList);
            }
        }
        if (subjectFilterAdapter != null) {
            subjectFilterAdapter.updateAdapter(list);
        }
    }

    /**
     * Groups by difficulty name against the answer-key report's difficulty list; empty groups are
     * dropped and 'All' always holds the full input.
     */
    private void notifyDifficultyAdapter(List<AnswerKeyModel> afterFilterAnswerKeyModel, AnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", afterFilterAnswerKeyModel);
        for (String difficulty : answerKeyReportData.getDifficultyLevelList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : afterFilterAnswerKeyModel) {
                if (answerKeyModel.getDifficulty_name().equals(difficulty)) {
                    modelList.add(answerKeyModel);
                }
            }
            if (modelList.size() > 0) {
                list.put(difficulty, modelList);
            }
        }
        if (difficultyLevelAdapter != null) {
            difficultyLevelAdapter.updateAdapter(list);
        }
    }

    /**
     * Groups by attempted-time flag against the answer-key report's pace list for the
     * answering-pace adapter; empty groups are dropped.
     */
    private void notifyAnsweringPaceAdapter(List<AnswerKeyModel> afterFilterAnswerKeyModel, AnswerKeyReportData answerKeyReportData) {
        HashMap<String, List<AnswerKeyModel>> list = new HashMap<>();
        list.put("All", afterFilterAnswerKeyModel);
        for (String answerPace : answerKeyReportData.getAnswerPaceList()) {
            List<AnswerKeyModel> modelList = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : afterFilterAnswerKeyModel) {
                if (answerKeyModel.getAttempted_time_flag().equals(answerPace)) {
                    modelList.add(answerKeyModel);
                }
            }
            if (modelList.size() > 0) {
                list.put(answerPace, modelList);
            }
        }
        if (difficultyLevelAdapter != null) {
            answerPaceFilterAdapter.updateAdapter(list);
        }
    }

    /**
     * Subject step of the answer-key cascade: records the subject and refreshes the difficulty and
     * pace captions. It then rebuilds difficulty and pace from the subject's models and reapplies
     * the passed choices.
     */
    public void handleAnswerKeySubjectAdapter(String selectedSubject, List<AnswerKeyModel> afterFilterAnswerKeyModel, AnswerKeyReportData answerKeyReportData, String selectedDifficultyLevel, String selectedAnswerPace) {
        this.selectedSubject = selectedSubject;
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        this.notifyDifficultyAdapter(afterFilterAnswerKeyModel, answerKeyReportData);
        if (difficultyLevelAdapter != null)
            this.difficultyLevelAdapter.resetFilter(selectedDifficultyLevel);
        this.notifyAnsweringPaceAdapter(afterFilterAnswerKeyModel, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }

    /**
     * Last step of the cascade: nothing sits below pace, so it only records the choice, shows it
     * and returns to the main rows.
     */
    public void handleAnswerKeyAnsweringPaceFilter(String selectedAnswerPace) {
        this.selectedAnswerPace = selectedAnswerPace;
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        showMainLayout();
    }

    /**
     * Difficulty step of the answer-key cascade: records the difficulty, returns to the main rows,
     * and rebuilds the pace adapter from that difficulty's models before reapplying the pace
     * choice.
     */
    public void handleAnswerKeyDifficultyLevelFilter(String selectedDifficultyLevel, List<AnswerKeyModel> answerKeyModels, AnswerKeyReportData answerKeyReportData, String selectedAnswerPace) {
        this.tvCategorySubHeader3.setText(selectedDifficultyLevel);
        this.selectedDifficultyLevel = selectedDifficultyLevel;
        this.tvCategorySubHeader4.setText(selectedAnswerPace);
        showMainLayout();
        this.notifyAnsweringPaceAdapter(answerKeyModels, answerKeyReportData);
        if (answerPaceFilterAdapter != null)
            this.answerPaceFilterAdapter.resetFilter(selectedAnswerPace);
    }


    /**
     * Host callbacks for the bottom buttons; neither callback carries filter values.
     */
    public interface FilterDialogListener {
        void onFilterApplied();

        void onResetFilter();
    }

    /**
     * Receives a formatted date-time string and which end of the range it belongs to: 1 for start,
     * 2 for end.
     */
    public interface DatePickerListener {
        void onDateRecevied(int dateChecker, String selectedDate);
    }

    /**
     * Chains a date dialog into a time dialog, both seeded from currentDate. The string is
     * formatted and delivered only after both are confirmed; cancelling either dialog sends
     * nothing.
     */
    public void showDateTimePicker(int dateChecker) {
        // A fresh calendar on each call. Only year, month, day, hour and minute are set later, so
        // seconds and milliseconds stay those of the moment the picker opened.
        final Calendar date = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker reports the month zero-based, as Calendar numbers months, so it is
                // passed through unchanged.
                date.set(year, month, day);
                // The false argument asks for a 12-hour time picker. The hour is still stored as
                // HOUR_OF_DAY, from 0 to 23.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        date.set(Calendar.HOUR_OF_DAY, hour);
                        date.set(Calendar.MINUTE, minute);
                        // Formats with the same constant handlePrevoiusTestReport parses with, so
                        // a delivered string can later come back as a saved date.
                        SimpleDateFormat mFormatter = new SimpleDateFormat(PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE);
                        String pickedTime = mFormatter.format(date.getTime());
                        // Any value other than 1 is treated as the end date. The start caption is
                        // set before the listener call and the end caption after it.
                        if (dateChecker == 1) {
                            FilterDialogFragment.this.mTvStartDate.setText(pickedTime);
                            mDatePickerListener.onDateRecevied(1, pickedTime);
                        } else {
                            mDatePickerListener.onDateRecevied(2, pickedTime);
                            FilterDialogFragment.this.mTvEndDate.setText(pickedTime);
                        }
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)).show();
    }

}
