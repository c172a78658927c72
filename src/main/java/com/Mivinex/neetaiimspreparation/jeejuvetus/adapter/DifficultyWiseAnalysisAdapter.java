/*
 * Lists difficulty categories for one subject, each with its performance percentage as text and as
 * a progress bar. The list starts empty and is filled by updtateList, which also stores the
 * subject's position in a static field. A tap on a row's root layout reports that stored subject
 * position and the row's own position to the OnDifficultyWiseAnalysisListener. The field is
 * static, so every instance and every holder read the value from whichever instance called
 * updtateList last.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallReportDifficultyWiseAnalysis;

import java.util.ArrayList;
import java.util.List;

public class DifficultyWiseAnalysisAdapter extends RecyclerView.Adapter<DifficultyWiseAnalysisAdapter.DifficultyWiseAnalysisAdapterViewHolder> {

    Context mContext;
    List<OverallReportDifficultyWiseAnalysis> mDifficultyWiseAnalysisDataList;
    OnDifficultyWiseAnalysisListener mOnItemClcikListener;

   /**
    * The field is static, so it is shared by all instances; the nested static holder class can
    * read it without a reference to the adapter.
    */
   public static int mSubjectPosition;
    public DifficultyWiseAnalysisAdapter(Context mContext, OnDifficultyWiseAnalysisListener onItemClickListener) {
        this.mContext = mContext;
        // Starts empty, so the list shows no rows until updtateList is called.
        mDifficultyWiseAnalysisDataList = new ArrayList<>();
        mOnItemClcikListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DifficultyWiseAnalysisAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View resultsDetailsItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_difficulty_wise_analysis_item_layout,parent,false);
        // The adapter's listener is handed to each holder, because the static holder class cannot
        // reach the adapter's fields.
        return new DifficultyWiseAnalysisAdapterViewHolder(resultsDetailsItemView,mOnItemClcikListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DifficultyWiseAnalysisAdapterViewHolder holder, int position) {
        holder.mTvCategory.setText(mDifficultyWiseAnalysisDataList.get(position).getCategoryName());
        holder.mTvPercentage.setText(mDifficultyWiseAnalysisDataList.get(position).getPerformancePercentage()+"%");
        // The bar takes the parsed percentage cut to an int, so "72.9" shows as 72.9% in the text
        // but 72 on the bar. Text that is not a number throws NumberFormatException, and null
        // throws NullPointerException, from Double.parseDouble.
        holder.mBbPercentage.setProgress((int) Double.parseDouble(mDifficultyWiseAnalysisDataList.get(position).getPerformancePercentage()));
    }

    @Override
    public int getItemCount() {
        // The null check covers updtateList being given null, which then shows zero rows.
        return mDifficultyWiseAnalysisDataList != null ?  mDifficultyWiseAnalysisDataList.size() : 0;
    }

    public static class DifficultyWiseAnalysisAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTvCategory;
        TextView mTvPercentage;
        ProgressBar mBbPercentage;
        LinearLayout mLlRoot;

        OnDifficultyWiseAnalysisListener mOnItemClcikListener;

        public DifficultyWiseAnalysisAdapterViewHolder(@NonNull View itemView, OnDifficultyWiseAnalysisListener onItemClcikListener) {
            super(itemView);

            mTvCategory = itemView.findViewById(R.id.tv_category);
            mTvPercentage = itemView.findViewById(R.id.tv_percentage);
            mBbPercentage = itemView.findViewById(R.id.pb_percentage);
            mLlRoot = itemView.findViewById(R.id.ll_root);
            mLlRoot.setOnClickListener(this);
            mOnItemClcikListener = onItemClcikListener;
        }

        @Override
        public void onClick(View view) {
            // Only taps on the root layout, the one view this holder registers itself on, are
            // reported.
            if (view.getId() == R.id.ll_root) {
                // The static subject position goes into the listener's subjectId parameter, next
                // to the row's current adapter position.
                mOnItemClcikListener.onDifficultyWiseAnalysisClickListener(view,mSubjectPosition,getAdapterPosition());
            }

        }
    }

    /**
     * The subject position is stored before the redraw so taps on the new rows report it; the list
     * is kept by reference, not copied.
     */
    public void updtateList(List<OverallReportDifficultyWiseAnalysis> analysis, int subjectPosition) {
        mSubjectPosition = subjectPosition;
        mDifficultyWiseAnalysisDataList = analysis;
        notifyDataSetChanged();
    }

    /**
     * Host callback for a row tap: the view, the subject position from the last updtateList call,
     * and the tapped row's position.
     */
    public interface OnDifficultyWiseAnalysisListener {
        void onDifficultyWiseAnalysisClickListener(View v, int subjectId, int position);
    }
}
