/*
 * Shows one row per subject with its name, overall percentage, average time per question and
 * accuracy. The list starts empty. updtateList swaps in the caller's list and rebinds all rows.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallReportSubjectData;

import java.util.ArrayList;
import java.util.List;

public class SubjectWiseAnalysisAdapter extends RecyclerView.Adapter<SubjectWiseAnalysisAdapter.SubjectWiseAnalysisAdapterViewHolder> {
    Context mContext;



    /**
     * Empty at construction, so getItemCount returns 0 until updtateList is called; it can later
     * be replaced by null, which getItemCount handles.
     */
    List<OverallReportSubjectData> mSubjectWiseAnalysisSubjectDataList;

    public SubjectWiseAnalysisAdapter(Context context){
        this.mContext=context;
        mSubjectWiseAnalysisSubjectDataList = new ArrayList<>();
    }

    @Override
    public SubjectWiseAnalysisAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_subject_wise_analysis_item_layout,parent,false);
        return new SubjectWiseAnalysisAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubjectWiseAnalysisAdapterViewHolder holder, int position) {
        holder.mTvSubjectName.setText(mSubjectWiseAnalysisSubjectDataList.get(position).getSubjectName());
        // String.valueOf writes each value exactly as the getter returns it; no rounding, unit or
        // percent sign is added here.
        holder.mTvOverallPercentage.setText(String.valueOf(mSubjectWiseAnalysisSubjectDataList.get(position).getOverallPercentage()));
        holder.mTvAvgTimePerQuest.setText(String.valueOf(mSubjectWiseAnalysisSubjectDataList.get(position).getAvTimePerQuesSec()));
        holder.mTvAccuracy.setText(String.valueOf(mSubjectWiseAnalysisSubjectDataList.get(position).getAccuracyPercentage()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mSubjectWiseAnalysisSubjectDataList!=null ? mSubjectWiseAnalysisSubjectDataList.size() :0;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list appear on
     * the next rebind.
     */
    public void updtateList(List<OverallReportSubjectData> subjectData)
    {
        this.mSubjectWiseAnalysisSubjectDataList = subjectData;
        notifyDataSetChanged();
    }




    /**
     * Static, so it keeps no reference to the adapter; it only caches the four TextViews looked up
     * once per inflated row.
     */
    public static class SubjectWiseAnalysisAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvSubjectName;
        private TextView mTvOverallPercentage;
        private TextView mTvAvgTimePerQuest;
        private TextView mTvAccuracy;

        public SubjectWiseAnalysisAdapterViewHolder(View itemView) {
            super(itemView);

            mTvSubjectName=itemView.findViewById(R.id.tv_subject_name);
            mTvOverallPercentage=itemView.findViewById(R.id.tv_overall_percentage);
            mTvAvgTimePerQuest=itemView.findViewById(R.id.tv_avg_time_per_quest);
            mTvAccuracy=itemView.findViewById(R.id.tv_accuracy);
        }
    }
}
