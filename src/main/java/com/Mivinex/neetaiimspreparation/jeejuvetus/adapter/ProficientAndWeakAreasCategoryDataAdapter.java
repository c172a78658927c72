/*
 * Shows the topic name of each Chapter as a plain text row, reusing the suggestions row layout.
 * The list passed to the constructor is held by reference and bound directly; rows have no click
 * handling.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Chapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class ProficientAndWeakAreasCategoryDataAdapter extends RecyclerView.Adapter<ProficientAndWeakAreasCategoryDataAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held as given, so changes the caller makes show only after the adapter is notified
     * elsewhere.
     */
    private List<Chapter> chapters;

    public ProficientAndWeakAreasCategoryDataAdapter(Context context, List<Chapter> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvSuggestionText;

        MyViewHolder(View view) {
            super(view);
            tvSuggestionText = (TextView) view.findViewById(R.id.tvSuggestionText);
        }

        public void setData(Chapter chapter) {
            // Only the topic name is shown; no other Chapter fields are used.
            tvSuggestionText.setText(chapter.getTopicName());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_suggestions, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(chapters.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty chapter list gives 0 rows instead of failing on size.
        return MvpUtils.doesCollectionContainData(chapters) ? chapters.size() : 0;
    }
}
