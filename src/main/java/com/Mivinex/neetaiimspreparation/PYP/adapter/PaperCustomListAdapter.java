/*
 * Shows one year's papers as tappable cards labelled by shift and title; a tap toggles the paper's
 * check flag and redraws that card. If the context implements SelectPaperListener, it is told
 * about each toggled paper after the flag changes. The flag lives on the PaperListItem itself, so
 * a selection stays in the list the adapter was given and survives rebinding.
 */
package com.Mivinex.neetaiimspreparation.PYP.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.models.PaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.ArrayList;

public class PaperCustomListAdapter extends RecyclerView.Adapter<PaperCustomListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PaperListItem> paperList;
    private SelectPaperListener selectPaperListener;

    public PaperCustomListAdapter(Context mContext, ArrayList<PaperListItem> paperList) {
        this.mContext = mContext;
        this.paperList = paperList;
        // Without a SelectPaperListener context, taps still toggle and redraw the card but nobody
        // is notified.
        if (mContext instanceof SelectPaperListener) {
            this.selectPaperListener = (SelectPaperListener) mContext;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_years_paper_list, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        // Shows zero cards unless MvpUtils reports the paper list as holding data.
        return MvpUtils.doesCollectionContainData(paperList) ? paperList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView paper_year_txt, paper_name_txt;
        private final ImageView ivSelected;
        private final LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            paper_year_txt = view.findViewById(R.id.paper_year_txt);
            paper_name_txt = view.findViewById(R.id.paper_name_txt);
            ivSelected = view.findViewById(R.id.ivSelected);
            llItem = view.findViewById(R.id.llItem);
            llItem.setOnClickListener(view2 -> onPaperSelected());
        }

        /**
         * Flips the flag and rebinds the row before notifying, so the listener gets the item
         * already in its new state. Two taps report the same item as checked, then unchecked.
         */
        private void onPaperSelected() {
            PaperListItem paperListItem = paperList.get(getAdapterPosition());
            paperListItem.setCheck(!paperListItem.isCheck());
            notifyItemChanged(getAdapterPosition());
            if (selectPaperListener != null) {
                selectPaperListener.onPaperSelected(paperListItem);
            }
        }

        @SuppressLint("SetTextI18n")
        public void setData(int position) {
            // The set value is shown as a shift number, so set 2 reads Shift 2.
            paper_year_txt.setText("Shift " + paperList.get(position).getSet());
            paper_name_txt.setText(paperList.get(position).getPaperTitle());
            // Both branches set the background and the icon, so a recycled card never keeps
            // another paper's selected look.
            if (paperList.get(position).isCheck()) {
                llItem.setBackgroundResource(R.drawable.nd_rounded_blue_border_slected_pyp);
                ivSelected.setBackgroundResource(R.drawable.ic_clicked);
            } else {
                llItem.setBackgroundResource(R.drawable.white_corner_bg);
                ivSelected.setBackgroundResource(R.drawable.ic_not_click);
            }
        }
    }

    /**
     * Gets each tapped paper after its check flag has flipped.
     */
    public interface SelectPaperListener {
        void onPaperSelected(PaperListItem paperListItem);
    }

}
