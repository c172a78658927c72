/*
 * Shows a checkable list of faculty names and keeps each model's selected flag in step with its
 * row's checkbox. Binding first detaches the old listener, then restores the checkbox from the
 * model, then attaches a listener. That listener reports each change to the
 * FacultyNameFilterCallback with the name and position and stores the new flag. Tapping the row
 * layout toggles the checkbox, and the toggle goes through that same listener, so row taps and
 * checkbox taps both reach the callback.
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
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.FacultyFilterModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.FacultyNameFilterCallback;

import java.util.ArrayList;

public class FacultyFilterAdapter extends RecyclerView.Adapter<FacultyFilterAdapter.FacultyViewHolder>{

    private Context context;

    private ArrayList<FacultyFilterModel> facultyList;
    /**
     * Receives every check change together with the faculty name and adapter position; it is
     * supplied once through the constructor.
     */
    FacultyNameFilterCallback mFacultyNameFilterCallback;

    public FacultyFilterAdapter(Context context, ArrayList<FacultyFilterModel> facultyList, FacultyNameFilterCallback mFacultyNameFilterCallback) {
        this.context = context;
        this.facultyList = facultyList;
        this.mFacultyNameFilterCallback= mFacultyNameFilterCallback;
    }


    @NonNull
    @Override
    public FacultyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faculty_filter, parent, false);
        FacultyViewHolder facultyViewHolder = new FacultyViewHolder(view);
        return facultyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FacultyViewHolder holder, int position) {
        final int pos = position;
        final String facultyName = facultyList.get(position).getFacultyName();
        // Recycled holders still carry the listener of the row they last showed. Without clearing
        // it, restoring this row's saved state could fire the callback with another row's name and
        // position.
        holder.checked_faculty.setOnCheckedChangeListener(null);
        holder.checked_faculty.setChecked(facultyList.get(pos).isSelected());

        holder.txt_faculty.setText(facultyName);


        holder.checked_faculty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("EM","Faculty FilterAdapter checked_faculty "+isChecked);
                // The callback runs before the model's flag is written, so anything it reads from
                // the list at this moment still holds the old selection.
                mFacultyNameFilterCallback.facultyNameFilter(isChecked,facultyName,position);
                facultyList.get(position).setSelected(isChecked);
                // The checkbox already holds this value, and setChecked only notifies listeners
                // when the state actually changes, so this call does not re-enter the listener.
                holder.checked_faculty.setChecked(isChecked);
            }
        });
        holder.rel_faculty_recorded.setOnClickListener(v -> handleItemClick(holder,position,facultyName));
    }

    /**
     * Flips based on the checkbox's current state rather than the model. The setChecked call
     * triggers the bound listener, which calls the callback and writes the same flag to the model
     * a second time.
     */
    private void handleItemClick(@NonNull FacultyViewHolder holder, int position, String facultyName) {
        if( holder.checked_faculty.isChecked()){
            facultyList.get(position).setSelected(false);
            holder.checked_faculty.setChecked(false);
        }else{
            facultyList.get(position).setSelected(true);
            holder.checked_faculty.setChecked(true);
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is created and get(position) is never
        // reached.
        if (null !=facultyList && facultyList.size() >0){
            return facultyList.size();
        }
        return 0;
    }


    class FacultyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_faculty;
        RelativeLayout rel_faculty_recorded;
        CheckBox checked_faculty;

        private FacultyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_faculty =(TextView) itemView.findViewById(R.id.txt_faculty);
            rel_faculty_recorded = itemView.findViewById(R.id.rel_faculty_recorded);
            checked_faculty =(CheckBox) itemView.findViewById(R.id.checked_faculty);
            // The font is applied once when the holder is created, using the adapter's context,
            // rather than on every bind.
            GenericFontManager.setFontFamily(context, txt_faculty, 3);
        }
    }
}
