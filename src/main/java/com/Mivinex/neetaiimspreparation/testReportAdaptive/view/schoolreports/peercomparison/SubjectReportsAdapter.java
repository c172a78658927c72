/*
 * Lists chapter names as tappable rows. Tapping a row passes its position and name to the hosting
 * activity's onChapterSelected.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.peercomparison;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;

import java.util.ArrayList;

public class SubjectReportsAdapter extends RecyclerView.Adapter<SubjectReportsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> chaptersList;

    public SubjectReportsAdapter(Context context, ArrayList<String> chaptersList) {
        this.context = context;
        this.chaptersList = chaptersList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subject_reports, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows the list string at its position as-is.
        holder.textViewSubjectName.setText(chaptersList.get(position));
    }


    @Override
    public int getItemCount() {
        return chaptersList!=null?chaptersList.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textViewSubjectName;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewSubjectName = (TextView) itemView.findViewById(R.id.textViewSubjectName);
            textViewSubjectName.setOnClickListener(this);
        }

        /**
         * The context is cast to AdaptiveTestReportActivity, so the adapter must be built with
         * that activity as its context or a ClassCastException is thrown. getAdapterPosition gives
         * the holder's current position rather than the position at bind time.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.textViewSubjectName:
                 ((AdaptiveTestReportActivity)context).onChapterSelected(getAdapterPosition(),chaptersList.get(getAdapterPosition()));
                    break;

            }
        }
    }

    /**
     * Callback for a chapter selection. Here the chapterId argument receives the chapter string
     * taken from the list.
     */
    public interface SubjectReportsListener{
        void onChapterSelected(int chapterPosition,String chapterId);
    }

}
