/*
 * Shows a list of question categories as tappable rows and reports the tapped one to a listener.
 * Each row shows only the category name. The click handler is wired once per view holder; it looks
 * the category up by the holder's current adapter position and passes its id and name together
 * with the integer tag given to the constructor.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionCategory;

import java.util.ArrayList;

public class QuestionCategoryAdapter extends RecyclerView.Adapter<QuestionCategoryAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<QuestionCategory> questionCategoryList;
    private QuestionCategoryListener listener;
    /**
     * Passed back unchanged to the listener as previousRecyclerViewCategory on every click; the
     * default of 0 is always overwritten by the constructor.
     */
    private int recyclerViewCategory = 0;

    public QuestionCategoryAdapter(Context context,
                                   ArrayList<QuestionCategory> questionCategoryList,
                                   QuestionCategoryListener listener, int recyclerViewCategory) {
        this.context = context;
        this.questionCategoryList = questionCategoryList;
        this.listener = listener;
        this.recyclerViewCategory = recyclerViewCategory;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_descriptive_analysis_question_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        QuestionCategory category = questionCategoryList.get(position);
        holder.tvQuestionCategory.setText(category.getQuestionCategoryName());
    }

    @Override
    public int getItemCount() {
        return questionCategoryList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionCategory;
        RelativeLayout rootLayout;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestionCategory = itemView.findViewById(R.id.tvQuestionCategory);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            // The position is read at click time rather than captured at bind, so a recycled
            // holder reports whichever category it currently shows.
            rootLayout.setOnClickListener(view -> listener.onQuestionCategorySelected(
                    questionCategoryList.get(getAdapterPosition()).getQuestionCategoryId(),
                    recyclerViewCategory,
                    questionCategoryList.get(getAdapterPosition()).getQuestionCategoryName()
            ));
        }
    }

    /**
     * Receives the category id, this adapter's tag and the category name, in that order.
     */
    public interface QuestionCategoryListener{
        void onQuestionCategorySelected(String categoryId, int previousRecyclerViewCategory, String questionCategoryName);
    }
}
