/*
 * Shows topic names as checkbox rows and keeps each model's selected flag in step with its
 * checkbox. Every change goes to RecordedNameFilterCallback with the raw topic name and the
 * position. A tap on the row toggles the checkbox, and that change is reported through the same
 * checkbox listener. The callback owner is told of each toggle and keeps no other state here.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.GenericFontManager;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.TopicFilterModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.RecordedNameFilterCallback;

import java.util.ArrayList;

public class TopicFilterAdapter extends RecyclerView.Adapter<TopicFilterAdapter.FacultyViewHolder> {

    /**
     * Despite its name, holds the topic models this adapter shows and changes.
     */
    private ArrayList<TopicFilterModel> facultyList;
    private Context context;

    RecordedNameFilterCallback mFacultyNameFilterCallback;

    public TopicFilterAdapter(Context context, ArrayList<TopicFilterModel> facultyList, RecordedNameFilterCallback mFacultyNameFilterCallback) {
        this.context = context;
        this.facultyList = facultyList;
        this.mFacultyNameFilterCallback = mFacultyNameFilterCallback;
    }

    @NonNull
    @Override
    public FacultyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faculty_filter, parent, false);
        return new FacultyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicFilterAdapter.FacultyViewHolder viewholder, final int position) {

        // A name with "_" shows only its first two parts joined by a space: "Organic_Chemistry_II"
        // splits into three parts and shows "Organic Chemistry". The -1 limit keeps trailing empty
        // parts, so "Physics_" shows "Physics " rather than failing on a missing second part.
        String combineName = facultyList.get(position).getTopicName();
        if (combineName.contains("_")) {
            String split[] = combineName.split("_", -1);
            combineName = split[0] + " " + split[1];

        }
        viewholder.txt_faculty.setText(combineName);
        // drop the listener of a recycled row so restoring the state does not report it for the old position
        viewholder.checked_faculty.setOnCheckedChangeListener(null);
        // The model flag, not the reused view, decides the checked state.
        viewholder.checked_faculty.setChecked(facultyList.get(position).isSelected());


        // Each check change updates the model, so the state set from the model on the next bind is
        // kept.
        viewholder.checked_faculty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Log.e("EM", "Faculty FilterAdapter checked_faculty " + isChecked);
                // The callback gets the unsplit name and runs before the model flag is updated, so
                // the list still holds the old value during the call.
                mFacultyNameFilterCallback.recordedNameFilter(isChecked, facultyList.get(position).getTopicName(), position);
                facultyList.get(position).setSelected(isChecked);
                // This sets the box to its current value; setChecked only notifies when the state
                // changes, so the listener is not fired again.
                viewholder.checked_faculty.setChecked(isChecked);

            }
        });

        viewholder.rel_faculty_recorded.setOnClickListener(view -> {
            handleItemClick(viewholder,position);
        });

    }

    /**
     * Sets the model flag first, then setChecked fires the checkbox listener, which sets the flag
     * again to the same value.
     */
    private void handleItemClick(@NonNull FacultyViewHolder viewholder, final int position) {
        // setChecked here fires the listener set in bind, which reports the tap to the callback.
        if (viewholder.checked_faculty.isChecked()){
            facultyList.get(position).setSelected(false);
            viewholder.checked_faculty.setChecked(false);

        } else {
            facultyList.get(position).setSelected(true);
            viewholder.checked_faculty.setChecked(true);

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return facultyList != null && facultyList.size() > 0 ? facultyList.size() : 0;
    }


    /**
     * One checkbox row; the font is applied once when the holder is created, not on each bind.
     */
    class FacultyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_faculty;
        CheckBox checked_faculty;
        RelativeLayout rel_faculty_recorded;

        private FacultyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_faculty = itemView.findViewById(R.id.txt_faculty);
            checked_faculty = itemView.findViewById(R.id.checked_faculty);
            rel_faculty_recorded = itemView.findViewById(R.id.rel_faculty_recorded);


            GenericFontManager.setFontFamily(context,txt_faculty, 3);

        }
    }
}
