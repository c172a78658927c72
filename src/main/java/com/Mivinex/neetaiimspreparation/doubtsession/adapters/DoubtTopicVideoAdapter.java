/*
 * Lists videos related to a doubt topic. Each row shows a title, a rating bar, an optional faculty
 * credit and a thumbnail loaded by Picasso. Tapping the thumbnail or the card opens
 * VideoPlayerActivity with the video path as intent data plus fixed extras. Tapping the faculty
 * line starts AsyncTaskGetFacultyDetailTopicVideo with that faculty's id. The row layout depends
 * on how many videos there are: one video gets its own layout, two or more share another.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.RelatedTopicVideoModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DoubtTopicVideoAdapter extends RecyclerView.Adapter<DoubtTopicVideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<RelatedTopicVideoModel> relatedTopicVideoList;


    public DoubtTopicVideoAdapter(Context context,
                                  ArrayList<RelatedTopicVideoModel> relatedTopicVideoList) {
        this.context = context;
        this.relatedTopicVideoList = relatedTopicVideoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored; the list size when each holder is created decides its layout, so a
        // one-item list gets the single layout and larger lists the multiple one.
        if (relatedTopicVideoList.size() == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_doubt_video_layout, parent, false));
        }

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_doubt_video_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.title_name.setText(relatedTopicVideoList.get(position).getTitle());

        // A null or empty rating resets the bar to 0 so a recycled row does not keep the previous
        // stars; otherwise the string is parsed as a float.
        if (relatedTopicVideoList.get(position).getVideo_rating() != null &&
                !relatedTopicVideoList.get(position).getVideo_rating().isEmpty()) {
            holder.rate_us_layout.setRating(Float.parseFloat(relatedTopicVideoList.get(position).getVideo_rating()));
        } else {
            holder.rate_us_layout.setRating(0);
        }

        // With a faculty name "A" the line reads "By: A" and is shown; a missing or empty name
        // hides the line entirely.
        if (relatedTopicVideoList.get(position).getFaculty_name() != null &&
                !relatedTopicVideoList.get(position).getFaculty_name().isEmpty()) {
            holder.facultyName.setVisibility(View.VISIBLE);
            holder.facultyName.setText(String.format("By: %s", relatedTopicVideoList.get(position).getFaculty_name()));
        } else {
            holder.facultyName.setVisibility(View.GONE);
        }

        // The listener is attached even when the line is hidden; a GONE view cannot be tapped, so
        // it only fires for rows with a faculty name.
        holder.facultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AsyncTaskGetFacultyDetailTopicVideo(relatedTopicVideoList.get(position).getFaculty_id(), context).execute();
            }
        });

        // Any exception thrown while starting the load is caught and printed so the rest of the
        // row still binds; the upload icon serves as placeholder and error image.
        try {
            Picasso.with(context).load(relatedTopicVideoList.get(position).getFile_path())
                    .placeholder(R.drawable.upload_icon)
                    .error(R.drawable.upload_icon)
                    .into(holder.topic_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The thumbnail and the whole card lead to the same player launch, using the entry at the
        // position captured at bind time.
        holder.topic_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoActivity(relatedTopicVideoList.get(position).getVideo_path(), relatedTopicVideoList.get(position).getTitle());
            }
        });

        holder.topic_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoActivity(relatedTopicVideoList.get(position).getVideo_path(), relatedTopicVideoList.get(position).getTitle());
            }
        });
    }

    /**
     * Only the URI and title vary between launches. The other extras are always content type 3,
     * the string "0" under "video_millis", and this adapter's name under "from_screen_to_player".
     */
    private void videoActivity(String video_url, String videoTitle) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setData(Uri.parse(video_url));
        intent.putExtra("content_type", 3);
        intent.putExtra("video_millis", "0");
        intent.putExtra("video_title", videoTitle);
        intent.putExtra("from_screen_to_player", "DoubtTopicVideoAdapter");
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return relatedTopicVideoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView facultyName, title_name;
        private RatingBar rate_us_layout;
        private ImageView topic_icon;
        private RelativeLayout topic_item_card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            facultyName = itemView.findViewById(R.id.info_text);
            title_name = itemView.findViewById(R.id.title_name);
            rate_us_layout = itemView.findViewById(R.id.rate_us_layout);
            topic_icon = itemView.findViewById(R.id.topic_icon);
            topic_item_card = itemView.findViewById(R.id.topic_item_card);

            // The selected state lets both texts scroll as marquees when the layout enables it.
            facultyName.setSelected(true);
            title_name.setSelected(true);
        }
    }
}
