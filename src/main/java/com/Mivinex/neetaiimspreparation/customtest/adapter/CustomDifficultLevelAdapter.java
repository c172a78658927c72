/*
 * Shows difficulty levels as a single-choice list inside the shared time-option row layout, with
 * each row's label translated through LanguageConstants. A tap hands the level's model to
 * ClickListener, stores the tapped position and rebinds every row, so only that row gets the
 * orange border. selectedPosition starts at -1, meaning no row is highlighted.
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
import com.Mivinex.neetaiimspreparation.customtest.models.DifficultyLevelModel;

import java.util.List;

public class CustomDifficultLevelAdapter extends RecyclerView.Adapter<CustomDifficultLevelAdapter.ViewHolder> {
    private Context context;
    private List<DifficultyLevelModel> difficultyLevelList;
    private ClickListener listener;
    /**
     * -1 means nothing is chosen; otherwise it is the adapter position of the last tapped row.
     */
    private int selectedPosition = -1;

    public CustomDifficultLevelAdapter(Context context, List<DifficultyLevelModel> difficultyLevelList, ClickListener listener) {
        this.context = context;
        this.difficultyLevelList = difficultyLevelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_time_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The shared layout's minutes label doesn't apply to difficulty levels, so it is hidden.
        holder.min_text.setVisibility(View.GONE);
        final DifficultyLevelModel difficultyLevelModel = difficultyLevelList.get(position);
        holder.recommended_time.setText(LanguageConstants.recommended_test_);
        // Names are matched ignoring case against four known levels; a name that matches none
        // leaves min_count_text as it was from any earlier bind of the view.
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Easy")) {
            holder.min_count_text.setText(LanguageConstants.easy_);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Difficult")) {
            holder.min_count_text.setText(LanguageConstants.difficult);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Moderate")) {
            holder.min_count_text.setText(LanguageConstants.moderate_);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Random")) {
            holder.min_count_text.setText(LanguageConstants.random);
        }
        // The listener gets the model before the highlight moves, and the full rebind then
        // repaints the old and new selected rows.
        holder.min_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickListener(difficultyLevelModel);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // The background is set on every bind so that a recycled view never keeps another row's
        // highlight.
        if (selectedPosition == position) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        } else {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
        }
    }

    @Override
    public int getItemCount() {
        return difficultyLevelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView min_count_text, min_text, recommended_time;
        private LinearLayout min_item_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            min_count_text = itemView.findViewById(R.id.min_count_text);
            min_text = itemView.findViewById(R.id.min_text);
            min_item_layout = itemView.findViewById(R.id.min_item_layout);
            recommended_time = itemView.findViewById(R.id.recommended_time);
        }
    }

    /**
     * Receives the model of the tapped difficulty row.
     */
    public interface ClickListener {
        void onClickListener(DifficultyLevelModel difficultyLevelList);
    }
}
