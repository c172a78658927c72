/*
 * Lists related videos as cards labelled with chapter or subject, class and topic, plus a
 * thumbnail loaded through Picasso, and opens a player when a card is tapped. Binding and the
 * click handler both index the same list by adapter position, and the handler reads the item again
 * at tap time. A path containing "=" is treated as a YouTube link and its extracted id goes to
 * YoutubeSessionPlayerActivity. A path ending in .mp4 goes to VideoPlayerActivity, and any other
 * path shows a "No video url" toast.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelRelatedVideo;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterRelateVideo extends RecyclerView.Adapter<AdapterRelateVideo.ViewHolder> {
    private Context mContext;
    private List<ModelRelatedVideo> modelRelatedVideosList;

    public AdapterRelateVideo(Context mContext, List<ModelRelatedVideo> modelRelatedVideosList) {
        this.mContext = mContext;
        this.modelRelatedVideosList = modelRelatedVideosList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.related_video_item, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // For a null or empty list the field binding is skipped, but the click listener below is
        // still attached.
        if (modelRelatedVideosList != null && modelRelatedVideosList.size() > 0) {
            ModelRelatedVideo modelRelatedVideo = modelRelatedVideosList.get(position);

            // Chapter takes priority over subject for the single labelled pair. An item with
            // chapter "Optics" and subject "Physics" shows "Chapter: " and "Optics", one with only
            // the subject shows "Subject: " and "Physics", and one with neither hides both labels
            // and the divider view.
            if (modelRelatedVideo.getChapter_name() != null && modelRelatedVideo.getChapter_name().length() > 0) {
                holder.tvChapterName.setText("Chapter: ");
                holder.tvChapterName2.setText("" + modelRelatedVideo.getChapter_name());
                holder.tvChapterName.setVisibility(View.VISIBLE);
                holder.tvChapterName2.setVisibility(View.VISIBLE);
            } else if (modelRelatedVideo.getSubject_name() != null && modelRelatedVideo.getSubject_name().length() > 0) {
                holder.tvChapterName.setText("Subject: ");
                holder.tvChapterName2.setText("" + modelRelatedVideo.getSubject_name());
                holder.tvChapterName.setVisibility(View.VISIBLE);
                holder.tvChapterName2.setVisibility(View.VISIBLE);
            } else{
                holder.viewChapter.setVisibility(View.GONE);
                holder.tvChapterName.setVisibility(View.GONE);
                holder.tvChapterName2.setVisibility(View.GONE);
            }



            // A missing class name also hides the viewChapter divider, whatever the
            // chapter/subject branch above decided.
            if (modelRelatedVideo.getClass_name() != null && modelRelatedVideo.getClass_name().length() > 0) {
                holder.tvClassName.setVisibility(View.VISIBLE);
                holder.tvClassName.setText("Class: " + modelRelatedVideo.getClass_name());
            } else {
                holder.tvClassName.setVisibility(View.GONE);
                holder.viewChapter.setVisibility(View.GONE);
            }

            if (modelRelatedVideo.getTopic_name() != null && modelRelatedVideo.getTopic_name().length() > 0) {
                holder.tvTopicName.setVisibility(View.VISIBLE);
                holder.tvTopicName.setText("Topic: " + modelRelatedVideo.getTopic_name());
            } else {
                holder.tvTopicName.setVisibility(View.GONE);
            }

            // Only a null thumb hides the image up front. A non-null value is handed to Picasso,
            // and the image view is hidden only if that call throws.
            if (modelRelatedVideo.getThumb() != null) {
                try {
                    holder.video_thumb.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).load(modelRelatedVideo.getThumb()).into(holder.video_thumb);
                } catch (Exception e) {
                    holder.video_thumb.setVisibility(View.GONE);
                }
            } else {
                holder.video_thumb.setVisibility(View.GONE);
            }
        }
        // Each bind installs a fresh listener for this position, so a recycled card opens the item
        // it currently shows.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the YouTube path is null or empty, a tap does nothing at all, not even the
                // analytics event.
                if (modelRelatedVideosList.get(position).getYouTubeVideoPath() != null && modelRelatedVideosList.get(position).getYouTubeVideoPath().length() > 0) {
                    // The event is logged before routing, so it is recorded even when the path
                    // later ends in the no-URL toast.
                    StaticUtilCommon.setFireBaseEvents("playing_video", "Playing video", AdapterRelateVideo.class.getName(), "");

                    String videoSrc;
                    if (modelRelatedVideosList.get(position).getYouTubeVideoPath() != null && !modelRelatedVideosList.get(position).getYouTubeVideoPath().isEmpty()) {
                        videoSrc = modelRelatedVideosList.get(position).getYouTubeVideoPath();
                        // Splitting on "=" takes the second piece as the video id, so "v=abc"
                        // yields "abc" while "a=b=c" yields only "b". A path ending in "=" splits
                        // into one piece because String.split drops trailing empty strings, and
                        // that case falls to the toast.
                        if (videoSrc.contains("=")) {
                            String[] parts = videoSrc.split("=");
                            if (parts != null && parts.length > 1) {
                                videoSrc = parts[1];
                                Intent intent = new Intent(mContext, YoutubeSessionPlayerActivity.class);
                                intent.putExtra(PPUConstants.Session_title, modelRelatedVideosList.get(position).getTitle());
                                intent.putExtra(PPUConstants.Session_subject, "");
                                intent.putExtra("screen_name", true);
                                intent.putExtra(PPUConstants.Session_video_id, videoSrc);
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "No video url", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A path without "=" is played directly only if it ends in .mp4. The
                            // string becomes the intent's data URI, and the start position is
                            // passed as the string "0".
                            if (videoSrc.endsWith(".mp4")) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.setData(Uri.parse(videoSrc));
                                intent.putExtra("content_type", 3);
                                intent.putExtra("from_screen_to_player", "VideoPlayerActivity_online");
                                intent.putExtra("video_millis", "0");
                                intent.putExtra("video_title", modelRelatedVideosList.get(position).getTitle());
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "No video url", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(mContext, "No video url", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        if (modelRelatedVideosList != null && modelRelatedVideosList.size() > 0)
            return modelRelatedVideosList.size();
        else
            return 0;
    }

    /**
     * Looks up every view once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_thumb;
        TextView video_title, tvClassName, tvChapterName, tvTopicName, tvChapterName2;
        View viewChapter;
        CardView card_view;
        TextView video_subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            video_thumb = (ImageView) itemView.findViewById(R.id.video_thumb);
            video_title = (TextView) itemView.findViewById(R.id.video_title);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            video_subtitle = (TextView) itemView.findViewById(R.id.video_subtitle);
            tvClassName = (TextView) itemView.findViewById(R.id.tvClassName);
            tvChapterName = (TextView) itemView.findViewById(R.id.tvChapterName);
            tvChapterName2 = (TextView) itemView.findViewById(R.id.tvChapterName2);
            tvTopicName = (TextView) itemView.findViewById(R.id.tvTopicName);
            // Selecting the topic view here keeps that state across binds; a TextView needs to be
            // selected for a marquee ellipsize to scroll.
            tvTopicName.setSelected(true);
            viewChapter = itemView.findViewById(R.id.viewChapter);
        }
    }

}
