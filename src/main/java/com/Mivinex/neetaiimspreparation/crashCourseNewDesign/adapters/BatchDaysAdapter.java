/*
 * Lists timetable days, each row showing a day name above a nested RecyclerView of that day's
 * sessions. For each bound row it builds a fresh BatchDayDetailsAdapter over a copy of the day's
 * session list. It picks the nested layout from the session count and from whether the device is a
 * tablet.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters;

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
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchTimeTableDetailModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchTimeTableModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.util.ArrayList;

public class BatchDaysAdapter extends RecyclerView.Adapter<BatchDaysAdapter.BatchViewHolder> {

  private Context context;
  private ArrayList<BatchTimeTableModel> batchTimeTableList;


  public BatchDaysAdapter(Context context, ArrayList<BatchTimeTableModel> batchTimeTableList) {
    this.context = context;
    this.batchTimeTableList = batchTimeTableList;
  }

  @NonNull
  @Override
  public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day, parent, false);
    return new BatchViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BatchViewHolder holder, final int position) {
    // The day name comes from DateUtility using the model's day index.
    holder.txt_batch_day.setText(DateUtility.getDayName(batchTimeTableList.get(position).getDay_index()));
    // When a day has a null or empty session list, the nested list's adapter is cleared for that
    // row.
    if (batchTimeTableList.get(position).getTableDetailModelArrayList() != null
            && batchTimeTableList.get(position).getTableDetailModelArrayList().size() > 0) {
      // The copy gives the nested adapter its own list, so later adds or removals on the model's
      // list do not reach rows already bound.
      ArrayList<BatchTimeTableDetailModel> sessionList = new ArrayList<>(batchTimeTableList.get(position).getTableDetailModelArrayList());

      // One or two sessions stack in a single vertical column; three or more go in a grid.
      if (batchTimeTableList.get(position).getTableDetailModelArrayList().size() > 0 && batchTimeTableList.get(position).getTableDetailModelArrayList().size() <= 2) {
        holder.recycler_batch_day_details.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
      } else {
        // The grid has 4 columns on tablets and 2 on phones, so 5 sessions on a phone fill 3 rows.
        boolean isTablet = Device_info.isTablet(context);
        if (isTablet) {
          holder.recycler_batch_day_details.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        } else {
          holder.recycler_batch_day_details.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        }
      }
      // A new layout manager and adapter are set on every bind because a recycled holder may still
      // carry another day's sessions.
      BatchDayDetailsAdapter batchDayDetailsAdapter = new BatchDayDetailsAdapter(context, sessionList);
      holder.recycler_batch_day_details.setAdapter(batchDayDetailsAdapter);
      batchDayDetailsAdapter.notifyDataSetChanged();
    } else {
      holder.recycler_batch_day_details.setAdapter(null);
    }
  }

  @Override
  public int getItemCount() {
    // A null or empty list gives zero rows instead of throwing.
    return batchTimeTableList != null && batchTimeTableList.size() > 0 ? batchTimeTableList.size() : 0;
  }

  class BatchViewHolder extends RecyclerView.ViewHolder {
    RecyclerView recycler_batch_day_details;
    TextView txt_batch_day;

    private BatchViewHolder(@NonNull View view) {
      super(view);
      recycler_batch_day_details = view.findViewById(R.id.recycler_batch_day_details);
      txt_batch_day = view.findViewById(R.id.txt_batch_day);
    }
  }
}
