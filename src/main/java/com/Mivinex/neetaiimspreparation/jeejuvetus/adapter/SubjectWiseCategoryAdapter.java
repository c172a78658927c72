/*
 * Shows report categories as rows, and the selected one gets a highlight background. A click marks
 * that category as the only selected one, rebinds all rows and then passes the item to the host
 * context if it implements SubjectWiseCategoryListener. Selection lives in each
 * SubjectWiseAnalysisData item's selected flag, so it persists across rebinds.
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
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class SubjectWiseCategoryAdapter extends RecyclerView.Adapter<SubjectWiseCategoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * Non-null only when the context given to the constructor implements the interface; otherwise
     * clicks change just the highlight.
     */
    private SubjectWiseCategoryListener subjectWiseCategoryListener;
    private List<SubjectWiseAnalysisData> subjectWiseAnalysisList;

    public SubjectWiseCategoryAdapter(Context context, List<SubjectWiseAnalysisData> subjectWiseAnalysisList) {
        this.context = context;
        this.subjectWiseAnalysisList = subjectWiseAnalysisList;
        if (context instanceof SubjectWiseCategoryListener) {
            subjectWiseCategoryListener = (SubjectWiseCategoryListener) context;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reports_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(subjectWiseAnalysisList.get(position));
    }

    @Override
    public int getItemCount() {
        if (MvpUtils.doesCollectionContainData(this.subjectWiseAnalysisList)) {
            return subjectWiseAnalysisList.size();
        }
        return 0;
    }

    /**
     * Only sets the flags, one true and the rest false, and triggers no redraw; the caller has to
     * notify, as onSubjectCategoryClicked does.
     */
    private void updateSubjectWiseAnalysisCategory(int position) {
        for (int i = 0; i < subjectWiseAnalysisList.size(); i++) {
            if (i == position) {
                subjectWiseAnalysisList.get(i).setSelected(true);
            } else {
                subjectWiseAnalysisList.get(i).setSelected(false);
            }
        }
    }

    public interface SubjectWiseCategoryListener {
        void onSubjectCategoryChanged(SubjectWiseAnalysisData type);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryName;
        private RelativeLayout rootLayout;

        MyViewHolder(View view) {
            super(view);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            rootLayout = view.findViewById(R.id.rootLayout);
            rootLayout.setOnClickListener(view1 -> onSubjectCategoryClicked(getAdapterPosition()));
        }

        private void onSubjectCategoryClicked(int position) {
            // NO_POSITION is returned while the row is being removed or the layout is pending;
            // returning here keeps get() from receiving -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            updateSubjectWiseAnalysisCategory(position);
            // Needed because the helper changes only the model; without it the old row would stay
            // highlighted.
            notifyDataSetChanged();
            // Called after the flags and redraw, so the listener sees the new selection.
            if (subjectWiseCategoryListener != null) {
                subjectWiseCategoryListener.onSubjectCategoryChanged(subjectWiseAnalysisList.get(position));
            }
        }

        /**
         * Both branches set a color, so a recycled row never keeps the highlight of the row it
         * showed before.
         */
        public void setData(SubjectWiseAnalysisData type) {
            tvCategoryName.setText(type.getCategoryName());
            if (type.isSelected()) {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.reports_dropdown_layout_selected));
            } else {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }
}
