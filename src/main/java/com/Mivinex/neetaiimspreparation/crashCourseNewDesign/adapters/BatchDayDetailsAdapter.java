/*
 * Shows the sessions of one timetable day, each row giving the subject and the time span;
 * BatchDaysAdapter creates one of these for each day row.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchTimeTableDetailModel;

import java.util.ArrayList;

public class BatchDayDetailsAdapter extends RecyclerView.Adapter<BatchDayDetailsAdapter.BatchViewHolder> {

  private Context context;
  private ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailList;


  public BatchDayDetailsAdapter(Context context, ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailList) {
    this.context = context;
    this.batchTimeTableDetailList = batchTimeTableDetailList;
  }

  @NonNull
  @Override
  public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day_details, parent, false);
    return new BatchViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BatchViewHolder holder, final int position) {
    holder.txt_session_subject.setText(batchTimeTableDetailList.get(position).getClass_subject());
    // The time is the start and end strings joined by a hyphen, so "09:00" and "10:30" give
    // "09:00-10:30".
    holder.txt_session_time.setText(batchTimeTableDetailList.get(position).getClass_start_time() + "-" + batchTimeTableDetailList.get(position).getClass_end_time());
  }

  @Override
  public int getItemCount() {
    // A null or empty list gives zero rows instead of throwing, which is why onBindViewHolder can
    // index the list without a null check.
    return batchTimeTableDetailList != null && batchTimeTableDetailList.size() > 0 ? batchTimeTableDetailList.size() : 0;
  }

  class BatchViewHolder extends RecyclerView.ViewHolder {
    TextView txt_session_time, txt_session_subject;

    private BatchViewHolder(@NonNull View view) {
      super(view);
      txt_session_subject = view.findViewById(R.id.txt_session_subject);
      txt_session_time = view.findViewById(R.id.txt_session_time);
    }
  }
}
