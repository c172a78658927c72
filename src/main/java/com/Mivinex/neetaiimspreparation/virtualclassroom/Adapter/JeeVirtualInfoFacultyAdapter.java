/*
 * Fills faculty rows with a name, teaching experience, highest qualification and a Picasso-loaded
 * profile picture. Missing text shows "NA", and a missing or unloadable picture shows the user
 * placeholder. The list is read as given, so any change to it shows only after the owner notifies
 * the adapter.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.VirtualClassfoFacultyDetailsModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JeeVirtualInfoFacultyAdapter  extends RecyclerView.Adapter<JeeVirtualInfoFacultyAdapter.FacultyViewHolder> {

    private ArrayList<VirtualClassfoFacultyDetailsModel> facultylist;
    private Context context;
    private int batchForCase;

    public JeeVirtualInfoFacultyAdapter(Context context, ArrayList<VirtualClassfoFacultyDetailsModel> facultylist, int batchForCase) {
        this.context = context;
        this.facultylist = facultylist;
        this.batchForCase = batchForCase;

    }


    @NonNull
    @Override
    public FacultyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_virtual_class_info_faculty, parent, false);
        return new FacultyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FacultyViewHolder viewholder, int position) {
        // A null entry skips all setters, so a reused holder keeps the previous faculty's values.
        VirtualClassfoFacultyDetailsModel facultyModel = facultylist.get(position);
        if (facultyModel != null) {

            viewholder.txt_foundation_faculty_name.setText(retrunFinalString(facultyModel.getFaculty_name()));
            viewholder. tvfoundationWorkExperience.setText(retrunFinalString(facultyModel.getTeaching_experience()));
            viewholder. tvfoundationQualification.setText(retrunFinalString(facultyModel.getHighest_qualification()));
            // A non-empty URL is loaded with the placeholder shown both while loading and on
            // error. A null or empty one sets the placeholder directly, so a reused row does not
            // keep another faculty's photo.
            if (facultyModel.getFaculty_profile_pic() != null && !facultyModel.getFaculty_profile_pic().isEmpty()) {
                Picasso.with(context).
                        load(facultyModel.getFaculty_profile_pic())
                        .placeholder(R.drawable.user_place_holder)
                        .error(R.drawable.user_place_holder)
                        .into(viewholder.im_facultyImage);
            } else {
                viewholder.im_facultyImage.setImageResource(R.drawable.user_place_holder);

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return facultylist != null && facultylist.size() > 0 ? facultylist.size() : 0;
    }

    /**
     * Returns "NA" for null, empty or the literal text "null" in any case, and the input unchanged
     * otherwise.
     */
    private String retrunFinalString(String string) {

        if (string == null || string.isEmpty() || string.equalsIgnoreCase("null")) {
            return "NA";
        } else
            return string;
    }


    /**
     * Holds the four views looked up once per inflated row.
     */
    class FacultyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_foundation_faculty_name,tvfoundationWorkExperience,tvfoundationQualification;
        private ImageView im_facultyImage;

        private FacultyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_foundation_faculty_name = itemView.findViewById(R.id.txt_foundation_faculty_name);
            tvfoundationWorkExperience = itemView.findViewById(R.id.tvfoundationWorkExperience);
            tvfoundationQualification = itemView.findViewById(R.id.tvfoundationQualification);
            im_facultyImage = itemView.findViewById(R.id.im_facultyImage);
        }

    }
}
