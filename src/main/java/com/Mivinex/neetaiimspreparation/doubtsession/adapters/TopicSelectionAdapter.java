/*
 * Shows topics as a single-choice list. A tap reports the TopicListModel to the listener, stores
 * the tapped position and rebinds every row. The selected row then gets the orange border drawable
 * and every other row the gray one.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;

import java.util.ArrayList;

public class TopicSelectionAdapter extends RecyclerView.Adapter<TopicSelectionAdapter.ViewHolder> {
    private Context context;
    private  ArrayList<TopicListModel> modelTopicArrayList;
    private OnClickListener listener;

    /**
     * -1 means nothing is selected, so every row starts with the gray border.
     */
    private int selectedPosition = -1;

    public TopicSelectionAdapter(Context context, ArrayList<TopicListModel> modelTopicArrayList, OnClickListener listener) {
        this.context = context;
        this.modelTopicArrayList =  modelTopicArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_selection_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.topic_name_text.setText(modelTopicArrayList.get(position).getTopicName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener runs before the selection changes. During the callback,
                    // selectedPosition still holds the earlier choice.
                    listener.onItemClick(modelTopicArrayList.get(position));

                    selectedPosition = position;
                    // A full rebind is needed so the previously selected row also returns to the
                    // gray border.
                    notifyDataSetChanged();
                }
            });

        // The background is set on every bind, so a recycled holder never keeps the border of the
        // row it showed before.
        if(selectedPosition == position){
            holder.lin_chapter_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        }else{
            holder.lin_chapter_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
        }
    }

    @Override
    public int getItemCount() {

        // The topic list must be non-null, since its size is read directly.
        return modelTopicArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView topic_name_text;
        private LinearLayout lin_chapter_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topic_name_text = (TextView) itemView.findViewById(R.id.topic_name_text);
            lin_chapter_layout = (LinearLayout) itemView.findViewById(R.id.lin_chapter_layout);
        }
    }

    public interface OnClickListener {
        void onItemClick(TopicListModel topic);
    }
}
