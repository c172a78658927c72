/*
 * Shows difficulty-level strings as rows, each with a label and a radio button. Tapping either the
 * row or its radio button writes that row's string into the static
 * DashboardJuventusDashboard.selectedDifficulty and calls setDiffculty() on the dashboard given to
 * the constructor, unless the context is a BookmarksQuestionActivity. Every tap then rebinds all
 * rows. During binding, the label stored by setDifficltyLevel decides which radio button is
 * checked.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;

import java.util.ArrayList;

public class DifficultyAdapter extends RecyclerView.Adapter<DifficultyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> difficltyLevel;
    /**
     * Holds a difficulty label, not an index; while it is empty, binding checks no radio button.
     */
    String sel_pos = "";
    private DashboardJuventusDashboard dashboardJuventusDashboard;

    public DifficultyAdapter(Context context, ArrayList<String> difficltyLevel, DashboardJuventusDashboard dashboardJuventusDashboard) {
        this.context = context;
        this.difficltyLevel = difficltyLevel;
        this.dashboardJuventusDashboard = dashboardJuventusDashboard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_chaptertopic_subtopic, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only stores the label and does not refresh the list, so it takes effect the next time rows
     * are bound.
     */
    public void setDifficltyLevel(String pos) {
        sel_pos = pos;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.classforiitjee.setSelected(true);
        holder.classforiitjee.setText(difficltyLevel.get(position));
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside BookmarksQuestionActivity a tap leaves the dashboard's selection alone
                // and only triggers the rebind below.
                if (!(context instanceof BookmarksQuestionActivity)) {
                    DashboardJuventusDashboard.selectedDifficulty = difficltyLevel.get(position);
                    dashboardJuventusDashboard.setDiffculty();
                }
                // Rebinds every row so the radio buttons are re-evaluated against sel_pos after a
                // tap.
                notifyDataSetChanged();
            }
        });
        // Same handler as the row layout, so tapping the radio button or anywhere on the row has
        // the same effect.
        holder.radioButtonSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(context instanceof BookmarksQuestionActivity)) {
                    DashboardJuventusDashboard.selectedDifficulty = difficltyLevel.get(position);
                    dashboardJuventusDashboard.setDiffculty();
                }
                notifyDataSetChanged();
            }
        });

        // The match uses case-sensitive equals on the label text. For example, with sel_pos set to
        // "Hard", only the row whose label is exactly "Hard" gets setChecked(true). This block
        // never calls setChecked(false).
        if (!TextUtils.isEmpty(sel_pos) && difficltyLevel.get(position).equals(sel_pos)) {
            holder.radioButtonSubject.setChecked(true);
        }


    }

    @Override
    public int getItemCount() {
        return difficltyLevel.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView classforiitjee;
        private ImageView img_tick;
        private LinearLayout item_type_layout, mainlinearrecycle;
        RadioButton radioButtonSubject;

        /**
         * Looks up the row's views once per inflated row, so binding reuses them instead of
         * searching the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img_tick = itemView.findViewById(R.id.img_tick);
            classforiitjee = itemView.findViewById(R.id.txt_rack_name);
            item_type_layout = itemView.findViewById(R.id.item_type_layout);
            mainlinearrecycle = itemView.findViewById(R.id.mainlinearrecycle);
            radioButtonSubject = itemView.findViewById(R.id.rview_radiobutton);
        }
    }

}
