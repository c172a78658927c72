/*
 * Draws one grid cell per question in a contiguous range and colours each cell by that question's
 * state. The range starts at the 1-based question number startIndex and holds totalQuestion cells,
 * so a section of 15 questions starting at 11 covers questions 11 to 25. Each cell reads its
 * question from the shared TestEngineModel's paper data list, and taps report the same 1-based
 * number back through OnRowItemClickListener.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.R;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.TestEngineModel;

public class QuestionsSummaryAdapter extends RecyclerView.Adapter<QuestionsSummaryAdapter.MyViewHolder> {


    private int startIndex;
    private int adapterSize;
    private OnRowItemClickListener onRowItemClickListener;
    private Context context;
    private TestEngineModel testEngineModel;

    public QuestionsSummaryAdapter(Context context, int startIndex, String totalQuestion, TestEngineModel testEngineModel,
                                   OnRowItemClickListener onRowItemClickListener) {
        this.context = context;
        this.startIndex = startIndex;
        // The count string must be a whole number; null or non-numeric text makes the constructor
        // throw NumberFormatException.
        this.adapterSize = Integer.parseInt(totalQuestion);
        this.testEngineModel = testEngineModel;
        this.onRowItemClickListener = onRowItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_questions_summary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // count is the 1-based question number: with startIndex 11 and position 0 the cell
            // shows 11 and reads dataList index 10.
            int count = startIndex + position;
            holder.tvQuestionCount.setText(String.valueOf(count));
            ModernDataModel modernDataModel = testEngineModel.getPaperJsonModel().getDataList().get(count - 1);
            // Every branch sets marker visibility, background and text colour, so a recycled cell
            // never keeps the look of the question it showed before. Current and skipped questions
            // share one background, and only an answered question marked for review shows the
            // marker view.
            if (modernDataModel.getQuestionState() == QuestionState.QUESTION_CURRENT) {
                holder.markedAnswerView.setVisibility(View.GONE);
                holder.tvQuestionCount.setBackgroundResource(R.drawable.not_answered_question_bg);
                holder.tvQuestionCount.setTextColor(Color.WHITE);
            } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_ATTEMPTED) {
                holder.markedAnswerView.setVisibility(View.GONE);
                holder.tvQuestionCount.setBackgroundResource(R.drawable.answered_question_bg);
                holder.tvQuestionCount.setTextColor(Color.WHITE);
            } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_SKIPPED) {
                holder.markedAnswerView.setVisibility(View.GONE);
                holder.tvQuestionCount.setBackgroundResource(R.drawable.not_answered_question_bg);
                holder.tvQuestionCount.setTextColor(Color.WHITE);
            } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_MARKED_FOR_REVIEW) {
                holder.markedAnswerView.setVisibility(View.GONE);
                holder.tvQuestionCount.setBackgroundResource(R.drawable.marked_question_bg);
                holder.tvQuestionCount.setTextColor(Color.WHITE);
            } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW) {
                holder.tvQuestionCount.setBackgroundResource(R.drawable.marked_question_bg);
                holder.markedAnswerView.setVisibility(View.VISIBLE);
                holder.tvQuestionCount.setTextColor(Color.WHITE);
            } else {
                holder.markedAnswerView.setVisibility(View.GONE);
                holder.tvQuestionCount.setTextColor(Color.BLACK);
                holder.tvQuestionCount.setBackgroundResource(R.drawable.question_index_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return adapterSize;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvQuestionCount;
        private View markedAnswerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestionCount = itemView.findViewById(R.id.tvQuestionCount);
            markedAnswerView = itemView.findViewById(R.id.marked_answer_view);
            // Adding startIndex makes the callback get the 1-based question number (startIndex 11,
            // position 2 gives 13) rather than the row index within this grid.
            itemView.setOnClickListener(v -> onRowItemClickListener.onItemClick(startIndex + getAdapterPosition()));
        }
    }

    public interface OnRowItemClickListener {
        void onItemClick(int position);
    }

}
