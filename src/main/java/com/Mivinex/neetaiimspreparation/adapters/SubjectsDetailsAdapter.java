/*
 * Shows an expandable list of subjects, each row holding the subject name and a nested
 * RecyclerView of its chapter details. Every bind builds a new layout manager and a new
 * SubjectsDetailsSubItemAdapter for that row's nested list. Tapping the header or the row
 * container toggles the details section and swaps the arrow icon. The expanded state lives only in
 * the row view's visibility, not in the data, so a reused row keeps whatever state it last had.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.models.SubjectSubSubjectChapterModel;

import java.util.ArrayList;

public class SubjectsDetailsAdapter extends RecyclerView.Adapter<SubjectsDetailsAdapter.ViewHolder>{

    private ArrayList<SubjectSubSubjectChapterModel> al_studentDetails;
    public Context context;


    /**
     * Static, so it holds no reference to the adapter; the nested list's adapter and layout
     * manager are kept on each holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView txtSubjectName;

        LinearLayout row_container, lnClick,lnAllDetails;
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        public ImageView imgArrow;

        RecyclerView mRecyclerView;


        public ViewHolder(@NonNull View view) {
            super(view);
            txtSubjectName = view.findViewById(R.id.txtSubjectName);

            row_container = view.findViewById(R.id.constraint_layout);
            lnClick = view.findViewById(R.id.lnClick);
            mRecyclerView = view.findViewById(R.id.recyclerview);
            lnAllDetails = view.findViewById(R.id.lnAllDetails);
            imgArrow = view.findViewById(R.id.imgArrow);
        }
    }

    public SubjectsDetailsAdapter(ArrayList<SubjectSubSubjectChapterModel> data, Context ctx) {
        al_studentDetails = data;
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subjects_details_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position)
    {
        // The list must be non-null and hold an entry at every position.
        final SubjectSubSubjectChapterModel itemAtPosition = al_studentDetails.get(position);

        holder.txtSubjectName.setText(itemAtPosition.getSubjectName());

        holder.mRecyclerView.setHasFixedSize(true);
        // This linear manager is replaced two lines down by a one-column grid, which stays in
        // effect; mLayoutManager keeps pointing at the linear manager.
        holder.mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(holder.mLayoutManager);

        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context,1));

        // A new nested adapter is made for each bind from this subject's chapter details.
        holder.mAdapter = new SubjectsDetailsSubItemAdapter(itemAtPosition.getChapterDetails(), context,0);
        holder.mRecyclerView.setAdapter(holder.mAdapter);

        holder.lnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible section is hidden and shows the down arrow; a section that is GONE or
                // INVISIBLE is shown and gets the up arrow.
                if (holder.lnAllDetails.getVisibility()== View.VISIBLE){
                    holder.lnAllDetails.setVisibility(View.GONE);
                    holder.imgArrow.setImageResource(R.mipmap.down_arrow);
                }else{
                    holder.lnAllDetails.setVisibility(View.VISIBLE);
                    holder.imgArrow.setImageResource(R.mipmap.up_arrow);
                }
            }
        });
        // The row container runs the same toggle as the header, so tapping either one expands or
        // collapses the row.
        holder.row_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.lnAllDetails.getVisibility()== View.VISIBLE){
                    holder.lnAllDetails.setVisibility(View.GONE);
                    holder.imgArrow.setImageResource(R.mipmap.down_arrow);
                }else{
                    holder.lnAllDetails.setVisibility(View.VISIBLE);
                    holder.imgArrow.setImageResource(R.mipmap.up_arrow);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per subject.
        return al_studentDetails.size();
    }
}
