/*
 * Renders a list of syllabus entries in a RecyclerView, one row per entry. It uses ListAdapter, so
 * the list is submitted from outside and diffed by the callback passed to the constructor. Each
 * row shows the subject and the chapters. The topics and sub-topics blocks are shown only when
 * their text holds data, and are hidden otherwise.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusDetails;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;

public class SyllabusDetailsAdapter extends ListAdapter<SyllabusDetails, SyllabusDetailsAdapter.MyViewHolder> {

    /**
     * The callback decides which items are the same and which have changed when a new list is
     * submitted, and ListAdapter runs that diff to issue the row updates.
     */
    public SyllabusDetailsAdapter(@NonNull DiffUtil.ItemCallback<SyllabusDetails> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_syllabus_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Any exception thrown while binding, such as one from a malformed entry, is printed and
        // swallowed. That row may then keep some or all of the content the recycled holder showed
        // before, instead of crashing the list.
        try {
            holder.bind(getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each view is looked up once when the holder is created, so bind only sets text and
     * visibility.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSubjectName, tvChaptersList, tvTopicsList, tvSubTopicsList;
        private LinearLayout layoutChapters, layoutTopics, layoutSubTopics;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSubjectName = itemView.findViewById(R.id.tvSubjectName);
            tvChaptersList = itemView.findViewById(R.id.tvChaptersList);
            tvTopicsList = itemView.findViewById(R.id.tvTopicsList);
            tvSubTopicsList = itemView.findViewById(R.id.tvSubTopicsList);

            layoutChapters = itemView.findViewById(R.id.layoutChapters);
            layoutTopics = itemView.findViewById(R.id.layoutTopics);
            layoutSubTopics = itemView.findViewById(R.id.layoutSubTopics);
        }

        @SuppressLint("SetTextI18n")
        public void bind(SyllabusDetails syllabusDetails) {
            tvSubjectName.setText("Subject: " + syllabusDetails.getSubjectName());
            tvChaptersList.setText(syllabusDetails.getChaptersList());

            // Visibility is set in both branches because holders are recycled: a row without
            // topics must hide a block that a previous item may have shown.
            if (StringHandler.doesStringContainData(syllabusDetails.getTopicsList())) {
                // Drops the final two characters, so a value such as "Optics, Waves, " shows as
                // "Optics, Waves". A value of exactly two characters becomes empty.
                String activeTopicsList = syllabusDetails.getTopicsList()
                        .substring(0, syllabusDetails.getTopicsList().length() - 2);
                tvTopicsList.setText(activeTopicsList);
                layoutTopics.setVisibility(View.VISIBLE);
            } else {
                layoutTopics.setVisibility(View.GONE);
            }

            if (StringHandler.doesStringContainData(syllabusDetails.getSubTopicsList())) {
                tvSubTopicsList.setText(syllabusDetails.getSubTopicsList());
                layoutSubTopics.setVisibility(View.VISIBLE);
            } else {
                layoutSubTopics.setVisibility(View.GONE);
            }
        }
    }
}
