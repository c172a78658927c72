/*
 * Shows a row of numbered circles, one per question, and colours each by test progress. In a
 * normal test the colour comes from each question's saved state in the data list; in an adaptive
 * test it comes only from currentIndex, the 1-based number of the question being shown. Callers
 * move that marker with updateAdapterPosition and must then redraw the rows themselves, because
 * that method only stores the value. Taps report the 0-based row position.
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
import com.torvirix.utils.UtilsFunction;

import java.util.List;

public class TestQuestionIndexAdapter extends RecyclerView.Adapter<TestQuestionIndexAdapter.QuestionIndexViewHolder> {

    private int totalQuestion;
    /**
     * Never changed in this class, so every call to setAnimation receives -1.
     */
    private int lastPosition = -1;
    private Context context;
    private OnRowItemClickListener listener;
    private List<ModernDataModel> dataModelList;
    private boolean isAdaptive;
    private int currentIndex = 0;

    public TestQuestionIndexAdapter(Context context, String totalQuestion,
                                    List<ModernDataModel> dataModelList, OnRowItemClickListener listener,
                                    boolean isAdaptive, int currentIndex) {
        this.context = context;
        // A null or empty count gives zero rows; any other text must parse as an integer or the
        // constructor throws.
        this.totalQuestion = totalQuestion != null && totalQuestion.length() > 0 ? Integer.parseInt(totalQuestion) : 0;
        this.dataModelList = dataModelList;
        this.listener = listener;
        this.isAdaptive = isAdaptive;
        this.currentIndex = currentIndex;
    }

    @NonNull
    @Override
    public QuestionIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_question_index_item_layout, parent, false);
        return new QuestionIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionIndexViewHolder holder, int position) {

        // Labels are 1-based: position 0 shows 1.
        holder.questionIndex.setText(String.valueOf(position + 1));
        if (!isAdaptive) {
            // The data list must hold at least totalQuestion entries here, because the row count
            // comes from the count string, not from the list size.
            ModernDataModel dataModel = dataModelList.get(position);
            if (dataModel.getQuestionState() == QuestionState.QUESTION_CURRENT) {
                holder.questionIndex.setBackgroundResource(R.drawable.circle_yellow);
                holder.questionIndex.setTextColor(Color.WHITE);
                UtilsFunction.setAnimation(holder.questionIndex, position, lastPosition, context);
            } else if (dataModel.getQuestionState() == QuestionState.QUESTION_ATTEMPTED) {
                holder.questionIndex.setBackgroundResource(R.drawable.circle_blue);
                holder.questionIndex.setTextColor(Color.WHITE);
            } else if (dataModel.getQuestionState() == QuestionState.QUESTION_SKIPPED) {
                holder.questionIndex.setBackgroundResource(R.drawable.circle_gray);
                holder.questionIndex.setTextColor(Color.WHITE);
            } else {
                holder.questionIndex.setTextColor(Color.BLACK);
                holder.questionIndex.setBackgroundResource(R.drawable.question_index_circle_bg);
            }
        } else {
            // Example with currentIndex 3: position 2 is current (yellow), positions 0 and 1 are
            // done (blue), and position 3 onward keeps the default look.
            if ((currentIndex - 1) == position) {
                holder.questionIndex.setBackgroundResource(R.drawable.circle_yellow);
                holder.questionIndex.setTextColor(Color.WHITE);
                UtilsFunction.setAnimation(holder.questionIndex, position, lastPosition, context);
            } else if (currentIndex > position) {
                holder.questionIndex.setBackgroundResource(R.drawable.circle_blue);
                holder.questionIndex.setTextColor(Color.WHITE);
            } else {
                holder.questionIndex.setTextColor(Color.BLACK);
                holder.questionIndex.setBackgroundResource(R.drawable.question_index_circle_bg);
            }
        }
    }

    /**
     * Only stores the value; no notify call is made, so colours change only when rows are next
     * bound.
     */
    public void updateAdapterPosition(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public int getItemCount() {
        return totalQuestion;
    }

    public interface OnRowItemClickListener {
        void onItemClick(int position);
    }

    public class QuestionIndexViewHolder extends RecyclerView.ViewHolder {
        private TextView questionIndex;

        public QuestionIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            questionIndex = itemView.findViewById(R.id.question_index_text_view);
            // No offset is added, so the listener receives the 0-based position, or -1
            // (RecyclerView.NO_POSITION) while the row is being removed.
            itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
