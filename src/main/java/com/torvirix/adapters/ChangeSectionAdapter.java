/*
 * Shows each question category as a clickable row of names and reports taps by row index. The list
 * passed in is stored by reference and read on every bind and count, so the caller must notify the
 * adapter after changing it. onCreateViewHolder inflates a row, onBindViewHolder sets its text
 * from the category at that position, and each holder's click listener forwards the position to
 * the callback given at construction.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.R;
import com.torvirix.models.QuestionCategoriesModel;

import java.util.List;

public class ChangeSectionAdapter extends RecyclerView.Adapter<ChangeSectionAdapter.ChangeSectionViewHolder> {

    private Context context;
    private List<QuestionCategoriesModel> questionCategoriesList;
    private OnRowItemClickListener listener;

    public ChangeSectionAdapter(Context context, List<QuestionCategoriesModel> questionCategoriesList,
                                OnRowItemClickListener listener) {
        this.context = context;
        this.questionCategoriesList = questionCategoriesList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChangeSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_change_section_item_layout, parent, false);
        return new ChangeSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeSectionViewHolder holder, int position) {
        QuestionCategoriesModel categoriesModel = questionCategoriesList.get(position);
        holder.categoryName.setText(categoriesModel.getCategoryName());
    }

    @Override
    public int getItemCount() {
        return questionCategoriesList.size();
    }

    public interface OnRowItemClickListener {
        void onItemClick(int position);
    }

    public class ChangeSectionViewHolder extends RecyclerView.ViewHolder {

        private TextView categoryName;

        public ChangeSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out, so the listener may receive -1 and should check it before
            // indexing the list.
            itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
