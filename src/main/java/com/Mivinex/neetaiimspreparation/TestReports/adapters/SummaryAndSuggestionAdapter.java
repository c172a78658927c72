/*
 * Shows one card per subject in a RecyclerView, each with the subject title, the score and target
 * as percentages, and a progress bar tinted with the subject's colour. The item count comes from
 * the summary map. Each position takes its subject name from the names list at that index and uses
 * that name to look up the subject's summary map. So the names list must hold at least as many
 * entries as the map, and every one of those names must be a key in the map. Each summary map must
 * carry the keys "SubjectName", "YourScore", "Target" and "ColorCode".
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SummaryAndSuggestionAdapter extends RecyclerView.Adapter<SummaryAndSuggestionAdapter.ViewHolder> {

    private ArrayList<String> subjectsNamesArrayList;
    private LinkedHashMap<String ,HashMap<String, String>> subjectSummaryArrayList;

    public SummaryAndSuggestionAdapter(ArrayList<String> subjectsNamesArrayList, LinkedHashMap<String ,HashMap<String, String>> subjectSummaryArrayList) {

        this.subjectsNamesArrayList=subjectsNamesArrayList;
        this.subjectSummaryArrayList=subjectSummaryArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_summary_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        initLayout(holder, position);
    }

    @Override
    public int getItemCount() {
        return subjectSummaryArrayList.size();
    }


    private void initLayout(ViewHolder holder, int position){
        // The position indexes the names list, and the name found there keys the map. If the name
        // is absent from the map, get returns null, and the toString calls below throw a
        // NullPointerException.
        HashMap<String, String> subjectSummary=subjectSummaryArrayList.get(subjectsNamesArrayList.get(position));

        holder.tv_title.setText(subjectSummary.get("SubjectName").toString());
        holder.tv_title.setTypeface(null, Typeface.BOLD);

        String score = subjectSummary.get("YourScore").toString();
        Float aFloatScore;

          if(!score.startsWith("-"))
          {
            aFloatScore = Float.valueOf(score);
          }

        // negative scores are shown as 0%
        if(subjectSummary.get("YourScore").toString().contains("-")) {
            holder.tv_score_value.setText("0"+"%");

        }else{
            // The score text is shown as-is with a percent sign appended, so "72.5" becomes
            // "72.5%".
            holder.tv_score_value.setText(String.format("%s%%", subjectSummary.get("YourScore").toString()));
        }
        holder.tv_target_value.setText(String.format("%s%%", subjectSummary.get("Target").toString()));



        // Both strings are parsed with Double.parseDouble, so non-numeric or null values throw
        // here, outside the try block below. The result is cast to int at setProgress, which
        // truncates it: 64.9 shows as 64.
        float percentage = new GetPercentage().getPercentage
                (Double.parseDouble(subjectSummary.get("YourScore").toString())

                , Double.parseDouble(subjectSummary.get("Target").toString()));

        // A bad or missing ColorCode makes Color.parseColor or toString throw. The exception is
        // only printed, so the bar keeps its current drawable and binding continues.
        try {
            Drawable dr = holder.progressBar.getProgressDrawable();
            // mutate() gives this bar its own drawable state, so the colour filter does not spread
            // to other bars inflated from the same resource.
            dr = dr.mutate();

            dr.setColorFilter(Color.parseColor(subjectSummary.get("ColorCode").toString()), PorterDuff.Mode.SRC_IN);

            holder.progressBar.setProgressDrawable(dr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.progressBar.setScaleY(1f);
        holder.progressBar.setProgress((int) percentage);

    }


    /**
     * Finds the row's views once per holder. The two caption labels come from LanguageConstants
     * and are the same on every row, so they are set here instead of on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title,tv_score_value,tv_score,tv_target_value,tv_target;
         private ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title=itemView.findViewById(R.id.tv_title);
            tv_score_value=itemView.findViewById(R.id.tv_score_value);
            tv_score=itemView.findViewById(R.id.tv_score);
            tv_target_value=itemView.findViewById(R.id.tv_target_value);
            tv_target=itemView.findViewById(R.id.tv_target);

            progressBar=itemView.findViewById(R.id.progressBar);

            tv_score.setText(LanguageConstants.your_score);
            tv_target.setText(LanguageConstants.target);

        }
    }
}
