/*
 * Lists video solutions as cards with a title and a Picasso thumbnail and starts a player when a
 * card is tapped. A source containing "=" is split and its second piece is sent as a video id to
 * YoutubeSessionPlayerActivity. A source ending in .mp4 opens VideoPlayerActivity in horizontal
 * view, and anything else shows a "No video url" toast. When an optional rackName is non-empty, it
 * replaces each item's own title as the title handed to either player.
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

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.ExoPlayerType;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelVideoSolution;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterVideoSolution extends RecyclerView.Adapter<AdapterVideoSolution.ViewHolder> {
    private Context mContext;
    ArrayList<ModelVideoSolution> modelVideoSolutionArrayList;

    /**
     * Defaults to empty so that the two-argument constructor falls back to each item's video
     * title. A null passed through the three-argument constructor falls back the same way.
     */
    private String rackName = "";


    public AdapterVideoSolution(Context mContext, ArrayList<ModelVideoSolution> modelVideoSolutionArrayList) {
        this.mContext = mContext;
        this.modelVideoSolutionArrayList = modelVideoSolutionArrayList;
    }

    public AdapterVideoSolution(Context mContext, ArrayList<ModelVideoSolution> modelVideoSolutionArrayList, String rackName) {
        this.mContext = mContext;
        this.modelVideoSolutionArrayList = modelVideoSolutionArrayList;
        this.rackName = rackName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.video_solution_adapter_item, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (modelVideoSolutionArrayList != null && modelVideoSolutionArrayList.size() > 0) {
            ModelVideoSolution modelPlayQuiz = modelVideoSolutionArrayList.get(position);
            // A null title leaves the view's current text as it is.
            if (modelPlayQuiz.getVideo_title() != null) {
                holder.video_title.setText(modelPlayQuiz.getVideo_title());
            }
            // The subtitle is hidden on every bind, whether or not the item has one. Its text is
            // still written below, but it does not show while the view stays GONE.
            holder.video_subtitle.setVisibility(View.GONE);
            holder.video_subtitle.setVisibility(View.GONE);
            if (modelPlayQuiz.getVideo_subtitle() != null) {
                holder.video_subtitle.setText(modelPlayQuiz.getVideo_subtitle());
            }
            // A null thumb hides the image. Otherwise Picasso loads it, and the image is hidden
            // only if that call throws.
            if (modelPlayQuiz.getVideo_thumb() != null) {
                try {
                    holder.video_thumb.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).load(modelPlayQuiz.getVideo_thumb()).into(holder.video_thumb);
                } catch (Exception e) {
                    holder.video_thumb.setVisibility(View.GONE);
                }
            } else {
                holder.video_thumb.setVisibility(View.GONE);
            }
        }
        // Each bind attaches a listener tied to this position. The listener reads the item from
        // the list when the tap happens.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the source is null or empty, a tap does nothing, and no event is logged.
                if (modelVideoSolutionArrayList.get(position).getVideo_src() != null && modelVideoSolutionArrayList.get(position).getVideo_src().length() > 0) {
                    // The event is logged before routing, so it is recorded even when the tap ends
                    // in the no-URL toast.
                    StaticUtilCommon.setFireBaseEvents("playing_video", "Playing video", AdapterVideoSolution.class.getName(), "");

                    String videoSrc;
                    if (modelVideoSolutionArrayList.get(position).getVideo_src() != null && !modelVideoSolutionArrayList.get(position).getVideo_src().isEmpty()) {
                        videoSrc = modelVideoSolutionArrayList.get(position).getVideo_src();
                        // A source "v=xyz" sends "xyz" as the id. A source ending in "=" splits
                        // into a single piece, since trailing empty strings are dropped, and shows
                        // the toast.
                        if (videoSrc.contains("=")) {
                            String[] parts = videoSrc.split("=");
                            if (parts != null && parts.length > 1) {
                                videoSrc = parts[1];
                                Intent intent = new Intent(mContext, YoutubeSessionPlayerActivity.class);
                                // With rackName "Set A", every card opens with the title "Set A".
                                // With an empty or null rackName, the tapped item's own title is
                                // used.
                                if (rackName != null && rackName.length() > 0)
                                    intent.putExtra(PPUConstants.Session_title, rackName);
                                else
                                    intent.putExtra(PPUConstants.Session_title, modelVideoSolutionArrayList.get(position).getVideo_title());
                                intent.putExtra(PPUConstants.Session_subject, "");
                                intent.putExtra("screen_name", true);
                                intent.putExtra(PPUConstants.Session_video_id, videoSrc);
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "No video url", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A source without "=" is opened only if it ends in .mp4. It is passed
                            // as the intent's data URI, together with the horizontal player view
                            // key.
                            if (videoSrc.endsWith(".mp4")) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.setData(Uri.parse(videoSrc));
                                intent.putExtra("content_type", 3);
                                if (rackName != null && rackName.length() > 0)
                                    intent.putExtra("video_title", rackName);
                                else
                                    intent.putExtra("video_title", modelVideoSolutionArrayList.get(position).getVideo_title());
                                intent.putExtra("player_view_key", ExoPlayerType.HORIZONTAL_VIEW);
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
        if (modelVideoSolutionArrayList != null && modelVideoSolutionArrayList.size() > 0)
            return modelVideoSolutionArrayList.size();
        else
            return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_thumb;
        TextView video_title;
        CardView card_view;
        TextView video_subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            video_thumb = (ImageView) itemView.findViewById(R.id.video_thumb);
            video_title = (TextView) itemView.findViewById(R.id.video_title);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            video_subtitle = (TextView) itemView.findViewById(R.id.video_subtitle);

        }
    }

}
