/*
 * Shows test durations as minute options in a single-choice list. Row 0 is always drawn with a
 * green border and the "recommended" label, and the other rows turn orange when tapped and gray
 * otherwise. A tap reports the time string, stores the position and rebinds all rows, and setTime
 * clears the highlight from outside.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.List;

public class CustomTestTimeAdapter extends RecyclerView.Adapter<CustomTestTimeAdapter.ViewHolder> {
    private Context context;
    private List<String> timeList;
    private ClickListener listener;
    /**
     * Adapter position of the tapped row, -1 until a tap or after setTime.
     */
    private int selectedPosition = -1;

    public CustomTestTimeAdapter(Context context, List<String> timeList, ClickListener listener) {
        this.context = context;
        this.timeList = timeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_time_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.min_count_text.setText(timeList.get(position));
        holder.min_text.setText(" " + LanguageConstants.minutes_text);
        holder.recommended_time.setText(LanguageConstants.recommended_test_);
        // Only row 0 is given the recommended label here; other rows keep the label's visibility
        // from the layout.
        if (position == 0) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.border_green));
            holder.recommended_time.setVisibility(View.VISIBLE);
        }
        holder.min_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickListener(timeList.get(position));
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Picks orange for the tapped row and gray for the rest on every bind, which also clears
        // highlights left on recycled views.
        if (selectedPosition == position) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        } else {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
        }
        // Runs after the orange/gray choice, so row 0 stays green even when it is the tapped one;
        // for example, a tap on row 0 sets selectedPosition to 0, paints orange, then green.
        if (position == 0) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.border_green));
        }
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView min_text, min_count_text, recommended_time;
        private LinearLayout min_item_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            min_text = itemView.findViewById(R.id.min_text);
            min_count_text = itemView.findViewById(R.id.min_count_text);
            min_item_layout = itemView.findViewById(R.id.min_item_layout);
            recommended_time = itemView.findViewById(R.id.recommended_time);
        }
    }

    public interface ClickListener {
        void onClickListener(String timeList);
    }

    /**
     * Resets selectedPosition to -1 and rebinds, so every row except row 0 goes back to gray.
     */
    public void setTime(String time) {
        selectedPosition = -1;
        notifyDataSetChanged();
    }
}
