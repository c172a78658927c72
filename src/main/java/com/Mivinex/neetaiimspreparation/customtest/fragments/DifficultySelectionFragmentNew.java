/*
 * Shows the difficulty levels available for the chosen topics and lets the user either pick one or
 * switch to setting levels per topic. Once the view exists, onActivityCreated reads the service
 * id, the topic id string and the selected subject tree from the arguments, then starts
 * GetDifficultyLevel with this fragment as its callback. onSuccess turns the reply into modeList,
 * headed by a combined "all" entry, and setAdapter shows that list as a grid. Tapping a level goes
 * through the adapter's ClickListener to the host's fragmentChangeStepThree. The customize button
 * instead fetches the full subject/chapter/topic tree through GetCustomTest and replaces this
 * screen with SelectChapterTopicFragmentNew.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.NewCustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.adapter.CustomDifficultLevelAdapterNew;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for GetDifficultyLevel through onSuccess, and for taps on a level card
 * through onClickListener(DifficultyLevelModel). subjectListModels holds the incoming selection,
 * while modifiedSubjectList holds the tree rebuilt from the custom-test reply.
 */
public class DifficultySelectionFragmentNew extends CreateTestBaseFragmentNew implements SuccessResponseDialog, CustomDifficultLevelAdapterNew.ClickListener {

    private RecyclerView custom_difficulty_level_recycler;
    /**
     * topicIds may arrive with a leading comma, which onActivityCreated strips before the id
     * string is sent with the request.
     */
    private String serviceId,topicIds;
    private TextView customize_difficulty_level_btn,no_difficulty_level,select_level_text;
    private CustomDifficultLevelAdapterNew adapter;
    /**
     * When the reply has a data array, index 0 is the combined entry and each server mode follows
     * it in reply order.
     */
    private List<DifficultyLevelModel> modeList;
    /**
     * Set in onAttach from the host activity, so it is already assigned by the time the adapter
     * reports a tap.
     */
    private FragmentChangeListener fragmentChangeListener;
    private ArrayList<SubjectListModel> subjectListModels,modifiedSubjectList;


    /**
     * The bundle should carry service_id_key, selected_topic_ids_key and selected_topic_data_key,
     * which onActivityCreated reads.
     */
    public static DifficultySelectionFragmentNew newInstance(Bundle bundle) {
        DifficultySelectionFragmentNew difficultySelectionFragmentNew = new DifficultySelectionFragmentNew();
        difficultySelectionFragmentNew.setArguments(bundle);
        return difficultySelectionFragmentNew;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement FragmentChangeListener. Attaching to any other context throws
        // ClassCastException right away, instead of failing later when a level is tapped.
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener =  (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentChangeListener interface");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_difficulty_selection, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, because getView() only returns the
        // layout after onCreateView has returned it.
        View view = getView();
        select_level_text = view.findViewById(R.id.select_level_text);
        no_difficulty_level = view.findViewById(R.id.no_difficulty_level);
        custom_difficulty_level_recycler = view.findViewById(R.id.custom_difficulty_level_recycler);
        customize_difficulty_level_btn = view.findViewById(R.id.customize_difficulty_level_btn);
        customize_difficulty_level_btn.setOnClickListener(onClickListener);
        // Labels come from LanguageConstants at runtime instead of from the layout, so the text
        // shown follows whatever those constants hold when this runs.
        select_level_text.setText(LanguageConstants.select_difficult_level_);
        no_difficulty_level.setText(LanguageConstants.no_difficut_found);
        customize_difficulty_level_btn.setText(LanguageConstants.custom_difficult_level_);

        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceId = bundle.getString("service_id_key");
            topicIds = bundle.getString("selected_topic_ids_key");
            // The subject tree is only stored here. It is used later, when the customize button
            // sends it with GetCustomTest.
            subjectListModels = (ArrayList<SubjectListModel>) bundle.getSerializable("selected_topic_data_key");
        }

        // Drops a single leading comma, so ",12,15" becomes "12,15". replaceFirst takes a regex,
        // but a lone comma simply matches itself.
        if (topicIds.charAt(0) == ',') {
            topicIds = topicIds.replaceFirst(",", "");
        }

        // The reply comes back through this fragment's onSuccess, which fills modeList and calls
        // setAdapter.
        new GetDifficultyLevel(getContext(), serviceId, topicIds, this);

    }

    /**
     * Created together with the fragment, so it already exists when onActivityCreated attaches it
     * to the button.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.customize_difficulty_level_btn:
                    // The static flag on NewCustomTestActivity is raised before the request is
                    // sent. It stays set even if the reply turns out empty or not successful and
                    // no navigation happens.
                    NewCustomTestActivity.isCustomDifficultyLevel = true;
                    new GetCustomTest(getContext(), serviceId, subjectListModels, new SuccessResponseDialog() {
                        @Override
                        public void onSuccess(String response) {
                            // An empty reply, or one whose status is not "true", leaves the screen
                            // as it is.
                            if (!response.isEmpty()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String status = jsonObject.optString("status");
                                    if(status.equalsIgnoreCase("true")){
                                        // Rebuilds the selection as a three-level tree from
                                        // data.rack_info. Each rack becomes a subject, its
                                        // child_racks become chapters, and their child_racks
                                        // become topics. Each topic keeps its available_modes
                                        // together with the question count of each mode.
                                        modifiedSubjectList = new ArrayList<>();
                                        JSONObject dataJson = jsonObject.optJSONObject("data");
                                        JSONArray rackInfoJsonArray = dataJson.optJSONArray("rack_info");
                                        for(int j = 0; j < rackInfoJsonArray.length(); j++){
                                            JSONObject subjectJson = rackInfoJsonArray.optJSONObject(j);
                                            SubjectListModel subjectListModel = new SubjectListModel();
                                            subjectListModel.setSubjectId(subjectJson.optString("rack_id"));
                                            subjectListModel.setRackTypeId(subjectJson.optString("rack_type_id"));
                                            subjectListModel.setSubjectName(subjectJson.optString("rack_name"));
                                            JSONArray child_racks = subjectJson.optJSONArray("child_racks");
                                            ArrayList<ChapterListModel> chapterList = new ArrayList<>();
                                            for(int k = 0; k < child_racks.length(); k++){
                                                JSONObject chapterJson = child_racks.optJSONObject(k);
                                                ChapterListModel chapterListModel = new ChapterListModel();
                                                chapterListModel.setChapterId(chapterJson.optString("rack_id"));
                                                chapterListModel.setRackTypeId(chapterJson.optString("rack_type_id"));
                                                chapterListModel.setChapterName(chapterJson.optString("rack_name"));
                                                JSONArray child_racks_new = chapterJson.optJSONArray("child_racks");
                                                ArrayList<TopicListModel> topicList = new ArrayList<>();
                                                for(int l = 0; l < child_racks_new.length(); l++){
                                                    JSONObject topicJson = child_racks_new.optJSONObject(l);
                                                    TopicListModel topicListModel = new TopicListModel();
                                                    topicListModel.setTopicId(topicJson.optString("rack_id"));
                                                    topicListModel.setRackTypeId(topicJson.optString("rack_type_id"));
                                                    topicListModel.setTopicName(topicJson.optString("rack_name"));
                                                    ArrayList<TopicAvailableMode> available_modes = new ArrayList<>();
                                                    JSONArray available_modes_array = topicJson.optJSONArray("available_modes");
                                                    for(int m = 0; m < available_modes_array.length(); m++){
                                                        JSONObject modeJson = available_modes_array.optJSONObject(m);
                                                        TopicAvailableMode topicAvailableMode = new TopicAvailableMode();
                                                        topicAvailableMode.setDifficulty_master_id(modeJson.optString("difficulty_master_id"));
                                                        topicAvailableMode.setMode_name(modeJson.optString("mode_name"));
                                                        // optInt gives 0 when total_count is missing or not
                                                        // a number, so such a mode counts no questions.
                                                        topicAvailableMode.setTotal_count(modeJson.optInt("total_count"));
                                                        available_modes.add(topicAvailableMode);
                                                    }
                                                    topicListModel.setAvailable_modes(available_modes);
                                                    topicList.add(topicListModel);
                                                }
                                                chapterListModel.setTopicList(topicList);
                                                chapterList.add(chapterListModel);
                                            }
                                            subjectListModel.setChapterList(chapterList);
                                            modifiedSubjectList.add(subjectListModel);
                                        }
                                        // Navigation happens only after the whole tree has been
                                        // built, so the next screen always receives the complete
                                        // modifiedSubjectList.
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

    /**
     * Puts the rebuilt tree under subject_list_key, together with two screen markers, and replaces
     * the content of fragment_container. addToBackStack lets Back return to this level list.
     */
    private void setPagerAdapter() {
        // The reply can arrive after the screen has gone (no activity) or while the app is in the
        // background (state saved, where a plain commit throws).
        if (getActivity() == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject_list_key", modifiedSubjectList);
        bundle.putString("screen_key", "set_test_level_key");
        bundle.putString("screen","difficultyselection");
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SelectChapterTopicFragmentNew.newInstance(bundle)).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(String response) {
        // Builds the level list from the data array in two passes. The first pass collects every
        // difficulty_master_id and sums total_count for the combined entry. The second pass adds
        // one entry per mode.
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                if (status.equalsIgnoreCase("true")) {
                    modeList = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null) {
                        List<String> difficulty_master_id_array = new ArrayList<>();
                        int totalQuestion = 0;
                        for(int i = 0; i < jsonArray.length(); i++){
                            JSONObject modeJson = jsonArray.optJSONObject(i);
                            difficulty_master_id_array.add(modeJson.optString("difficulty_master_id"));
                            // Example: mode A (id 1, count 30) and mode B (id 2, count 20) give
                            // totalQuestion 50, which becomes the combined entry's count.
                            totalQuestion = totalQuestion + modeJson.optInt("total_count");
                        }
                        // Duplicate ids are removed through a HashSet before joining, so the
                        // joined order is not the reply order. For example, ids 1, 2, 1 become "1,
                        // 2" or "2, 1". The total above still counts every row, duplicates
                        // included.
                        Set<String> set = new HashSet<>();
                        set.addAll(difficulty_master_id_array);
                        difficulty_master_id_array.clear();
                        difficulty_master_id_array.addAll(set);
                        String difficulty_master_id = TextUtils.join(", ", difficulty_master_id_array);
                        DifficultyLevelModel difficultyLevelModel = new DifficultyLevelModel();
                        difficultyLevelModel.setDifficulty_master_id(difficulty_master_id);
                        // The combined entry carries the localized "all" label and the joined id
                        // list, so choosing it passes every level at once.
                        difficultyLevelModel.setMode_name(LanguageConstants.all);
                        difficultyLevelModel.setTotal_count(totalQuestion);
                        modeList.add(0, difficultyLevelModel);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject modeJson = jsonArray.optJSONObject(i);
                            DifficultyLevelModel modeModel = new DifficultyLevelModel();
                            modeModel.setDifficulty_master_id(modeJson.optString("difficulty_master_id"));
                            modeModel.setMode_name(modeJson.optString("mode_name"));
                            modeModel.setTotal_count(modeJson.optInt("total_count"));
                            // Index i + 1 equals the current size, because the combined entry
                            // already sits at index 0. The call therefore appends in reply order.
                            modeList.add((i + 1), modeModel);
                        }
                    }
                    // Also runs when data is absent. In that case modeList is empty, and
                    // setAdapter shows the no-level message instead of a grid.
                    setAdapter();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setAdapter() {
        // With entries, the grid uses four columns on tablets and two on other devices. With none,
        // the no-level message is shown and the prompt is hidden.
        if (modeList.size() > 0) {
            if (Device_info.isTablet(getContext())) {
                custom_difficulty_level_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            } else {
                custom_difficulty_level_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }

            // The adapter reports taps back to this fragment's
            // onClickListener(DifficultyLevelModel).
            adapter = new CustomDifficultLevelAdapterNew(getContext(), modeList,this);
            custom_difficulty_level_recycler.setAdapter(adapter);
        }else{
            no_difficulty_level.setVisibility(View.VISIBLE);
            select_level_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickListener(DifficultyLevelModel difficultyLevelModel) {
        fragmentChangeListener.fragmentChangeStepThree(difficultyLevelModel);
    }

}
