/*
 * Shows a user's partly watched videos, either as a dashboard preview capped at three rows or as a
 * full list with course labels; the fromDashboard flag picks the layout, the row count and the
 * popup gravity. Binding fills each row from a TopicVideo, draws playback progress and wires two
 * actions. Tapping a row opens the online player after an access check. The overflow menu either
 * queues a background download or asks the server to delete the watch record. After a delete
 * response the item is dropped from the shared list, and once the list is empty the optional
 * ClickListen is told.
 */
package com.Mivinex.neetaiimspreparation.continueWachVideo.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity_online;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.continueWachVideo.tasks.DeleteWatchedVideoTask;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.services.DownloadplayList;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.CheckVideoExists;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;

import java.text.ParseException;
import java.util.List;

public class DashboardContinueWatchAdapter extends RecyclerView.Adapter<DashboardContinueWatchAdapter.MyViewHolder> {
    private Context context;
    /**
     * Rows are read straight from this list and removeVideo changes it in place, so the list
     * object passed in by the caller shrinks as well.
     */
    private List<TopicVideo> list;
    /**
     * Set at construction and never changed. It selects the item layout and caps the count at
     * three. The category label is handled only when it is false.
     */
    private boolean fromDashboard;
    /**
     * Null when the three-argument constructor is used; removeVideo checks for that before calling
     * it.
     */
    private ClickListen clickListen;
    /**
     * Read once from preferences, or an empty string if no user is stored; it is passed to
     * CheckVideoExists when looking for a local download.
     */
    private String userId;

    public DashboardContinueWatchAdapter(Context context, boolean fromDashboard,List<TopicVideo> list) {
        this.context = context;
        this.fromDashboard = fromDashboard;
        this.list = list;
        this.userId = SharedPrefrences.getPreferences(context)
                .getString(PPUConstants.USERID, "");
    }

    /**
     * Same as the other constructor, but it also keeps a listener that is called when the last
     * item is removed.
     */
    public DashboardContinueWatchAdapter(Context context, boolean fromDashboard,List<TopicVideo> list,ClickListen clickListen) {
        this.context = context;
        this.fromDashboard = fromDashboard;
        this.list = list;
        this.userId = SharedPrefrences.getPreferences(context)
                .getString(PPUConstants.USERID, "");
        this.clickListen = clickListen;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The dashboard path never reads video_category, so only the full-list layout needs that
        // label for the category branch below.
        if(fromDashboard) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.continue_watch_video_item_layout, viewGroup, false));
        }else{
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.continue_watch_video_all_item_layout, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardContinueWatchAdapter.MyViewHolder holder, int position) {
        TopicVideo video = list.get(position);
        holder.title_name.setText(video.getTitle());
        holder.subject_name.setText(video.getSubject_name());
        holder.faculty_name.setText("By: " + video.getFacultyName());
        try {
            // If the stored timestamp can't be parsed, the label is blanked instead of showing a
            // bare "Last Seen:" prefix.
            holder.last_seen.setText("Last Seen: " + DateUtility.defaultDateFormat(video.getLast_seen()));
        } catch (ParseException e) {
            holder.last_seen.setText("");
            e.printStackTrace();
        }
        // Progress is drawn only when both second counts are non-empty and above zero. For
        // example, "90" played of "360" gives 25, while "0" played or an empty total hides the
        // bar.
        if(!video.getLast_video_played_sec().isEmpty() && !video.getVideo_total_time_sec().isEmpty()) {
            if (Integer.parseInt(video.getLast_video_played_sec()) > 0 && Integer.parseInt(video.getVideo_total_time_sec()) > 0) {
                setProgressOfVideo(holder.video_progress, Integer.parseInt(video.getLast_video_played_sec()), Integer.parseInt(video.getVideo_total_time_sec()));
            } else {
                holder.video_progress.setVisibility(View.GONE);
            }
        }else{
            holder.video_progress.setVisibility(View.GONE);
        }


        if(!fromDashboard) {
            // Category code "4" is labelled long term and "2" short term; any other code hides the
            // label.
            if (video.getVideo_category().equals("2") || video.getVideo_category().equals("4")) {
                holder.video_category.setVisibility(View.VISIBLE);
                if (video.getVideo_category().equals("4")) {
                    holder.video_category.setText("Long Term Course");
                } else if (video.getVideo_category().equals("2")) {
                    holder.video_category.setText("Short Term Course");
                }
            } else {
                holder.video_category.setVisibility(View.GONE);
            }
        }


        holder.itemView.setOnClickListener(view -> {
            // The access rule gets the video type and the master video id parsed as an int. On
            // refusal an expiry popup is shown and the player is not started.
            if(new ApplicationAccessRules().accessRulesVideo(context,video.getVideo_type(), Integer.parseInt(video.getMaster_video_id()))){
                playLecture(video);
            }else{
                new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.video_expire,1);
            }
        });


        holder.img_action_more.setOnClickListener(view -> {
            // Checked once when the menu opens and captured by the click handler below, so the
            // menu title and the chosen branch always agree.
            boolean checkvideo = new CheckVideoExists().checkvideo(context , String.valueOf(video.getVideo_id()),video.getTitle(),true,userId);
            ContextThemeWrapper ctw;
            if (Device_info.isTablet(context)) {
                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
            }else{
                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
            }
            // The playlist menu is reused: its "remove" item serves as download, its "rename" item as remove
            PopupMenu popup = new PopupMenu(ctw, holder.img_action_more);
            popup.getMenuInflater().inflate(R.menu.paper_playlist_option, popup.getMenu());
            // On the dashboard, the first row's popup opens toward the bottom and later rows open
            // toward the end side.
            if(fromDashboard) {
                if (position == 0) {
                    popup.setGravity(Gravity.BOTTOM);
                }else{
                    popup.setGravity(Gravity.END);
                }
            }else{
                popup.setGravity(Gravity.END);
            }
            if (checkvideo) {
                popup.getMenu().findItem(R.id.item_remove_paper_playlist).setTitle(LanguageConstants.Downloaded);
            }else{
                popup.getMenu().findItem(R.id.item_remove_paper_playlist).setTitle(LanguageConstants.download);
            }
            popup.getMenu().findItem(R.id.item_rename_playlist).setTitle("Remove");
            popup.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.item_remove_paper_playlist) {
                    if (checkvideo) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.AlreadyDownload,1,0);
                    }else{
                        // A download needs both the access rule and write-storage permission.
                        // Without permission nothing is queued here.
                        if(new ApplicationAccessRules().isVideoDownload(context)) {
                            if (video != null){
                                if (FilePermission.checkPermissionWriteStorage(context)) {
                                    downloadVideo(video);
                                }
                            }
                        }else{
                            new AccessExpirePopUp().accessExpirePopUp(context,LanguageConstants.download_access_denied,1);
                        }
                    }
                } else if (menuItem.getItemId() == R.id.item_rename_playlist) {
                    // Removal goes through the server first; the row only disappears once the
                    // delete response arrives.
                    removeVideo(video);
                }
                return true;
            });
            popup.show();
        });
    }

    /**
     * DeleteWatchedVideoTask posts as soon as it is built. This callback runs on any response,
     * whatever its content, and never runs when offline, so the list stays unchanged in that case.
     */
    private void removeVideo(TopicVideo video) {
        new DeleteWatchedVideoTask(context, video.getVideo_id(), response -> {
            Toast.makeText(context , "Removed successfully!",Toast.LENGTH_SHORT).show();
            // Removes the captured object rather than using the captured position, which can be
            // stale after earlier rows were removed.
            list.remove(video);
            if(list.size() == 0){
                if(clickListen != null){
                    clickListen.onclickRemove();
                }
            }
            // A full refresh is used because removing one row shifts every later position, and on
            // the dashboard a fourth item may now fit within the three-row cap.
            notifyDataSetChanged();
        });
    }

    /**
     * Packs the video's metadata under string keys into WorkManager input data and enqueues a
     * one-time DownloadplayList job.
     */
    private void downloadVideo(TopicVideo video){
        Toast.makeText(context , LanguageConstants.Downloading,Toast.LENGTH_SHORT).show();
        Data.Builder builder = new Data.Builder();
        builder.putString("subject_id", video.getSubject_id());
        builder.putString("subject_name", video.getSubject_name());
        builder.putString("faculty_id", video.getFacultyId());
        builder.putString("faculty_name", video.getFacultyName());
        builder.putString("video_path", video.getVideoPath());
        builder.putInt("video_id", video.getVideo_id());
        builder.putString("video_rating", video.getVideo_rating());
        builder.putString("pdf_path", video.getPdfpath());
        builder.putString("title_name", video.getTitle());
        builder.putInt("video_type", video.getVideo_type());
        // A missing or empty master id falls back to the video's own id; for example, video 57
        // with no master id is sent as "57".
        if (video.getMaster_video_id() != null && !video.getMaster_video_id().isEmpty()){
            builder.putString("master_video_id", video.getMaster_video_id());
        }else{
            builder.putString("master_video_id", String.valueOf(video.getVideo_id()));
        }

        builder.putString("language_id", video.getLanguage_id());
        builder.putString("language_name", video.getLanguage_name());
        WorkManager mWorkManager = WorkManager.getInstance();
        // The job stays queued until a network connection is available rather than running
        // offline.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(DownloadplayList.class)
                .setConstraints(constraints)
                .setInputData(builder.build())
                .build();
        mWorkManager.enqueue(mRequest);
    }

    /**
     * Turns seconds watched into a whole percentage using integer division. For example, 125 of
     * 500 gives 25 and 499 of 500 gives 99. Results above 100, such as a played time past the
     * total, are capped at 100. The only caller passes a total above zero.
     */
    private void setProgressOfVideo( ContentLoadingProgressBar video_progress,int last_video_played_sec,int total_time_sec){
        if(video_progress!=null){
            int seek = ((last_video_played_sec) * 100) / total_time_sec;
            if (seek > 100) {
                seek = 100;
            } else if (seek < 0) {
                seek = 1;
            }
            video_progress.setProgress(seek);
        }

    }

    @Override
    public int getItemCount() {
        if(fromDashboard) {
            // The dashboard preview shows at most the first three items; for example, five watched
            // videos give a count of 3.
            return list.size() <= 3 ? list.size() : 3;
        }else{
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Looks up the row views once, so binding does not search the view tree again each time a
     * holder is reused.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title_name,subject_name,video_category,faculty_name,last_seen;
        private ImageView img_action_more;
        private ContentLoadingProgressBar video_progress;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title_name = itemView.findViewById(R.id.title_name);
            subject_name = itemView.findViewById(R.id.subject_name);
            video_category = itemView.findViewById(R.id.video_category);
            faculty_name = itemView.findViewById(R.id.faculty_name);
            last_seen = itemView.findViewById(R.id.last_seen);
            img_action_more = itemView.findViewById(R.id.img_action_more);
            video_progress = itemView.findViewById(R.id.video_progress);
        }
    }

    /**
     * Opens the online player with the whole TopicVideo plus separate extras, and with the trimmed
     * video path as the intent data. content_type 3 and the source tag are fixed for every video
     * from this list.
     */
    private void playLecture(TopicVideo video1) {
        Intent intent = new Intent(context, VideoPlayerActivity_online.class);
        intent.putExtra("modelTopicVideoArrayList_detail", video1);
        intent.putExtra("chapterName", video1.getChapter_name());
        intent.putExtra("topicId", video1.getTopic_id());
        intent.putExtra("topicName", video1.getTopic_name());
        intent.putExtra("subjectName", video1.getSubject_name());
        intent.putExtra("download_subject_id", video1.getSubject_id());
        intent.putExtra("download_video_is_premium", video1.getVideo_type());
        intent.setData(Uri.parse(video1.getVideoPath().trim()));
        intent.putExtra("content_type", 3);
        intent.putExtra("from_screen_to_player", "PlaylistItemAdapter");
        intent.putExtra("video_category", video1.getVideo_category());
        context.startActivity(intent);
    }

    /**
     * Called only from removeVideo, and only after the list has become empty.
     */
    public interface ClickListen{
        void onclickRemove();
    }
}
