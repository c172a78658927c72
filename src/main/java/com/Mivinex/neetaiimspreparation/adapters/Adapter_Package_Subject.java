/*
 * Shows a list of subjects, each with a checkbox, and lets the user tick up to a set maximum of
 * them. Each ticked subject id is appended with a trailing comma to the shared string in
 * Singleton.package_subject_id, and unticking removes it again. The tick count and the maximum are
 * static, so every instance of this adapter shares them. When subjects are already added, the
 * checkboxes are hidden and each bind sets the shared id to unique_purchased_id. When the package
 * is already purchased, subjects found in the comma-separated purchased list cannot be ticked.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.models.ModelpackageSubject;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Package wise Subject Adapter
 **/

public class Adapter_Package_Subject extends RecyclerView.Adapter<Adapter_Package_Subject.ViewHolder> {

    private ArrayList<ModelpackageSubject> values;
    private static Context mContext;
    private int rowLayout;
    String is_subjAdded = "";
    Intent intent;
    String is_purchased = "";
    String subject_purchasedList = "";
    String unique_purchased_id = "";
    /**
     * Static, so it is shared by all instances of this adapter; the constructor does not reset it.
     * It goes up on each accepted tick and down on each untick.
     */
    public static int select_count = 0; //This Variable count number of selected subject
    /**
     * Static limit compared with select_count using equality. The constructor only overwrites it
     * when a non-empty maximum is passed, so an empty maximum keeps the value from an earlier
     * instance.
     */
    public static int selct_subCount = 0//Holds, how many subjects maximum can be selected
            ;
    /**
     * Holds one tick state per adapter position so the state survives view recycling. It is sized
     * once from values.size() in the constructor, so later growth of the list would index past its
     * end.
     */
    boolean checkBoxState[];


    public Adapter_Package_Subject(int rowLayout, Context mContext, ArrayList<ModelpackageSubject> values, String is_subjectAdded
            , String maximum_subject, String is_purchased, String purchased_subject, String unique_purchased_id) {
        this.rowLayout = rowLayout;
        this.mContext = mContext;
        this.values = values;
        checkBoxState = new boolean[values.size()];

        this.is_subjAdded = is_subjectAdded;
        // An empty string leaves the previous static limit in place. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException here.
        if (maximum_subject.length() > 0) {
            selct_subCount = Integer.parseInt(maximum_subject);
        }
        this.is_purchased = is_purchased;
        this.subject_purchasedList = purchased_subject;
        this.unique_purchased_id = unique_purchased_id;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox singleitemCheckBox;


        public TextView txt_subjectname;

        public ViewHolder(View v) {
            super(v);

            txt_subjectname = (TextView) v.findViewById(R.id.singleitemId);
            singleitemCheckBox = v.findViewById(R.id.singleitemCheckBox);
            // is_subjAdded is fixed for the adapter's lifetime, so visibility only needs to be
            // decided once per holder.
            if (is_subjAdded.equalsIgnoreCase("yes")) {
                singleitemCheckBox.setVisibility(View.GONE);
            } else {
                singleitemCheckBox.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            int pos = Integer.parseInt(v.getTag().toString());
            Bundle bundle = new Bundle();


        }
    }

    @Override
    public Adapter_Package_Subject.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int rowLayout) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(this.rowLayout, viewGroup, false);

        // The tag is the viewType argument, which shadows the field of the same name. Inflation
        // uses this.rowLayout, the layout id passed to the constructor.
        v.setTag(rowLayout);
        Adapter_Package_Subject.ViewHolder rackViewHolder = new Adapter_Package_Subject.ViewHolder(v);
        return rackViewHolder;
    }


    @Override
    public void onBindViewHolder(final Adapter_Package_Subject.ViewHolder viewHolder, final int position) {

        viewHolder.txt_subjectname.setText(values.get(position).getSubject_name());
        // Recycled holders keep the previous row's tick, so it is restored from checkBoxState on
        // every bind.
        viewHolder.singleitemCheckBox.setChecked(checkBoxState[position]);

        // In added mode, every bind overwrites the shared id string with unique_purchased_id.
        if (is_subjAdded.equalsIgnoreCase("yes")) {
            Singleton.getInstance().package_subject_id = unique_purchased_id;
        }

        viewHolder.singleitemCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;

                // By the time the click listener runs, the CheckBox has already toggled, so
                // isChecked() is the new state.
                if (cb.isChecked()) {

                    if (is_purchased.equalsIgnoreCase("no")) {
                        // With a limit of 3 and three ticks already counted, select_count == 3.
                        // The fourth tick shows the toast and is reverted on screen without
                        // changing the count.
                        if (select_count == selct_subCount) {
                            Custom_Toast.sucess_pop_up(mContext, LanguageConstants.yoy_can_select_any + selct_subCount + LanguageConstants.subject_only, 3, 0);
                            viewHolder.singleitemCheckBox.setChecked(false);
                        } else {
                            select_count++;
                            checkBoxState[position] = true;
                            // Builds a comma-terminated list: for example, "" becomes "12," and
                            // then "12,15,".
                            Singleton.getInstance().package_subject_id += values.get(position).getSubject_id() + ",";
                        }
                    } else {//its when it is already purchased.
                        //here first check what are the subject id purchased if it is equal don't select the i.e maximum click & if it is add it to the list.
                        if (subject_purchasedList.length() > 0) {
                            // Splits the purchased list on commas and compares the pieces by exact
                            // string equality with the row's subject id.
                            List<String> listPurchasedSubject = Arrays.asList(subject_purchasedList.split(","));
                            String actualSubjectId = values.get(position).getSubject_id();
                            if (listPurchasedSubject.contains(actualSubjectId)) {
                                viewHolder.singleitemCheckBox.setChecked(false);
                                Custom_Toast.sucess_pop_up(mContext, LanguageConstants.you_have_already_purchased_this_subject, 2, 0);
                            } else {
                                if (select_count == selct_subCount) {
                                    Custom_Toast.sucess_pop_up(mContext, LanguageConstants.yoy_can_select_any + selct_subCount + LanguageConstants.subject_only, 3, 0);
                                    viewHolder.singleitemCheckBox.setChecked(false);
                                } else {
                                    select_count++;
                                    checkBoxState[position] = true;
                                    Singleton.getInstance().package_subject_id += values.get(position).getSubject_id() + ",";
                                }

                            }
                        }
                    }


                } else {
                    // Unticking always decrements the count and clears the stored state.
                    // String.replace removes every occurrence of "id," from the shared string.
                    select_count--;
                    checkBoxState[position] = false;
                    String remove_from_backtoON = Singleton.getInstance().package_subject_id.replace(values.get(position).getSubject_id() + ",", "");
                    Singleton.getInstance().package_subject_id = "";
                    Singleton.getInstance().package_subject_id += remove_from_backtoON;
                    System.out.println(Singleton.getInstance().package_subject_id);
                }

            }
        });


    }

    @Override
    public int getItemCount() {

        // Both branches return values.size(), because a size that is not greater than 0 is 0.
        if (values.size() > 0) {
            return values.size();
        } else {
            return 0;
        }
    }
}
