/*
 * Shows subject names as rows and reports the name of a tapped subject to a listener. The subject
 * is identified only by its name, not by its position or an id.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectDetailAnalysisModel;

import java.util.List;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.ViewHolder> {


    private List<SubjectDetailAnalysisModel> subjectList;

    /**
     * Must be non-null, since every row click calls it directly.
     */
    private SubjectClickListener listener;

    public SubjectSelectionAdapter(List<SubjectDetailAnalysisModel> subjectList, SubjectClickListener listener) {
        this.subjectList = subjectList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_selection_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SubjectDetailAnalysisModel subjectDetailAnalysisModel = subjectList.get(position);
        holder.subject_name.setText(subjectDetailAnalysisModel.getSubject_name());


        // The listener is reattached on every bind and captures this row's model, so a recycled
        // view always reports the subject it currently displays.
        holder.itemView.setOnClickListener(view -> {

            listener.onSubjectClickListener(subjectDetailAnalysisModel.getSubject_name());

        });
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView subject_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subject_name = itemView.findViewById(R.id.subject_name);

        }

    }


    /**
     * Called with the subject name exactly as stored in the model.
     */
    public interface SubjectClickListener {

        void onSubjectClickListener(String subject);

    }


}
