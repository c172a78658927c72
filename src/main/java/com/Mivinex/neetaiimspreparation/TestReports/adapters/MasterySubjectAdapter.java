/*
 * Renders chapter-wise mastery rows from ModelMastery objects. Each row shows the chapter name in
 * bold dark grey, a "score/total" label and a progress bar filled to the percentage from
 * GetPercentage. The bar is tinted with the model's subject colour, or a default blue when no
 * colour is set. The "marks" header appears on the first row only, and on no row when
 * APPLICATION_CODE is 3. setData replaces the list without notifying the RecyclerView, so a notify
 * call is needed before the new rows are drawn.
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;

public class MasterySubjectAdapter extends RecyclerView.Adapter<MasterySubjectAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ModelMastery> masteryList;
    private Activity activity;

    public MasterySubjectAdapter(Context context, ArrayList<ModelMastery> masteryList, Activity activity) {
        this.context = context;
        this.masteryList = masteryList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject_name_txt, subject_percent_txt, question_no_txt, response_txt;
        ProgressBar progressBar;
        RelativeLayout main_layout, responses_layout;

        public MyViewHolder(View view) {
            super(view);
            subject_name_txt = view.findViewById(R.id.subject_name_txt);
            subject_percent_txt = view.findViewById(R.id.subject_percent_txt);
            question_no_txt = view.findViewById(R.id.question_no_txt);
            progressBar = view.findViewById(R.id.progressBar);
            responses_layout = view.findViewById(R.id.responses_layout);
            response_txt = view.findViewById(R.id.response_txt);
            // The question count view is hidden for every row, although onBindViewHolder still
            // fills its text.
            question_no_txt.setVisibility(View.GONE);

            main_layout = itemView.findViewById(R.id.main_layout);
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row position that onBindViewHolder stores as the tag on
                    // main_layout.
                    int position = Integer.parseInt(v.getTag().toString());
                }
            });

        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mastery_subjectwise_layout, parent, false);

        return new MyViewHolder(itemView);
    }


    public void setData(ArrayList<ModelMastery> masteryList) {
        this.masteryList = masteryList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.response_txt.setText(LanguageConstants.marks);

        // Rows are recycled, so every branch sets the visibility explicitly to stop a reused first
        // row from keeping its header.
        if (PPUConstants.APPLICATION_CODE == 3) {
            holder.responses_layout.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                holder.responses_layout.setVisibility(View.VISIBLE);
            } else {
                holder.responses_layout.setVisibility(View.GONE);
            }
        }

        String html = "<font " + "color='" + "#434343" + "'>" + " <b>" + masteryList.get(position).getChapter_name() + "</b></font>";
        holder.subject_name_txt.setText(Html.fromHtml(html));
        double getScore = 0;
        // score_obtained wins when it is non-empty and not the text "null". A value containing "-"
        // counts as 0. Otherwise get_score is parsed, and a parse failure leaves the score at 0.
        if (masteryList.get(position).getScore_obtained() != null && masteryList.get(position).getScore_obtained().length() >
                0 && !masteryList.get(position).getScore_obtained().equalsIgnoreCase("null")
                ) {
            if (masteryList.get(position).getScore_obtained().contains("-")) {
                getScore = 0;
            } else {
                getScore = Double.parseDouble(masteryList.get(position).getScore_obtained());
            }
        } else {
            try {
                getScore = Double.parseDouble(masteryList.get(position).getGet_score());

            } catch (Exception exception) {
            }

        }
        int totalMarks = 0;
        if (masteryList.get(position).getTotal_score() != null && masteryList.get(position).getTotal_score().length() > 0 && !masteryList.get(position).getTotal_score().equalsIgnoreCase("null")) {
            // A non-numeric total would throw NumberFormatException here; a missing, empty or
            // "null" total stays 0.
            totalMarks = Integer.parseInt(masteryList.get(position).getTotal_score());
        }

        // Clamps a negative score, for example from get_score "-3", to 0.
        if (getScore <= 0) {
            getScore = 0;
        }

        // For a score of 37.6 and a total of 50, the label reads "38/50".
        String _result_value = Math.round(getScore) + "/" + totalMarks;
        holder.subject_percent_txt.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.orange_text, activity, _result_value, false, ""));

        double percent = new GetPercentage().getPercentage(getScore, totalMarks);
        System.out.println("Percentage " + percent);
        // The percentage is cut to an int, so 75.9 fills the bar to 75.
        holder.progressBar.setProgress((int) percent);
        holder.question_no_txt.setText("("+masteryList.get(position).getTotal_question());


        // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // anything else throws IllegalArgumentException.
        if (masteryList.get(position).getSubject_color() != null && !TextUtils.isEmpty(masteryList.get(position).getSubject_color())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(masteryList.get(position).getSubject_color())));
            } else {
                // mutate gives this bar its own drawable state, so the colour filter does not
                // spread to other bars that share the same drawable.
                Drawable progressDrawable = holder.progressBar.getProgressDrawable().mutate();
                progressDrawable.setColorFilter(Color.parseColor(masteryList.get(position).getSubject_color()), android.graphics.PorterDuff.Mode.SRC_IN);
                holder.progressBar.setProgressDrawable(progressDrawable);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#3C6ECD")));
            } else {
                Drawable progressDrawable = holder.progressBar.getProgressDrawable().mutate();
                progressDrawable.setColorFilter(Color.parseColor("#3C6ECD"), android.graphics.PorterDuff.Mode.SRC_IN);
                holder.progressBar.setProgressDrawable(progressDrawable);
            }
        }


        // The tag lets the click listener, which is set only once per holder, find the row it
        // currently shows.
        holder.main_layout.setTag(position);

    }

    @Override
    public int getItemCount() {

        // Same as returning the size; a null list would throw here.
        return masteryList.size() > 0 ? masteryList.size() : 0;
    }

}
