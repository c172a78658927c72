/*
 * Shows a report's difficulty categories as a single-choice list. A tap marks exactly that item as
 * selected in the list passed in, redraws every row so the old highlight clears, and reports the
 * tapped item to the context when the context implements the listener. Selection is stored on the
 * data items, so rows take their colour from the model in setData.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.DifficultyWiseQuesAnalysisData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;
/**
 * Single-choice list of the difficulty categories of a report; the chosen one goes to the context
 * when it listens.
 */
public class DifficultyWiseCategoryAdapter extends RecyclerView.Adapter<DifficultyWiseCategoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stays null when the context does not implement the interface; taps then only move the
     * highlight.
     */
    private DifficultyWiseCategoryListener difficultyWiseCategoryListener;
    /**
     * The caller's list itself; selection changes are written into its items.
     */
    private List<DifficultyWiseQuesAnalysisData> difficultyWiseAnalysisList;
    public DifficultyWiseCategoryAdapter(Context context, List<DifficultyWiseQuesAnalysisData> difficultyWiseAnalysisList) {
        this.context = context;
        this.difficultyWiseAnalysisList = difficultyWiseAnalysisList;
        if (context instanceof DifficultyWiseCategoryListener) {
            difficultyWiseCategoryListener = (DifficultyWiseCategoryListener) context;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reports_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(difficultyWiseAnalysisList.get(position));
    }

    @Override
    public int getItemCount() {
        // The MvpUtils check runs before size(), and when it reports no data the list shows
        // nothing.
        if (MvpUtils.doesCollectionContainData(this.difficultyWiseAnalysisList)) {
            return difficultyWiseAnalysisList.size();
        }
        return 0;
    }
    /**
     * Leaves exactly one item selected. Example: with three items and position 1, the flags become
     * false, true, false.
     */
    private void updateDifficultyWiseAnalysisCategory(int position) {
        for (int i = 0; i < difficultyWiseAnalysisList.size(); i++) {
            if (i == position) {
                difficultyWiseAnalysisList.get(i).setSelected(true);
            } else {
                difficultyWiseAnalysisList.get(i).setSelected(false);
            }
        }
    }

    public interface DifficultyWiseCategoryListener {
        void onDifficultyCategoryChanged(DifficultyWiseQuesAnalysisData type);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryName;
        private RelativeLayout rootLayout;

        MyViewHolder(View view) {
            super(view);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            rootLayout = view.findViewById(R.id.rootLayout);
            rootLayout.setOnClickListener(view1 -> onDifficultyCategoryClicked(getAdapterPosition()));
        }
        private void onDifficultyCategoryClicked(int position) {
            // A tap on a row whose position is not yet known is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            updateDifficultyWiseAnalysisCategory(position);
            // Every row is redrawn because the previously selected row must lose its highlight
            // too.
            notifyDataSetChanged();
            if (difficultyWiseCategoryListener != null) {
                difficultyWiseCategoryListener.onDifficultyCategoryChanged(difficultyWiseAnalysisList.get(position));
            }
        }
        public void setData(DifficultyWiseQuesAnalysisData type) {
            tvCategoryName.setText(type.getDifficultyCategoryName());
            // The selected item gets the dropdown highlight and all others white.
            if (type.isSelected()) {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.reports_dropdown_layout_selected));
            } else {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }
}
