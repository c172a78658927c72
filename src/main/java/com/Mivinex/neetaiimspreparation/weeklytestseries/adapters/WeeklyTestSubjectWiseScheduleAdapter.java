/*
 * Shows a list of chapters, each row holding its own nested RecyclerView of that chapter's topics.
 * Binding a row sets the chapter name and then hands the chapter's topic list to a new
 * WeeklyTestTopicWiseScheduleAdapter with a LinearLayoutManager. The adapter and topicList fields
 * are overwritten on every bind, so they only reflect the row bound last. The chapter list passed
 * to the constructor is kept and never replaced.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoChapterModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoTopicModel;

import java.util.ArrayList;
import java.util.List;

public class WeeklyTestSubjectWiseScheduleAdapter extends RecyclerView.Adapter<WeeklyTestSubjectWiseScheduleAdapter.ViewHolder> {
    /**
     * Points at the nested adapter created for the most recently bound row; each row keeps its own
     * adapter through its RecyclerView.
     */
    private WeeklyTestTopicWiseScheduleAdapter adapter;
    /**
     * Passed on to each nested adapter and layout manager.
     */
    private Context context;
    private List<WeeklYTestInfoChapterModel> infoChapterModelList;
    /**
     * Overwritten per bind with the bound chapter's topics, so it does not describe any row other
     * than the latest.
     */
    private List<WeeklYTestInfoTopicModel> infoTopicModelList;

    /****************************************************************************************
     * Parameterized Constructor
     * List<WeeklYTestInfoChapterModel> : infoChapterModelList
     * Context : context
     *****************************************************************************************/
    public WeeklyTestSubjectWiseScheduleAdapter(List<WeeklYTestInfoChapterModel> infoChapterModelList, Context context) {
        this.infoChapterModelList = infoChapterModelList;
        this.context = context;
    }

    /****************************************************************************************
     * to create ViewHolder!
     *
     * @param parent current viewgroup
     * @param viewType current view type
     * @return new ViewHolder
     *****************************************************************************************/
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_test_schedule_subject_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /****************************************************************************************
     * to bind view in ViewHolder
     *
     * @param holder current view holder
     * @param position current position
     *****************************************************************************************/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.chapterName.setText(infoChapterModelList.get(position).getContainerName());
        infoTopicModelList = new ArrayList<>();
        infoTopicModelList = infoChapterModelList.get(position).getList();
        // A new adapter is made on each bind because a recycled holder may still show a different
        // chapter's topics. Replacing it resets the nested list to this chapter.
        adapter = new WeeklyTestTopicWiseScheduleAdapter(infoTopicModelList, context);
        // LinearLayoutManager built from a context alone lays topics out vertically, and a
        // RecyclerView cannot draw items without a layout manager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        holder.topicRecyclerView.setLayoutManager(layoutManager);
        holder.topicRecyclerView.setAdapter(adapter);
    }

    /****************************************************************************************
     * @return itemCount()
     *****************************************************************************************/
    @Override
    public int getItemCount() {
        // One row per chapter, and each row's height depends on how many topics its nested list
        // holds.
        return infoChapterModelList.size();
    }

    /**
     * this class initialize ViewHolder and its view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the chapter's container name.
         */
        public TextView chapterName;
        /**
         * Nested list for the chapter's topics; it gets its layout manager and adapter in
         * onBindViewHolder, not here.
         */
        public RecyclerView topicRecyclerView;

        /****************************************************************************************
         * Initialize XML view with ID
         *****************************************************************************************/
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapter_name);
            topicRecyclerView = itemView.findViewById(R.id.topic_recycler);
        }
    }
}
