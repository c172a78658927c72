/*
 * Lists the lectures of one day. Each row shows a "start - end" time range, the subject name and a
 * colour strip chosen by row position from CalendarUtil. All rows share one schedule status from
 * the constructor: 1 gives grey cards, 2 gives cards in the row's strip colour, and any other
 * value leaves the card background as it is.
 */
package com.Mivinex.neetaiimspreparation.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.model.LectureData;
import com.Mivinex.neetaiimspreparation.utility.CalendarUtil;

import java.util.List;

public class SchedulesAdapter extends RecyclerView.Adapter<SchedulesAdapter.MyViewHolder> {
    private Context context;
    private List<LectureData> lectureDataList;
    /**
     * This status applies to every row.
     */
    private int scheduleStatus;

    public SchedulesAdapter(Context context, List<LectureData> lectureDataList, int scheduleStatus) {
        this.context = context;
        this.lectureDataList = lectureDataList;
        this.scheduleStatus = scheduleStatus;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedules, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            LectureData lectureData = lectureDataList.get(position);
            // For example, "09:00 - 10:00", depending on the strings the model holds.
            String fullTime = lectureData.getStartTime() + " - " + lectureData.getEndTime();
            holder.tvLectureDuration.setText(fullTime);
            holder.tvItem.setText(lectureData.getSubjectName());
            // Colour codes are looked up with a 1-based index, so row 0 uses code 1. A string
            // Color.parseColor cannot read throws, which the catch below handles.
            holder.viewSubjectIndicator.setBackgroundColor(Color.parseColor(CalendarUtil.getColorCode(position + 1)));

            if (scheduleStatus == 1) {
                holder.cvSchedules.setCardBackgroundColor(Color.parseColor("#e7e7e7"));
            } else if (scheduleStatus == 2) {
                holder.cvSchedules.setCardBackgroundColor(Color.parseColor(CalendarUtil.getColorCode(position + 1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return (lectureDataList != null && lectureDataList.size() > 0) ? lectureDataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem, tvLectureDuration;
        View viewSubjectIndicator;
        CardView cvSchedules;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tvItem);
            tvLectureDuration = itemView.findViewById(R.id.tvLectureDuration);
            viewSubjectIndicator = itemView.findViewById(R.id.viewSubjectIndicator);
            cvSchedules = itemView.findViewById(R.id.cvSchedules);
            // A TextView must be selected for a marquee ellipsize to scroll its text.
            tvItem.setSelected(true);
        }
    }
}
