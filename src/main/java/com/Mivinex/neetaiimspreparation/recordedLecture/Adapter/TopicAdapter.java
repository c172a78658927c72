/*
 * Shows topics as expandable rows, each holding a horizontal list of that topic's videos through a
 * nested TopicVideoAdapter. Which row is open is decided at bind time from three pieces of state:
 * isFirstTime, setSelection and each Topic's expanded flag. A tap on an open row collapses it in
 * place; a tap on a closed row clears its flag and rebinds every row, so the tapped row opens and
 * the others close.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Topic> modelTopicArrayList;
    private String subjectName;
    private String subjectId;
    private String chapterId;

    /**
     * Adapter position of the last tapped row; starts at 0.
     */
    private int setSelection = 0;
    /**
     * True until the first bind, which opens that row unconditionally.
     */
    private boolean isFirstTime = true;

    public TopicAdapter(Context context, ArrayList<Topic> modelTopicArrayList, boolean flag, String subjectName, String subjectId, String chapterId) {
        this.context = context;
        this.modelTopicArrayList = modelTopicArrayList;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // A new child adapter is built on every bind, so the nested list always shows the videos
        // of the topic now at this position.
        TopicVideoAdapter topicVideoAdapter = new TopicVideoAdapter(context, modelTopicArrayList.get(position).getTopicVideo(), modelTopicArrayList.get(position).getTopicName(), modelTopicArrayList.get(position).getTopicId(), modelTopicArrayList.get(position).getTopicName(), subjectName, subjectId, chapterId);
        holder.recycler_layout_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_layout_child.setAdapter(topicVideoAdapter);
        holder.topic_text.setText(modelTopicArrayList.get(position).getTopicName());
        // With three topics, the first bind (position 0) opens row 0 and marks it expanded; rows 1
        // and 2 then close because setSelection is 0 and they are not it. After that, a row opens
        // only if it is the selected one and its expanded flag is false.
        if (isFirstTime) {
            iconDownClickCondition(holder);
            isFirstTime = false;
        } else {
            if (setSelection == position && !modelTopicArrayList.get(position).isExpanded()) {
                iconDownClickCondition(holder);
            } else {
                iconUpClickCondition(holder);
            }
        }
        holder.topic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, giving the row's current position
                // rather than the one from bind.
                setSelection = holder.getAdapterPosition();
                if (holder.recycler_layout_child.getVisibility() == View.VISIBLE) {
                    holder.recycler_layout_child.setVisibility(View.GONE);
                    iconUpClickCondition(holder);
                } else {
                    // Clearing the flag before notifyDataSetChanged lets the rebind open this row:
                    // tapping closed row 2 sets setSelection to 2, row 2 binds with expanded false
                    // and opens, and every other row, including one that was open, closes.
                    modelTopicArrayList.get(holder.getAdapterPosition()).setExpanded(false);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelTopicArrayList.size() > 0 ? modelTopicArrayList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout topic_item_card;
        private ConstraintLayout topic_layout;
        private View greyLine;
        private ImageView icon_up;
        private TextView topic_text;
        private RecyclerView recycler_layout_child;

        MyViewHolder(View itemView) {
            super(itemView);
            recycler_layout_child = itemView.findViewById(R.id.recycler_layout_child);
            topic_layout = itemView.findViewById(R.id.topic_layout);
            topic_item_card = itemView.findViewById(R.id.topic_item_card);
            icon_up = itemView.findViewById(R.id.icon_up);
            greyLine = itemView.findViewById(R.id.greyLine);
            topic_text = itemView.findViewById(R.id.topic_text);
            topic_text.setSelected(true);
        }


    }

    /**
     * Collapsed look: hides the divider and child list and shows the drop-down icon; the expanded
     * flag is left unchanged.
     */
    private void iconUpClickCondition(MyViewHolder holder) {
        holder.greyLine.setVisibility(View.GONE);
        holder.icon_up.setImageDrawable(context.getResources().getDrawable(R.mipmap.nd_drop_down));
        holder.recycler_layout_child.setVisibility(View.GONE);
    }

    /**
     * Expanded look; also sets the topic's expanded flag, so a later rebind of the same selected
     * row with no click in between closes it.
     */
    private void iconDownClickCondition(MyViewHolder holder) {
        holder.greyLine.setVisibility(View.VISIBLE);
        holder.icon_up.setImageDrawable(context.getResources().getDrawable(R.mipmap.nd_up_arrow));
        holder.recycler_layout_child.setVisibility(View.VISIBLE);
        modelTopicArrayList.get(holder.getAdapterPosition()).setExpanded(true);
    }
}
