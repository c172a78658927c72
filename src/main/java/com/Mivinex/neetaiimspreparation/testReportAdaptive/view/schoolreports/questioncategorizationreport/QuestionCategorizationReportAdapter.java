/*
 * Lists questions as "Q"-numbered labels. Tapping a label casts the context to
 * AdaptiveTestReportActivity and calls its onQuestionClicked with the row position, that
 * question's id and the from value the adapter was built with. The click handler reads
 * questionsList at tap time, so it always uses the current contents of the public list.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.questioncategorizationreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Questions;

import java.util.ArrayList;

public class QuestionCategorizationReportAdapter extends RecyclerView.Adapter<QuestionCategorizationReportAdapter.MyViewHolder> {
    private Context mContext;
    public ArrayList<Questions> questionsList;
    /**
     * Passed through unchanged with every click.
     */
    private int from;


    public QuestionCategorizationReportAdapter(Context mContext, ArrayList<Questions> questionsList, int from) {
        this.mContext = mContext;
        this.questionsList = questionsList;
        this.from = from;
    }

    public interface QuestionCategorizationReportListener {
        void onQuestionClicked(int position, String qId, int from);
    }


    @Override
    public int getItemCount() {
        return questionsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionCategorizationReportAdapter.MyViewHolder holder, int position) {
        // Example: a question whose number is 5 shows as "Q5".
        String qNumber = "Q" + questionsList.get(position).getQuestionNumber();
        holder.tvCategorizationQuestion.setText(qNumber);
    }


    @NonNull
    @Override
    public QuestionCategorizationReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorization_questions_report, parent, false);
        return new QuestionCategorizationReportAdapter.MyViewHolder(parentView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCategorizationQuestion;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvCategorizationQuestion = itemView.findViewById(R.id.tvCategorizationQuestion);
            // Only the text view receives taps. The listener is set once per holder and reads the
            // position when clicked.
            tvCategorizationQuestion.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The context must be the activity, or the cast throws ClassCastException.
            AdaptiveTestReportActivity testReportActivity = ((AdaptiveTestReportActivity) mContext);
            testReportActivity.onQuestionClicked(getAdapterPosition(), questionsList.get(getAdapterPosition()).getQuestionId(), from);
        }
    }
}
