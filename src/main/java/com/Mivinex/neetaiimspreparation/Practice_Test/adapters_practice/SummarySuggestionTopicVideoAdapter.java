/*
 * Lists a topic's suggested videos, showing each one's title with underscores turned into spaces.
 * A tap on a row opens the bottom-sheet video player for that video. The constructor is
 * package-private, so only classes in this package can create the adapter;
 * ExpertAdviceSummarySubjectWiseAdapter does this when a topic has more than one video. The
 * context must be an AppCompatActivity, because the click handler casts it to reach the fragment
 * manager.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.adapters_practice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicVideoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.VideoPlayerBottomSheetFragment;

import java.util.List;

public class SummarySuggestionTopicVideoAdapter extends RecyclerView.Adapter<SummarySuggestionTopicVideoAdapter.ViewHolder> {
    private List<TopicVideoModel> videoModelList;
    private Context context;

    SummarySuggestionTopicVideoAdapter(List<TopicVideoModel> videoModelList, Context context) {
        this.videoModelList = videoModelList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_suggestion_topic_video_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SummarySuggestionTopicVideoAdapter.ViewHolder holder, int position) {
        // Titles are stored with underscores; "Newton_Laws_" becomes "Newton Laws", where trim
        // removes the space left by the trailing underscore.
        if (videoModelList.get(position).getTitle().contains("_")) {
            String title = videoModelList.get(position).getTitle();
            title = title.replaceAll("_", " ").trim();
            holder.title.setText(title);
        } else {
            holder.title.setText(videoModelList.get(position).getTitle());
        }
        // The listener is set again on each bind, replacing any listener left on a recycled row.
        holder.linear_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();
                // The position is read when the row is tapped, not captured at bind time, so the
                // player gets the item the row currently shows.
                bundle.putString("VIDEO_PATH", videoModelList.get(holder.getAdapterPosition()).getVideoPath());
                // Playback starts from the beginning, with the offset passed as the string "0".
                bundle.putString("video_millis", "0");
                bundle.putString("TOPIC_NAME", videoModelList.get(holder.getAdapterPosition()).getTitle());
                bundle.putString("FACULTY_NAME", videoModelList.get(holder.getAdapterPosition()).getFacultyName());
                bundle.putString("FACULTY_ID", videoModelList.get(holder.getAdapterPosition()).getFacultyId());
                bundle.putSerializable("topic_model", videoModelList.get(holder.getAdapterPosition()));
                bundle.putInt("content_type", 3);
                VideoPlayerBottomSheetFragment bottomSheetFragment = VideoPlayerBottomSheetFragment.newInstance(bundle);
                // This uses the same argument keys and dialog tag as the one-video button in
                // ExpertAdviceSummarySubjectWiseAdapter, so both paths open the player the same
                // way.
                bottomSheetFragment.show(
                        ((AppCompatActivity) context).getSupportFragmentManager(),
                        "add_photo_dialog_fragment");

            }
        });
    }

    @Override
    public int getItemCount() {
        return videoModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView videoThumbnail;
        private ImageView playVideoImage;
        private TextView title;
        /**
         * The whole row is clickable through this layout, not just the play icon.
         */
        LinearLayout linear_topic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            videoThumbnail = itemView.findViewById(R.id.topic_icon);
            playVideoImage = itemView.findViewById(R.id.play_video_image);
            title = itemView.findViewById(R.id.topic_video_title);
            linear_topic = itemView.findViewById(R.id.linear_topic);
        }
    }
}
