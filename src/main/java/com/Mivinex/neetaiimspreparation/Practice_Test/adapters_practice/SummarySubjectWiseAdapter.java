/*
 * Shows one row per chapter of a subject report. A chapter that has topic details gets a nested
 * list built by ExpertAdviceSummarySubjectWiseAdapter, and its own summary card is hidden. A
 * chapter without topics shows that summary card instead, with the chapter's score, target and a
 * progress bar tinted in the subject's colour. Each bind rebuilds the list of chapter names handed
 * to the nested adapter.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.adapters_practice;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.Model_Chapter_Detail;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SummarySubjectWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Model_Chapter_Detail> chapter_details_list;
    private ExpertAdviceSummarySubjectWiseAdapter adviceSummarySubjectWiseAdapter;
    /**
     * Holds summary entries keyed by string, but nothing in this adapter assigns or reads it.
     */
    private LinkedHashMap<String, HashMap<String, String>> subjectSummaryArrayList;
    private ModelReportSubjectWise subjectWise;
    /**
     * Rebuilt on each bind, so every nested adapter receives its own list and not one shared with
     * other rows.
     */
    private List<String> chapterNameList = new ArrayList<>();
    private Activity context;

    public SummarySubjectWiseAdapter(ArrayList<Model_Chapter_Detail> chapter_details_list, ModelReportSubjectWise subjectWise, Activity context) {
        this.context = context;
        this.chapter_details_list = chapter_details_list;
        this.subjectWise = subjectWise;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.expert_advice_recyclerview, parent, false);
        return new MySummaryViewHolder(view);
    }


    /**
     * Chooses between the nested topic list and the chapter summary card by whether the chapter
     * has at least one topic.
     */
    private void initTestLayoutOne(MySummaryViewHolder holder, int position) {
        Model_Chapter_Detail chapter_detail = chapter_details_list.get(position);
        chapterNameList = new ArrayList<>();
        if (chapter_detail.getModel_topic_details() != null) {
            // Adds the chapter name once per topic, so entry i lines up with topic i; three topics
            // give three copies of the same name for the nested adapter to read by position.
            for (int i = 0; i < chapter_detail.getModel_topic_details().size(); i++) {
                chapterNameList.add(chapter_detail.getChapter_name());
            }
        }
        if (chapter_detail.getModel_topic_details() != null && chapter_detail.getModel_topic_details().size() > 0) {
            // Only the nested list is shown here; the summary card is hidden so the chapter's own
            // score is not repeated above its topics.
            holder.suggesionCard.setVisibility(View.GONE);
            adviceSummarySubjectWiseAdapter = new ExpertAdviceSummarySubjectWiseAdapter(chapter_detail.getModel_topic_details(), chapterNameList, context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.recyclerView.setLayoutManager(linearLayoutManager);
            holder.recyclerView.setAdapter(adviceSummarySubjectWiseAdapter);
        } else {
            holder.suggesionCard.setVisibility(View.VISIBLE);
            holder.tv_title.setText(chapter_detail.getChapter_name());
            holder.tv_score_value.setText(chapter_detail.getYour_score() + "%");
            holder.tv_target_value.setText(chapter_detail.getTarget() + "%");

            holder.tv_score.setText(LanguageConstants.your_score);
            holder.tv_target.setText(LanguageConstants.target);

            // Defaults to 0 so that a score or target that cannot be parsed leaves the bar empty
            // while the text labels still show the raw values.
            float percent = 0;
            try {
                GetPercentage getPercentage = new GetPercentage();
                double doublePercent = getPercentage.getPercentage(Double.parseDouble(chapter_detail.getYour_score()), Double.parseDouble(chapter_detail.getTarget()));
                percent = (float) doublePercent;
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.progressBar.setScaleY(1);
            holder.progressBar.setProgress((int) percent);
            // From API 21 the bar takes a tint list directly; older versions recolour the drawable
            // through a colour filter instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Color.parseColor sits outside the try block, so the subject colour must be a
                // string it accepts, such as "#RRGGBB", or the bind throws.
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(subjectWise.getSubject_color())));
            } else {
                // mutate() gives this bar its own drawable state, so the colour filter does not
                // spread to other bars that share the same drawable resource.
                Drawable progressDrawable = holder.progressBar.getProgressDrawable().mutate();
                progressDrawable.setColorFilter(Color.parseColor(subjectWise.getSubject_color()), PorterDuff.Mode.SRC_IN);
                holder.progressBar.setProgressDrawable(progressDrawable);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MySummaryViewHolder.
        MySummaryViewHolder MySummaryViewHolder = (MySummaryViewHolder) holder;
        initTestLayoutOne(MySummaryViewHolder, position);
    }


    @Override
    public int getItemCount() {
        return chapter_details_list.size();
    }

    public class MySummaryViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_score_value, tv_score, tv_target_value, tv_target;
        private RecyclerView recyclerView;
        private ProgressBar progressBar;
        /**
         * Wraps the chapter-level score views and is shown only for chapters without topic
         * details.
         */
        private CardView suggesionCard;

        public MySummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            suggesionCard = itemView.findViewById(R.id.suggestion_card);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_target = itemView.findViewById(R.id.tv_target);
            tv_score_value = itemView.findViewById(R.id.tv_score_value);
            tv_target_value = itemView.findViewById(R.id.tv_target_value);
            recyclerView = itemView.findViewById(R.id.summary_topic_recyclerview);
        }
    }

}
