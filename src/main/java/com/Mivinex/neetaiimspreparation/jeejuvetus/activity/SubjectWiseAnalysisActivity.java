/*
 * Shows a per-topic subject-wise report screen that can be filtered by subject, area and accuracy
 * band. onCreate reads the intent extras, wires the views and requests the report. The response
 * handler builds the subject and area lists, each with a leading "All" entry, and fills the
 * recycler with every topic. Filter dialog callbacks change the selection fields, and
 * onFilterApplied rebuilds the visible topics from them. viewQuestions fetches the answer key,
 * keeps the chosen topic's entries, stores them in ModulePreferences and opens AnswerKeyActivity.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.ModulePreferences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AccuracyCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AreaCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SubjectWiseAnalysisSubjectAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.TopicDetailsAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogfragment.FilterDialogFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogs.NoInternetDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.manager.ReportsApiManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AccuracyData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Analysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AreaCategory;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseReportsResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Topic;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetAnswerKeyReportTask;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SubjectWiseAnalysisActivity extends AppCompatActivity implements ReportsApiManager.SubjectWiseReportsApiListener, TopicDetailsAdapter.TopicDetailsListener, AccuracyCategoryAdapter.AccuracyCategoryListener, SubjectWiseAnalysisSubjectAdapter.SubjectWiseAnalysisSubjectListener, AreaCategoryAdapter.AreaCategoryListener, GetAnswerKeyReportTask.ParseAnswerKeyReportData, FilterDialogFragment.FilterDialogListener {

    private TextView tvHeader;
    private TextView tvSubHeader;
    private TextView tvNoDataFound;
    private ImageView back;
    private RecyclerView rvTopicDetails;
    private ProgressBar progressBar;
    private RelativeLayout filter_layout;

    /**
     * Read from the intent; sent with both the reports request and the answer key task, together
     * with categoryId.
     */
    private String assignAutoId;

    private String categoryId;
    private TopicDetailsAdapter topicDetailsAdapter;
    private AlertDialog internetPopup;
    private SubjectWiseReportsResponse subjectWiseReportsResponse;
    private List<AccuracyData> accuracyDataList;

    /**
     * Full subject list from the response, with a synthetic "All" entry at index 0; handed to the
     * filter dialog and used as the fallback selection.
     */
    private List<Analysis> analysisListAll;
    /**
     * Distinct area names from every topic in the response, with "All" at index 0.
     */
    private List<AreaCategory> areaCategoryListAll;

    // filtered lists
    private List<Analysis> analysisListSelected;
    /**
     * Current area selection: either the whole areaCategoryListAll or a single-item list, set by
     * onAreaCategoryChanged.
     */
    private List<AreaCategory> areaCategoryListSelected;
    /**
     * Chosen accuracy band, or null for no accuracy limit; applyFilter parses its label back into
     * numbers.
     */
    private AccuracyData accuracyDataSelected;
    private FilterDialogFragment filterDialogFragment;

    /**
     * Topic whose questions were requested; getAnswerKeyReportData reads it when the answer key
     * arrives.
     */
    private String selectedViewQuestionsTopicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_wise_analysis);
        UtilCommon.setOrientation(this);
        UtilCommon.setConfigurations(this);
        getIntentData();
        findViews();
        setListeners();
        setTexts();
        // Starts the report request; the accuracy bands built next are only needed once the filter
        // dialog opens.
        hitSubjectWiseReportsApi();
        prepareAccuracyDataList();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            assignAutoId = getIntent().getStringExtra("assignAutoId");
            categoryId = getIntent().getStringExtra("categoryId");
        }
    }

    private void findViews() {
        rvTopicDetails = findViewById(R.id.rvTopicDetails);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        back = findViewById(R.id.back);
        progressBar = findViewById(R.id.progressBar);
        filter_layout = findViewById(R.id.filter_layout);
    }

    private void setListeners() {
        back.setOnClickListener(view -> onBackPressed());
        filter_layout.setOnClickListener(view -> onFilterLayoutClicked());
    }

    /**
     * A new dialog is created on every click from the current full lists and selected band, and
     * the field keeps it so that the accuracy and area callbacks can forward to it.
     */
    private void onFilterLayoutClicked() {
        filterDialogFragment = FilterDialogFragment.newInstance(analysisListAll, areaCategoryListAll, accuracyDataList, accuracyDataSelected, SubjectWiseAnalysisActivity.class.getName());
        filterDialogFragment.show(getSupportFragmentManager(), FilterDialogFragment.class.getName());
    }

    /**
     * Builds five band labels: "0 - 20%", then for i = 1..4 base = i*20, giving "21 - 40%" up to
     * "81 - 100%". applyFilter splits these on " - " and strips "%", so the label format must stay
     * as it is.
     */
    private void prepareAccuracyDataList() {
        accuracyDataList = new ArrayList<>();

        String firstAccuracyDataData = "0 - " + 20 + "%";
        AccuracyData accuracyData = new AccuracyData(firstAccuracyDataData);
        accuracyDataList.add(accuracyData);

        for (int i = 1; i < 5; i++) {
            int base = i * 20;
            String accuracyDataString = (base + 1) + " - " + (base + 20) + "%";
            AccuracyData tempData = new AccuracyData(accuracyDataString);
            accuracyDataList.add(tempData);
        }
    }

    /**
     * Only resets state: it clears the band and points both selections back at the full lists. The
     * recycler is not redrawn until applyFilter runs.
     */
    private void resetFilter() {
        try {
            accuracyDataSelected = null;
            analysisListSelected = analysisListAll;
            areaCategoryListSelected = areaCategoryListAll;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null selections fall back to the full lists. A topic is kept once for each selected
     * area whose name matches its area, ignoring case. With a band set, its accuracy must also lie
     * within the inclusive bounds; for example, "21 - 40%" gives 21 and 40, so a topic at 30 is
     * kept.
     */
    private void applyFilter() {
        try {
            if (MvpUtils.isCollectionNullOrEmpty(analysisListSelected)) {
                analysisListSelected = analysisListAll;
            }

            if (MvpUtils.isCollectionNullOrEmpty(areaCategoryListSelected)) {
                areaCategoryListSelected = areaCategoryListAll;
            }

            List<Topic> topicList = new ArrayList<>();
            if (MvpUtils.doesCollectionContainData(analysisListSelected)) {
                for (Analysis analysis : analysisListSelected) {
                    List<Topic> subTopicList = analysis.getTopics();
                    if (MvpUtils.doesCollectionContainData(subTopicList)) {
                        for (Topic topic : subTopicList) {

                            for (AreaCategory areaCategory : areaCategoryListSelected) {

                                int accuracyDataLowerBound;
                                int accuracyDataUpperBound;
                                if (accuracyDataSelected != null) {
                                    String[] timeArray = accuracyDataSelected.getAccuracyCategory().split(" - ");
                                    accuracyDataLowerBound = Integer.parseInt(timeArray[0]);
                                    accuracyDataUpperBound = Integer.parseInt(timeArray[1].replace("%", ""));

                                    if (topic.getArea().equalsIgnoreCase(areaCategory.getAreaName()) && topic.getAccuracy() >= accuracyDataLowerBound && topic.getAccuracy() <= accuracyDataUpperBound) {
                                        topicList.add(topic);
                                    }
                                } else {
                                    if (topic.getArea().equalsIgnoreCase(areaCategory.getAreaName())) {
                                        topicList.add(topic);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reuses the adapter built in setTopicDetailsAdapter; when nothing matches, the
            // no-data text replaces the list.
            if (MvpUtils.doesCollectionContainData(topicList)) {
                rvTopicDetails.setVisibility(View.VISIBLE);
                tvNoDataFound.setVisibility(View.GONE);
                topicDetailsAdapter.updateTopicList(topicList);
            } else {
                rvTopicDetails.setVisibility(View.GONE);
                tvNoDataFound.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setTexts() {
        tvHeader.setText("Subject Wise Analysis");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("Identify your weak and strong areas in all Subjects");
    }

    /**
     * Passes this activity as the listener for the response. Without connectivity it only shows
     * the no-internet dialog, and nothing here retries.
     */
    private void hitSubjectWiseReportsApi() {
        if (InternetConnectionReceiver.isConnected(this)) {
            ReportsApiManager.getInstance().hitSubjectWiseReportsApi(this, assignAutoId, categoryId);
        } else {
            internetPopup = new NoInternetDialog(this).create();
            internetPopup.show();
        }
    }

    @Override
    public void handleSubjectWiseReportsApiResponse(SubjectWiseReportsResponse subjectWiseReportsResponse) {
        try {
            // Kept so that setTopicDetailsAdapter and prepareTopicList can read the raw analysis
            // list later.
            this.subjectWiseReportsResponse = subjectWiseReportsResponse;

            if (subjectWiseReportsResponse != null) {
                // The copy is shallow, so inserting "All" leaves the response list unchanged, but
                // renaming "Mathematics" to "Maths" changes the same Analysis objects the response
                // holds.
                analysisListAll = new ArrayList<>(subjectWiseReportsResponse.getAnalysis());

                if (MvpUtils.doesCollectionContainData(analysisListAll)) {
                    Analysis analysis = new Analysis();
                    analysis.setSubjectName("All");
                    analysisListAll.add(0, analysis);
                    analysisListAll.get(0).setSelected(true);

                    for (Analysis tempAnalysis : analysisListAll) {

                        if (tempAnalysis.getSubjectName().equalsIgnoreCase("Mathematics")) {
                            tempAnalysis.setSubjectName("Maths");
                        }
                    }
                }
            }

            // Areas come from the response's own list, which lacks the synthetic "All" subject.
            // The HashSet collapses duplicates only as far as AreaCategory's equals and hashCode
            // allow, and its iteration order is not fixed.
            if (subjectWiseReportsResponse != null) {
                Set<AreaCategory> tempAreaCategorySet = new HashSet<>();
                List<Analysis> analysis = subjectWiseReportsResponse.getAnalysis();

                if (MvpUtils.doesCollectionContainData(analysis)) {
                    for (Analysis tempAnalysis : analysis) {

                        List<Topic> topics = tempAnalysis.getTopics();
                        for (Topic topic : topics) {
                            AreaCategory areaCategory = new AreaCategory(topic.getArea());
                            tempAreaCategorySet.add(areaCategory);
                        }
                    }

                    areaCategoryListAll = new ArrayList<>(tempAreaCategorySet);
                    AreaCategory areaCategory = new AreaCategory("All");
                    areaCategoryListAll.add(0, areaCategory);
                    areaCategoryListAll.get(0).setSelected(true);
                }

            }
            // The initial list ignores any filter and shows all topics.
            setTopicDetailsAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            tvNoDataFound.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The adapter is created only here, and only when the response has at least one topic; later
     * filtering calls updateTopicList on this instance.
     */
    private void setTopicDetailsAdapter() {
        if (subjectWiseReportsResponse != null) {
            List<Topic> topicList = prepareTopicList();
            if (MvpUtils.doesCollectionContainData(topicList)) {
                rvTopicDetails.setVisibility(View.VISIBLE);
                topicDetailsAdapter = new TopicDetailsAdapter(this, topicList);
                rvTopicDetails.setLayoutManager(new LinearLayoutManager(this));
                rvTopicDetails.setAdapter(topicDetailsAdapter);
            } else {
                tvNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Flattens the topics of every subject in response order, skipping subjects without topics; it
     * returns an empty list, never null.
     */
    private List<Topic> prepareTopicList() {
        List<Topic> topicList = new ArrayList<>();
        if (subjectWiseReportsResponse != null) {

            List<Analysis> analysisList = subjectWiseReportsResponse.getAnalysis();
            if (MvpUtils.doesCollectionContainData(analysisList)) {

                for (Analysis analysis : analysisList) {
                    if (MvpUtils.doesCollectionContainData(analysis.getTopics())) {
                        topicList.addAll(analysis.getTopics());
                    }
                }
            }
        }
        return topicList;
    }

    /**
     * The task is constructed with this activity as its callback, and its result arrives in
     * getAnswerKeyReportData.
     */
    @Override
    public void viewQuestions(Topic topic) {
        selectedViewQuestionsTopicId = topic.getTopicId();
        new GetAnswerKeyReportTask(this, assignAutoId, categoryId, this);
    }

    /**
     * Uses the dialog stored by onFilterLayoutClicked, then marks only the band whose label
     * matches, ignoring case, as selected and clears the rest.
     */
    @Override
    public void onAccuracyCategoryChanged(AccuracyData accuracyData) {
        filterDialogFragment.onAccuracyCategoryChanged(accuracyData);

        if (MvpUtils.doesCollectionContainData(accuracyDataList)) {
            for (AccuracyData tempAccuracyData : accuracyDataList) {
                tempAccuracyData.setSelected(accuracyData.getAccuracyCategory().equalsIgnoreCase(tempAccuracyData.getAccuracyCategory()));
            }
        }
        accuracyDataSelected = accuracyData;
    }

    /**
     * "All" selects the full list, including the synthetic entry. Any other subject becomes a
     * one-item selection.
     */
    @Override
    public void onSubjectChanged(Analysis analysis) {
        if (analysis.getSubjectName().equalsIgnoreCase("All")) {
            analysisListSelected = analysisListAll;
        } else {
            analysisListSelected = new ArrayList<>();
            analysisListSelected.add(analysis);
        }
    }

    /**
     * Same selection rule as onSubjectChanged, after forwarding the change to the open dialog.
     */
    @Override
    public void onAreaCategoryChanged(AreaCategory areaCategory) {
        filterDialogFragment.onAreaCategoryChanged(areaCategory);

        if (areaCategory.getAreaName().equalsIgnoreCase("All")) {
            areaCategoryListSelected = areaCategoryListAll;
        } else {
            areaCategoryListSelected = new ArrayList<>();
            areaCategoryListSelected.add(areaCategory);
        }
    }

    /**
     * Narrows the fetched answer key to entries whose topic id equals the stored one, ignoring
     * case, by replacing the list on the same object. It then passes the result through the
     * ModulePreferences singleton rather than the intent; null data opens nothing.
     */
    @Override
    public void getAnswerKeyReportData(AnswerKeyReportData answerKeyReportData) {
        if (answerKeyReportData != null) {

            List<AnswerKeyModel> topicAnswerKeyModelList = new ArrayList<>();

            List<AnswerKeyModel> answerKeyModelList = answerKeyReportData.getAnswerKeyModelList();
            for (AnswerKeyModel answerKeyModel : answerKeyModelList) {
                if (answerKeyModel.getTopicId().equalsIgnoreCase(selectedViewQuestionsTopicId)) {
                    topicAnswerKeyModelList.add(answerKeyModel);
                }
            }

            answerKeyReportData.setAnswerKeyModelList(topicAnswerKeyModelList);

            Intent intent = new Intent(this, AnswerKeyActivity.class);

            ModulePreferences.getInstance().setAnswerKeyReportData(answerKeyReportData);
            // Tells AnswerKeyActivity which screen launched it.
            intent.putExtra("from_screen_key", "from_subject_wise");
            startActivity(intent);
        }
    }

    /**
     * Invoked by the filter dialog; recomputes the visible topics from the current selections.
     */
    @Override
    public void onFilterApplied() {
        applyFilter();
    }

    @Override
    public void onResetFilter() {
        resetFilter();
    }
}
