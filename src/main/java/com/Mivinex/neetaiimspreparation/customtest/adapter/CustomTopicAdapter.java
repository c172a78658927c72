/*
 * Lists the topics of one chapter in one of two modes, chosen by fromScreen. With "set_test_key",
 * each row is a checkbox; a tap runs setData, which updates selectedTopicList, the topic's and
 * chapter's selected flags, and reports topic-level and chapter-level selection through
 * TopicSelectListener before refreshing the list. With "set_test_level_key", each row shows the
 * topic name and radio buttons for the difficulty modes it offers, and a chosen mode is reported
 * through updateChapter. Selection lives on the model objects, so setData's writes are what later
 * binds read back. allChapterCheck and addData let the caller apply one state to a whole list of
 * topics.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicAvailableMode;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;

import java.util.ArrayList;

public class CustomTopicAdapter extends RecyclerView.Adapter<CustomTopicAdapter.ViewHolder> {

    private Context context;
    private ArrayList<TopicListModel> topicList;
    private TopicSelectListener listener ;
    private ChapterListModel chapterModel ;
    /**
     * Kept for the whole life of the adapter and never reset, so additions and removals build up
     * across taps and chapter-wide calls.
     */
    private ArrayList<TopicListModel> selectedTopicList = new ArrayList<>();
    private ArrayList<String> topicIdList ;
    private String fromScreen ;

    /**
     * fromScreen chooses the row mode; it is compared with equalsIgnoreCase on every bind, so it
     * must not be null.
     */
    public CustomTopicAdapter(Context context, ArrayList<TopicListModel> topicList, ChapterListModel chapterModel, String fromScreen,ArrayList<String> topicIdList,TopicSelectListener listener){
        this.context = context;
        this.topicList = topicList;
        this.chapterModel = chapterModel;
        this.topicIdList = topicIdList ;
        this.fromScreen = fromScreen ;
        this.listener = listener ;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_topic_adapter_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TopicListModel topic = topicList.get(position);

        // A fromScreen matching neither key leaves the row exactly as it was inflated or as it was
        // last bound.
        if (fromScreen.equalsIgnoreCase("set_test_key")){
            setTestData(holder,topic); //for set clear test type
        }else if (fromScreen.equalsIgnoreCase("set_test_level_key")){
            setTestLevelData(holder,topic); // for set test level
        }


    }

    private void setTestData(final ViewHolder viewHolder, final TopicListModel topic) {
        viewHolder.topicCheckbox.setVisibility(View.VISIBLE);
        viewHolder.difficulty_level_radio_btn_layout.setVisibility(View.GONE);
        viewHolder.topicCheckbox.setText(topic.getTopicName());
        // The checked state comes from the model rather than the view, so a recycled checkbox
        // shows the right topic's state.
        viewHolder.topicCheckbox.setChecked(topic.isSelected());
        viewHolder.topicCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the CheckBox has already toggled itself, so
                // isChecked() returns the new state that is passed on.
                if (topicIdList.contains(topic.getTopicId())){
                    setData(topic,chapterModel,viewHolder.topicCheckbox.isChecked(),false);
                }else {
                    setData(topic,chapterModel,viewHolder.topicCheckbox.isChecked(),false);
                }
            }
        });

    }


    /**
     * Binding in level mode marks both the chapter and the topic as selected, even before the user
     * picks a difficulty.
     */
    private void setTestLevelData(final ViewHolder viewHolder, final TopicListModel topic) {
            viewHolder.difficulty_level_radio_btn_layout.setVisibility(View.VISIBLE);
            viewHolder.topicCheckbox.setVisibility(View.GONE);
            viewHolder.topicNameTV.setText(topic.getTopicName());
            chapterModel.setSelected(true);
            topic.setSelected(true);

            // Mode ids "1", "14" and "2" show the easy, moderate and difficult buttons. A button
            // starts checked when the topic's modeId equals the same id, and any other id shows no
            // button. Buttons are only made visible here, never hidden, so a recycled row can keep
            // buttons from an earlier topic.
            for(final TopicAvailableMode availableMode: topic.getAvailable_modes()){

                if (availableMode != null){
                    if (availableMode.getDifficulty_master_id() != null && !TextUtils.isEmpty(availableMode.getDifficulty_master_id())) {
                        if (availableMode.getDifficulty_master_id().equalsIgnoreCase("1")) {
                            final RadioButton easyRB = (RadioButton) viewHolder.difficultyLevelRG.findViewById(R.id.easyRB);
                            easyRB.setText(LanguageConstants.easy_);
                            easyRB.setVisibility(View.VISIBLE);
                            if (topic.getModeId() != null && !TextUtils.isEmpty(topic.getModeId())) {
                                if (topic.getModeId().equalsIgnoreCase("1")) {
                                    easyRB.setChecked(true);
                                }
                            }
                        } else if (availableMode.getDifficulty_master_id().equalsIgnoreCase("14")) {
                            final RadioButton moderateRB = (RadioButton) viewHolder.difficultyLevelRG.findViewById(R.id.moderateRB);
                            moderateRB.setText(LanguageConstants.moderate_);
                            moderateRB.setVisibility(View.VISIBLE);
                            if (topic.getModeId() != null && !TextUtils.isEmpty(topic.getModeId())) {
                                if (topic.getModeId().equalsIgnoreCase("14")) {
                                    moderateRB.setChecked(true);
                                }
                            }
                        } else if (availableMode.getDifficulty_master_id().equalsIgnoreCase("2")) {
                            final RadioButton difficultRB = (RadioButton) viewHolder.difficultyLevelRG.findViewById(R.id.difficultRB);
                            difficultRB.setText(LanguageConstants.difficult);
                            difficultRB.setVisibility(View.VISIBLE);
                            if (topic.getModeId() != null && !TextUtils.isEmpty(topic.getModeId())) {
                                if (topic.getModeId().equalsIgnoreCase("2")) {
                                    difficultRB.setChecked(true);
                                }
                            }
                        }
                    }

                    // Each switch case sends the mode id that matches the checked button, so the
                    // caller sees the same "1", "14" or "2" ids used in the loop above.
                    viewHolder.difficultyLevelRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            switch (radioGroup.getCheckedRadioButtonId()){
                                case R.id.easyRB:
                                    RadioButton easy = (RadioButton) viewHolder.difficultyLevelRG.findViewById(R.id.easyRB);
                                    easy.setVisibility(View.VISIBLE);
                                    // getAdapterPosition is read at the moment of the change, so
                                    // the reported position follows any shifts in the list made
                                    // after binding.
                                    listener.updateChapter("1",availableMode.getTotal_count(),viewHolder.getAdapterPosition());   // updating sub text of chapter according to selected mode
                                    break;
                                case R.id.moderateRB:
                                    RadioButton moderate = (RadioButton) viewHolder.difficultyLevelRG.findViewById(R.id.moderateRB);
                                    moderate.setVisibility(View.VISIBLE);
                                    listener.updateChapter("14",availableMode.getTotal_count(),viewHolder.getAdapterPosition());
                                    break;
                                case R.id.difficultRB:
                                    RadioButton difficult = (RadioButton) viewHolder.difficultyLevelRG.findViewById(R.id.difficultRB);
                                    difficult.setVisibility(View.VISIBLE);
                                    listener.updateChapter("2",availableMode.getTotal_count(),viewHolder.getAdapterPosition());
                                    break;
                            }

                        }
                    });
                }

            }

        Log.e("chapter",""+chapterModel);

    }

    /**
     * Runs every topic through setData with isComingFromChapter true, so the listener receives one
     * topic callback and one chapter callback per topic, and the adapter refreshes after each
     * topic.
     */
    public void allChapterCheck(ArrayList<TopicListModel> topicList,ChapterListModel chapterModel,boolean isChecked){
        for (int i = 0;i<topicList.size();i++){
            setData(topicList.get(i),chapterModel,isChecked,true);
        }
    }

    /**
     * The tapped or chapter-driven topic is added to selectedTopicList when checked, or one equal
     * entry is removed when unchecked, and then the chapter state is derived from the list's size.
     * For example, starting empty, checking topic A gives size 1, which reports
     * chapterListener(true); unchecking A then removes it, gives size 0 and reports false.
     */
    private void setData(TopicListModel topic,ChapterListModel chapterModel,boolean isChecked,boolean isComingFromChapter){
        if (isComingFromChapter){
            // On the chapter-wide path, a topic that is already flagged selected is added once for
            // each topic in the chapter before the checked or unchecked step runs.
            for (int i = 0;i< chapterModel.getTopicList().size();i++){
                if (topic.isSelected()){
                    selectedTopicList.add(topic);
                }
            }
        }

       if (isChecked){
           selectedTopicList.add(topic);
       }else {
           selectedTopicList.remove(topic);
       }

       // An empty list is the only case that clears the chapter flag; every non-empty size reaches
       // a branch that reports true.
       if (selectedTopicList.size() == 0){
           chapterModel.setSelected(false);
           listener.chapterListener(false);
       }else {

           if (topicList.size() == selectedTopicList.size()){
               listener.chapterListener(true);
           }else if (selectedTopicList.size() > 0){
               listener.chapterListener(true);
           }else {
               listener.chapterListener(false);
           }
           chapterModel.setSelected(true);
       }
        // The model flag changes only after the chapter decision, so the next bind of this row
        // reads the state that was just set.
        topic.setSelected(isChecked);

        listener.onClickListener(topic.getTopicId(),isChecked);

        // Rebinds every row so that the checkboxes re-read the updated model flags.
        refreshData();

    }

    /**
     * Reports each topic with the same flag without touching selectedTopicList or any model flags.
     */
    public void addData(ArrayList<TopicListModel> topicList,boolean isSelect){
        for (int i = 0;i< topicList.size();i++){
            listener.onClickListener(topicList.get(i).getTopicId(),isSelect);
        }
    }

    /**
     * Casts the context to Activity, so an adapter built with any other Context throws
     * ClassCastException here. One refresh is posted to the UI thread and another runs directly on
     * the calling thread.
     */
    private void refreshData(){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

   /**
    * Looks up both row variants' views once; onBindViewHolder decides which group is visible.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox topicCheckbox;
        private LinearLayout difficulty_level_radio_btn_layout;
        private TextView topicNameTV;
        private RadioGroup difficultyLevelRG;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topicCheckbox = itemView.findViewById(R.id.topic_checkbox);
            difficulty_level_radio_btn_layout = itemView.findViewById(R.id.difficulty_level_radio_btn_layout);
            topicNameTV = itemView.findViewById(R.id.topicNameTV);
            difficultyLevelRG = itemView.findViewById(R.id.difficultyLevelRG);

        }
    }

    /**
     * onClickListener reports one topic's new state, chapterListener reports whether the chapter
     * has any selected topic, and updateChapter reports a chosen mode id, that mode's total count
     * and the row's position.
     */
    public interface TopicSelectListener{
        void onClickListener(String topicId,boolean isSelect);
        void chapterListener(boolean isSelect);
        void updateChapter(String modeId,int totalCount,int position);
    }
}
