/*
 * Shows one radio button per subject and keeps a single selection in each item's isSelected flag.
 * A tap clears every flag except the tapped position's, redraws all rows so the old choice
 * unchecks, and then tells the listener, if one is set, which view and position were tapped.
 * setData rewrites the subject name "Mathematics" (any case) to "Maths" in the model itself, so
 * the shorter name stays in the caller's data.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallReportSubjectData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class DifficultyWiseAnalysiSubjectAdapter extends RecyclerView.Adapter<DifficultyWiseAnalysiSubjectAdapter.MyViewHolder> {
    private Context context;
    private DifficultyWiseAnalysiSubjectListener difficultyWiseAnalysiSubjectListener;
    /**
     * The items are the caller's objects, so the selection flags and the renamed subject are
     * written straight into them.
     */
    private List<OverallReportSubjectData> overallReportSubjectData;

    public DifficultyWiseAnalysiSubjectAdapter(Context context, List<OverallReportSubjectData> overallReportSubjectData, DifficultyWiseAnalysiSubjectListener difficultyWiseAnalysiSubjectListener) {
        this.context = context;
        this.overallReportSubjectData = overallReportSubjectData;
        this.difficultyWiseAnalysiSubjectListener = difficultyWiseAnalysiSubjectListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        //UI Component Initializer
        MyViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            // The text colour is set once here, because it is the same for every row.
            radioButton.setTextColor(context.getResources().getColor(R.color.black));
            // The position is read when the tap happens, so a recycled holder reports its current
            // row.
            radioButton.setOnClickListener(v -> onDifficultyWiseAnalysisSubjectChanged(v, getAdapterPosition()));
        }

        private void onDifficultyWiseAnalysisSubjectChanged(View view, int position) {
            // The flags are updated before the listener runs, so the listener already sees the new
            // selection in the shared list.
            updateSubjectWiseAnalysisPeerData(position);
            notifyDataSetChanged();
            if (null != difficultyWiseAnalysiSubjectListener) {
                difficultyWiseAnalysiSubjectListener.onClickDifficultyWiseAnalysisSubjectChangedListener(view, position);
            }
        }

        public void setData(OverallReportSubjectData overallReportSubjectData) {
            // The rename changes the model permanently; later reads of getSubjectName return
            // "Maths", not "Mathematics".
            if ("Mathematics".equalsIgnoreCase(overallReportSubjectData.getSubjectName())) {
                overallReportSubjectData.setSubjectName("Maths");
            }
            radioButton.setText(overallReportSubjectData.getSubjectName());
            // The checked state always comes from the model flag, so a recycled row never keeps
            // the check from the row it showed before.
            radioButton.setChecked(overallReportSubjectData.isSelected());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_peer_wise_analysis_subjects, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.setData(overallReportSubjectData.get(position));
    }


    @Override
    public int getItemCount() {
        return MvpUtils.doesCollectionContainData(overallReportSubjectData) ? overallReportSubjectData.size() : 0;
    }

    /**
     * Example: with four subjects and position 2, only item 2 ends up selected. A position of -1
     * leaves every item unselected.
     */
    private void updateSubjectWiseAnalysisPeerData(int position) {
        for (int i = 0; i < overallReportSubjectData.size(); i++) {
            overallReportSubjectData.get(i).setSelected(i == position);
        }
    }


    /**
     * Host callback, given the tapped view and its adapter position after the selection flags have
     * been updated.
     */
    public interface DifficultyWiseAnalysiSubjectListener {
        void onClickDifficultyWiseAnalysisSubjectChangedListener(View view, int adapterPosition);
    }
}
