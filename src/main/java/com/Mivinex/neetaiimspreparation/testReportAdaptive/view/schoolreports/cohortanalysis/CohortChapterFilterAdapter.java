/*
 * Shows chapter names as a tappable list and passes the tapped row's position to the host activity
 * through onCohortChapterSelected. Each view holder registers itself as the click listener when it
 * is created, so binding only has to set the text. The adapter keeps no record of which chapter is
 * selected; the host decides what a tap means.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.cohortanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.ChapterFilter;

import java.util.ArrayList;

public class CohortChapterFilterAdapter extends RecyclerView.Adapter<CohortChapterFilterAdapter.MyViewHolder> {
    private ChapterFilterClickListener chapterFilterClickListener;
    public ArrayList<ChapterFilter> list_data;
    private Context mContext;

    public CohortChapterFilterAdapter(Context context, ArrayList<ChapterFilter> list_data) {
        this.mContext = context;
        // The context must be an AdaptiveTestReportActivity, which the assignment shows implements
        // ChapterFilterClickListener. Any other context throws a ClassCastException here.
        this.chapterFilterClickListener = (AdaptiveTestReportActivity) this.mContext;
        this.list_data = list_data;
    }

    public int getItemCount() {
        return this.list_data.size();
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // The chapter name comes from getChaterName on the item at this position.
        myViewHolder.cbChapter.setText(this.list_data.get(position).getChaterName());
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapters_adapter, viewGroup, false));
    }

    public interface ChapterFilterClickListener {
        void onCohortChapterSelected(int i);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView cbChapter;

        public MyViewHolder(View view) {
            super(view);
            this.cbChapter = view.findViewById(R.id.cbChapterItem);
            // The listener is set once per holder and reused across rebinds, because the holder
            // reads its current position only at click time.
            this.cbChapter.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (view.getId() == R.id.cbChapterItem) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during a pending
                // layout or after removal, and that value is passed on unchanged.
                CohortChapterFilterAdapter.this.chapterFilterClickListener.onCohortChapterSelected(getAdapterPosition());
            }
        }
    }
}
