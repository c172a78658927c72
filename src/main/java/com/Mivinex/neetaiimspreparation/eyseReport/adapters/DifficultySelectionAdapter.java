/*
 * Lists difficulty categories, one per row, and passes the tapped row's model to the listener
 * given in the constructor, so the caller decides what a tap does.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.DifficultyWiseAnalysisModel;

import java.util.List;

public class DifficultySelectionAdapter extends RecyclerView.Adapter<DifficultySelectionAdapter.ViewHolder> {

    private List<DifficultyWiseAnalysisModel>difficultyLevelList;
    /**
     * Called on every row click, and the click lambda calls it without a null check.
     */
    private DifficultyClickListener listener;

    public DifficultySelectionAdapter(List<DifficultyWiseAnalysisModel> difficultyLevelList, DifficultyClickListener listener) {
        this.difficultyLevelList = difficultyLevelList;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_selection_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DifficultyWiseAnalysisModel model=difficultyLevelList.get(position);
        // The category name goes into the view with id subject_name, the id this selection row
        // layout uses.
        holder.subject_name.setText(model.getDifficulty_category());
        // The lambda captures this position's model, so a recycled row always reports the category
        // it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onDifficultLevelClickListener(model));
    }

    @Override
    public int getItemCount() {
        return difficultyLevelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView subject_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subject_name=itemView.findViewById(R.id.subject_name);
        }
    }

    /**
     * Implemented by the caller to receive the tapped category's model.
     */
    public interface DifficultyClickListener {
        void onDifficultLevelClickListener(DifficultyWiseAnalysisModel model);
    }
}
