/*
 * Binds one card per topic, showing the topic and its chapter name as a two-part title, the score
 * and target as percent labels, and a progress bar filled from the two. Each topic's video list
 * decides what the card offers. With several videos it gets a nested list built by
 * SummarySuggestionTopicVideoAdapter. With exactly one video it gets a play button that opens a
 * bottom-sheet player. With none the button is hidden. The context passed in must be an
 * AppCompatActivity, because opening the player casts it to one to reach the fragment manager.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.adapters_practice;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicDetailsModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.VideoPlayerBottomSheetFragment;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.ArrayList;
import java.util.List;

public class ExpertAdviceSummarySubjectWiseAdapter extends RecyclerView.Adapter<ExpertAdviceSummarySubjectWiseAdapter.ViewHolder> {
    private ArrayList<TopicDetailsModel> list;
    private Context context;
    /**
     * Replaced with a new nested adapter on every bind that has more than one video, so it only
     * holds the adapter of the most recently bound such row.
     */
    private SummarySuggestionTopicVideoAdapter topicVideoAdapter;
    /**
     * Read by the same position as list, so it needs at least as many entries as list;
     * SummarySubjectWiseAdapter fills it with one chapter name per topic to keep the two aligned.
     */
    private List<String> chapterNameList;

    public ExpertAdviceSummarySubjectWiseAdapter(ArrayList<TopicDetailsModel> list, List<String> chapterNameList, Context context) {
        this.list = list;
        this.chapterNameList = chapterNameList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rv_summary_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicDetailsModel topicDetailsModel = list.get(position);

        String chapter_name = chapterNameList.get(position);
        // The topic name comes first, so the spans below can cover just its characters: for
        // "Optics" and chapter "Light" the text is "Optics\nLight" and the spans run over
        // characters 0 to 6.
        String holderTitle = topicDetailsModel.getTopicName() + "\n" + chapter_name;
        Spannable titleSpan = new SpannableString(holderTitle);
        titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, topicDetailsModel.getTopicName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpan.setSpan(new RelativeSizeSpan(1.1f), 0, topicDetailsModel.getTopicName().length(), 0); // set size
        holder.tv_title.setText(titleSpan);

        // Score and target are shown as given, followed by a percent sign, before any numeric
        // parsing is tried.
        holder.tv_score_value.setText(topicDetailsModel.getYourScore() + "%");
        holder.tv_target_value.setText(topicDetailsModel.getTarget() + "%");

        holder.tv_score.setText(LanguageConstants.your_score);
        holder.tv_target.setText(LanguageConstants.target);

        // Stays 0 when either value fails to parse, for example an empty or non-numeric score, so
        // the bar then shows empty instead of the bind failing.
        float percent = 0;
        try {
            GetPercentage getPercentage = new GetPercentage();
            double doublePercent = getPercentage.getPercentage(Double.parseDouble(topicDetailsModel.getYourScore()), Double.parseDouble(topicDetailsModel.getTarget()));
            percent = (float) doublePercent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.progressBar.setScaleY(1f);
        // The int cast drops the fraction, so a computed 72.9 fills the bar to 72.
        holder.progressBar.setProgress((int) percent);

        // The list size picks the layout: more than one video gets a vertical nested list, exactly
        // one gets the play button, and a null or empty list hides the button.
        if (topicDetailsModel.getTopicVideoModels() != null && topicDetailsModel.getTopicVideoModels().size() > 1) {
            topicVideoAdapter = new SummarySuggestionTopicVideoAdapter(topicDetailsModel.getTopicVideoModels(), context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.topicVideoRecyclerview.setLayoutManager(linearLayoutManager);
            holder.topicVideoRecyclerview.setAdapter(topicVideoAdapter);
        } else if (topicDetailsModel.getTopicVideoModels() != null && topicDetailsModel.getTopicVideoModels().size() > 0) {
            holder.videoPlayButton.setVisibility(View.VISIBLE);
            holder.videoPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoActivity(topicDetailsModel);
                }
            });
        } else {
            holder.videoPlayButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the player arguments from the first video only; the one-video branch is its only
     * caller, so index 0 always exists there.
     */
    private void videoActivity(TopicDetailsModel topicDetailsModel) {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_PATH", topicDetailsModel.getTopicVideoModels().get(0).getVideoPath());
        bundle.putString("video_millis", "0");
        bundle.putString("TOPIC_NAME", topicDetailsModel.getTopicVideoModels().get(0).getTitle());
        bundle.putString("FACULTY_NAME", topicDetailsModel.getTopicVideoModels().get(0).getFacultyName());
        bundle.putString("FACULTY_ID", topicDetailsModel.getTopicVideoModels().get(0).getFacultyId());
        bundle.putSerializable("topic_model", topicDetailsModel.getTopicVideoModels().get(0));
        bundle.putInt("content_type", 3);
        VideoPlayerBottomSheetFragment bottomSheetFragment = VideoPlayerBottomSheetFragment.newInstance(bundle);
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an AppCompatActivity.
        bottomSheetFragment.show(
                ((AppCompatActivity) context).getSupportFragmentManager(),
                "add_photo_dialog_fragment");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_score_value, tv_score, tv_target_value, tv_target;
        private ProgressBar progressBar;
        private ImageButton videoPlayButton;
        private RecyclerView topicVideoRecyclerview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_score_value = itemView.findViewById(R.id.tv_score_value);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_target_value = itemView.findViewById(R.id.tv_target_value);
            tv_target = itemView.findViewById(R.id.tv_target);
            progressBar = itemView.findViewById(R.id.progressBar);
            // The play button is looked up under the id btn_title, while the title text uses
            // tv_title.
            videoPlayButton = (ImageButton) itemView.findViewById(R.id.btn_title);
            topicVideoRecyclerview = (RecyclerView) itemView.findViewById(R.id.topic_video_recyclerview);
        }
    }

}
