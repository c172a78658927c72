/*
 * Shows one expandable row per subject, comparing your score, the cut-off score and the peer
 * score. Whether a row is open is stored on each CutoffData item, so the state survives view
 * recycling. A header tap opens that row and closes the others, or closes it if it was already
 * open. setData parses the score strings to doubles, treating data the check rejects as 0. It then
 * fills the labels and the progress bars, scaling your score and the cut-off as a percentage of
 * the total.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CutoffData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;

import java.util.List;

public class CutOffsComparatorAdapter extends RecyclerView.Adapter<CutOffsComparatorAdapter.MyViewHolder> {

    private Context context;
    /**
     * Items are held by reference; the open flag written by a click goes into the caller's
     * objects.
     */
    private List<CutoffData> cutoffData;

    public CutOffsComparatorAdapter(Context context, List<CutoffData> cutoffData) {
        this.context = context;
        this.cutoffData = cutoffData;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSubjectNameBold;
        private TextView tvSubjectNameSemiBold;
        private ImageView ivDropDown;
        private LinearLayout layoutScoreDetails;
        private TextView tvYourScoreLarge;
        private ProgressBar progressPeerScore;
        private TextView tvPeerScore;
        private ProgressBar progressCutOffScore;
        private TextView tvCutOffScore;
        private ProgressBar progressYourScore;
        private TextView tvYourScore;
        private RelativeLayout layoutCutOffsComparator;

        //UI Component Initializer
        MyViewHolder(View itemView) {
            super(itemView);
            tvSubjectNameBold = itemView.findViewById(R.id.tvSubjectNameBold);
            tvSubjectNameSemiBold = itemView.findViewById(R.id.tvSubjectNameSemiBold);
            ivDropDown = itemView.findViewById(R.id.ivDropDown);
            layoutScoreDetails = itemView.findViewById(R.id.layoutScoreDetails);
            tvYourScoreLarge = itemView.findViewById(R.id.tvYourScoreLarge);
            progressPeerScore = itemView.findViewById(R.id.progressPeerScore);
            tvPeerScore = itemView.findViewById(R.id.tvPeerScore);
            progressCutOffScore = itemView.findViewById(R.id.progressCutOffScore);
            tvCutOffScore = itemView.findViewById(R.id.tvCutOffScore);
            progressYourScore = itemView.findViewById(R.id.progressYourScore);
            tvYourScore = itemView.findViewById(R.id.tvYourScore);
            layoutCutOffsComparator = itemView.findViewById(R.id.layoutCutOffsComparator);
            // The listener is attached once per holder; the position is looked up when the tap
            // happens, so recycling does not matter.
            layoutCutOffsComparator.setOnClickListener(v -> onCutOffsComparatorLayoutClicked());

        }

        private void onCutOffsComparatorLayoutClicked() {
            // If the holder has no current position, getAdapterPosition returns -1, no index
            // matches, and every row closes.
            int position = getAdapterPosition();
            for (int i = 0; i < cutoffData.size(); i++) {
                // Example with three rows and row 1 open: tapping row 1 fails the check (it is
                // already open), so all three close; tapping row 2 opens row 2 and closes rows 0
                // and 1.
                if (i == position && !cutoffData.get(i).isScoreLayoutVisible()) {
                    cutoffData.get(i).setScoreLayoutVisible(true);
                } else {
                    cutoffData.get(i).setScoreLayoutVisible(false);
                }
            }
            notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        public void setData(CutoffData cutoffData) {
            String totalScore = cutoffData.getTotalScore();
            // String.valueOf turns whatever getCutOffScore returns into text, so it goes through
            // the same check and parse as the other three scores.
            String cutOffScore = String.valueOf(cutoffData.getCutOffScore());
            String yourScoreStr = cutoffData.getYourScore();
            String peerScoreStr = cutoffData.getPeerScore();
            double totalScoreValue = 0.0;
            double cutOffScoreValue = 0.0;
            double yourScoreValue = 0.0;
            double peerScoreValue = 0.0;
            // A string that passes the check but is not a number makes Double.parseDouble throw;
            // onBindViewHolder catches and prints it, and the views set before that point keep
            // their old values.
            if (StringHandler.doesStringContainData(totalScore)) {
                totalScoreValue =  Double.parseDouble(totalScore);
            }
            if (StringHandler.doesStringContainData(cutOffScore)) {
                cutOffScoreValue =  Double.parseDouble(cutOffScore);
            }if (StringHandler.doesStringContainData(yourScoreStr)) {
                yourScoreValue =  Double.parseDouble(yourScoreStr);
            }if (StringHandler.doesStringContainData(peerScoreStr)) {
                peerScoreValue =  Double.parseDouble(peerScoreStr);
            }


            tvSubjectNameSemiBold.setText(cutoffData.getSubjectName() + " Cut Offs Comparator");
            tvYourScoreLarge.setText(yourScoreStr + "/" + totalScore);
            // The peer score is rounded for display only; its progress bar below uses the
            // unrounded value cut to an int.
            tvPeerScore.setText("Peer score: " + Math.round(peerScoreValue));
            tvCutOffScore.setText("Cut off score: " + cutOffScore + "/" + totalScore);
            tvYourScore.setText("Your score: " + yourScoreStr + "/" + totalScore);

            // The peer bar takes the raw peer value rather than a share of the total, unlike the
            // two bars below.
            progressPeerScore.setProgress((int) peerScoreValue);
            // Example: cut-off 120 of total 180 gives 120*100/180 = 66.6, shown as 66. With a
            // total of 0, a 0 score gives NaN (cast to 0) and a positive one gives Infinity (cast
            // to Integer.MAX_VALUE), which setProgress limits to the bar's maximum.
            progressCutOffScore.setProgress((int) (cutOffScoreValue * 100 / totalScoreValue));
            progressYourScore.setProgress((int) (yourScoreValue * 100 / totalScoreValue));

            if (cutoffData.isScoreLayoutVisible()) {
                // 180 degrees flips the arrow for an open row; 360 is the same as 0, the arrow's
                // normal orientation.
                ivDropDown.setRotation(180.0f);
                layoutScoreDetails.setVisibility(View.VISIBLE);
            } else {
                ivDropDown.setRotation(360.0f);
                layoutScoreDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cut_offs_comparator_subject, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Any exception from setData is printed here instead of escaping the bind.
        try {
            holder.setData(cutoffData.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when MvpUtils.doesCollectionContainData rejects the list, so getItemCount
        // is not called on it in that case.
        return MvpUtils.doesCollectionContainData(cutoffData) ? cutoffData.size() : 0;
    }
}
