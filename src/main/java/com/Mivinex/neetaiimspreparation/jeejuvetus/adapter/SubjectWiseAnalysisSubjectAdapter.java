/*
 * Shows subjects as radio buttons, with single selection kept in each Analysis item's selected
 * flag. A click goes from the holder to updateAnalysisListData, which marks only the clicked index
 * and rebinds everything. After that, the host context is told of the new subject if it implements
 * the listener.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Analysis;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class SubjectWiseAnalysisSubjectAdapter extends RecyclerView.Adapter<SubjectWiseAnalysisSubjectAdapter.MyViewHolder> {
    private Context context;
    /**
     * Set only when the context implements the interface; otherwise it stays null and clicks just
     * move the selection.
     */
    private SubjectWiseAnalysisSubjectListener subjectWiseAnalysisSubjectListener;
    private List<Analysis> analysisList;

    public SubjectWiseAnalysisSubjectAdapter(Context context, List<Analysis> analysisList) {
        this.context = context;
        this.analysisList = analysisList;
        if (context instanceof SubjectWiseAnalysisSubjectListener) {
            subjectWiseAnalysisSubjectListener = (SubjectWiseAnalysisSubjectListener) context;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_peer_wise_analysis_subjects, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(analysisList.get(position));
    }

    @Override
    public int getItemCount() {
        if (MvpUtils.doesCollectionContainData(this.analysisList)) {
            return analysisList.size();
        }
        return 0;
    }

    /**
     * After the loop, exactly one item is selected when position is in range; a value such as -1
     * clears every item. A full rebind is needed because the previously selected row could be
     * anywhere.
     */
    public void updateAnalysisListData(int position) {
        for (int i = 0; i < analysisList.size(); i++) {
            if (i == position) {
                analysisList.get(i).setSelected(true);
            } else {
                analysisList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface SubjectWiseAnalysisSubjectListener {
        void onSubjectChanged(Analysis type);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        MyViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
            // getAdapterPosition is read when the click happens, so the index matches the row's
            // current place in the list.
            radioButton.setOnClickListener(view1 -> onSubjectChanged(getAdapterPosition()));
        }

        /**
         * Selection is updated before the listener runs, so the listener sees the new flags
         * already set.
         */
        private void onSubjectChanged(int position) {
            updateAnalysisListData(position);
            if (subjectWiseAnalysisSubjectListener != null) {
                subjectWiseAnalysisSubjectListener.onSubjectChanged(analysisList.get(position));
            }
        }

        /**
         * setChecked is applied from the model on every bind, so a recycled button does not keep
         * the state of the row it showed before.
         */
        public void setData(Analysis type) {
            radioButton.setText(type.getSubjectName());
            radioButton.setChecked(type.isSelected());
        }
    }
}
