/*
 * Shows a list of target years as tappable buttons and highlights one of them. Before any tap, the
 * highlighted row is the item whose getIsTarget is "1", and only when the selected flag is true.
 * Once a year is tapped while the shared Singleton edit flag is on, isSelect switches the
 * highlight source to the "target_year" string stored in shared preferences. The tapped year's
 * name is then sent to the YearListner, with an empty id.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.Target_Year;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.List;

public class TargetYearAdapter extends RecyclerView.Adapter<TargetYearAdapter.MyViewHolder> {
    private SharedPreferences sharedPreferences;
    private Context context;
    private List<Target_Year> albumList;
    private YearListner yearListner;
    /**
     * Gates the highlight in the pos check and in the pre-tap isTarget check; when false, no row
     * shows as chosen before a tap.
     */
    private boolean selected;
    /**
     * Index of the last tapped row; -1 means no tap yet, so no position matches it.
     */
    private int pos = -1;
    private int size = -1;
    private boolean isFirst = false;
    /**
     * Flips to true on the first accepted tap and never back, so from then on the stored
     * preference, not the item data, picks the highlighted row.
     */
    private boolean isSelect = false;

    /**
     * Receives the chosen year; the adapter always passes an empty string as the id and the year
     * text as the name.
     */
    public interface YearListner {
        void yearSelectListner(String id, String name);
    }

    public TargetYearAdapter(Context context, List<Target_Year> albumList, YearListner classSelectListner, boolean selected) {
        this.context = context;
        this.yearListner = classSelectListner;
        this.albumList = albumList;
        this.selected = selected;
        sharedPreferences = SharedPrefrences.getPreferences(context);
        size = albumList.size() - 1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_class, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Target_Year target_year = albumList.get(position);
        // Taps are ignored unless the profile is in edit mode, as signalled by the shared
        // Singleton flag.
        holder.class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Singleton.getInstance().edit_profile_btn_click) {
                    isSelect = true;
                    pos = position;
                    // The rebind is requested before the listener runs, so the highlight is drawn
                    // from whatever "target_year" holds when the rows are actually rebound.
                    notifyDataSetChanged();
                    yearListner.yearSelectListner("", target_year.getTargetYear());
                }
            }
        });

        // Both branches of the isSelect check below set the background and text colour again, so
        // this result is always replaced before the row is shown.
        if (pos == position && selected) {
            holder.class_name.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
            holder.class_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.class_name.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
            holder.class_name.setTextColor(Color.parseColor("#333333"));
        }
        if (isSelect) {
            // Compares without regard to case, so a stored "2025" matches an item year "2025", and
            // an empty stored value (the default) matches nothing unless a year is itself empty.
            if (sharedPreferences.getString("target_year", "").equalsIgnoreCase(target_year.getTargetYear())) {
                holder.class_name.setText(target_year.getTargetYear());
                holder.class_name.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
                holder.class_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.class_name.setText(target_year.getTargetYear());
                holder.class_name.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
                holder.class_name.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // The first-load highlight comes from the server-style flag: an item with isTarget "1"
            // is shown white-on-gradient, and any other value is shown grey.
            if (target_year.getIsTarget().equalsIgnoreCase("1") && selected) {
                holder.class_name.setText(target_year.getTargetYear());
                holder.class_name.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
                holder.class_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.class_name.setText(target_year.getTargetYear());
                holder.class_name.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
                holder.class_name.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView class_name;
        private EditText et_target_year;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            class_name = itemView.findViewById(R.id.class_name);
        }
    }
}
