/*
 * Binds a list of DashboardImprovementArea entries to RecyclerView rows, each row showing one
 * entry's chapter name. The adapter only reads the list it was given, so changes to that list
 * appear once the RecyclerView is told to refresh.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardImprovementArea;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.Papers;

import java.util.ArrayList;

public class Improve_Area_Item_Adapter extends RecyclerView.Adapter<Improve_Area_Item_Adapter.MyViewHolder> {
    ArrayList<Papers> paper_test_list;
    ArrayList<DashboardImprovementArea> improvementAreaArrayList;
    Context context;
    SharedPreferences pref;

    /**
     * Keeps the caller's list reference rather than a copy, and loads the shared preferences for
     * this context once, at construction.
     */
    public Improve_Area_Item_Adapter(Context context, ArrayList<DashboardImprovementArea> improvementAreaArrayList) {
        this.context = context;
        this.improvementAreaArrayList = improvementAreaArrayList;
        pref = SharedPrefrences.getPreferences(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.improve_area_chapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.chapter_name.setText(improvementAreaArrayList.get(position).getChapter_Name());
        // Stores the row index on the clickable layout, so the listener set once per holder can
        // read which row it currently shows after recycling.
        holder.main_layout.setTag(position);

    }


    @Override
    public int getItemCount() {
        // Evaluates to the list size, so an empty list gives zero rows.
        return (improvementAreaArrayList.size() > 0 ? improvementAreaArrayList.size() : 0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView chapter_name;
        LinearLayout main_layout;

        /**
         * Both row views are looked up once per holder and the click listener is attached here
         * rather than in onBindViewHolder, so binding only updates the text and the tag.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            main_layout = itemView.findViewById(R.id.main_layout);
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer.parseInt(view.getTag().toString());
                }
            });
        }
    }


}
