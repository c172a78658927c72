/*
 * Binds each ModelSubjectWiseScore to a row. The score texts are shown as given, then parsed as
 * doubles to fill a ProgressBar through GetPercentage, truncated to an int. The bar is tinted from
 * the subject's colour code only when a code is present. The icon is fetched by Picasso from the
 * image URL only when a URL is present.
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelSubjectWiseScore;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Subject rows of a full test report: icon, name, "obtained/total" and a bar in the subject colour.
 */
public class SubjectWiseAdapter extends RecyclerView.Adapter<SubjectWiseAdapter.MyViewHolder> {
    private Activity activity;
    private ArrayList<ModelSubjectWiseScore> subjectWiseScoresList;

    public SubjectWiseAdapter(Activity activity, ArrayList<ModelSubjectWiseScore> subjectWiseScoresList) {
        this.activity = activity;
        this.subjectWiseScoresList = subjectWiseScoresList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView subject_icon;
        TextView subject_name_txt, subject_score_txt;
        ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            subject_icon = view.findViewById(R.id.subject_icon);
            subject_name_txt = view.findViewById(R.id.subject_name_txt);
            subject_score_txt = view.findViewById(R.id.subject_score_txt);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_wise_score_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelSubjectWiseScore model = subjectWiseScoresList.get(position);
        holder.subject_name_txt.setText(model.getSubject_name());
        // Uses the raw strings, so 45 and 60 show as "45/60" even if they would fail to parse.
        holder.subject_score_txt.setText(model.getGet_score() + "/" + model.getTotal_score());
        double score = 0, total = 0;
        // If a parse throws, the exception is printed and that value, along with any not yet
        // parsed, stays 0, which leaves the bar empty. For example, score "45" with total "" keeps
        // score 45 but total 0.
        try {
            score = Double.parseDouble(model.getGet_score());
            total = Double.parseDouble(model.getTotal_score());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A negative score leaves the bar empty, a zero total too.
        holder.progressBar.setProgress(score > 0 && total > 0 ? (int) new GetPercentage().getPercentage(score, total) : 0);
        // Color.parseColor needs a colour string such as #RRGGBB. Without a code the bar keeps its
        // current tint.
        if (!TextUtils.isEmpty(model.getColor_code())) {
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(model.getColor_code())));
        }
        // An empty or null URL counts as no URL, and so does the text "null"; in that case the
        // icon is left as it is. Otherwise Picasso loads the image into the view asynchronously.
        if (!TextUtils.isEmpty(model.getImageUrl()) && !model.getImageUrl().equalsIgnoreCase("null")) {
            Picasso.with(activity).load(model.getImageUrl()).into(holder.subject_icon);
        }
    }

    @Override
    public int getItemCount() {
        return subjectWiseScoresList.size();
    }
}
