/*
 * RecyclerView adapter that lists ModelMastery items, one row each with the chapter name, the JEE
 * weightage and the performance upon weightage. Rows alternate between white and light grey. When
 * built with purpose 1, the chapter name gets a subject prefix. The list passed in is kept by
 * reference and read directly on each bind.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;

import java.util.ArrayList;

public class ChapterWeightageAdapter  extends RecyclerView.Adapter<ChapterWeightageAdapter.CustomViewHolder> {


    private ArrayList<ModelMastery> listMasteries;
    private Context ctx;
    /**
     * A value of 1 turns on the subject prefix for chapter names. Any other value shows the name
     * unchanged.
     */
    private int purposes=0;


    public ChapterWeightageAdapter(Context ctx, ArrayList<ModelMastery> _listMasteries,int purpose) {
        super();
        this.ctx = ctx;

        this.listMasteries =    new ArrayList<ModelMastery>();
        this.listMasteries = _listMasteries;
        this.purposes = purpose;

    }


    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapterweightage, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        try
        {

            // Even positions are white and odd positions are #f5f5f5, so row 0 is white and row 1
            // is grey.
            if (position % 2 == 0) {

                holder.ll_chapterweightage.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.ll_chapterweightage.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }

            // The subject match is exact and case-sensitive: "Physics" gives "PHY-", "Chemistry"
            // gives "CHEM-", "Mathematics" gives "MATHS-", and any other subject gets no prefix.
            // For example, Physics with chapter "Optics" shows "PHY-Optics".
            if (purposes == 1 )
            {
                String subject_char="";
                if (listMasteries.get(position).getSubject_name().equals("Physics"))
                {
                    subject_char="PHY-";
                }else if (listMasteries.get(position).getSubject_name().equals("Chemistry")){
                    subject_char="CHEM-";
                }
                else if (listMasteries.get(position).getSubject_name().equals("Mathematics"))
                {
                    subject_char="MATHS-";
                }

                holder.txt_chaptername.setText(subject_char + listMasteries.get(position).getChapter_name());

            }
            else {

                holder.txt_chaptername.setText((((listMasteries.get(position).getChapter_name()))));
            }

            holder.txt_jeeweightage.setText(((listMasteries.get(position).getJEEWeightage())));
            holder.txt_performanceuponweightage.setText((((listMasteries.get(position).getPerformanceUponWeightage()))));

        }catch (Exception ex){
            // An exception ends the bind for this row only. Text views after the failing step keep
            // their earlier content.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list gives zero rows.
        return listMasteries.size() > 0 ? listMasteries.size() : 0;
    }

    /**
     * Because each position has a unique view type, the recycled pool hands a holder back only to
     * the same position. Each row therefore keeps its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        // every position gets its own view type
        return position;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per holder from row_chapterweightage.
         */
        TextView txt_chaptername,txt_jeeweightage,txt_performanceuponweightage;
        LinearLayout ll_chapterweightage;

        public CustomViewHolder(View itemView) {
            super(itemView);

            txt_chaptername     = (TextView)itemView.findViewById(R.id.txt_chaptername);
            txt_jeeweightage    = (TextView)itemView.findViewById(R.id.txt_jeeweightage);
            txt_performanceuponweightage    = (TextView)itemView.findViewById(R.id.txt_performanceuponweightage);
            ll_chapterweightage = (LinearLayout)itemView.findViewById(R.id.ll_chapterweightage);

        }
    }
}
