/*
 * Lists chapters as checkboxes and stores each checked state in its chapter model, so a selection
 * survives row recycling and can be read back from the same list. updateChapterListModel swaps in
 * a new list and redraws every row.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChapterWiseAnalysisModel;

import java.util.List;

public class ChapterSelectionAdapter extends RecyclerView.Adapter<ChapterSelectionAdapter.ViewHolder> {

    //The chapters offered for selection
    private List<ChapterWiseAnalysisModel>chapterList;

    public ChapterSelectionAdapter(List<ChapterWiseAnalysisModel> chapterList) {
        this.chapterList = chapterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_chapter_selection_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ChapterWiseAnalysisModel chapterWiseAnalysisModel = chapterList.get(position);
        holder.chapter_checkbox.setText(chapterList.get(position).getChapter_name());
        // The checked state is set in both directions because a recycled checkbox keeps the state
        // of the chapter it showed before.
        if(chapterWiseAnalysisModel.isSelected()){
            holder.chapter_checkbox.setChecked(true);
        }else{
            holder.chapter_checkbox.setChecked(false);
        }
        // A CheckBox toggles itself before its click listener runs; the listener then flips the
        // model and sets the box to match, so box and model stay equal. The lambda captures this
        // bind's model, and each bind replaces the listener.
        holder.chapter_checkbox.setOnClickListener(v -> {

            if (chapterWiseAnalysisModel.isSelected()){
                holder.chapter_checkbox.setChecked(false);
                chapterWiseAnalysisModel.setSelected(false);
            }else {
                chapterWiseAnalysisModel.setSelected(true);
                holder.chapter_checkbox.setChecked(true);
            }

        });


    }

    /**
     * Replaces the list reference instead of copying the list, then notifyDataSetChanged rebinds
     * every row.
     */
    public void updateChapterListModel(List<ChapterWiseAnalysisModel> chapterListModel) {
        this.chapterList=chapterListModel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox chapter_checkbox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_checkbox=itemView.findViewById(R.id.chapter_checkbox);
        }
    }
}
