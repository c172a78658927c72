/*
 * Renders one row per topic, showing the topic's container name in a single TextView. It serves as
 * the inner list inside each chapter row of the subject-wise schedule. The topic list comes in
 * through the constructor and is never replaced, so the item count always equals that list's size.
 * Binding reads only the name, so rows carry no click handling or other per-topic state.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoTopicModel;

import java.util.List;

public class WeeklyTestTopicWiseScheduleAdapter extends RecyclerView.Adapter<WeeklyTestTopicWiseScheduleAdapter.ViewHolder> {
    /**
     * Stored from the constructor, but inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * The list this adapter renders; the caller owns it, and changes need a notify call on this
     * adapter to show up.
     */
    private List<WeeklYTestInfoTopicModel> infoTopicModelList;

    /****************************************************************************************
     * Parameterized Constructor
     * List<WeeklYTestInfoTopicModel> : infoTopicModelList
     * Context : context
     *****************************************************************************************/
    public WeeklyTestTopicWiseScheduleAdapter(List<WeeklYTestInfoTopicModel> infoTopicModelList, Context context) {
        this.context = context;
        this.infoTopicModelList = infoTopicModelList;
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
        // attachToRoot is false so RecyclerView can attach and recycle the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_test_schedule_topic_item_layout, parent, false);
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
        // Only the container name is shown, and the position always lies within the list because
        // the count comes from its size.
        holder.topicName.setText(infoTopicModelList.get(position).getContainerName());
    }

    /****************************************************************************************
     * @return itemCount()
     *****************************************************************************************/
    @Override
    public int getItemCount() {
        // A null list would throw here, so callers must pass a list, even an empty one, which
        // simply shows no rows.
        return infoTopicModelList.size();
    }

    /**
     * this class initialize ViewHolder and its view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView topicName;

        /****************************************************************************************
         * Initialize XML view with ID
         *****************************************************************************************/
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The topic text sits in the view with id weekly_test_schedule_test_name in the topic
            // row layout.
            topicName = itemView.findViewById(R.id.weekly_test_schedule_test_name);
        }
    }
}
