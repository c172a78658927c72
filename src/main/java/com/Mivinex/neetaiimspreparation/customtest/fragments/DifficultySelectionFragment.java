/*
 * Shows the difficulty levels available for the topics picked earlier and lets the user either
 * pick one level or go on to set levels per topic. Arguments supply the service id, a comma-joined
 * topic id string and the chosen subjects; once the view exists, a difficulty request starts with
 * this fragment as its callback, and its reply fills a grid. Picking a level hands the model to
 * the host through FragmentChangeListener. The custom button instead sets a static flag on the
 * host activity class, requests the full subject, chapter and topic tree with each topic's modes,
 * and opens the chapter and topic screen on it.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.adapter.CustomDifficultLevelAdapter;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.customtest.models.DifficultyLevelModel;
import com.Mivinex.neetaiimspreparation.customtest.tasks.GetCustomTest;
import com.Mivinex.neetaiimspreparation.customtest.tasks.GetDifficultyLevel;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicAvailableMode;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DifficultySelectionFragment extends CreateTestBaseFragment implements SuccessResponseDialog, CustomDifficultLevelAdapter.ClickListener {
    private RecyclerView custom_difficulty_level_recycler;
    private TextView select_level_text, no_difficulty_level;
    /**
     * Filled by onSuccess; null until the first successful reply.
     */
    private List<DifficultyLevelModel> modeList;
    private Button customize_difficulty_level_btn;
    private CustomDifficultLevelAdapter adapter;
    /**
     * Host activity cast in onAttach; it receives the chosen level.
     */
    private FragmentChangeListener fragmentChangeListener;
    /**
     * serviceId goes with both requests; topicIds goes only with the difficulty request.
     */
    private String serviceId, topicIds;
    /**
     * Subjects from the arguments, sent with the custom request.
     */
    private ArrayList<SubjectListModel> subjectListModels;
    /**
     * Rebuilt from the custom request's reply and handed to the next screen.
     */
    private ArrayList<SubjectListModel> modifiedSubjectList;

    /**
     * The framework recreates fragments through the no-argument constructor, so inputs go in the
     * arguments bundle, which survives recreation.
     */
    public static DifficultySelectionFragment newInstance(Bundle data) {
        DifficultySelectionFragment fragment = new DifficultySelectionFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Failing here, at attach time and with the context named in the message, surfaces a
            // wrong host before any level is picked.
            fragmentChangeListener = (FragmentChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_difficulty_selection, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so getView returns the inflated layout here.
        View view = getView();
        select_level_text = view.findViewById(R.id.select_level_text);
        no_difficulty_level = view.findViewById(R.id.no_difficulty_level);
        custom_difficulty_level_recycler = view.findViewById(R.id.custom_difficulty_level_recycler);
        customize_difficulty_level_btn = view.findViewById(R.id.customize_difficulty_level_btn);
        customize_difficulty_level_btn.setOnClickListener(onClickListener);
        select_level_text.setText(LanguageConstants.select_difficult_level_);
        no_difficulty_level.setText(LanguageConstants.no_difficut_found);
        customize_difficulty_level_btn.setText(LanguageConstants.custom_difficult_level_);

        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceId = bundle.getString("service_id_key");
            topicIds = bundle.getString("selected_topic_ids_key");
            // Unchecked cast from Serializable; the list stored under this key must hold
            // SubjectListModel items.
            subjectListModels = (ArrayList) bundle.getSerializable("selected_topic_data_key");
        }
        // Topic ids arrive comma-joined and may carry a leading comma: ",12,15" becomes "12,15";
        // only one leading comma is removed.
        if (topicIds.charAt(0) == ',') {
            topicIds = topicIds.replaceFirst(",", "");
        }
        // The request reports back through this fragment's onSuccess.
        new GetDifficultyLevel(getContext(), serviceId, topicIds, this);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.customize_difficulty_level_btn:
                    // Set before the request is sent, so the flag holds whatever the reply turns
                    // out to be.
                    CustomTestActivity.isCustomDifficultyLevel = true;
                    // Sends the chosen subjects and answers through the nested callback below
                    // rather than this fragment's onSuccess.
                    new GetCustomTest(getContext(), serviceId, subjectListModels, new SuccessResponseDialog() {
                        @Override
                        public void onSuccess(String data) {
                            if (!data.isEmpty()) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(data);
                                    // optString turns a boolean true into "true" as well, so both
                                    // forms pass; any other status leaves the screen unchanged.
                                    if (jsonObject.optString("status").equalsIgnoreCase("true")) {
                                        modifiedSubjectList = new ArrayList<>();
                                        // The reply nests four levels: rack_info holds subjects,
                                        // each subject's child_racks holds chapters, each
                                        // chapter's child_racks holds topics, and each topic lists
                                        // available_modes.
                                        JSONArray rackInfoArray = jsonObject.optJSONObject("data").optJSONArray("rack_info");
                                        for (int i = 0; i < rackInfoArray.length(); i++) {
                                            JSONObject singleRackObject = rackInfoArray.optJSONObject(i);
                                            SubjectListModel subjectListModel = new SubjectListModel();
                                            // Each level reads the same rack_id, rack_type_id and
                                            // rack_name keys into its own model type.
                                            subjectListModel.setSubjectId(singleRackObject.optString("rack_id"));
                                            subjectListModel.setRackTypeId(singleRackObject.optString("rack_type_id"));
                                            subjectListModel.setSubjectName(singleRackObject.optString("rack_name"));
                                            JSONArray chapterArray = singleRackObject.optJSONArray("child_racks");
                                            ArrayList<ChapterListModel> chapterListModels = new ArrayList<>();
                                            for (int j = 0; j < chapterArray.length(); j++) {
                                                JSONObject singleChapterObject = chapterArray.optJSONObject(j);
                                                ChapterListModel chapterListModel = new ChapterListModel();
                                                chapterListModel.setChapterId(singleChapterObject.optString("rack_id"));
                                                chapterListModel.setRackTypeId(singleChapterObject.optString("rack_type_id"));
                                                chapterListModel.setChapterName(singleChapterObject.optString("rack_name"));
                                                JSONArray topicArray = singleChapterObject.optJSONArray("child_racks");
                                                ArrayList<TopicListModel> topicListModels = new ArrayList<>();
                                                for (int k = 0; k < topicArray.length(); k++) {
                                                    JSONObject singleTopicObject = topicArray.optJSONObject(k);
                                                    TopicListModel topicListModel = new TopicListModel();
                                                    topicListModel.setTopicId(singleTopicObject.optString("rack_id"));
                                                    topicListModel.setRackTypeId(singleTopicObject.optString("rack_type_id"));
                                                    topicListModel.setTopicName(singleTopicObject.optString("rack_name"));
                                                    ArrayList<TopicAvailableMode> topicAvailableModes = new ArrayList<>();
                                                    JSONArray modesArray = singleTopicObject.optJSONArray("available_modes");
                                                    for (int l = 0; l < modesArray.length(); l++) {
                                                        JSONObject singleModeObject = modesArray.optJSONObject(l);
                                                        TopicAvailableMode availableMode = new TopicAvailableMode();
                                                        availableMode.setDifficulty_master_id(singleModeObject.optString("difficulty_master_id"));
                                                        availableMode.setMode_name(singleModeObject.optString("mode_name"));
                                                        // optInt gives 0 when total_count is missing or not
                                                        // a number.
                                                        availableMode.setTotal_count(singleModeObject.optInt("total_count"));
                                                        topicAvailableModes.add(availableMode);
                                                    }
                                                    topicListModel.setAvailable_modes(topicAvailableModes);
                                                    topicListModels.add(topicListModel);
                                                }
                                                chapterListModel.setTopicList(topicListModels);
                                                chapterListModels.add(chapterListModel);
                                            }
                                            subjectListModel.setChapterList(chapterListModels);
                                            modifiedSubjectList.add(subjectListModel);
                                        }
                                        // Navigates once, after the whole tree is built.
                                        setPagerAdapter();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    break;
            }
        }
    };

    private void setPagerAdapter() {
        // The reply can arrive after the screen has gone (no activity) or while the app is in the
        // background (state saved, where a plain commit throws).
        if (getActivity() == null)
            return;
        // The rebuilt tree goes under subject_list_key and screen_key tells the next screen which
        // flow opened it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject_list_key", modifiedSubjectList);
        bundle.putString("screen_key", "set_test_level_key");
        // addToBackStack lets Back return to this level list.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, SelectChapterTopicFragment.newInstance(bundle))
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Callback for the difficulty request: parses data into modeList and shows it; an empty reply,
     * a status other than true or malformed JSON leaves the screen unchanged.
     */
    @Override
    public void onSuccess(String data) {
        if (!data.isEmpty()) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("status").equalsIgnoreCase("true")) {
                    modeList = new ArrayList<>();
                    JSONArray modeArray = jsonObject.optJSONArray("data");
                    // A missing data array leaves the list empty, which setAdapter shows as the
                    // no-levels message.
                    if (modeArray != null) {
                        for (int i = 0; i < modeArray.length(); i++) {
                            JSONObject singleObject = modeArray.optJSONObject(i);
                            DifficultyLevelModel difficultyLevelModel = new DifficultyLevelModel();
                            difficultyLevelModel.setDifficulty_master_id(singleObject.optString("difficulty_master_id"));
                            difficultyLevelModel.setMode_name(singleObject.optString("mode_name"));
                            difficultyLevelModel.setTotal_count(singleObject.optInt("total_count"));
                            modeList.add(difficultyLevelModel);
                        }
                    }
                    setAdapter();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The grid uses 4 columns on tablets and 2 on phones, so 6 levels fill 2 rows on a tablet and
     * 3 on a phone.
     */
    private void setAdapter() {
        if (modeList.size() > 0) {
            if (Device_info.isTablet(getContext())) {
                custom_difficulty_level_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            } else {
                custom_difficulty_level_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            adapter = new CustomDifficultLevelAdapter(getContext(), modeList, this);
            custom_difficulty_level_recycler.setAdapter(adapter);
        } else {
            // With no levels the message replaces the prompt and the grid keeps no adapter.
            no_difficulty_level.setVisibility(View.VISIBLE);
            select_level_text.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the level adapter when a level is picked; the host moves to the next step with
     * that model.
     */
    @Override
    public void onClickListener(DifficultyLevelModel model) {
        fragmentChangeListener.fragmentChangeStepThree(model);
    }
}
