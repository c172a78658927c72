/*
 * Lists a chapter's topics as checkboxes using a different row layout. Only "set_test_key" binds a
 * row. A tap runs setData, which rebuilds selectedTopicList from the chapter's selected flags on
 * every call instead of keeping a running list, sets the topic's flag, and reports chapter-level
 * and topic-level state through TopicSelectListener. Nothing in the shown flow refreshes the list
 * after a change; each checkbox keeps the state it toggled to itself.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;

import java.util.ArrayList;

public class CustomTopicAdapterNew extends RecyclerView.Adapter<CustomTopicAdapterNew.ViewHolder> {

    private Context context;
    private ArrayList<TopicListModel> topicList;
    private TopicSelectListener listener ;
    private ChapterListModel chapterModel ;
    /**
     * Replaced with a new list at the start of every setData call, so it never carries entries
     * from earlier taps.
     */
    private ArrayList<TopicListModel> selectedTopicList = new ArrayList<>();
    private ArrayList<String> topicIdList ;
    private String fromScreen ;

    public CustomTopicAdapterNew(Context context, ArrayList<TopicListModel> topicList, ChapterListModel chapterModel, String fromScreen,ArrayList<String> topicIdList,TopicSelectListener listener){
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_topic_adapter_item_new, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TopicListModel topic = topicList.get(position);

        // fromScreen must not be null, because equalsIgnoreCase is called on it; the level key
        // leaves the row unbound.
        if (fromScreen.equalsIgnoreCase("set_test_key")){
            setTestData(holder,topic); //for set clear test type
        }else if (fromScreen.equalsIgnoreCase("set_test_level_key")){
        }


    }

    private void setTestData(final ViewHolder viewHolder, final TopicListModel topic) {
        viewHolder.topicCheckbox.setVisibility(View.VISIBLE);
        viewHolder.difficulty_level_radio_btn_layout.setVisibility(View.GONE);
        viewHolder.topicCheckbox.setText(topic.getTopicName());
        // The checked state is read from the model, so recycled rows show their own topic's
        // selection.
        viewHolder.topicCheckbox.setChecked(topic.isSelected());
        viewHolder.topicCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topicIdList.contains(topic.getTopicId())){
                    setData(topic,chapterModel,viewHolder.topicCheckbox.isChecked(),false);
                }else {
                    setData(topic,chapterModel,viewHolder.topicCheckbox.isChecked(),false);
                }
            }
        });

    }

    /**
     * Sends each topic through setData's chapter path, so each topic gets its own chapter and
     * topic callbacks.
     */
    public void allChapterCheck(ArrayList<TopicListModel> topicList,ChapterListModel chapterModel,boolean isChecked){
        for (int i = 0;i<topicList.size();i++){
            setData(topicList.get(i),chapterModel,isChecked,true);
        }
    }

    /**
     * Any failure inside is printed, and the rest of the steps are skipped; if it happens after
     * the model flag is set, the flag changes without the listener being told.
     */
    private void setData(TopicListModel topic,ChapterListModel chapterModel,boolean isChecked,boolean isComingFromChapter){
       try {
           selectedTopicList = new ArrayList<>();
           if (isComingFromChapter){
               for (int i = 0;i< chapterModel.getTopicList().size();i++){
                   if (topic.isSelected()){
                       selectedTopicList.add(topic);
                   }
               }
           }else {
               // The count here uses the flags as they were before this tap, because the tapped
               // topic's flag is only updated below. For example, if 1 of 3 topics is selected and
               // the user checks another, the loop adds 1 entry and the check adds one more,
               // giving size 2 and chapterListener(true). If the user instead unchecks the only
               // selected topic, the loop adds 1 entry, the removal takes it out, and size 0
               // clears the chapter.
               for (int i = 0;i< chapterModel.getTopicList().size();i++){
                   if (chapterModel.getTopicList().get(i).isSelected()){
                       selectedTopicList.add(topic);
                   }
               }
           }


           if (isChecked){
               selectedTopicList.add(topic);
           }else {
               selectedTopicList.remove(topic);
           }

           // The flag is written after selectedTopicList is built, so it does not affect this
           // call's count.
           topic.setSelected(isChecked);

           if (selectedTopicList.size() == 0){
               chapterModel.setSelected(false);
               listener.chapterListener(false);
           }else {
               chapterModel.setSelected(true);
               // With a null topicList, the chapter is still marked selected, but chapterListener
               // is not called.
               if (topicList != null){
                   if (topicList.size() == selectedTopicList.size()){
                       listener.chapterListener(true);
                   }else if (selectedTopicList.size() > 0){
                       listener.chapterListener(true);
                   }else {
                       listener.chapterListener(false);
                   }
               }

           }
           listener.onClickListener(topic.getTopicId(),isChecked);
       }catch ( Exception e){
           e.printStackTrace();
       }


    }

    /**
     * Only forwards each topic id with the same flag; selectedTopicList and the model flags are
     * left untouched.
     */
    public void addData(ArrayList<TopicListModel> topicList,boolean isSelect){
        for (int i = 0;i< topicList.size();i++){
            listener.onClickListener(topicList.get(i).getTopicId(),isSelect);
        }
    }

    /**
     * Casts the context to Activity, so any other Context throws ClassCastException here.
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
        // A null or empty list both give zero rows, so a null list does not crash layout.
        return topicList != null && topicList.size() > 0 ? topicList.size() : 0;
    }

   /**
    * Looks up the row's views once per inflated layout, including the difficulty checkboxes found
    * in the new layout.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox topicCheckbox;
        private LinearLayout difficulty_level_radio_btn_layout;
        private TextView topicNameTV;
        private LinearLayout difficultyLevelRG;
       private CheckBox allRB;
       private CheckBox easyRB;
       private CheckBox veryeasyRB;
       private CheckBox moderateRB;
       private CheckBox difficultRB ;
       private CheckBox verydifficultRB ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topicCheckbox = itemView.findViewById(R.id.topic_checkbox);
            difficulty_level_radio_btn_layout = itemView.findViewById(R.id.difficulty_level_radio_btn_layout);
            topicNameTV = itemView.findViewById(R.id.topicNameTV);
            difficultyLevelRG = itemView.findViewById(R.id.difficultyLevelRG);
            allRB = itemView.findViewById(R.id.allRB);
            easyRB = itemView.findViewById(R.id.easyRB);
            veryeasyRB = itemView.findViewById(R.id.veryeasyRB);
            moderateRB = itemView.findViewById(R.id.moderateRB);
            difficultRB = itemView.findViewById(R.id.difficultRB);
            verydifficultRB = itemView.findViewById(R.id.verydifficultRB);

        }
    }

    /**
     * Same callback contract as the checkbox flow needs: one call per topic change and one call
     * for whether the chapter still has any selection.
     */
    public interface TopicSelectListener{
        void onClickListener(String topicId,boolean isSelect);
        void chapterListener(boolean isSelect);
        void updateChapter(String modeId,int totalCount,int position);
    }
}
