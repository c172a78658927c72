/*
 * Lists tips-and-tricks videos by title and opens the tapped one in a player chosen by the model's
 * video source. For the source matching PPUConstants.Eyse_Video_Source, Playrecordedlecture takes
 * a video id from the URL in one of two ways and starts YoutubeSessionPlayerActivity. Any other
 * source hands the full URL to VideoPlayerActivity, which is started for a result from the
 * activity that owns this adapter.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.models.TipsTrick;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;

import java.util.List;

public class EysePreparationTipsAdapter extends RecyclerView.Adapter<EysePreparationTipsAdapter.MyViewHolder> {

    private List<TipsTrick> tipsTrickModelList;
    private Context context;
    private String userId;

    public EysePreparationTipsAdapter(Context context,List<TipsTrick> tipsTrickModelList) {
        this.context = context;
        this.tipsTrickModelList = tipsTrickModelList;
        // A user id that is not stored is read as the empty string.
        userId= SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_preparation_tips_trick_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // A null list skips binding, and any exception during binding is printed instead of
            // thrown.
            if (tipsTrickModelList != null) {
                TipsTrick model = tipsTrickModelList.get(position);
                String title = model.getTitle();
                holder.chapter_name.setText(title);
                // The whole row takes the click; the lambda keeps this row's model, and each bind
                // replaces the lambda.
                holder.root_layout.setOnClickListener(v -> Playrecordedlecture(model, true, false));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void Playrecordedlecture(final TipsTrick tipsTrickModel, Boolean openCourseDetails, boolean isOnline) {
        if (tipsTrickModel != null) {
            // The source comparison ignores letter case.
            if (tipsTrickModel.getVideoSource().equalsIgnoreCase(PPUConstants.Eyse_Video_Source)) {
                String videUrl=tipsTrickModel.getVideoUrl();
                // The first choice is the text between the first and second '=', so a URL ending
                // in "?v=abc123" gives "abc123". The null check keeps a missing URL out of both id
                // branches.
                if(videUrl!=null&&videUrl.contains("=")) {
                    String videoId = videUrl.split("=")[1];
                    Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                    intent.putExtra(PPUConstants.Session_title, tipsTrickModel.getTitle());
                    intent.putExtra(PPUConstants.Session_subject, tipsTrickModel.getSubjectName());
                    intent.putExtra(PPUConstants.Session_video_id, videoId);
                    context.startActivity(intent);
                }else if(videUrl!=null&&videUrl.length()>11){
                    // No query parameter: take the trailing 11-character video id
                    String videoId = videUrl.substring(videUrl.length()-11);
                    // For example, a 20-character URL gives the characters at indexes 9 through 19
                    // as the id. A URL of 11 or fewer characters with no '=' matches neither
                    // branch, and no player starts.
                    Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                    intent.putExtra(PPUConstants.Session_title, tipsTrickModel.getTitle());
                    intent.putExtra(PPUConstants.Session_subject, tipsTrickModel.getSubjectName());
                    intent.putExtra(PPUConstants.Session_video_id, videoId);
                    context.startActivity(intent);
                }

            } else {
                // The full URL becomes the intent data, and content_type 3, the source tag, a
                // start position of "0" as a string, and the title go in as extras. The cast below
                // needs the adapter's context to be an Activity, and that activity receives the
                // result with request code 1.
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.setData(Uri.parse(tipsTrickModel.getVideoUrl()));
                intent.putExtra("content_type", 3);
                intent.putExtra("from_screen_to_player", "VideoPlayerActivityEyse");
                intent.putExtra("video_millis", "0");
                intent.putExtra("video_title", tipsTrickModel.getTitle());
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tipsTrickModelList.size();
    }

    /**
     * Finds the title and the clickable root layout once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView chapter_name;
        private RelativeLayout root_layout;

        public MyViewHolder(View view) {
            super(view);

            chapter_name = view.findViewById(R.id.chapter_name);
            root_layout = view.findViewById(R.id.root_layout);
        }
    }
}
