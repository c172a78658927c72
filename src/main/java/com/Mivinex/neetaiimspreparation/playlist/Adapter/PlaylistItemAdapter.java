/*
 * Shows the items of one playlist as RecyclerView rows of three kinds: videos, question papers,
 * and a bare row for any other content type. getItemViewType turns each item's numeric content
 * type id into a row kind, onCreateViewHolder picks a full or single layout for that kind, and
 * onBindViewHolder fills the row and attaches its click handlers. Video rows open the online
 * player, and their popup menu can remove the item from the playlist, queue a background download
 * through WorkManager, or toggle watch later. Paper rows start a test through startPaper or remove
 * the item. The adapter keeps the caller's list and removes entries from it in place, and the
 * video menu state in the fields is shared by every row and rewritten each time a video menu
 * opens.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity_online;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Task.AsynTaskWatchlistTransactions;
import com.Mivinex.neetaiimspreparation.playlist.Task.RemoveFromPlaylist;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.playlist.services.DownloadplayList;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity;
import com.facebook.internal.Utility;
import com.squareup.picasso.Picasso;
import com.gardenex.CheckForSDCard;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaylistItemAdapter extends RecyclerView.Adapter {

    /**
     * Flag passed to AsynTaskWatchlistTransactions for the last opened video menu. It is true when
     * that item's watch_later is "0" or "2" (not yet in watch later) and false when it is "1", and
     * the task's callback flips it.
     */
    private boolean WatchLaterTranscation;
    /**
     * Numeric twin of the flag above, used only to pick the watch later menu title: 2 means not
     * added and 1 means added. It starts at 0, which also shows the add title.
     */
    private int WatchLaterTranscationValue;
    /**
     * Set when a video menu opens. It is true only if the video's file is on the SD card and the
     * database has a record of it for userId. It picks the download title and makes the download
     * item show the already downloaded message instead of queuing work.
     */
    private boolean isVideoDownload;
    private DbManager dbhlpr;
    /**
     * Read once in the constructor, with "" when no user is stored, so a later change of stored
     * user is not seen by this adapter.
     */
    private String userId;
    /**
     * When true, every video, paper and no content row uses its single layout variant, whatever
     * the list size.
     */
    private boolean singlerow;
    private Context context;
    private ArrayList<TopicVideo> playlist_contentDataList;
    private CheckForSDCard checkForSDCard;
    /**
     * Playlist_id goes to the remove task and to the player, and Playlist_type goes to the player
     * as the privacy status. A playlist_category_id that is non-empty and not "1" hides the
     * remove-from-playlist options.
     */
    private String Playlist_id,Playlist_type,playlist_category_id;

    public PlaylistItemAdapter(Context context, ArrayList<TopicVideo> playlist_contentDataList,
                               String Playlist_id, String Playlist_type,String playlist_category_id, Boolean singlerow) {
        this.context = context;
        this.playlist_contentDataList = playlist_contentDataList;
        // The user id is looked up here rather than per bind, so every download check in this
        // adapter uses the same user.
        userId = SharedPrefrences.getPreferences(this.context).getString(PPUConstants.USERID, "");
        checkForSDCard = new CheckForSDCard();
        dbhlpr = new DbManager(this.context);
        this.Playlist_id=Playlist_id;
        this.Playlist_type=Playlist_type;
        this.playlist_category_id=playlist_category_id;
        this.singlerow=singlerow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 5:
                if (singlerow) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_video_type_single, parent, false);
                    return new VideoTypeViewHolder(view);
                }
                else if (playlist_contentDataList.size()>1) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_video_type, parent, false);
                    return new VideoTypeViewHolder(view);
                }

                else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_video_type_single, parent, false);
                    return new VideoTypeViewHolder(view);
                }

            case 50:
                if(singlerow) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_paper_type_single, parent, false);
                    return new PaperTypeViewHolder(view);
                }
                else if (playlist_contentDataList.size()>1) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_paper_type, parent, false);
                    return new PaperTypeViewHolder(view);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_paper_type_single, parent, false);
                    return new PaperTypeViewHolder(view);
                }

            // No content rows ignore the list size and choose only by singlerow.
            case 100:
                if(singlerow) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_no_content_single, parent, false);
                    return new NoContentTypeViewHolder(view);
                }
                else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_no_content, parent, false);
                    return new NoContentTypeViewHolder(view);
                }
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int listPosition) {
        // The content type id is parsed as an int, so a non-numeric id throws
        // NumberFormatException. Ids without a case below, such as 100 rows, are left exactly as
        // inflated.
        final TopicVideo data = playlist_contentDataList.get(listPosition);
        if (data != null) {
            switch (Integer.parseInt(data.getContent_type_id())) {
                case 5:
                    StaticUtilCommon.printLog("value", data.getContent_type_name());
                    String name = data.getTitle();
                    // Only the first two underscore-separated pieces are kept, joined by a space.
                    // "Cell_Division_Part2" shows as "Cell Division". With limit -1 a trailing
                    // empty piece is kept, so "Intro_" becomes "Intro ".
                    if (data.getTitle().contains("_")) {
                        String[] separated = name.split("_", -1);
                        name = separated[0] + " " + separated[1];
                    }
                    ((VideoTypeViewHolder) holder).playlist_title_name.setText(name);

                    // The faculty label becomes the localized "by" word plus the name. INVISIBLE
                    // rather than GONE keeps the label's space in the layout.
                    if (data.getFacultyName() != null && !data.getFacultyName().isEmpty())
                        ((VideoTypeViewHolder) holder).playlist_info_text.setText(LanguageConstants.by + ": " + data.getFacultyName());
                    else ((VideoTypeViewHolder) holder).playlist_info_text.setVisibility(View.INVISIBLE);


                    String videoThumbnail = data.getVideoThumbnail();
                    StaticUtilCommon.printLog("EM","Playlist  thumbnail "+videoThumbnail);
                    // An empty or null thumbnail URL falls back to the bundled default image. The
                    // same default is used as placeholder and on load error.
                    if (!Utility.isNullOrEmpty(videoThumbnail)) {
                        Picasso.with(context)
                                .load(videoThumbnail)
                                .placeholder(R.drawable.deafult_video_thum_withplay)
                                .error(R.drawable.deafult_video_thum_withplay)
                                .into(((VideoTypeViewHolder) holder).topic_icon);
                    }
                    else{
                        Picasso.with(context)
                                .load(R.drawable.deafult_video_thum_withplay)
                                .placeholder(R.drawable.deafult_video_thum_withplay)
                                .error(R.drawable.deafult_video_thum_withplay)
                                .into(((VideoTypeViewHolder) holder).topic_icon);
                    }

                    ((VideoTypeViewHolder) holder).playlist_img_action_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Download state is worked out on each tap, not at bind time, so a
                            // download that finished after binding is reflected. Both the file on
                            // the card and the database row for this user are needed to count as
                            // downloaded.
                            if (checkForSDCard.isSDCardPresent()) {
                                if (checkForSDCard.doesVideoExists(String.valueOf(data.getVideo_id()), context.getPackageName(), data.getTitle(), true)) {
                                    if (dbhlpr.checkvideoexists(String.valueOf(data.getVideo_id()), userId)) isVideoDownload = true;
                                    else isVideoDownload = false;
                                } else isVideoDownload = false;
                            }
                            // Any watch_later value other than "0", "1" or "2" leaves both fields
                            // as the previous menu left them.
                            if (data.getWatch_later().equalsIgnoreCase("0") || data.getWatch_later().equalsIgnoreCase("2")) {
                                WatchLaterTranscation = true;
                                WatchLaterTranscationValue = 2;
                            } else if (data.getWatch_later().equalsIgnoreCase("1")) {
                                WatchLaterTranscation = false;
                                WatchLaterTranscationValue = 1;
                            }
                            // Tablets get the larger popup text style, and phones get the smaller
                            // one.
                            ContextThemeWrapper ctw = null;
                            if (Device_info.isTablet(context)) {
                                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
                            } else {
                                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
                            }
                            PopupMenu popup = new PopupMenu(ctw, ((VideoTypeViewHolder) holder).playlist_img_action_more);
                            //Inflating the Popup using xml file
                            popup.getMenuInflater().inflate(R.menu.topic_video_option, popup.getMenu());
                            popup.setGravity(Gravity.END);

                            // A null or empty category id keeps the remove item visible, as does
                            // category "1".
                            if(playlist_category_id!=null && !playlist_category_id.isEmpty()
                                    && !playlist_category_id.equalsIgnoreCase("1")){
                                popup.getMenu().findItem(R.id.add_play_list).setVisible(false);
                            }

                            // The add_play_list item of the shared menu resource is relabeled here
                            // as the remove action, since items shown here are already in the
                            // playlist.
                            popup.getMenu().findItem(R.id.add_play_list).setTitle(LanguageConstants.removeplaylist);
                            popup.getMenu().findItem(R.id.share_video).setTitle(LanguageConstants.share);
                            popup.getMenu().findItem(R.id.share_video).setVisible(false);
                            popup.getMenu().findItem(R.id.watch_later).setTitle(LanguageConstants.addwatchtxt);
                            if (isVideoDownload)
                                popup.getMenu().findItem(R.id.download).setTitle(LanguageConstants.Downloaded);
                            else
                                popup.getMenu().findItem(R.id.download).setTitle(LanguageConstants.download);

                            // The value was set just above from watch_later, or by the last watch
                            // later callback. 2 or 0 shows the add title, and 1 shows the remove
                            // title.
                            if (WatchLaterTranscationValue == 2 || WatchLaterTranscationValue == 0) {
                                popup.getMenu().findItem(R.id.watch_later).setTitle(LanguageConstants.addwatchtxt);
                            } else if (WatchLaterTranscationValue == 1) {
                                popup.getMenu().findItem(R.id.watch_later).setTitle(LanguageConstants.removewatchtxt);
                            }

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {

                                    // The remove, download and watch later checks are separate
                                    // ifs, but the ids differ, so one tap matches at most one of
                                    // them.
                                    if (item.getItemId() == R.id.add_play_list) {

                                        // The remove task gets the playlist id, the item's
                                        // playlist item id and its content type. Its listener, on
                                        // success, drops the entry from the shared list and
                                        // redraws every row, because positions after it shift.
                                        RemoveFromPlaylist  removeFromPlaylist=new RemoveFromPlaylist(context,Playlist_id,playlist_contentDataList.get(listPosition).getPlaylist_item_id(),
                                                Integer.parseInt(playlist_contentDataList.get(listPosition).getContent_type_id()),
                                                new WatchListItemListener() {
                                                    @Override
                                                    public void itemListener(boolean isAdded) {
                                                        if(isAdded){
                                                            playlist_contentDataList.remove(listPosition);
                                                            notifyDataSetChanged();

                                                        }
                                                    }
                                                });

                                    } if (item.getItemId() == R.id.download) {
                                        if (isVideoDownload) {
                                            Custom_Toast.sucess_pop_up(context, LanguageConstants.AlreadyDownload, 1, 0);

                                        } else {
                                            ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                            // Downloading needs both the access rule check and
                                            // write storage permission. When permission is
                                            // missing, nothing is queued and no message is shown
                                            // here.
                                            if (applicationAccessRules.isVideoDownload(context)) {
                                                if (playlist_contentDataList.get(listPosition) != null) {
                                                    if (FilePermission.checkPermissionWriteStorage(context)) {
                                                        Toast.makeText(context, LanguageConstants.Downloading, Toast.LENGTH_SHORT).show();
                                                        TopicVideo model=playlist_contentDataList.get(listPosition);
                                                        // The key names below form the input data that the
                                                        // DownloadplayList work receives, one key per field
                                                        // of the item.
                                                        Data.Builder builder=new Data.Builder();
                                                        builder.putString("subject_id",model.getSubject_id());
                                                        builder.putString("subject_name",model.getSubject_name());
                                                        builder.putString("faculty_id",model.getFacultyId());
                                                        builder.putString("faculty_name",model.getFacultyName());
                                                        builder.putString("video_path",model.getVideoPath());
                                                        builder.putInt("video_id",model.getVideo_id());
                                                        builder.putString("video_rating",model.getVideo_rating());
                                                        builder.putString("pdf_path",model.getPdfpath());
                                                        builder.putString("title_name",model.getTitle());
                                                        builder.putInt("video_type",model.getVideo_type());
                                                        // When the master video id is null or empty, the
                                                        // item's own video id is sent instead. For example,
                                                        // video 42 with no master id sends "42".
                                                        if(model.getMaster_video_id()!=null && !model.getMaster_video_id().isEmpty()){
                                                            builder.putString("master_video_id",model.getMaster_video_id());
                                                        } else {
                                                            builder.putString("master_video_id",String.valueOf(model.getVideo_id()));
                                                        }

                                                        builder.putString("language_id",model.getLanguage_id());
                                                        builder.putString("language_name",model.getLanguage_name());

                                                        // The CONNECTED constraint makes the download wait
                                                        // until a network is available rather than fail
                                                        // offline. Each tap enqueues a new request with no
                                                        // unique name, so tapping twice queues two
                                                        // downloads.
                                                        WorkManager workManager=WorkManager.getInstance();
                                                        Constraints constraints=new Constraints.Builder()
                                                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                                                .build();
                                                        OneTimeWorkRequest workRequest=new OneTimeWorkRequest.Builder(DownloadplayList.class)
                                                                .setConstraints(constraints)
                                                                .setInputData(builder.build())
                                                                .build();
                                                        workManager.enqueue(workRequest);
                                                    }
                                                }
                                            } else {
                                                new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.download_access_denied, 1);
                                            }
                                        }

                                    }
                                    // Watch later changes go to the server and need a connection.
                                    // The content type is sent as "5" because only video rows have
                                    // this menu.
                                    if (item.getItemId() == R.id.watch_later) {
                                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                            new AsynTaskWatchlistTransactions(context,
                                                    String.valueOf(playlist_contentDataList.get(listPosition).getVideo_id()),
                                                    String.valueOf(5),
                                                    WatchLaterTranscation, true, true, new WatchListItemListener() {
                                                @Override
                                                public void itemListener(boolean isADded) {
                                                    // The callback updates both fields and the item's
                                                    // watch_later string, so the next menu opened for
                                                    // this item shows the matching add or remove title.
                                                    if (isADded) {
                                                        WatchLaterTranscation = false;
                                                        WatchLaterTranscationValue = 1;
                                                        playlist_contentDataList.get(listPosition).setWatch_later("1");
                                                    } else {
                                                        WatchLaterTranscation = true;
                                                        WatchLaterTranscationValue = 2;
                                                        playlist_contentDataList.get(listPosition).setWatch_later("2");
                                                    }
                                                }
                                            }).execute();
                                        } else {
                                            Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                                        }
                                    }

                                    // Returning true marks every menu click as handled.
                                    return true;
                                }
                            });

                            popup.show();//showing popup menu
                        }
                    });
                    ((VideoTypeViewHolder) holder).playlist_topic_item_card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Playback is gated by the access rules for the item's video type and
                            // id. A denied check shows the expiry popup instead of opening the
                            // player.
                            if (new ApplicationAccessRules().accessRulesVideo(context, playlist_contentDataList.get(listPosition).getVideo_type(),
                                    playlist_contentDataList.get(listPosition).getVideo_id())) {
                                // The player gets only the video items (content type "5"), in
                                // playlist order, with papers left out, plus the tapped item as
                                // the detail extra.
                                ArrayList<TopicVideo> arrayList_video = new ArrayList<>();
                                for (int i = 0; i < playlist_contentDataList.size(); i++) {
                                    if (playlist_contentDataList.get(i).getContent_type_id().equalsIgnoreCase(String.valueOf(5)))
                                        arrayList_video.add(playlist_contentDataList.get(i));
                                }

                                TopicVideo modelTopicVideo=playlist_contentDataList.get(listPosition);
                                Intent intent = new Intent(context, VideoPlayerActivity_online.class);
                                intent.putExtra("modelTopicVideoArrayList",arrayList_video);
                                intent.putExtra("modelTopicVideoArrayList_detail",(Serializable) playlist_contentDataList.get(listPosition));
                                intent.putExtra("chapterName",modelTopicVideo.getChapter_name());
                                intent.putExtra("topicId",modelTopicVideo.getTopic_id());
                                intent.putExtra("topicName",modelTopicVideo.getTopic_name());
                                intent.putExtra("subjectName",modelTopicVideo.getSubject_name());
                                intent.putExtra("download_subject_id",modelTopicVideo.getSubject_id());
                                intent.putExtra("download_video_is_premium",modelTopicVideo.getVideo_type());
                                // The tapped item's video path is trimmed and set as the intent
                                // data, so a null path throws here before the activity starts.
                                intent.setData(Uri.parse(modelTopicVideo.getVideoPath().trim()));
                                intent.putExtra("content_type", 3);
                                intent.putExtra("from_screen_to_player", "PlaylistItemAdapter");
                                // The playlist id and privacy status let the player know which
                                // playlist the video came from.
                                intent.putExtra("current_video_playlist_id", Playlist_id);
                                intent.putExtra("current_video_playlist_privacy_status", Playlist_type);
                                context.startActivity(intent);
                            } else {
                                new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.video_expire, 2);
                            }
                        }
                    });

                    ((VideoTypeViewHolder) holder).playlist_info_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Faculty details are fetched over the network, so without a
                            // connection only the no-internet message is shown.
                            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                new AsyncTaskGetFacultyDetailTopicVideo(playlist_contentDataList.get(listPosition).getFacultyId(),
                                        context).execute();
                            } else
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);

                        }
                    });
                    // The language label is hidden but keeps its space when the item has no
                    // language name.
                    if (playlist_contentDataList.get(listPosition).getLanguage_name() != null &&
                            !playlist_contentDataList.get(listPosition).getLanguage_name().isEmpty()) {
                        ((VideoTypeViewHolder) holder).info_langauge.setText(playlist_contentDataList.get(listPosition).getLanguage_name());
                    } else {
                        ((VideoTypeViewHolder) holder).info_langauge.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Content types 15, 21 and 23 all map to the paper row kind in getItemViewType, so
                // the holder cast below matches.
                case 15:
                case 21:
                case 23:

                    // Papers follow the same category rule as videos: a non-empty category other
                    // than "1" hides the menu button, which removes the only path to removal.
                    if(playlist_category_id!=null && !playlist_category_id.isEmpty()
                            && !playlist_category_id.equalsIgnoreCase("1")){
                        ((PaperTypeViewHolder) holder).playlist_img_action_more_paper.setVisibility(View.GONE);
                    }

                    ((PaperTypeViewHolder) holder).playlist_paper_name.setText(data.getPaper_title());
                    ((PaperTypeViewHolder) holder).playlist_paper_action.setText(LanguageConstants.take_test);
                    ((PaperTypeViewHolder) holder).playlist_paper_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TopicVideo tempmodel=playlist_contentDataList.get(listPosition);
                            // Type 15 papers always start. Other types start when either the paper
                            // access rule or an active test-only pack allows them, and otherwise
                            // the expiry popup is shown.
                            if(tempmodel.getContent_type_id().equalsIgnoreCase(String.valueOf(15))){
                                startPaper(tempmodel);
                            } else {
                                if(!new ApplicationAccessRules().accessRulesPaper(context,2,Integer.parseInt(tempmodel.getContent_type_id()))
                                        && !new ApplicationAccessRules().isTestOnlyPackActive()){
                                    new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.Playlist_paper_expire, 2);
                                }
                                else startPaper(tempmodel);
                                }

                        }
                    });
                    ((PaperTypeViewHolder) holder).playlist_img_action_more_paper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ContextThemeWrapper ctw = null;
                            if (Device_info.isTablet(context)) {
                                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
                            } else {
                                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
                            }
                            // The paper menu uses its own menu resource, with only the remove item
                            // left visible.
                            PopupMenu popup = new PopupMenu(ctw, ((PaperTypeViewHolder) holder).playlist_img_action_more_paper);
                            //Inflating the Popup using xml file
                            popup.getMenuInflater().inflate(R.menu.paper_playlist_option, popup.getMenu());
                            popup.setGravity(Gravity.END);

                            popup.getMenu().findItem(R.id.item_remove_paper_playlist).setTitle(LanguageConstants.removeplaylist);
                            // Renaming applies to whole playlists, so it is hidden for a single
                            // paper item.
                            popup.getMenu().findItem(R.id.item_rename_playlist).setVisible(false);

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    // Paper removal uses the same task and success handling as
                                    // video removal, with the paper's content type id passed
                                    // instead.
                                    if (item.getItemId() == R.id.item_remove_paper_playlist) {
                                        new RemoveFromPlaylist(context, Playlist_id,
                                                playlist_contentDataList.get(listPosition).getPlaylist_item_id(),
                                                Integer.parseInt(playlist_contentDataList.get(listPosition).getContent_type_id()),
                                                new WatchListItemListener() {
                                                    @Override
                                                    public void itemListener(boolean isAdded) {
                                                        if (isAdded) {
                                                            playlist_contentDataList.remove(listPosition);
                                                            notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                    }
                                    return true;
                                }
                            });
                            popup.show();

                        }
                    });

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every entry counts, including those shown as no content rows.
        return playlist_contentDataList.size();
    }

    /**
     * Holds the views of both video layouts, which must share these ids. Fields not set in
     * onBindViewHolder are only looked up here.
     */
    public class VideoTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView topic_icon, playlist_img_action_more, playlist_view_is_premium;
        TextView playlist_title_name, playlist_info_text, info_langauge;
        RelativeLayout playlist_topic_item_card, playlist_info_layout;
        FrameLayout playlist_icon_chapter;
        private ImageView playlist_iv_play;

        public VideoTypeViewHolder(View view) {
            super(view);
            playlist_topic_item_card = view.findViewById(R.id.playlist_topic_item_card);
            playlist_title_name = view.findViewById(R.id.playlist_title_name);
            playlist_info_text = view.findViewById(R.id.playlist_info_text);
            playlist_img_action_more = view.findViewById(R.id.playlist_img_action_more);
            playlist_view_is_premium = view.findViewById(R.id.playlist_view_is_premium);
            playlist_iv_play = view.findViewById(R.id.playlist_iv_play);
            playlist_icon_chapter = view.findViewById(R.id.playlist_icon_chapter);
            playlist_info_layout = view.findViewById(R.id.playlist_info_layout);
            info_langauge = view.findViewById(R.id.info_langauge);
            topic_icon = view.findViewById(R.id.playlist_topic_icon);
        }
    }

    /**
     * The menu button is looked up by the same id the video layouts use, so the paper layouts must
     * declare playlist_img_action_more too.
     */
    public class PaperTypeViewHolder extends RecyclerView.ViewHolder {
        TextView playlist_paper_name, playlist_paper_action;
        ImageView playlist_img_action_more_paper;

        public PaperTypeViewHolder(View itemView) {
            super(itemView);
            playlist_paper_name = itemView.findViewById(R.id.playlist_paper_name);
            playlist_img_action_more_paper = itemView.findViewById(R.id.playlist_img_action_more);
            playlist_paper_action = itemView.findViewById(R.id.playlist_paper_action);
        }
    }

    /**
     * No content rows bind nothing, so their layout shows only what it contains itself.
     */
    public class NoContentTypeViewHolder extends RecyclerView.ViewHolder {
        public NoContentTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 5 = video row, 50 = paper row, 100 = no-content row
    @Override
    public int getItemViewType(int position) {
        // This mapping must stay in step with the cases in onBindViewHolder and
        // onCreateViewHolder. An id parsed as 21 returns 50 and gets a paper layout, while 7
        // returns 100 and gets the no content layout.
        switch (Integer.parseInt(playlist_contentDataList.get(position).getContent_type_id())) {
            case 5:
                return 5;
            case 15:
                return 50;
            case 21:
                return 50;
            case 23:
                return 50;
            default:
                return 100;
        }
    }


    /**
     * Starts a test for a paper item, choosing the flow by its content type id string.
     */
    private void startPaper(TopicVideo tempModel){

        if(tempModel.getContent_type_id().equalsIgnoreCase(String.valueOf(15))){

            // Type 15 fetches questions as a previous paper. The display name is the year, " Paper
            // ", and the set, so year value 7 with set 3 reads "7 Paper 3".
            new GetQuestionsData(context, "Previous_Paper", "", String.valueOf(tempModel.getPaper_max_marks())
                    , tempModel.getPaper_instruction(), "",
                    String.valueOf(tempModel.getPaper_id()), String.valueOf(tempModel.getPaper_year() + " Paper " + tempModel.getPaper_set()),
                    String.valueOf(tempModel.getPaper_set())).execute();

        } else if(tempModel.getContent_type_id().equalsIgnoreCase(String.valueOf(23))){
            // Type 23 opens the test schedule screen. The paper id is parsed as an int here, so a
            // non-numeric id throws before the activity starts.
            Intent intent=new Intent(context, WeeklyTest_CustomTestScheduleActivity.class);
            intent.putExtra("paper_id",Integer.parseInt(tempModel.getPaper_id()));
            intent.putExtra("service_id",PPUConstants.CREATE_TEST_SERVICE_ID);
            intent.putExtra("auto_assign_id", tempModel.getAssignAutoId());
            intent.putExtra("toolbar_title", LanguageConstants.predefined_test);
            context.startActivity(intent);

        } else if(tempModel.getContent_type_id().equalsIgnoreCase(String.valueOf(13))){

        }

    }
}
