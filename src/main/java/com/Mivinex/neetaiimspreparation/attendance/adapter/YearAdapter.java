/*
 * Binds YearSelectionModel entries to rows whose only view is the year1 TextView. The selected
 * year is marked both by view state and by bold text. The adapter never changes selection itself;
 * a click only hands the view and position to the activity. For the marking to move, the models'
 * statuses must change and the list must be rebound.
 */
package com.Mivinex.neetaiimspreparation.attendance.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.attendance.AttendanceActivity;
import com.Mivinex.neetaiimspreparation.attendance.model.YearSelectionModel;

import java.util.ArrayList;

/**
 * The years of the year picker; the picked one (status 1) is drawn selected. A tap on a year is
 * reported to the activity through YearInterface.onPositionSelect.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    private ArrayList<YearSelectionModel> years;
    private AttendanceActivity activity;

    public YearAdapter(ArrayList<YearSelectionModel> years, AttendanceActivity activity) {
        this.years = years;
        this.activity = activity;
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_year, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final YearViewHolder holder, int position) {
        YearSelectionModel model = years.get(position);
        holder.year1.setText(String.valueOf(model.getYear1()));
        // Only status 1 selects; any other value, including 0, shows the year unselected. Both the
        // selected state and the typeface are set on each bind, so a recycled row loses an old
        // selection.
        boolean selected = model.getStatusSelection() == 1;
        holder.year1.setSelected(selected);
        holder.year1.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.year1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than using the bound position,
                // so it stays right after items move. It is RecyclerView.NO_POSITION (-1) if the
                // row has been removed and not yet laid out.
                activity.onPositionSelect(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return years != null ? years.size() : 0;
    }

    static class YearViewHolder extends RecyclerView.ViewHolder {
        TextView year1;

        YearViewHolder(View itemView) {
            super(itemView);
            year1 = itemView.findViewById(R.id.year1);
        }
    }
}
