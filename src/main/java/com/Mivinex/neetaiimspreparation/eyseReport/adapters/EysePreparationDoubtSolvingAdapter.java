/*
 * Lists doubt-solving session recordings by title and subject, and opens the tapped one in a
 * player. Playrecordedlecture chooses the player from the model's video source. When the source
 * matches PPUConstants.Eyse_Video_Source, the text after the first '=' in the URL goes to
 * YoutubeSessionPlayerActivity as the video id. Any other source sends the full URL to
 * VideoPlayerActivity, which is started for a result.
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
import com.Mivinex.neetaiimspreparation.eyseReport.models.DoubtSolvingSession;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;

import java.util.List;

public class EysePreparationDoubtSolvingAdapter extends RecyclerView.Adapter<EysePreparationDoubtSolvingAdapter.MyViewHolder> {

    private List<DoubtSolvingSession> doubtSessionModelList;
    private Context context;
    private String userId;

    public EysePreparationDoubtSolvingAdapter(Context context,List<DoubtSolvingSession> doubtSessionModelList) {
        this.context = context;
        this.doubtSessionModelList = doubtSessionModelList;
        // A user id that is not stored is read as the empty string.
        userId= SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_preparation_doubt_solving, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // A null list skips binding, and any exception during binding is printed instead of
            // thrown.
            if (doubtSessionModelList != null) {
                DoubtSolvingSession  model = doubtSessionModelList.get(position);
                String chapterName = model.getTitle();
                String subject=model.getSubjectName();
                holder.chapter_name.setText(chapterName);
                holder.subject_name.setText(subject);
                // The whole row layout takes the click, and the lambda keeps this row's model, so
                // each rebind points it at the model the row now shows.
                holder.root_layout.setOnClickListener(v -> Playrecordedlecture(model, true, false));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void Playrecordedlecture(final DoubtSolvingSession DoubtSessionModel, Boolean openCourseDetails, boolean isOnline) {
        if (DoubtSessionModel != null) {
            // The source comparison ignores case, so values that differ only in letter case choose
            // the same player.
            if (DoubtSessionModel.getVideoSource().equalsIgnoreCase(PPUConstants.Eyse_Video_Source)) {
                // The id is the text between the first and second '=': for a URL ending in
                // "?v=abc123", split gives two parts and index 1 is "abc123". This branch expects
                // the URL to contain '='; without one there is no index 1 and split's result
                // cannot be indexed.
                String videoId = DoubtSessionModel.getVideoUrl().split("=")[1];
                Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                intent.putExtra(PPUConstants.Session_title, DoubtSessionModel.getTitle());
                intent.putExtra(PPUConstants.Session_subject, DoubtSessionModel.getSubjectName());
                intent.putExtra("screen_name", true);
                intent.putExtra(PPUConstants.Session_video_id, videoId);
                context.startActivity(intent);
            } else {
                // The cast below requires the adapter's context to be an Activity, and that
                // activity receives the player's result with request code 1.
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                // The full URL becomes the intent data, while content_type 3, the source tag, a
                // start position of "0" passed as a string, and the title go in as extras.
                intent.setData(Uri.parse(DoubtSessionModel.getVideoUrl()));
                intent.putExtra("content_type", 3);
                intent.putExtra("from_screen_to_player", "VideoPlayerActivityEyse");
                intent.putExtra("video_millis", "0");
                intent.putExtra("video_title", DoubtSessionModel.getTitle());
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return doubtSessionModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView subject_name;
        private TextView chapter_name;
        private RelativeLayout root_layout;

        public MyViewHolder(View view) {
            super(view);

            subject_name = view.findViewById(R.id.subject_name);
            chapter_name = view.findViewById(R.id.chapter_name);
            root_layout = view.findViewById(R.id.root_layout);
        }
    }
}
