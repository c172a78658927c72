/*
 * Shows subject entries as a single-choice list of radio buttons and reports the chosen one. A tap
 * on a row's button runs through its holder, which first rewrites the selected flag on every item
 * in the shared list. It then rebinds all rows so each button matches its item's flag, and only
 * after that hands the tapped item to the listener. The listener is either the hosting Context,
 * when it implements the interface, or one passed in explicitly.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisPeer;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

/**
 * Adapter class to display the subject list of the "Peer Wise Analysis" as radio buttons.
 */
public class PeerWiseAnalysisSubjectAdapter extends RecyclerView.Adapter<PeerWiseAnalysisSubjectAdapter.MyViewHolder> {
    private Context context;
    private List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeers;
    private PeerWiseAnalysisSubjectListener peerWiseAnalysisSubjectListener;

    /**
     * Fired after the selection flags have been updated, so the item received already reports
     * itself as selected.
     */
    public interface PeerWiseAnalysisSubjectListener {
        void onPeerWiseAnalysisSubjectChanged(SubjectWiseAnalysisPeer data);
    }

    public PeerWiseAnalysisSubjectAdapter(Context context, List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeers) {
        this.context = context;
        this.subjectWiseAnalysisPeers = subjectWiseAnalysisPeers;

        // With this constructor no callback is set unless the Context implements the listener;
        // taps then still change the selection but notify no one.
        if(context instanceof PeerWiseAnalysisSubjectListener) {
            peerWiseAnalysisSubjectListener = (PeerWiseAnalysisSubjectListener) context;
        }
    }

    public PeerWiseAnalysisSubjectAdapter(Context context, List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeers, PeerWiseAnalysisSubjectListener peerWiseAnalysisSubjectListener) {
        this.context = context;
        this.subjectWiseAnalysisPeers = subjectWiseAnalysisPeers;
        this.peerWiseAnalysisSubjectListener = peerWiseAnalysisSubjectListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_peer_wise_analysis_subjects, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(subjectWiseAnalysisPeers.get(position));
    }

    @Override
    public int getItemCount() {
        // When the MvpUtils check reports no data the count is 0, so onBindViewHolder is never
        // reached.
        if(MvpUtils.doesCollectionContainData(subjectWiseAnalysisPeers)) { // Show All Subjects
            return subjectWiseAnalysisPeers.size();
        }

        return 0;
    }

    /// Inner view holder class of the adapter
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setTextColor(context.getResources().getColor(R.color.black));
            // getAdapterPosition is read at tap time, not bind time, so the position stays current
            // after the row is recycled or moved.
            radioButton.setOnClickListener(v -> onPeerWiseAnalysisSubjectChanged(getAdapterPosition()));
        }

        private void onPeerWiseAnalysisSubjectChanged(int position) {
            updateSubjectWiseAnalysisPeerData(position);
            // A full refresh is needed because the previously checked row, wherever it is in the
            // list, must be unchecked too.
            notifyDataSetChanged();

            if(peerWiseAnalysisSubjectListener != null) {
                peerWiseAnalysisSubjectListener.onPeerWiseAnalysisSubjectChanged(subjectWiseAnalysisPeers.get(position));
            }
        }

        public void setData(SubjectWiseAnalysisPeer subjectWiseAnalysisPeer) {
            subjectWiseAnalysisPeer.setSubjectName(subjectWiseAnalysisPeer.getSubjectName());

            radioButton.setText(subjectWiseAnalysisPeer.getSubjectName());
            // The checked state comes only from the item's selected flag, so a recycled button
            // does not keep the check of the row it showed before.
            radioButton.setChecked(subjectWiseAnalysisPeer.isSelected());
        }
    }

    /// Private methods of adapter

    private void updateSubjectWiseAnalysisPeerData(int position) {
        // Keeps exactly one item selected: with three subjects and position 1 tapped, the flags
        // become false, true, false.
        for(int i = 0; i < subjectWiseAnalysisPeers.size(); i++) {
            SubjectWiseAnalysisPeer data = subjectWiseAnalysisPeers.get(i);
            data.setSelected(i == position);
        }
    }
}
