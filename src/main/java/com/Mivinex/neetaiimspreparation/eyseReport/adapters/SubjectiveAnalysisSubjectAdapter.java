/*
 * Shows subjects as check boxes whose checked state lives in the models, not the views. Binding
 * copies each model's flag onto its check box. A tap flips the flag in the model, mirrors it on
 * the box and rebinds that row, so the list always reflects the model state. Callers can read the
 * selection back from the list they passed in.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectiveAnalysisSubjectModel;

import java.util.ArrayList;

public class SubjectiveAnalysisSubjectAdapter extends RecyclerView.Adapter<SubjectiveAnalysisSubjectAdapter.MyViewHolder> {


    private Context context;
    /**
     * The same list object the caller passed in or last set through updateSubjectModelArrayList,
     * so toggles made here are visible to the caller.
     */
    private ArrayList<SubjectiveAnalysisSubjectModel> subjectModelArrayList;


    public SubjectiveAnalysisSubjectAdapter(Context context, ArrayList<SubjectiveAnalysisSubjectModel> subjectModelArrayList) {
        this.context = context;
        this.subjectModelArrayList = subjectModelArrayList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_chapter_selection_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String subjectName = subjectModelArrayList.get(position).getSubjectName();

        holder.subject_checkbox.setText(subjectName);
        boolean isChecked = subjectModelArrayList.get(position).isChecked();
        // Set explicitly in both branches so a recycled check box does not keep the previous row's
        // state.
        if (isChecked) {
            holder.subject_checkbox.setChecked(true);
        } else {
            holder.subject_checkbox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return subjectModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox subject_checkbox;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            subject_checkbox = itemView.findViewById(R.id.chapter_checkbox);

            subject_checkbox.setOnClickListener(v -> onSubjectSelected());
        }

        /**
         * The model's old flag decides the new state, not the box's own toggle, which keeps view
         * and model in step. notifyItemChanged then rebinds the row from the updated model.
         */
        private void onSubjectSelected() {
            boolean isChecked = subjectModelArrayList.get(getAdapterPosition()).isChecked();

            if(isChecked){
                subject_checkbox.setChecked(false);
                subjectModelArrayList.get(getAdapterPosition()).setChecked(false);
            }else{
                subject_checkbox.setChecked(true);
                subjectModelArrayList.get(getAdapterPosition()).setChecked(true);
            }

            notifyItemChanged(getAdapterPosition());
        }
    }

    /**
     * Replaces the whole list and redraws every row; the new list's flags decide which boxes
     * appear checked.
     */
    public void updateSubjectModelArrayList(ArrayList<SubjectiveAnalysisSubjectModel> subjectModelArrayList){
        this.subjectModelArrayList = subjectModelArrayList;
        notifyDataSetChanged();
    }
}
