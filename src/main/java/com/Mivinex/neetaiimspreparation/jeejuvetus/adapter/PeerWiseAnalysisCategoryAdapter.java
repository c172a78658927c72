/*
 * Shows peer-analysis categories as a single-choice list. Tapping a row sets the selected flag on
 * that PeerData only and clears it on all others in the shared list. It then redraws every row so
 * the highlight colors update, and passes the chosen item to a listener. The listener is either
 * given to the constructor or taken from the context when the context implements the interface.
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
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PeerData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class PeerWiseAnalysisCategoryAdapter extends RecyclerView.Adapter<PeerWiseAnalysisCategoryAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly, so selection flags are written into the caller's
     * PeerData objects.
     */
    private List<PeerData> peerDataList;
    private PeerWiseAnalysisCategoryListener peerWiseAnalysisCategoryListener;

    public interface PeerWiseAnalysisCategoryListener {
        void onPeerWiseAnalysisCategoryChanged(PeerData peerData);
    }

    public PeerWiseAnalysisCategoryAdapter(Context context, List<PeerData> peerDataList) {
        this.context = context;
        this.peerDataList = peerDataList;
        // If the context does not implement the listener interface, the listener stays null and
        // taps only change the selection.
        if (context instanceof PeerWiseAnalysisCategoryListener) {
            peerWiseAnalysisCategoryListener = (PeerWiseAnalysisCategoryListener) context;
        }
    }

    public PeerWiseAnalysisCategoryAdapter(Context context, List<PeerData> peerDataList,
                                           PeerWiseAnalysisCategoryListener peerWiseAnalysisCategoryListener) {
        this.context = context;
        this.peerDataList = peerDataList;
        this.peerWiseAnalysisCategoryListener = peerWiseAnalysisCategoryListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PeerData peerData = peerDataList.get(position);
        holder.setData(peerData);
    }

    @Override
    public int getItemCount() {
        // Reports 0 unless MvpUtils.doesCollectionContainData accepts the list.
        if (MvpUtils.doesCollectionContainData(peerDataList)) {
            return peerDataList.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCategoryName;
        private RelativeLayout rootLayout;

        MyViewHolder(View view) {
            super(view);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            rootLayout = view.findViewById(R.id.rootLayout);

            // The click handler is attached once per holder and reads the adapter position at tap
            // time, so it follows the row's current position.
            rootLayout.setOnClickListener(view1 -> onDifficultyCategoryClicked(getAdapterPosition()));
        }

        private void onDifficultyCategoryClicked(int adapterPosition) {
            // A NO_POSITION tap is ignored, so the list is never indexed with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The flags are updated before the redraw, so the redraw shows the new highlight and
            // the listener receives the item that is already selected.
            updateDifficultyWiseQuesAnalysisCategory(adapterPosition);
            notifyDataSetChanged();
            if (peerWiseAnalysisCategoryListener != null) {
                peerWiseAnalysisCategoryListener.onPeerWiseAnalysisCategoryChanged(peerDataList.get(adapterPosition));
            }
        }

        public void setData(PeerData peerData) {
            tvCategoryName.setText(peerData.getCategoryName());
            // Reads the selected flag on every bind, so a reused row's background always matches
            // its item.
            if (peerData.isSelected()) {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.reports_dropdown_layout_selected));
            } else {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Leaves exactly one item selected whenever position is in range. For example, position 1 in 3
     * items gives false, true, false.
     */
    private void updateDifficultyWiseQuesAnalysisCategory(int position) {
        for (int index = 0; index < peerDataList.size(); index++) {
            if (index == position) {
                peerDataList.get(index).setSelected(true);
            } else {
                peerDataList.get(index).setSelected(false);
            }
        }
    }
}
