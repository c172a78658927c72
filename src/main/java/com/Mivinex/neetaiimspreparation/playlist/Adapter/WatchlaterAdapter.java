/*
 * Shows a list of saved videos as rows with thumbnail, title, language, faculty name, rating and a
 * premium marker, and wires each row's taps to actions on that row's TopicVideo. Binding fills the
 * row from the model. The card opens the online player. The faculty name starts a faculty-detail
 * task. The rating views open a rating dialog. The more button opens a popup menu for download,
 * removal and playlist editing. PLAY_LIST_ACTIVITY_TASK selects whether removal goes through the
 * liked-video task (value 2) or the watch-later task. Successful removals are reported to the host
 * through ItemClickListener.onDeleteClick, and download requests are handed to
 * DownloadPermissionListener; most server-bound actions check connectivity first and show a toast
 * when offline.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity_online;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Task.AsynTaskWatchlistTransactions;
import com.Mivinex.neetaiimspreparation.playlist.Task.LikeVideoActionTask;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddPlaylistItemListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.DownloadPermissionListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.LikeTransactionListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.AddItemInPlaylistBottomSheet;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.CheckVideoExists;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.facebook.internal.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter state is set once in the constructor, except the subject, topic and chapter fields,
 * which every bind overwrites with the last bound row's values.
 */
public class WatchlaterAdapter extends RecyclerView.Adapter<WatchlaterAdapter.MyViewHolder> {
    private Context context;
    private String topicName, chapterName;
    /**
     * Held by reference as passed in, so rows always reflect the caller's current list contents
     * when bound or tapped.
     */
    private ArrayList<TopicVideo> modelTopicVideoArrayList;
    private ItemClickListener listener;
    /**
     * Mode flag: 2 labels the remove item "Remove from Liked Video" and removes through
     * LikeVideoActionTask. Any other value uses the watch-later label and
     * AsynTaskWatchlistTransactions.
     */
    private int PLAY_LIST_ACTIVITY_TASK;
    private String userId;
    private DownloadPermissionListener downloadPermissionListener;
    private String subjectId;
    private String subjectName;
    private String topicId;

    /**
     * Looks up each row view by id once per holder, so rebinding a recycled row only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title_name;
        private ImageView topic_icon;
        private RatingBar rate_us_layout;
        private TextView facultyName;
        private LinearLayout rate_us_linear;
        private View view_is_premium;
        private TextView info_langauge;
        private ImageView img_action_more;
        private RelativeLayout topic_item_card;

        MyViewHolder(View view) {
            super(view);
            title_name = view.findViewById(R.id.title_name);
            rate_us_layout = view.findViewById(R.id.rate_us_layout);
            facultyName = view.findViewById(R.id.info_text);
            view_is_premium = view.findViewById(R.id.view_is_premium);
            info_langauge = view.findViewById(R.id.info_langauge);
            img_action_more = view.findViewById(R.id.img_action_more);
            topic_icon = view.findViewById(R.id.topic_icon);
            rate_us_linear = view.findViewById(R.id.rate_us_linear);
            topic_item_card = view.findViewById(R.id.topic_item_card);
        }
    }


    /**
     * The listener receives removal positions. The download listener receives the TopicVideo to
     * download. Neither is null-checked here, but the download path checks its listener before
     * calling it.
     */
    public WatchlaterAdapter(Context context, ArrayList<TopicVideo> modelTopicVideoArrayList, ItemClickListener listener, int PLAY_LIST_ACTIVITY_TASK, DownloadPermissionListener downloadPermissionListener) {

        this.context = context;
        this.modelTopicVideoArrayList = modelTopicVideoArrayList;
        this.listener = listener;
        this.PLAY_LIST_ACTIVITY_TASK = PLAY_LIST_ACTIVITY_TASK;
        // Read once from shared preferences, with "" when no id is stored. It is passed to the
        // download check and the rating dialog, so a later login change is not seen by an existing
        // adapter.
        this.userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        this.downloadPermissionListener = downloadPermissionListener;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so layout params are inflated correctly.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.watch_later_video_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // These shared fields take this row's values; the taps below read the tapped row's own
        // model instead.
        subjectId = modelTopicVideoArrayList.get(position).getSubject_id();
        subjectName = modelTopicVideoArrayList.get(position).getSubject_name();
        topicId = modelTopicVideoArrayList.get(position).getTopic_id();
        // A video_type of 2 shows the premium marker. The same type value is later sent to the
        // access check and to the player as download_video_is_premium.
        if (modelTopicVideoArrayList.get(position).getVideo_type() == 2) {
            holder.view_is_premium.setVisibility(View.VISIBLE);
        } else {
            holder.view_is_premium.setVisibility(View.GONE);
        }
        // Titles are shortened by getTopicName, e.g. "Cell_Biology_Part2" shows as "Cell Biology".
        topicName = getTopicName(modelTopicVideoArrayList.get(position).getTitle());
        chapterName = modelTopicVideoArrayList.get(position).getSubject_name();

        holder.title_name.setText(topicName);
        holder.info_langauge.setText(modelTopicVideoArrayList.get(position).getLanguage_name());
        holder.facultyName.setText(LanguageConstants.by + ": " + modelTopicVideoArrayList.get(position).getFacultyName());
        String videoThumbnail = modelTopicVideoArrayList.get(position).getVideoThumbnail();
        // A null or empty thumbnail URL loads the default drawable directly. A URL that fails to
        // load falls back to the same drawable through error().
        if (!Utility.isNullOrEmpty(videoThumbnail)) {
            Picasso.with(context)
                    .load(videoThumbnail)
                    .placeholder(R.drawable.deafult_video_thum_withplay)   // optional
                    .error(R.drawable.deafult_video_thum_withplay)      // optional
                    .into(holder.topic_icon);
        } else {
            Picasso.with(context)
                    .load(R.drawable.deafult_video_thum_withplay)
                    .placeholder(R.drawable.deafult_video_thum_withplay)   // optional
                    .error(R.drawable.deafult_video_thum_withplay)      // optional
                    .into(holder.topic_icon);
        }
        // The rating is stored as a string and parsed, e.g. "4.5" shows four and a half stars. A
        // null or empty rating shows 0.
        if (modelTopicVideoArrayList.get(position).getVideo_rating() != null && !modelTopicVideoArrayList.get(position).getVideo_rating().isEmpty()) {
            holder.rate_us_layout.setRating(Float.parseFloat(modelTopicVideoArrayList.get(position).getVideo_rating()));
        } else {
            holder.rate_us_layout.setRating(0);
        }
        holder.facultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the row's faculty id is passed to the task, and it runs only when a
                // connection is available.
                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    AsyncTaskGetFacultyDetailTopicVideo FacultyDetailTopicVideo = new AsyncTaskGetFacultyDetailTopicVideo(
                            modelTopicVideoArrayList.get(position).getFacultyId(), context);
                    FacultyDetailTopicVideo.execute();
                } else {
                    Custom_Toast.sucess_pop_up(context,
                            LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }


            }
        });
        holder.img_action_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked when the menu opens and captured as final, so the menu title and the
                // click handler below agree on the same answer even if a download finishes while
                // the menu is open.
                final boolean isVideoDownload = new CheckVideoExists().checkvideo(context, String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id()), modelTopicVideoArrayList.get(position).getTitle(), true, userId);


                ContextThemeWrapper ctw;
                // Tablets get the larger popup text style and phones the smaller one; the themed
                // context must be given to PopupMenu for the style to apply.
                if (Device_info.isTablet(context)) {
                    //large screen
                    ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
                } else {
                    //small screen
                    ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
                }
                PopupMenu popupMenu = new PopupMenu(ctw, holder.img_action_more);
                popupMenu.getMenuInflater().inflate(R.menu.watch_later_option, popupMenu.getMenu());
                popupMenu.setGravity(Gravity.END);
                // The same menu item serves both lists; only its title changes with the mode flag.
                if (PLAY_LIST_ACTIVITY_TASK == 2) {
                    popupMenu.getMenu().findItem(R.id.watch_later_remove).setTitle("Remove from Liked Video");
                } else {
                    popupMenu.getMenu().findItem(R.id.watch_later_remove).setTitle("Remove from Watch Later");
                }
                // The download item's title shows whether the file already exists locally, using
                // the value computed when the menu opened.
                if (isVideoDownload) {
                    popupMenu.getMenu().findItem(R.id.download).setTitle(LanguageConstants.Downloaded);
                } else {
                    popupMenu.getMenu().findItem(R.id.download).setTitle(LanguageConstants.download);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {


                        // Three menu ids are handled. Any other id falls through, and the click is
                        // still reported as handled.
                        if (item.getItemId() == R.id.download) {

                            if (isVideoDownload) {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.AlreadyDownload, 1, 0);
                            } else {
                                // Download is offered only when the access rules allow it;
                                // otherwise the access-expired popup is shown with the
                                // download-denied message.
                                if (new ApplicationAccessRules().isVideoDownload(context)) {
                                    // The request is handed to the host through the listener
                                    // rather than started here.
                                    if (modelTopicVideoArrayList.get(position) != null && downloadPermissionListener != null) {
                                        downloadPermissionListener.itemListener(modelTopicVideoArrayList.get(position));
                                    }

                                } else {
                                    new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.download_access_denied, 1);
                                }
                            }


                        } else if (item.getItemId() == R.id.watch_later_remove) {
                            // Liked-video removal sends the video id with "5" and "0". The row is
                            // reported removed only when the result is exactly "0"; null, empty or
                            // any other result leaves the list untouched.
                            if (PLAY_LIST_ACTIVITY_TASK == 2) {
                                new LikeVideoActionTask(context, String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id())
                                        , String.valueOf(5), "0", new LikeTransactionListener() {
                                    @Override
                                    public void itemListener(String result) {
                                        if (result != null && !result.isEmpty() && !result.equalsIgnoreCase(" ") && result.equalsIgnoreCase("0")) {
                                            listener.onDeleteClick(position);
                                        }

                                    }
                                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {


                                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                    // Watch-later removal runs only with a connection. The
                                    // callback's false result is taken as the removed state and
                                    // triggers onDeleteClick with this row's position.
                                    new AsynTaskWatchlistTransactions(context,
                                            String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id())
                                            , String.valueOf(5), false, true, true, new WatchListItemListener() {

                                        @Override
                                        public void itemListener(boolean result) {
                                            if (!result) {
                                                listener.onDeleteClick(position);
                                            }
                                        }
                                    }).execute();
                                } else {
                                    Custom_Toast.sucess_pop_up(context,
                                            LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                                }

                            }
                        } else if (item.getItemId() == R.id.save_to_learlist) {
                            // The model stores the watch-later flag as a string. A null or empty
                            // value counts as 0, and "1" parses to 1.
                            int watchLater = 0;
                            if (modelTopicVideoArrayList.get(position).getWatch_later() != null && !modelTopicVideoArrayList.get(position).getWatch_later().isEmpty()) {
                                watchLater = Integer.parseInt(modelTopicVideoArrayList.get(position).getWatch_later());
                            }

                            // The bottom sheet receives the current watch-later flag and playlist
                            // tagging map, and reports back what changed.
                            final AddItemInPlaylistBottomSheet addItemInPlaylistBottomSheet = new AddItemInPlaylistBottomSheet(context, watchLater,
                                    String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id()), 5, modelTopicVideoArrayList.get(position).getPlaylistTagging(), new AddPlaylistItemListener() {
                                @Override
                                public void itemListener(boolean removeWatchLater, boolean addWatchLater, boolean edit, HashMap<String, String> addHashMap, HashMap<String, String> removeHashMap) {

                                    // The row leaves this list only when watch later was removed
                                    // and not re-added in the same sheet; any other combination
                                    // keeps it.
                                    if ((removeWatchLater && !addWatchLater)) {
                                        listener.onDeleteClick(position);
                                    }
                                    // With edit set, removeHashMap keys are deleted first, then
                                    // addHashMap entries are put. For example, tagging {a:X, b:Y}
                                    // with remove {a} and add {c:Z} becomes {b:Y, c:Z}; a key
                                    // present in both maps ends up kept.
                                    if (edit) {
                                        HashMap<String, String> tempHashMap = modelTopicVideoArrayList.get(position).getPlaylistTagging();
                                        if (removeHashMap != null && removeHashMap.size() > 0) {

                                            for (Map.Entry<String, String> entry : removeHashMap.entrySet()) {
                                                String key = entry.getKey();
                                                StaticUtilCommon.printLog("Em", "WatchLater Remove key " + key);
                                                tempHashMap.remove(key);
                                            }
                                        }

                                        if (addHashMap != null && addHashMap.size() > 0) {
                                            for (Map.Entry<String, String> entry : addHashMap.entrySet()) {
                                                String key = entry.getKey();
                                                String name = entry.getValue();
                                                StaticUtilCommon.printLog("Em", "WatchLater Add key " + key + " value " + name);
                                                tempHashMap.put(key, name);
                                            }
                                        }
                                        // Writes the merged map back on the model, so reopening
                                        // the sheet for this row starts from the edited tagging.
                                        modelTopicVideoArrayList.get(position).setPlaylistTagging(tempHashMap);
                                    }
                                }
                            });
                            // The cast requires the adapter's context to be an AppCompatActivity;
                            // any other context throws ClassCastException here.
                            addItemInPlaylistBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), addItemInPlaylistBottomSheet.getTag());
                            addItemInPlaylistBottomSheet.setCancelable(true);
                        }
                        // Returning true marks every menu click as consumed, so it is not passed
                        // on to other handlers.
                        return true;
                    }
                });
                popupMenu.show();

            }
        });


        // The rating bar and its surrounding layout open the same dialog with the video id as a
        // string, the stored user id, the row's topic id and 0.
        holder.rate_us_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    TakeTestCommon.dialogRateUsVideo(context, modelTopicVideoArrayList.get(position)
                            .getVideo_id() + "", userId, modelTopicVideoArrayList.get(position).getTopic_id(), 0);
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
            }
        });

        holder.rate_us_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    TakeTestCommon.dialogRateUsVideo(context, modelTopicVideoArrayList.get(position)
                            .getVideo_id() + "", userId, modelTopicVideoArrayList.get(position).getTopic_id(), 0);
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
            }
        });
        // A tap on the card goes through the access check in RedirecttoPlayvideo before any
        // playback starts.
        holder.topic_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                RedirecttoPlayvideo(modelTopicVideoArrayList, position);


            }
        });

    }


    /**
     * Defers to the base class, which returns 0 for every position, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Defers to the base class, which returns RecyclerView.NO_ID; item ids are not used.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (modelTopicVideoArrayList != null)
            return modelTopicVideoArrayList.size();
        return 0;
    }

    /**
     * Called with the removed row's position. The adapter itself never removes the item from its
     * list or notifies a change, so the host must do both.
     */
    public interface ItemClickListener {
        void onDeleteClick(int position);
    }


    /**
     * Opens VideoPlayerActivity_online to play the clicked video if access rules allow it,
     * otherwise shows the access expired pop-up.
     */
    private void RedirecttoPlayvideo(ArrayList<TopicVideo> recordVideoLectureModels, int clicked_position) {
        // The access rules decide from the video's type and id. A refusal shows the expired-access
        // popup with the video-expired message instead of opening the player.
        if (new ApplicationAccessRules().accessRulesVideo(context, recordVideoLectureModels.get(clicked_position).getVideo_type(),
                recordVideoLectureModels.get(clicked_position).getVideo_id())) {

            if (recordVideoLectureModels != null) {
                Intent play_video = new Intent(context, VideoPlayerActivity_online.class);
                // The whole list goes along with the clicked item, so the player receives every
                // row as well as the one to start with.
                play_video.putExtra("modelTopicVideoArrayList", recordVideoLectureModels);
                play_video.putExtra("modelTopicVideoArrayList_detail", recordVideoLectureModels.get(clicked_position));
                play_video.putExtra("chapterName", recordVideoLectureModels.get(clicked_position).getSubject_name());
                play_video.putExtra("topicId", recordVideoLectureModels.get(clicked_position).getTopic_id());
                // Applies the same title shortening as the row display, so the player shows the
                // text the user tapped.
                play_video.putExtra("topicName", getTopicName(recordVideoLectureModels.get(clicked_position).getTitle()));
                play_video.putExtra("subjectName", recordVideoLectureModels.get(clicked_position).getSubject_name());
                play_video.putExtra("download_subject_id", recordVideoLectureModels.get(clicked_position).getSubject_id());
                play_video.putExtra("download_video_is_premium", recordVideoLectureModels.get(clicked_position).getVideo_type());
                // The stream location goes in as the intent data. Whitespace is trimmed first, and
                // a null videoPath would throw here.
                play_video.setData(Uri.parse(recordVideoLectureModels.get(clicked_position).getVideoPath().trim()));
                // These three extras are fixed for every launch from this list and do not depend
                // on the row.
                play_video.putExtra("content_type", 3);
                play_video.putExtra("From", "WatchlaterAdapter");
                play_video.putExtra("current_video_playlist_id", "0");
                context.startActivity(play_video);
            }

        } else {
            new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.video_expire, 2);
        }
    }

    private String getTopicName(String title) {
        // Titles without an underscore are returned unchanged.
        if (title.contains("_")) {
            // A limit of -1 keeps trailing empty parts, so "Cell_" splits into ["Cell", ""] and
            // returns "Cell " instead of failing on arr[1]. Parts after the second are dropped, so
            // "A_B_C" returns "A B".
            String[] arr = title.split("_", -1);
            return arr[0] + " " + arr[1];
        }
        return title;
    }
}
