/*
 * Lists the ready-made test templates and the user's previously attempted tests for a service,
 * with a button to start building a new test. onActivityCreated sets localized labels, reads
 * service_id_key and is_create_test from the arguments, and starts GetCustomTestDashboardData with
 * this fragment as the callback. onSuccess parses sample_templates and attempted_tests into two
 * SampleTemplates lists. setAdapter then shows each list in its own horizontal row and hides any
 * section that has no entries. The create button checks access rules before asking the host,
 * through FragmentChangeListener, to open the create-test flow.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.adapter.PredefinedTestAdapter;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.customtest.models.SampleTemplates;
import com.Mivinex.neetaiimspreparation.customtest.tasks.GetCustomTestDashboardData;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PredefinedTestFragment extends Fragment implements SuccessResponseDialog {

    private View predefinedTestView,attemptedTestView;
    private RecyclerView predefinedRecycler,attemptedTestRecycler;
    private TextView predefinedTestHeading,attemptedTestHeading,or_text,select_test_text,no_test_found;
    /**
     * Reassigned for each section that has entries, so after setAdapter it refers to the
     * attempted-tests adapter whenever that list is non-empty.
     */
    private PredefinedTestAdapter adapter;
    /**
     * Both lists hold SampleTemplates. Attempted entries also carry res_auto_id and
     * attempt_number.
     */
    private List<SampleTemplates> sampleTemplatesList,attemptedTestsList;
    private String serviceId;
    private Button create_test_button;
    private FragmentChangeListener fragmentChangeListener;
    /**
     * Kept from onAttach because the click handler needs it for the access checks and the expiry
     * popup.
     */
    private Context context;
    /**
     * Read from is_create_test. It stays false when the bundle lacks that key or is absent.
     */
    private boolean isShowCreateTestBtn;

    /**
     * The bundle should carry service_id_key and, optionally, is_create_test.
     */
    public static PredefinedTestFragment newInstance(Bundle bundle) {
        PredefinedTestFragment predefinedTestFragment = new PredefinedTestFragment();
        predefinedTestFragment.setArguments(bundle);
        return predefinedTestFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_predefined_test, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();

        // Both sections inflate the same inner layout, so each heading and recycler is looked up
        // inside its own section view. Looking up the shared ids test_heading and test_recycler
        // from the root would find only one of them.
        predefinedTestView = view.findViewById(R.id.predefined_test_layout);
        attemptedTestView = view.findViewById(R.id.attempted_test_layout);
        or_text = view.findViewById(R.id.or_text);
        select_test_text = view.findViewById(R.id.select_test_text);
        no_test_found = view.findViewById(R.id.no_test_found);
        create_test_button = view.findViewById(R.id.create_test_button);
        predefinedTestHeading = predefinedTestView.findViewById(R.id.test_heading);
        attemptedTestHeading = attemptedTestView.findViewById(R.id.test_heading);
        predefinedRecycler = predefinedTestView.findViewById(R.id.test_recycler);
        attemptedTestRecycler = attemptedTestView.findViewById(R.id.test_recycler);

        or_text.setText(LanguageConstants.or_);
        create_test_button.setText(LanguageConstants.create_new_test_);
        no_test_found.setText(LanguageConstants.no_predefine_test_);
        select_test_text.setText(LanguageConstants.select_test_);
        predefinedTestHeading.setText(LanguageConstants.predefined_test);
        attemptedTestHeading.setText(LanguageConstants.previously_attempted_test);

        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceId = bundle.getString("service_id_key");
            isShowCreateTestBtn = bundle.getBoolean("is_create_test");
        }

        if(isShowCreateTestBtn){
            create_test_button.setVisibility(View.VISIBLE);
        }else{
            create_test_button.setVisibility(View.VISIBLE);
        }

        // The reply comes back through onSuccess, which builds both lists and calls setAdapter.
        new GetCustomTestDashboardData(getContext(),serviceId,this);

        create_test_button.setOnClickListener(onClickListener);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // The host must implement FragmentChangeListener, otherwise attaching throws
        // ClassCastException straight away.
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener =  (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentChangeListener interface");
        }

    }

    @Override
    public void onSuccess(String response) {
        // An empty reply leaves the layout untouched. Unlike the difficulty screen, there is no
        // status field check: both arrays are read straight from the top level of the reply.
        if(!response.isEmpty()){
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray sample_templates = jsonObject.optJSONArray("sample_templates");
                JSONArray attempted_tests = jsonObject.optJSONArray("attempted_tests");
                sampleTemplatesList = new ArrayList<>();
                attemptedTestsList = new ArrayList<>();
                for(int i = 0; i < sample_templates.length(); i++){
                    JSONObject templateJson = sample_templates.optJSONObject(i);
                    SampleTemplates sampleTemplates = new SampleTemplates();
                    sampleTemplates.setPaper_id(templateJson.optString("paper_id"));
                    sampleTemplates.setPaper_type(templateJson.optString("paper_type"));
                    sampleTemplates.setPaper_name(templateJson.optString("paper_name"));
                    sampleTemplates.setPaper_questions(templateJson.optString("paper_questions"));
                    sampleTemplates.setPaper_time(templateJson.optString("paper_time"));
                    sampleTemplates.setCourse_flag(templateJson.optString("course_flag"));
                    sampleTemplates.setAssign_auto_id(templateJson.optString("assign_auto_id"));
                    // The playlist map is attached only when item_playlist_tagging is present, and
                    // a value that is empty or not an array still gives an empty map. Each
                    // playlist_id maps to its playlist_item_id, and a repeated playlist_id keeps
                    // the last item id.
                    if(templateJson.has("item_playlist_tagging")) {
                        HashMap<String, String> playlist = new HashMap<>();
                        JSONArray paperPlayListJsonArray = templateJson.optJSONArray("item_playlist_tagging");
                        if (paperPlayListJsonArray != null) {
                            if (paperPlayListJsonArray.length() > 0) {
                                for (int j = 0; j < paperPlayListJsonArray.length(); j++) {
                                    // getJSONObject throws if an entry is not an object. That ends
                                    // the whole parse in the catch below, which only prints the
                                    // trace, so setAdapter is not reached.
                                    JSONObject object = paperPlayListJsonArray.getJSONObject(j);
                                    playlist.put(object.optString("playlist_id"), object.optString("playlist_item_id"));
                                }
                            }
                        }
                        sampleTemplates.setPlaylistTagging(playlist);
                    }
                    sampleTemplatesList.add(sampleTemplates);
                }
                // Attempted tests reuse the template fields, add the result id and the attempt
                // number, and never get a playlist map.
                for(int i = 0; i < attempted_tests.length(); i++){
                    JSONObject attemptedTestJson = attempted_tests.optJSONObject(i);
                    SampleTemplates sampleTemplates = new SampleTemplates();
                    sampleTemplates.setPaper_id(attemptedTestJson.optString("paper_id"));
                    sampleTemplates.setPaper_type(attemptedTestJson.optString("paper_type"));
                    sampleTemplates.setPaper_name(attemptedTestJson.optString("paper_name"));
                    sampleTemplates.setPaper_questions(attemptedTestJson.optString("paper_questions"));
                    sampleTemplates.setPaper_time(attemptedTestJson.optString("paper_time"));
                    sampleTemplates.setCourse_flag(attemptedTestJson.optString("course_flag"));
                    sampleTemplates.setAssign_auto_id(attemptedTestJson.optString("assign_auto_id"));
                    sampleTemplates.setRes_auto_id(attemptedTestJson.optString("res_auto_id"));
                    sampleTemplates.setAttempt_number(attemptedTestJson.optString("attempt_number"));
                    attemptedTestsList.add(sampleTemplates);
                }
                setAdapter();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each section is filled only when its list has entries; otherwise its whole block is hidden.
     * Turning off nested scrolling keeps each horizontal list from passing its scrolling to an
     * enclosing scrolling parent.
     */
    private void setAdapter() {
        if(sampleTemplatesList.size() > 0){
            predefinedRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            predefinedRecycler.setNestedScrollingEnabled(false);
            // The screen tag tells the shared adapter which list it is showing: predefined_screen
            // here, attempted_screen for the second list.
            adapter = new PredefinedTestAdapter(getContext(),sampleTemplatesList,serviceId,"predefined_screen");
            predefinedRecycler.setAdapter(adapter);
        }else{
            predefinedTestView.setVisibility(View.GONE);
        }
        if(attemptedTestsList.size() > 0){
            attemptedTestRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            attemptedTestRecycler.setNestedScrollingEnabled(false);
            adapter = new PredefinedTestAdapter(getContext(),attemptedTestsList,serviceId,"attempted_screen");
            attemptedTestRecycler.setAdapter(adapter);
        }else{
            attemptedTestView.setVisibility(View.GONE);
        }
        // The "or" divider and the prompt are hidden, and the no-test message shown, only when
        // both lists are empty.
        if(attemptedTestsList.size() == 0 && sampleTemplatesList.size() == 0){
            or_text.setVisibility(View.GONE);
            select_test_text.setVisibility(View.GONE);
            no_test_found.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.create_test_button:
                    // Either custom-test access for this context or an active test-only pack
                    // allows creating a test. Without either, the access-expired popup is shown
                    // instead.
                    if(new ApplicationAccessRules().isCustomTestAccess(context) || new ApplicationAccessRules().isTestOnlyPackActive()){
                        // Logs the create_your_test_click event, tagged with this fragment's
                        // simple class name, before switching screens.
                        StaticUtilCommon.setFireBaseEvents("create_your_test_click", "Create your test - On click of 'Create New Test'", PredefinedTestFragment.this.getClass().getSimpleName(), "");
                        fragmentChangeListener.fragmentChangeCreateNewTest();
                    }else{
                        new AccessExpirePopUp().accessExpirePopUp(context,LanguageConstants.Create_my_test_expire,2);
                    }
                    break;
            }
        }
    };

}
