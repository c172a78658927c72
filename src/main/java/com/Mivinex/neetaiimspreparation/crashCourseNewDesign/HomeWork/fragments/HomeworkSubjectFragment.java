/*
 * Shows the subjects that have homework or worksheets for one batch and service, and opens
 * WorksheetActivity for the subject the user picks. Arguments are read when the view is created,
 * then the layout and the empty-state message are set up. Each onResume fetches the list through
 * GetSubject when the network is up. The result returns through subjectItemListener, which builds
 * a new SmaSubjectListAdapter; that adapter calls onChapterSelection, which stores the rack and
 * enables the Next button that starts the activity.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.adapters.SmaSubjectListAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.SmaSubject;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.GetSubject;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.GetsubjectlistListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.WorksheetActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.Objects;

public class HomeworkSubjectFragment extends Fragment implements GetsubjectlistListener,SmaSubjectListAdapter.ChapterSelectionListener {
    RecyclerView mChapterListView;
    RelativeLayout rl_oops_subject;
    TextView tv_work_sheet;
    /**
     * Set only by onChapterSelection; stays null until a subject with a non-empty rack id is
     * chosen.
     */
    String rackId;
    String is_custom_rack;
    TextView tv_select_subject;
    private TextView tv_next_subject;
    private String homeworkServiceId;
    private String batchId;
    /**
     * Defaults to "unknown" when the argument is absent, which initView treats as the worksheet
     * case.
     */
    private String homework_or_worksheet="unknown";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_select_chapter, container, false);
        // Constructed for its effect on the host activity; the instance is not kept.
        new PreventScreenCapture(getActivity());
        // Each key is read only when present, so a missing one leaves its field null, or "unknown"
        // for homework_or_worksheet.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("serviceId"))
                homeworkServiceId = bundle.getString("serviceId");
            if (bundle.containsKey("batchId"))
                batchId = bundle.getString("batchId");
            if (bundle.containsKey("homework_or_worksheet"))
                homework_or_worksheet = bundle.getString("homework_or_worksheet");
            StaticUtilCommon.printLoge("EM", "HomeworkSubjectFragment  ServiceId  " + homeworkServiceId);
            StaticUtilCommon.printLoge("EM", "HomeworkSubjectFragment  homework_or_worksheet  " + homework_or_worksheet);
        }
        mChapterListView = view.findViewById(R.id.chapter_list_view);
        tv_work_sheet = view.findViewById(R.id.tv_work_sheet);
        rl_oops_subject = view.findViewById(R.id.rl_oops);
        tv_select_subject = view.findViewById(R.id.tv_select_subject);
        tv_next_subject = view.findViewById(R.id.tv_next_subject);
        // Must run after every view is looked up, since it configures them.
        initView();
        return view;
    }

    private void initView() {
        // Next starts disabled, so its click handler cannot run before a subject is chosen and
        // rackId is set.
        enablenext(false);
        // Any value other than "homework" (case-insensitive) shows the worksheet wording.
        if(homework_or_worksheet.equalsIgnoreCase("homework"))
            tv_work_sheet.setText(LanguageConstants.no_homework_assigned_txt);
        else
            tv_work_sheet.setText(LanguageConstants.no_work_sheet_assigned_txt);

        // Tablets get a four-column grid; phones get a single vertical list.
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            mChapterListView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mChapterListView.setLayoutManager(linearLayoutManager);
        }

        // The extra names differ from this fragment's own argument keys (serviceId is sent as
        // service_id), so both sides must be kept in step when either changes.
        tv_next_subject.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WorksheetActivity.class);
            intent.putExtra("service_id", homeworkServiceId);
            intent.putExtra("homework_or_worksheet", homework_or_worksheet);
            intent.putExtra("rack_id",rackId);
            intent.putExtra("is_custom_rack",is_custom_rack);
            intent.putExtra("batchId",batchId);
            startActivity(intent);
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A new adapter is built on every load, so the highlighted row resets to none each time the
     * list is refreshed.
     */
    private void showSmaSubjectList(ArrayList<SmaSubject> subject_list_data) {
        try {
            SmaSubjectListAdapter smaSubjectListAdapter = new SmaSubjectListAdapter(getActivity(), (subject_list_data), this);
            mChapterListView.setAdapter(smaSubjectListAdapter);
            tv_select_subject.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subjectItemListener(ArrayList<SmaSubject> list) {
        // A null or empty result swaps in the empty-state panel and hides the list, its header and
        // the Next button.
        if(list!=null &&list.size() > 0) {
            rl_oops_subject.setVisibility(View.GONE);
            tv_next_subject.setVisibility(View.VISIBLE);
            mChapterListView.setVisibility(View.VISIBLE);
            showSmaSubjectList(list);
        }else{
            rl_oops_subject.setVisibility(View.VISIBLE);
            tv_next_subject.setVisibility(View.GONE);
            mChapterListView.setVisibility(View.GONE);
            tv_select_subject.setVisibility(View.GONE);
        }
    }

    private void loadsubjectlist() {
        // The task gets this fragment as its listener and reports back through
        // subjectItemListener.
        GetSubject subject=new GetSubject(getContext(),batchId,homeworkServiceId,this);
        subject.execute();
    }

    @Override
    public void onChapterSelection(String rackName, String rackId,String is_custom_rack) {
        // A null or empty rack id is ignored, leaving Next and the stored values as they were.
        if (rackId != null && ! rackId.isEmpty()) {
            enablenext(true);
            this.rackId = rackId;
            this.is_custom_rack = is_custom_rack;
            StaticUtilCommon.printLoge("EM", "HomeworkSubjectFragment  rackId " + rackId);
        }

    }

    private void enablenext(boolean enable) {
        if (enable) {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            tv_next_subject.setBackground(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.background_next_hw));
            tv_next_subject.setEnabled(true);
        } else {
            tv_next_subject.setBackground(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.background_next_hw_deactive));
            tv_next_subject.setEnabled(false);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads on every resume, so returning from WorksheetActivity fetches fresh data. Any
            // exception here, including one from a detached fragment, is printed and swallowed.
            boolean isNetAvailable = CheckConnection.checkingMyNetworkConncetion(Objects.requireNonNull(getActivity()));
            if (isNetAvailable)
                loadsubjectlist();
            else Toast.makeText(getActivity(), LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }catch (Exception ex){ex.printStackTrace();}
    }
}
