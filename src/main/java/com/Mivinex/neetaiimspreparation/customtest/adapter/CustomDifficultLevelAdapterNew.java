/*
 * Shows difficulty levels as a single-choice list, giving each known level name its
 * LanguageConstants label. A tap passes the row's model to ClickListener, stores its position in
 * selectedPosition and rebinds all rows, so one orange-bordered row stands out against gray ones.
 * selectedPosition is -1 until the first tap.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.models.DifficultyLevelModel;

import java.util.List;

public class CustomDifficultLevelAdapterNew extends RecyclerView.Adapter<CustomDifficultLevelAdapterNew.ViewHolder> {
    private Context context;
    private List<DifficultyLevelModel> difficultyLevelList;
    private ClickListener listener;
    /**
     * Adapter position of the highlighted row, or -1 when none is chosen.
     */
    private int selectedPosition = -1;

    public CustomDifficultLevelAdapterNew(Context context, List<DifficultyLevelModel> difficultyLevelList, ClickListener listener) {
        this.context = context;
        this.difficultyLevelList = difficultyLevelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_time_adapter_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DifficultyLevelModel difficultyLevelModel = difficultyLevelList.get(position);
        // Seven names are recognised, ignoring case: Easy, Difficult, Medium, Random, All, Very
        // Easy and Very Difficult. The checks are independent ifs, and any other name keeps the
        // text from the view's earlier bind.
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Easy")) {
            holder.min_count_text.setText(LanguageConstants.easy_);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Difficult")) {
            holder.min_count_text.setText(LanguageConstants.difficult);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Medium")) {
            holder.min_count_text.setText(LanguageConstants.txt_medium);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Random")) {
            holder.min_count_text.setText(LanguageConstants.random);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("All")) {
            holder.min_count_text.setText(LanguageConstants.all);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Very Easy")) {
            holder.min_count_text.setText(LanguageConstants.txt_very_easy);
        }
        if (difficultyLevelModel.getMode_name().equalsIgnoreCase("Very Difficult")) {
            holder.min_count_text.setText(LanguageConstants.txt_very_difficult);
        }
        // The listener runs first; selectedPosition is then updated and notifyDataSetChanged
        // rebinds every row so the border follows the tap.
        holder.min_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickListener(difficultyLevelModel);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Both branches set a background, so a recycled view can't carry an old highlight.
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
        private TextView min_count_text;
        private RelativeLayout min_item_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            min_count_text = itemView.findViewById(R.id.min_count_text);
            min_item_layout = itemView.findViewById(R.id.min_item_layout);
        }
    }

    /**
     * Receives the model of the tapped difficulty row.
     */
    public interface ClickListener {
        void onClickListener(DifficultyLevelModel difficultyLevelList);
    }
}
