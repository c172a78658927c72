/*
 * Fills the list inside a faculty picker dialog. Each row shows the faculty name, experience,
 * location and a circular photo loaded by Picasso. Tapping a row hands that Faculty to the
 * SendFaculty callback and then dismisses the dialog given to the constructor, so the adapter both
 * reports the choice and closes the picker. Row text falls back to the naa constant where
 * experience or location is missing.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SendFaculty;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FacultyListAdapter extends RecyclerView.Adapter<FacultyListAdapter.ViewHolder> {

    private Context context;
    private List<Faculty> facultyList;
    /**
     * Receives the chosen faculty; in this document RequestDoubtSessionSubjectActivity implements
     * SendFaculty and forwards the choice to a TopicSelectionFragment.
     */
    private SendFaculty sendFacultyCallback;
    /**
     * Dismissed after every selection, so it must be non-null before any row is tapped.
     */
    private Dialog dialog;


    public FacultyListAdapter(Context context, List<Faculty> facultyList, SendFaculty
            sendFacultyCallback, Dialog dialog) {
        this.context = context;
        this.facultyList = facultyList;
        this.sendFacultyCallback = sendFacultyCallback;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_view_faculty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Faculty faculty = facultyList.get(position);

        holder.txt_faculty_name.setText(faculty.getFaculty_name());

        // A value that parses as a float, e.g. "5", shows the experience label, 5 and the years
        // label. A value that does not parse, e.g. "5+", lands in the catch and shows the label
        // and raw text without the years label. Null or empty shows naa.
        if (faculty.getFaculty_experience() != null && faculty.getFaculty_experience().length() > 0) {
            try {
                if (Float.parseFloat(faculty.getFaculty_experience()) > 0) {
                    holder.txt_faculty_experience.setText(LanguageConstants.experience + " " + faculty.getFaculty_experience() + " " + LanguageConstants.years);
                } else
                    holder.txt_faculty_experience.setText(LanguageConstants.experience + " " + faculty.getFaculty_experience() + " " + LanguageConstants.years);
            } catch (NumberFormatException e) {
                holder.txt_faculty_experience.setText(LanguageConstants.experience + " " + faculty.getFaculty_experience());
            }
        } else
            holder.txt_faculty_experience.setText(LanguageConstants.naa);

        // Both a real null and the literal text "null" count as no location and show naa.
        if (faculty.getFaculty_location() != null && !faculty.getFaculty_location().equalsIgnoreCase("null"))
            holder.txt_faculty_address.setText(faculty.getFaculty_location());
        else
            holder.txt_faculty_address.setText(LanguageConstants.naa);

        // The faculty_pro drawable shows while the photo loads and when loading fails.
        Picasso.with(context).load(faculty.getFaculty_pic())
                .placeholder(R.drawable.faculty_pro)
                .error(R.drawable.faculty_pro)
                .into(holder.img_faculty);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("faculty", "" + faculty);
                Log.e("faculty", "" + faculty);
                // The callback runs before dismiss, so the receiver gets the faculty while the
                // dialog is still showing.
                sendFacultyCallback.selectedFaculty(faculty);
                dialog.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return facultyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainlinearrecycle;
        private CircleImageView img_faculty;
        private TextView txt_faculty_name, txt_faculty_experience, txt_faculty_address;

        public ViewHolder(View itemView) {
            super(itemView);

            mainlinearrecycle = (LinearLayout) itemView.findViewById(R.id.mainlinearrecycle);
            img_faculty = (CircleImageView) itemView.findViewById(R.id.img_faculty);
            txt_faculty_name = (TextView) itemView.findViewById(R.id.txt_faculty_name);
            txt_faculty_experience = (TextView) itemView.findViewById(R.id.txt_faculty_experience);
            txt_faculty_address = (TextView) itemView.findViewById(R.id.txt_faculty_address);


        }
    }

}
