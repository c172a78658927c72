package com.Mivinex.neetaiimspreparation.Practice_Test.interfaces;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.FacultyDetails;

import java.util.ArrayList;

/**
 * Faculty names for the filter's auto-complete field; items are the names as String. The
 * ArrayAdapter filter keeps names with a word starting with the typed text.
 */
public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {

    private ArrayList<FacultyDetails> facultyDetails;

    public CustomAutoCompleteAdapter(Context context, ArrayList<String> facultyNames, ArrayList<FacultyDetails> facultyDetails) {
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(facultyNames));
        this.facultyDetails = facultyDetails;
    }
}
