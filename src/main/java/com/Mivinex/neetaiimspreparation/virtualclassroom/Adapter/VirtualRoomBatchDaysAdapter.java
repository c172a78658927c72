/*
 * Shows a batch timetable with one row per day. Each row displays the day name from DateUtility
 * and hosts a nested list of that day's entries, driven by a new VirtualBatchDayDetailsAdapter on
 * each bind. The context, batchForCase and from values given at construction are passed unchanged
 * to the nested adapter, so both levels work from the same case and source. The outer list is used
 * as given, not copied.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableModelForVirtualClasses;

import java.util.ArrayList;

public class VirtualRoomBatchDaysAdapter extends RecyclerView.Adapter<VirtualRoomBatchDaysAdapter.BatchViewHolder> {

    private Context context;
    private ArrayList<BatchTimeTableModelForVirtualClasses> batchTimeTableList;
    private int batchForCase;
    private String from;

    public VirtualRoomBatchDaysAdapter(Context context, ArrayList<BatchTimeTableModelForVirtualClasses> batchTimeTableList, int batchForCase, String from) {
        this.context = context;
        this.batchTimeTableList = batchTimeTableList;
        this.batchForCase = batchForCase;
        this.from = from;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {

        // batchForCase is fixed for the adapter's lifetime, so either every row gets this
        // background or none does, and recycled rows never need it reset.
        if (batchForCase == 1) {
            holder.txt_batch_day.setBackgroundResource(R.drawable.half_rectangle_foundation_corner);
        }

        holder.txt_batch_day.setText(DateUtility.getDayName(batchTimeTableList.get(position).getDay_index()));

        // If the detail list is null or empty, the nested list's adapter is cleared and no new
        // layout manager is set.
        if (batchTimeTableList.get(position).getTableDetailModelArrayList() != null && batchTimeTableList.get(position).getTableDetailModelArrayList().size() > 0) {


            // A fresh list holding the same detail items, so the nested adapter does not share the
            // model's own list object.
            ArrayList batchTimeTableModelArrayList = new ArrayList<>();
            batchTimeTableModelArrayList.addAll(batchTimeTableList.get(position).getTableDetailModelArrayList());

            // One or two entries stack in a single column; three or more go into a two-column
            // grid, where five entries, for example, fill three rows.
            if (batchTimeTableList.get(position).getTableDetailModelArrayList().size() > 0 && batchTimeTableList.get(position).getTableDetailModelArrayList().size() <= 2) {
                holder.recycler_batch_day_details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            } else {
                holder.recycler_batch_day_details.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            }
            // A new nested adapter is built on every bind and replaces whatever a recycled row
            // held before.
            VirtualBatchDayDetailsAdapter virtualBatchDayDetailsAdapter = new VirtualBatchDayDetailsAdapter(context, batchTimeTableModelArrayList, batchForCase, from);
            holder.recycler_batch_day_details.setAdapter(virtualBatchDayDetailsAdapter);
            virtualBatchDayDetailsAdapter.notifyDataSetChanged();

        } else {
            holder.recycler_batch_day_details.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so onBindViewHolder is only called when the list exists
        // and the position is in range.
        return (batchTimeTableList != null && batchTimeTableList.size() > 0) ? batchTimeTableList.size() : 0;
    }

    class BatchViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recycler_batch_day_details;
        TextView txt_batch_day;

        private BatchViewHolder(@NonNull View itemView) {
            super(itemView);

            recycler_batch_day_details = itemView.findViewById(R.id.recycler_batch_day_details);
            txt_batch_day = itemView.findViewById(R.id.txt_batch_day);
        }
    }
}
