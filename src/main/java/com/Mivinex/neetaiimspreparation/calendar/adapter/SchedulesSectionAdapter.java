/*
 * Defines one section for the sectioned RecyclerView library: a header row with a title followed
 * by one row per Schedules day. Each day row shows the day of month and weekday name and hosts a
 * nested vertical RecyclerView. That nested list uses a SchedulesAdapter over the day's lectures,
 * coloured by the day's schedule status. A title containing "Ignore" collapses the header to zero
 * height instead of showing text.
 */
package com.Mivinex.neetaiimspreparation.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.model.Schedules;
import com.Mivinex.neetaiimspreparation.utility.CalendarUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public final class SchedulesSectionAdapter extends Section {
    private final String title;
    private final List<Schedules> list;
    private final Context context;

    public SchedulesSectionAdapter(Context context, @NonNull String title, @NonNull List<Schedules> list) {
        // The library inflates these two layouts and hands the views to getItemViewHolder and
        // getHeaderViewHolder.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_school_at_home_calendar_schedules)
                .headerResourceId(R.layout.item_school_at_home_calendar_header)
                .build());

        this.context = context;
        this.title = title;
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        // Counts only the day rows; the library adds the header row on top of this count.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // position here is the index within this section, not the overall adapter position.
        Schedules schedule = list.get(position);

        itemHolder.tvDate.setText(schedule.getDayIndexMonth());
        itemHolder.tvDay.setText(CalendarUtil.getDay(schedule.getDayIndexWeek()));

        // A status of 2 swaps in the selected icon. There is no else branch, so other statuses
        // keep whatever image the view already shows.
        if (schedule.getScheduleStatus() == 2) {
            itemHolder.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_selected);
        }

        // Every bind creates a new layout manager and nested adapter. The day's status is passed
        // down so lecture cards are coloured to match.
        itemHolder.rvSchedules.setLayoutManager(new LinearLayoutManager(context));
        itemHolder.rvSchedules.setAdapter(new SchedulesAdapter(context, schedule.getLectureData(), schedule.getScheduleStatus()));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // This is a case-sensitive substring test. A title such as "Ignore" hides the header by
        // giving it full width and 0 height, and its title text is never set.
        if (title.contains("Ignore")) {
            headerHolder.rlHeader.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        } else {
            headerHolder.tvTitle.setText(title);
        }
    }

    /**
     * Holder for a day row, with the date, weekday, status icon and nested lecture list.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvDay;
        RecyclerView rvSchedules;
        ImageView ivScheduleStatus;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDay = itemView.findViewById(R.id.tvDay);
            rvSchedules = itemView.findViewById(R.id.rvSchedules);
            ivScheduleStatus = itemView.findViewById(R.id.ivScheduleStatus);
        }
    }

    /**
     * Holder for the section header. rlHeader is the view collapsed for ignored titles.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llHeader;
        RelativeLayout rlHeader;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llHeader = itemView.findViewById(R.id.llHeader);
            rlHeader = itemView.findViewById(R.id.rlHeader);
        }
    }
}
