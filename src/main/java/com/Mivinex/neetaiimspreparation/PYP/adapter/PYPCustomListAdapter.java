/*
 * Lists year entries as rows, each with its subtitle, a NEET year label and a horizontal nested
 * list of that year's papers drawn by PaperCustomListAdapter. Each nested adapter wraps that
 * entry's own paper list, so checks made there land on the shared PaperListItem objects.
 */
package com.Mivinex.neetaiimspreparation.PYP.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.models.PreviousPaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.ArrayList;

public class PYPCustomListAdapter extends RecyclerView.Adapter<PYPCustomListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PreviousPaperListItem> list_data;

    public PYPCustomListAdapter(Context mContext, ArrayList<PreviousPaperListItem> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paper_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.txtDescription.setText(list_data.get(position).getPaperSubtitle());
        holder.txtPaperYear.setText("NEET " + list_data.get(position).getYear() + " Papers");
        // A new horizontal layout manager and paper adapter are built on every bind, so a recycled
        // row never keeps the previous year's papers.
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        holder.rvYearsPaperList.setLayoutManager(recyclerViewLayoutManager);

        PaperCustomListAdapter paperListAdapter = new PaperCustomListAdapter(mContext, list_data.get(position).getPaperList());
        holder.rvYearsPaperList.setAdapter(paperListAdapter);

    }

    @Override
    public int getItemCount() {
        // Reports zero rows unless MvpUtils says the list holds data; size() is read only after
        // that check passes.
        return MvpUtils.doesCollectionContainData(list_data) ? list_data.size() : 0;
    }

    /**
     * Holds the year label, subtitle and nested paper list of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtPaperYear, txtDescription;
        RecyclerView rvYearsPaperList;

        public ViewHolder(View view) {
            super(view);
            txtPaperYear = view.findViewById(R.id.txtPaperYear);
            txtDescription = view.findViewById(R.id.txtDescription);
            rvYearsPaperList = view.findViewById(R.id.rvYearsPaperList);

        }
    }

}
