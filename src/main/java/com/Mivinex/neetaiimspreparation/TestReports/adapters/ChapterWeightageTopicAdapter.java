/*
 * Binds a list of MasteryTopicModel topics to rows that show the topic name and two percentage
 * texts. Both percentage strings are styled through StaticUtilCommon.setTwoStringsWithDiffFonts
 * with a colour resource.
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.MasteryTopicModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;

public class ChapterWeightageTopicAdapter extends RecyclerView.Adapter<ChapterWeightageTopicAdapter.ViewHolder> {
    /**
     * Kept by reference, so later changes to the caller's list show up only after the adapter is
     * told to redraw.
     */
    private ArrayList<MasteryTopicModel> masteryTopicModels;
    private Activity activity;

    public ChapterWeightageTopicAdapter(ArrayList<MasteryTopicModel> masteryTopicModels, Activity activity) {
        this.masteryTopicModels= masteryTopicModels;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapterweightage_topic_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_chapterName.setText(masteryTopicModels.get(position).getTopicName());

        String weightage, performance;
        // An empty weightage gives blank text; any other value, such as "12", shows as "12%".
        if(masteryTopicModels.get(position).getWeightageJee() != null && masteryTopicModels.get(position).getWeightageJee().equalsIgnoreCase(""))
            weightage = "";
        else
            weightage = masteryTopicModels.get(position).getWeightageJee() + "%";


        // An empty performance value shows as "0 %" with a space; "45" shows as "45%".
        if(masteryTopicModels.get(position).getPerformanceWeightagePercentage() != null && masteryTopicModels.get(position).getPerformanceWeightagePercentage().equalsIgnoreCase(""))
            performance = "0 %";
        else
            performance = masteryTopicModels.get(position).getPerformanceWeightagePercentage() + "%";

        holder.tv_performance.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.OrangeRed, activity, weightage, true, ""));
        holder.tv_weightage.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.orange_text, activity, performance, true, ""));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return masteryTopicModels.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_chapterName, tv_performance, tv_weightage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_chapterName = itemView.findViewById(R.id.tv_chapterName);
            tv_performance = itemView.findViewById(R.id.tv_performance);
            tv_weightage = itemView.findViewById(R.id.tv_weightage);
        }
    }
}
