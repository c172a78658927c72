/*
 * Shows MonthsModel entries as text rows, filling rows whose isSelect() is true with color_EDF2FF
 * and all others with white. The list starts empty and is replaced as a whole through updtateList,
 * which rebinds every row. Tapping a month's text sends the view and the holder's adapter position
 * to the OnItemClcikListener given to the constructor. The adapter never changes selection itself,
 * so a highlight moves only after the models' select flags change and the rows are rebound, for
 * example through updtateList.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.models.MonthsModel;

import java.util.ArrayList;

public class MonthsAdaper extends RecyclerView.Adapter<MonthsAdaper.MonthAdaperViewHolder> {
    Context mContext;
    ArrayList<MonthsModel> mMonthsDataList;
    OnItemClcikListener mOnItemClcikListener;

    public MonthsAdaper(Context mContext, OnItemClcikListener mOnItemClcikListener) {
        this.mContext = mContext;
        // Starts empty, so no rows show until updtateList supplies data.
        this.mMonthsDataList = new ArrayList<>();
        this.mOnItemClcikListener = mOnItemClcikListener;
    }

    @Override
    public MonthAdaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spinner_months_layout, parent, false);

        return new MonthAdaperViewHolder(view, mOnItemClcikListener);
    }

    @Override
    public void onBindViewHolder(MonthAdaperViewHolder holder, int position) {

        holder.mTvMonths.setText(mMonthsDataList.get(position).getMonth());
        // Both branches set a colour, so a recycled row never keeps the previous month's
        // highlight.
        if (mMonthsDataList.get(position).isSelect()) {
            holder.mTvMonths.setBackgroundColor(mContext.getResources().getColor(R.color.color_EDF2FF));
        } else {
            holder.mTvMonths.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // updtateList can store null; this check turns that into zero rows.
        return mMonthsDataList != null ? mMonthsDataList.size() : 0;
    }

    /*Static class of the ViewHolder*/
    public static class MonthAdaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvMonths;
        private OnItemClcikListener mOnItemClcikListener;

        public MonthAdaperViewHolder(View itemView, OnItemClcikListener onItemClcikListener) {
            super(itemView);
            mTvMonths = itemView.findViewById(R.id.tv_months);
            // Only the month TextView carries the click listener, so only taps on that view reach
            // onClick.
            mTvMonths.setOnClickListener(this);
            mOnItemClcikListener = onItemClcikListener;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_months) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's item
                // is removed or a data change is still pending layout. The listener receives that
                // value unchanged.
                mOnItemClcikListener.onItemClickListener(v, getAdapterPosition());
            }
        }
    }

    public void updtateList(ArrayList<MonthsModel> monthsModels) {
        // Keeps the caller's list by reference, so later edits to that list show up after the next
        // notify.
        this.mMonthsDataList = monthsModels;
        notifyDataSetChanged();
    }

    public interface OnItemClcikListener {
        public void onItemClickListener(View itemview, int position);
    }
}
