/*
 * Shows timetable entries one per row, each with the class subject and its start and end times
 * joined by a hyphen.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableDetailModelForVirtualClass;

import java.util.ArrayList;

public class VirtualBatchDayDetailsAdapter extends RecyclerView.Adapter<VirtualBatchDayDetailsAdapter.BatchViewHolder> {

    private Context context;
    private ArrayList<BatchTimeTableDetailModelForVirtualClass> batchTimeTableDetailList;

    private String from;

    private int batchForCase;

    public VirtualBatchDayDetailsAdapter(Context context, ArrayList<BatchTimeTableDetailModelForVirtualClass> batchTimeTableDetailList, int batchForCase, String from) {
        this.context = context;
        this.batchTimeTableDetailList = batchTimeTableDetailList;
        this.batchForCase = batchForCase;
        this.from = from;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because RecyclerView attaches them
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day_details, parent, false);
        return new BatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {
        holder.txt_session_subject.setText(batchTimeTableDetailList.get(position).getClass_subject());
        // Times are shown as the model gives them, joined by a hyphen with no spaces, so "10:00"
        // and "11:00" read "10:00-11:00".
        holder.txt_session_time.setText(batchTimeTableDetailList.get(position).getClass_start_time() + "-" + batchTimeTableDetailList.get(position).getClass_end_time());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so a null list does not throw here.
        return batchTimeTableDetailList != null && batchTimeTableDetailList.size() > 0 ? batchTimeTableDetailList.size() : 0;
    }

    /**
     * Holds the subject and time views, looked up once per inflated row and reused on every later
     * bind.
     */
    class BatchViewHolder extends RecyclerView.ViewHolder {

        TextView txt_session_subject, txt_session_time;

        private BatchViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_session_subject = itemView.findViewById(R.id.txt_session_subject);
            txt_session_time = itemView.findViewById(R.id.txt_session_time);
        }
    }
}
