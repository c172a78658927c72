/*
 * Shows the syllabus a paper was built from, as one row per subject listing its chapters and
 * topics. onCreate reads paperId and paperType from the intent, attaches the adapter and then
 * requests the syllabus with this activity as the listener. The response is turned into
 * SyllabusDetails rows of comma-joined names and submitted to the adapter.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SyllabusDetailsAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogs.NoInternetDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.itemcallback.SyllabusDetailsItemCallback;
import com.Mivinex.neetaiimspreparation.jeejuvetus.manager.ReportsApiManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubTopic;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Subject;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusDetails;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusListChapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusListResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusListTopic;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.List;

public class SyllabusActivity extends AppCompatActivity implements ReportsApiManager.SyllabusListApiListener {

    private TextView tvHeader;
    private TextView tvSubHeader;
    private ImageView back;
    private RecyclerView rvSubjectDetails;
    private SyllabusDetailsAdapter syllabusDetailsAdapter;

    private String paperId, paperType;


    /**
     * The adapter is attached before the request is sent, so it exists when
     * handleSyllabusListApiResponse submits rows. Any exception during setup is printed and the
     * screen stays open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        try {
            UtilCommon.setOrientation(this);
            UtilCommon.setConfigurations(this);
            getIntentData();
            findViews();
            setListeners();
            setTexts();
            setAdapter();
            hitApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getIntentData() {
        if (getIntent() != null) {
            paperId = getIntent().getStringExtra("paperId");
            paperType = getIntent().getStringExtra("paperType");
        }
    }

    private void findViews() {
        back = findViewById(R.id.back);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        rvSubjectDetails = findViewById(R.id.rvSubjectDetails);
    }

    private void setListeners() {
        back.setOnClickListener(view -> onBackPressed());
    }

    private void setTexts() {
        tvHeader.setText("Full Length Syllabus");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("Paper is created with below syllabus");
    }

    private void setAdapter() {
        syllabusDetailsAdapter = new SyllabusDetailsAdapter(new SyllabusDetailsItemCallback());
        rvSubjectDetails.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectDetails.setAdapter(syllabusDetailsAdapter);
    }

    /**
     * With no connection only the no-internet dialog appears; the request is not retried here.
     */
    private void hitApi() {
        if (InternetConnectionReceiver.isConnected(this)) {
            ReportsApiManager.getInstance().hitSyllabusListApi(this, paperId, paperType);
        } else {
            new NoInternetDialog(this).create().show();
        }
    }

    /**
     * Receives null when the response or its subject list is missing or empty.
     */
    @Override
    public void handleSyllabusListApiResponse(SyllabusListResponse syllabusListResponse) {
        List<SyllabusDetails> syllabusDetailsList = prepareSyllabusDetailsList(syllabusListResponse);
        syllabusDetailsAdapter.submitList(syllabusDetailsList);
    }

    /**
     * Builds one row per subject, carrying the subject's container id and name. A subject without
     * chapters still gets a row holding only those two values.
     */
    private List<SyllabusDetails> prepareSyllabusDetailsList(SyllabusListResponse syllabusListResponse) {
        List<SyllabusDetails> syllabusDetailsList;

        if (syllabusListResponse != null) {

            List<Subject> subject = syllabusListResponse.getSubject();

            if (MvpUtils.doesCollectionContainData(subject)) {

                syllabusDetailsList = new ArrayList<>();

                for (Subject subject1 : subject) {
                    SyllabusDetails syllabusDetails = new SyllabusDetails();
                    syllabusDetails.setSubjectId(subject1.getContainerId());
                    syllabusDetails.setSubjectName(subject1.getContainerName());

                    List<SyllabusListChapter> chapter = subject1.getChapter();
                    if (MvpUtils.doesCollectionContainData(chapter)) {
                        StringBuilder topicStringBuilder = new StringBuilder();
                        StringBuilder chapterStringBuilder = new StringBuilder();

                        for (SyllabusListChapter syllabusListChapter : chapter) {

                            // Checks identity against the last chapter so that only the last one
                            // gets no separator; for example, chapters Optics and Waves give
                            // "Optics, Waves".
                            if (syllabusListChapter == chapter.get(chapter.size() - 1)) {
                                chapterStringBuilder.append(syllabusListChapter.getContainerName());
                            } else {
                                chapterStringBuilder.append(syllabusListChapter.getContainerName()).append(", ");
                            }

                            // The topic builder is shared by every chapter of the subject, and
                            // setTopicsList is called after each chapter with its running
                            // contents, so the final value holds the topics of all chapters.
                            List<SyllabusListTopic> topic = syllabusListChapter.getTopic();

                            if (MvpUtils.doesCollectionContainData(topic)) {

                                for (SyllabusListTopic syllabusListTopic : topic) {

                                    topicStringBuilder.append(syllabusListTopic.getContainerName()).append(", ");

                                    List<SubTopic> subTopicList = syllabusListTopic.getSubTopic();

                                    if (MvpUtils.doesCollectionContainData(subTopicList)) {

                                        // The subtopic builder starts fresh for each topic and is
                                        // joined with the same last-element check used for
                                        // chapters.
                                        StringBuilder subTopicStringBuilder = new StringBuilder();
                                        for (SubTopic subTopic : subTopicList) {

                                            if (subTopic == subTopicList.get(subTopicList.size() - 1)) {
                                                subTopicStringBuilder.append(subTopic.getContainerName());
                                            } else {
                                                subTopicStringBuilder.append(subTopic.getContainerName()).append(", ");
                                            }

                                        }
                                        syllabusDetails.setSubTopicsList(subTopicStringBuilder.toString());
                                    }
                                }
                                syllabusDetails.setTopicsList(topicStringBuilder.toString());
                            }
                        }
                        // Set once per subject, after the whole chapter loop.
                        syllabusDetails.setChaptersList(chapterStringBuilder.toString());

                    }
                    syllabusDetailsList.add(syllabusDetails);
                }
            } else {
                syllabusDetailsList = null;
            }
        } else {
            syllabusDetailsList = null;
        }
        return syllabusDetailsList;
    }
}
