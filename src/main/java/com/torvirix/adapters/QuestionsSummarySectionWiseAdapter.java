/*
 * Lays out the question summary as one block per question category, each block a six-column grid
 * built by QuestionsSummaryAdapter. Every bind works out where its block's numbering starts by
 * summing the question counts of the categories before it, so blocks can be bound in any order.
 * When the paper has no category list, or an empty one, a single unnamed block covers the paper's
 * total question count from question 1. Taps in any grid come back through this adapter's listener
 * as 1-based question numbers.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.R;
import com.torvirix.models.QuestionCategoriesModel;
import com.torvirix.models.TestEngineModel;

import java.util.List;

public class QuestionsSummarySectionWiseAdapter extends RecyclerView.Adapter<QuestionsSummarySectionWiseAdapter.MyViewHolder> {

    private Context context;
    private List<QuestionCategoriesModel> questionCategoriesList;
    private OnRowItemClickListener onRowItemClickListener;
    private int startIndex = 1;
    private TestEngineModel testEngineModel;
    /**
     * False only when a category list exists with at most one entry; a null list leaves it true,
     * but that case takes the branch that hides the name anyway.
     */
    private boolean showName;

    public QuestionsSummarySectionWiseAdapter(Context context, TestEngineModel testEngineModel, OnRowItemClickListener onRowItemClickListener) {
        this.context = context;
        this.testEngineModel = testEngineModel;
        this.questionCategoriesList = testEngineModel.getPaperJsonModel().getQuestionCategoriesList();
        this.onRowItemClickListener = onRowItemClickListener;
        if(questionCategoriesList != null && questionCategoriesList.size() <= 1) {
            showName = false;
        } else {
            showName = true;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questions_summary_section_wise, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Numbering for this row starts after all questions of the earlier sections.
        startIndex = 1;
        // Counts must parse as integers; for example counts "20" and "5" give startIndex 26 for
        // the block at position 2.
        for (int i = 0; i < position; i++) {
            startIndex += Integer.parseInt(questionCategoriesList.get(i).getCategoryTotalQuestion());
        }
        // A fresh layout manager and child adapter are set on every bind, so a recycled row never
        // shows the previous block's grid.
        holder.rvQuestionSummary.setLayoutManager(new GridLayoutManager(context, 6));
        if (questionCategoriesList == null || questionCategoriesList.isEmpty()) {
            holder.tvSectionName.setVisibility(View.GONE);
            holder.rvQuestionSummary.setAdapter(new QuestionsSummaryAdapter(context, startIndex, testEngineModel.getPaperJsonModel().getTotalQuestion(),
                    testEngineModel, position1 -> onRowItemClickListener.onItemClick(position1)));
            // Each bind derives startIndex from the earlier sections' counts so numbering continues
            // across sections: sections of 10 and 15 questions start at 1 and 11.
            startIndex += Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion());
        } else {
            QuestionCategoriesModel categoriesModel = questionCategoriesList.get(position);
            // A single category shows no heading; two or more show each category's name above its
            // grid.
            if (showName) {
                holder.tvSectionName.setText(categoriesModel.getCategoryName());
            } else {
                holder.tvSectionName.setVisibility(View.GONE);
            }
            holder.rvQuestionSummary.setAdapter(new QuestionsSummaryAdapter(context, startIndex, categoriesModel.getCategoryTotalQuestion(),
                    testEngineModel, position1 -> onRowItemClickListener.onItemClick(position1)));
            startIndex += Integer.parseInt(categoriesModel.getCategoryTotalQuestion());
        }
    }

    @Override
    public int getItemCount() {
        // One row when the list is null or empty, so the fallback block in onBindViewHolder still
        // appears; otherwise one row per category.
        return questionCategoriesList == null ? 1 : questionCategoriesList.size() >= 1 ? questionCategoriesList.size() : 1;
    }

    public interface OnRowItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSectionName;
        private RecyclerView rvQuestionSummary;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSectionName = itemView.findViewById(R.id.tvSectionName);
            rvQuestionSummary = itemView.findViewById(R.id.rvQuestionSummary);
        }
    }
}
