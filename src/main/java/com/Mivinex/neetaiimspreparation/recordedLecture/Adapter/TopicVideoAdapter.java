/*
 * Feeds a RecyclerView with recorded-lecture video rows for one topic and wires each row's
 * actions: playing, rating, faculty info, topic tests or their reports, playlist and watch-later
 * edits, and background downloads. onBindViewHolder reads each TopicVideo from the list, fills the
 * row, and attaches click listeners that keep the row position and later read or update that same
 * list entry. Several fields (topicName, the two watch-later fields, downloadVideoName) are
 * scratch state rewritten on every bind or menu open, so handlers reset what they need before use.
 * A one-time onboarding showcase runs on the first row until a preference flag is set.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.Mivinex.neetaiimspreparation.MaterialShowcaseSequence;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ShowcaseConfig;
import com.Mivinex.neetaiimspreparation.TestReports.PypTopicTestReportActivity;
import com.Mivinex.neetaiimspreparation.UtilShow;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.playlist.Task.AsynTaskWatchlistTransactions;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddPlaylistItemListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.AddItemInPlaylistBottomSheet;
import com.Mivinex.neetaiimspreparation.playlist.services.DownloadplayList;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Videolanguageoption;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.CheckVideoExists;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.facebook.internal.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopicVideoAdapter extends RecyclerView.Adapter<TopicVideoAdapter.MyViewHolder> {

    /**
     * Used for inflation, preferences, dialogs and activity launches; the showcase casts it to
     * Activity and the playlist sheet casts it to AppCompatActivity, so it must be an activity of
     * that kind.
     */
    private Context context;
    /**
     * Backing list read by every bind and click handler; handlers also write watch_later and
     * playlistTagging back into its entries, so the changes show on the next bind of that row.
     */
    private ArrayList<TopicVideo> modelTopicVideoArrayList;
    private String chapterName;
    private String topicId, chapterId;
    /**
     * Starts as the constructor's topic name but is overwritten on every bind with the shortened
     * title of the row just bound, so click handlers restore their own row's value before reading
     * it.
     */
    private String topicName;
    private String subjectName;
    private String subjectId;
    private String userId;
    /**
     * Adaptive-test flag handed to the test instruction dialog; set from the row's paper data just
     * before each dialog opens.
     */
    private boolean Is_Itr;
    /**
     * Video id whose row is hidden because it is the one already playing; the first constructor
     * leaves it at 0, so only a row whose video id is 0 would be hidden then.
     */
    private int currentVideoId;
    private DbManager dbhlpr;
    /**
     * Passed to the watchlist task as the requested change: true when the row is not yet on the
     * watch-later list ("0" or "2"), false when it is ("1").
     */
    private boolean WatchLaterTranscation;
    /**
     * 2 makes the menu offer "add to watch later", 1 offers "remove"; it stays 0 until a menu is
     * opened for a row with a known watch_later value.
     */
    private int WatchLaterTranscationValue;
    /**
     * Holds the full title of the row being bound, only as input to the title shortening below.
     */
    private String downloadVideoName;
    /**
     * Onboarding sequence built by showButtonThree and extended in its animation callback.
     */
    private MaterialShowcaseSequence sequence;


    /**
     * Package-private form with no current video, so currentVideoId keeps its default 0 and no row
     * is hidden unless its video id is 0.
     */
    TopicVideoAdapter(Context context, ArrayList<TopicVideo> modelTopicVideoArrayList, String chapter_Name, String topic_id, String topic_name, String subject_name, String subject_id,String chapter_id) {
        this.context = context;
        // Line breaks in the chapter name become spaces, e.g. "Unit\nOne" turns into "Unit One",
        // so it shows on one line in the test dialog and the player.
        this.chapterName = chapter_Name.replaceAll("\n", " ");
        this.modelTopicVideoArrayList = modelTopicVideoArrayList;
        this.topicId = topic_id;
        this.topicName = topic_name;
        this.subjectName = subject_name;
        this.subjectId = subject_id;
        this.chapterId = chapter_id;
        SharedPreferences sharedRegistration = SharedPrefrences.getPreferences(context);
        // The user id is read once here and sent with ratings, download checks and other requests;
        // it falls back to "" when no user is stored.
        this.userId = sharedRegistration.getString(PPUConstants.USERID, "");
        dbhlpr = new DbManager(context);
    }

    /**
     * Same setup as the other constructor, plus the id of the video now playing so that row is
     * hidden from the list.
     */
    public TopicVideoAdapter(Context context, ArrayList<TopicVideo> modelTopicVideoArrayList, String chapterName, String topicId, String topicName, String subjectName, String subjectId, int currentvideoid,String chapter_id) {
        this.context = context;
        this.chapterName = chapterName.replaceAll("\n", " ");
        this.modelTopicVideoArrayList = modelTopicVideoArrayList;
        this.topicId = topicId;
        this.topicName = topicName;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.currentVideoId = currentvideoid;
        this.chapterId = chapter_id;
        SharedPreferences sharedRegistration = SharedPrefrences.getPreferences(context);
        this.userId = sharedRegistration.getString(PPUConstants.USERID, "");
        dbhlpr = new DbManager(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout is picked from the list size when a holder is created: a list of exactly one
        // video gets the single-item layout, anything larger gets the regular row layout.
        if (modelTopicVideoArrayList.size() == 1) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_video_item_layout, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_topic_video_layout, parent, false));
        }
    }

    /**
     * Fills one row and attaches its listeners; the listeners keep position and read the list
     * entry again when clicked, so they see later edits such as a changed watch_later value.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        SharedPreferences sharedRegistration = SharedPrefrences.getPreferences(context);
        // Until the onboarding flag is set to 1, binding row 0 starts the showcase; the flag is
        // written when the fade animation ends, so later binds skip this.
        if (sharedRegistration.getInt(PPUConstants.IS_FIRST_TIME_INSTRUCTION, 0)==0){
            if (position==0){
                showButtonThree(holder, position);
            }
        }


        // Only content type "5" (matched without regard to case) is shown as a video row; any
        // other type leaves the card GONE at the bottom of the method.
        if (modelTopicVideoArrayList.get(position).getContent_type_id().equalsIgnoreCase(String.valueOf(5))) {

            if (modelTopicVideoArrayList != null && modelTopicVideoArrayList.size() > 0) {
                // The single-item layout may lack a progress view, so the bar is touched only when
                // the holder found one.
                if (holder.video_progress_bar != null) {
                    // Progress is drawn only when both the played and total seconds are non-empty
                    // and above zero, which also keeps setProgressOfVideo from dividing by zero;
                    // in every other case the bar is hidden.
                    if (!modelTopicVideoArrayList.get(position).getLast_video_played_sec().isEmpty() && !modelTopicVideoArrayList.get(position).getVideo_total_time_sec().isEmpty()) {
                        if ((Integer.parseInt(modelTopicVideoArrayList.get(position).getLast_video_played_sec()) > 0) && Integer.parseInt(modelTopicVideoArrayList.get(position).getVideo_total_time_sec()) > 0) {
                            setProgressOfVideo(holder.video_progress_bar, Integer.parseInt(modelTopicVideoArrayList.get(position).getLast_video_played_sec()), Integer.parseInt(modelTopicVideoArrayList.get(position).getVideo_total_time_sec()));
                        } else {
                            holder.video_progress_bar.setVisibility(View.GONE);
                        }
                    } else {
                        holder.video_progress_bar.setVisibility(View.GONE);
                    }
                }
            }

            // The row for the video already open in the player is hidden so it is not offered
            // again.
            if (currentVideoId == modelTopicVideoArrayList.get(position).getVideo_id()) {
                holder.topic_item_card.setVisibility(View.GONE);
            } else if (modelTopicVideoArrayList.size() > 0) {
                holder.topic_item_card.setVisibility(View.VISIBLE);
                // Video type 2 marks a premium video, shown by the premium badge.
                if (modelTopicVideoArrayList.get(position).getVideo_type() == 2) {
                    holder.view_is_premium.setVisibility(View.VISIBLE);
                } else {
                    holder.view_is_premium.setVisibility(View.GONE);
                }

                /* Show only the first two underscore-separated parts of the title */
                downloadVideoName = modelTopicVideoArrayList.get(position).getTitle();
                // Only the first two underscore-separated parts are kept and joined by a space,
                // e.g. "Physics_Motion_Part1" becomes "Physics Motion"; a title without "_" is
                // shown whole.
                if (downloadVideoName.contains("_")) {
                    String[] videoTitle = downloadVideoName.split("_");
                    topicName = videoTitle[0];
                    topicName = topicName + " " + videoTitle[1];
                } else {
                    topicName = downloadVideoName;
                }
                // Keeps this row's shortened title, since the topicName field will be overwritten
                // when other rows bind.
                final String rowTopicName = topicName;
                holder.title_name.setText(topicName);
                holder.facultyName.setText(LanguageConstants.by + ": " + modelTopicVideoArrayList.get(position).getFacultyName());
                // A null or empty assign id hides the test label; "0" shows "take test" (visible
                // only when paper data exists), and any other value shows "analyze".
                if (modelTopicVideoArrayList.get(position).getAssignAutoId() != null && !modelTopicVideoArrayList.get(position).getAssignAutoId().isEmpty()) {
                    if (modelTopicVideoArrayList.get(position).getAssignAutoId().equals("0")) {
                        holder.txt_test_status.setText(LanguageConstants.take_test);
                        if (modelTopicVideoArrayList.get(position).getPaperData() == null) {
                            // INVISIBLE rather than GONE keeps the label's space, so the row
                            // layout does not shift.
                            holder.txt_test_status.setVisibility(View.INVISIBLE);
                        } else {
                            holder.txt_test_status.setVisibility(View.VISIBLE);
                        }


                    } else {
                        holder.txt_test_status.setVisibility(View.VISIBLE);
                        holder.txt_test_status.setText(LanguageConstants.analyze);
                    }
                } else {
                    holder.txt_test_status.setVisibility(View.INVISIBLE);
                }

                String videoThumbNail = modelTopicVideoArrayList.get(position).getVideoThumbnail();
                // With a thumbnail URL, Picasso loads it and shows the default image while loading
                // or on error; without one the default image is loaded directly.
                if (!Utility.isNullOrEmpty(videoThumbNail))
                    Picasso.with(context).load(videoThumbNail).placeholder(R.drawable.deafult_video_thum_withplay).error(R.drawable.deafult_video_thum_withplay).into(holder.topic_icon);
                else
                    Picasso.with(context).load(R.drawable.deafult_video_thum_withplay).placeholder(R.drawable.deafult_video_thum_withplay).error(R.drawable.deafult_video_thum_withplay).into(holder.topic_icon);

                // The rating arrives as a string and is parsed to a float for the bar, e.g. "4.5"
                // gives four and a half stars; null or empty shows 0 stars.
                if (modelTopicVideoArrayList.get(position).getVideo_rating() != null && !modelTopicVideoArrayList.get(position).getVideo_rating().isEmpty()) {
                    float a = Float.parseFloat(modelTopicVideoArrayList.get(position).getVideo_rating());
                    holder.rate_us_layout.setRating(a);
                } else {
                    float a = 0.0f;
                    holder.rate_us_layout.setRating(a);
                }

                /*Set click view listener*/
                holder.rate_us_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                            TakeTestCommon.dialogRateUsVideo(context, "" + modelTopicVideoArrayList.get(position).getVideo_id(), userId, topicId, 0);
                        } else {
                            Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                        }
                    }
                });

                /* Perform action regarding the rate us */
                holder.rate_us_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                            TakeTestCommon.dialogRateUsVideo(context, "" + modelTopicVideoArrayList.get(position).getMaster_video_id(), userId, topicId, 0);
                        } else {
                            Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                        }
                    }
                });


                /* Perform action regarding the faculty name network check */
                holder.info_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                            new AsyncTaskGetFacultyDetailTopicVideo(modelTopicVideoArrayList.get(position).getFacultyId(), context).execute();
                        } else {
                            if (modelTopicVideoArrayList.get(position).getFacultyId() != null) {
                                Faculty faculty = dbhlpr.fetchDownloadedfacultysingle(modelTopicVideoArrayList.get(position).getFacultyId());
                                if (faculty != null) {
                                    TakeTestCommon.dialogFacultyDetail(context, faculty.getFaculty_name(), faculty.getFaculty_rating(), faculty.getFaculty_bio(), faculty.getFaculty_pic());
                                }
                            }
                        }
                    }
                });


                // "0" opens the test instructions, any other assign id opens the report screen;
                // both paths need a network connection.
                holder.txt_test_status.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Restores this row's title into the shared field, because the instruction
                        // dialog and later screens use the topicName of the row that was clicked.
                        topicName = rowTopicName;
                        if (modelTopicVideoArrayList.get(position).getAssignAutoId().equals("0")) {
                            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                // Access is checked from the video type and the master video id,
                                // which must parse as an integer; if access fails the expiry popup
                                // is shown.
                                if (applicationAccessRules.accessRulesVideo(context, modelTopicVideoArrayList.get(position).getVideo_type(), Integer.parseInt(modelTopicVideoArrayList.get(position).getMaster_video_id()))) {
                                    if (modelTopicVideoArrayList.get(position).getPaperData().getIsAdaptiveTest() == 1) {
                                        // The adaptive flag comes from the paper data, where 1
                                        // means adaptive; it is passed to the dialog below as the
                                        // last argument.
                                        Is_Itr = true;
                                    } else {
                                        Is_Itr = false;
                                    }
                                    if (modelTopicVideoArrayList.get(position).getPaperData() != null) {
                                        TakeTestCommon.instructionDialogIitChapterTest(context, modelTopicVideoArrayList.get(position).getPaperData().getTotalQuestion(), modelTopicVideoArrayList.get(position).getPaperData().getMaxMarks(), modelTopicVideoArrayList.get(position).getPaperData().getMaxTime(), modelTopicVideoArrayList.get(position).getPaperData().getPaperTitle(), modelTopicVideoArrayList.get(position).getPaperData().getInstruction(), chapterName, modelTopicVideoArrayList.get(position).getPaperData().getPaperId(), topicName, Is_Itr);
                                    } else {
                                        Custom_Toast.sucess_pop_up(context, LanguageConstants.no_data_found, 2, 0);
                                    }
                                } else {
                                    new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.video_expire, 1);
                                }
                            } else {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                            }
                        } else {
                            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                // Both ids default to "" and are filled from the row's own paper
                                // data first, else from the first language option's paper data
                                // when that has a paper id.
                                String paperId = "";
                                String languageId = "";
                                if (modelTopicVideoArrayList.get(position).getPaperData() != null) {
                                    if (modelTopicVideoArrayList.get(position).getPaperData().getPaperId() != null) {
                                        paperId = modelTopicVideoArrayList.get(position).getPaperData().getPaperId();
                                        languageId = modelTopicVideoArrayList.get(position).getLanguage_id();
                                    }
                                } else if (modelTopicVideoArrayList.get(position).getLanguage() != null &&
                                        !modelTopicVideoArrayList.get(position).getLanguage().isEmpty() &&
                                        modelTopicVideoArrayList.get(position).getLanguage().get(0).getPaperData() != null
                                        && modelTopicVideoArrayList.get(position).getLanguage().get(0).getPaperData().getPaperId() != null) {
                                    paperId = modelTopicVideoArrayList.get(position).getLanguage().get(0).getPaperData().getPaperId();
                                    languageId = modelTopicVideoArrayList.get(position).getLanguage().get(0).getLanguage_id();
                                }
                                // The report screen gets the assign id, this row's title as the
                                // chapter name, and the paper and language ids found above.
                                Intent in = new Intent(context, PypTopicTestReportActivity.class);
                                in.putExtra("is_topic_live_lec", true);
                                in.putExtra("auto_assign_id", modelTopicVideoArrayList.get(position).getAssignAutoId());
                                in.putExtra("chapter_name", topicName);
                                in.putExtra("paperId", paperId);
                                in.putExtra("language", languageId);
                                context.startActivity(in);
                            } else {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                            }
                        }
                    }
                });
            /* On Description Row Click*/
                holder.topic_item_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    /* Push firebase event recorded_Lecture - When user clicks on any lecture video  */
                    StaticUtilCommon.setFireBaseEvents("recorded_Lecture",
                            "When user clicks on any lecture video",
                            TopicVideoAdapter.this.getClass().getSimpleName(),
                            "");

                        // The player reads topicName through videoActivity, so this row's title is
                        // restored before the launch.
                        topicName = rowTopicName;
                        ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                        if (applicationAccessRules.accessRulesVideo(context, modelTopicVideoArrayList.get(position).getVideo_type(), Integer.parseInt(modelTopicVideoArrayList.get(position).getMaster_video_id()))) {
                        /* Push firebase event accessed_content - When a user accesses any content on app like Video, etc */
                        StaticUtilCommon.setFireBaseEvents("accessed_content",
                                "When a user accesses any content on app like Video, etc",
                                TopicVideoAdapter.this.getClass().getSimpleName(),
                                "");
                            videoActivity(modelTopicVideoArrayList, position);
                        } else {
                            new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.video_expire, 1);
                        }
                    }
                });

                // The overflow menu is built fresh on every tap so its titles match the current
                // download and watch-later state of this row.
                holder.img_action_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks whether this video is already stored for the user; the result
                        // sets the download title and, when the item is tapped, shows "already
                        // downloaded" instead of queueing again.
                        boolean downloadAlready = new CheckVideoExists().checkvideo(context, String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id()), modelTopicVideoArrayList.get(position).getTitle(), true, userId);
                        ContextThemeWrapper ctw;
                        // Tablets get the large-text popup style and phones the small one.
                        if (Device_info.isTablet(context)) {
                            ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);

                        } else {
                            ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
                        }
                        final PopupMenu popup = new PopupMenu(ctw, holder.img_action_more);
                        popup.getMenuInflater().inflate(R.menu.topic_video_option, popup.getMenu());
                        popup.setGravity(Gravity.END);
                        // The share item from the menu resource is hidden and the playlist item
                        // gets its localized title.
                        popup.getMenu().findItem(R.id.share_video).setVisible(false);
                        popup.getMenu().findItem(R.id.add_play_list).setTitle(LanguageConstants.addplaylist);
                        /*Perform action to set the text for downloaded popup menu*/
                        if (downloadAlready) {
                            popup.getMenu().findItem(R.id.download).setTitle(LanguageConstants.Downloaded);
                        } else {
                            popup.getMenu().findItem(R.id.download).setTitle(LanguageConstants.download);
                        }

                        // Values "0" and "2" both mean not on the watch-later list and "1" means
                        // on it; a null or other value leaves the fields as the last menu or
                        // callback set them.
                        if (modelTopicVideoArrayList.get(position).getWatch_later() != null) {
                            if (modelTopicVideoArrayList.get(position).getWatch_later().equalsIgnoreCase("0") || modelTopicVideoArrayList.get(position).getWatch_later().equalsIgnoreCase("2")) {
                                WatchLaterTranscation = true;
                                WatchLaterTranscationValue = 2;
                            } else if (modelTopicVideoArrayList.get(position).getWatch_later().equalsIgnoreCase("1")) {
                                WatchLaterTranscation = false;
                                WatchLaterTranscationValue = 1;
                            }

                        }
                        /*Perform action to set the text for watch list  menu*/
                        if (WatchLaterTranscationValue == 2) {
                            popup.getMenu().findItem(R.id.watch_later).setTitle(LanguageConstants.addwatchtxt);
                        } else if (WatchLaterTranscationValue == 1) {
                            popup.getMenu().findItem(R.id.watch_later).setTitle(LanguageConstants.removewatchtxt);
                        }

                        /*Perform click operation on the menu*/
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                /* Perform click action on the playlist menu*/
                                if (item.getItemId() == R.id.add_play_list) {
                                    // The row's watch_later string goes to the sheet as an int,
                                    // with null or empty read as 0.
                                    int currentWatchLater = modelTopicVideoArrayList.get(position).getWatch_later() != null
                                            && !modelTopicVideoArrayList.get(position).getWatch_later().isEmpty() ? Integer.parseInt(modelTopicVideoArrayList.get(position).getWatch_later()) : 0;
                                    AddItemInPlaylistBottomSheet addItemInPlaylistBottomSheet = new AddItemInPlaylistBottomSheet(context, currentWatchLater, String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id()), 5,
                                            modelTopicVideoArrayList.get(position).getPlaylistTagging(), new AddPlaylistItemListener() {
                                        @Override
                                        public void itemListener(boolean isComplete, boolean wState, boolean reload, HashMap<String, String> added, HashMap<String, String> removed) {
                                            StaticUtilCommon.printLog("Em", "wState " + isComplete);
                                            // On completion the watch-later state is stored back
                                            // on the row: "1" if the sheet reports it set,
                                            // otherwise "2".
                                            if (isComplete) {
                                                if (wState) {
                                                    modelTopicVideoArrayList.get(position).setWatch_later("1");
                                                } else {
                                                    modelTopicVideoArrayList.get(position).setWatch_later("2");
                                                }
                                            }
                                            // On reload the row's playlist tags are updated in
                                            // place: removed keys go first, then added keys are
                                            // put, so a key in both maps ends up present with the
                                            // added value.
                                            if (reload) {
                                                HashMap<String, String> playlistTagging = modelTopicVideoArrayList.get(position).getPlaylistTagging();
                                                if (removed != null && removed.size() > 0) {
                                                    for (Map.Entry<String, String> removedItem : removed.entrySet()) {
                                                        String removeKey = removedItem.getKey();
                                                        StaticUtilCommon.printLog("Em", "TopicVideo Remove key " + removeKey);
                                                        playlistTagging.remove(removeKey);
                                                    }
                                                }
                                                if (added != null && added.size() > 0) {
                                                    for (Map.Entry<String, String> addedItem : added.entrySet()) {
                                                        String addKey = addedItem.getKey();
                                                        String addValue = addedItem.getValue();
                                                        StaticUtilCommon.printLog("Em", "TopicVideo Add key " + addKey + " value " + addValue);
                                                        playlistTagging.put(addKey, addValue);
                                                    }
                                                }
                                                modelTopicVideoArrayList.get(position).setPlaylistTagging(playlistTagging);
                                            }
                                        }
                                    });
                                    // Shown through the activity's fragment manager, which is why
                                    // context must be an AppCompatActivity here.
                                    addItemInPlaylistBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), addItemInPlaylistBottomSheet.getTag());
                                    addItemInPlaylistBottomSheet.setCancelable(true);
                                }
                                /* Perform click action on the download menu*/
                                if (item.getItemId() == R.id.download) {

                                    // An already stored video only gets a notice; otherwise the
                                    // download is queued only if download access is allowed and
                                    // write-storage permission is already granted.
                                    if (downloadAlready) {
                                        Custom_Toast.sucess_pop_up(context, LanguageConstants.AlreadyDownload, 1, 0);
                                    } else {
                                        ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                                        if (applicationAccessRules.isVideoDownload(context)) {
                                            if(modelTopicVideoArrayList.get(position)!=null){
                                                if(FilePermission.checkPermissionWriteStorage(context)){
                                                    downloadVideo( modelTopicVideoArrayList.get(position));
                                                }
                                            }
                                        } else {
                                            new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.download_access_denied, 1);
                                        }
                                    }

                                }
                                /* Perform click action on the watch_later menu*/
                                if (item.getItemId() == R.id.watch_later) {
                                    // The watchlist task sends WatchLaterTranscation as the
                                    // change; its callback then flips the shared fields and the
                                    // row value, so the next menu open shows the opposite action.
                                    if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                        new AsynTaskWatchlistTransactions(context, String.valueOf(modelTopicVideoArrayList.get(position).getVideo_id()), String.valueOf(5), WatchLaterTranscation, true, true, new WatchListItemListener() {
                                            @Override
                                            public void itemListener(boolean isMarkable) {
                                                // true means the video is now on the watch-later
                                                // list ("1", next menu offers remove); false means
                                                // it is off ("2", next menu offers add).
                                                if (isMarkable) {
                                                    WatchLaterTranscation = false;
                                                    WatchLaterTranscationValue = 1;
                                                    modelTopicVideoArrayList.get(position).setWatch_later("1");
                                                } else {
                                                    WatchLaterTranscation = true;
                                                    WatchLaterTranscationValue = 2;
                                                    modelTopicVideoArrayList.get(position).setWatch_later("2");
                                                }
                                            }
                                        }).execute();
                                    } else {
                                        Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                                    }
                                }
                                // Returning true marks the click as handled for every item,
                                // including ids not matched above.
                                return true;
                            }
                        });

                        popup.show();//showing popup menu
                    }
                });
            }
        } else {
            // Rows that are not video content stay bound but hidden.
            holder.topic_item_card.setVisibility(View.GONE);
        }
    }

    /**
     * Turns played and total seconds into a whole percentage with integer division, e.g. 90 of 300
     * seconds gives 9000 / 300 = 30; values above 100 are capped at 100 and negative results
     * become 1.
     */
    private void setProgressOfVideo(ContentLoadingProgressBar video_progress_bar, int currentTimeInSec, int totoalTimeInSec) {
        if (video_progress_bar != null) {
            int percentage = ((currentTimeInSec * 100) / totoalTimeInSec);
            if (percentage > 100) {
                percentage = 100;
            }
            if (percentage < 0) {
                percentage = 1;
            }
            video_progress_bar.setProgress(percentage);
        }
    }

    /**
     * Opens the online player with the whole list, the selected entry, the chapter, topic and
     * subject context, and the entry's HLS 16:9 URL as the intent data.
     */
    private void videoActivity(ArrayList<TopicVideo> list, int position) {
        Intent video_intent = new Intent(context, VideoPlayerActivity_online.class);
        video_intent.putExtra("modelTopicVideoArrayList", list);
        video_intent.putExtra("modelTopicVideoArrayList_detail", list.get(position));
        video_intent.putExtra("chapterName", chapterName);
        video_intent.putExtra("chapterId", chapterId);
        video_intent.putExtra("topicId", topicId);
        video_intent.putExtra("topicName", topicName);
        video_intent.putExtra("subjectName", subjectName);
        video_intent.putExtra("download_subject_id", subjectId);
        video_intent.putExtra("download_video_is_premium", list.get(position).getVideo_type());
        video_intent.putExtra("video_category", "1");
        // The HLS string is trimmed before parsing so surrounding whitespace does not end up in
        // the stream URI.
        video_intent.setData(Uri.parse(list.get(position).getHls_16_9().trim()));
        video_intent.putExtra("content_type", 3);
        video_intent.putExtra("from_screen_to_player", "TopicVideoAdapter");
        video_intent.putExtra("current_video_playlist_id", "0");
        context.startActivity(video_intent);
        // When this list sits inside the player itself, the current player is finished after the
        // new one starts, so choosing another video replaces the screen instead of stacking
        // players.
        if (context instanceof VideoPlayerActivity_online) {
            ((VideoPlayerActivity_online) context).finish();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (modelTopicVideoArrayList != null) {
            return modelTopicVideoArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds one row's views; some views may be absent from one of the two layouts, which is why
     * the progress bar is null-checked before use.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView facultyName, title_name;
        private RelativeLayout info_layout;
        private RelativeLayout topic_item_card;
        private ImageView topic_icon;
        private TextView txt_test_status;
        private LinearLayout rate_us_linear;
        private RatingBar rate_us_layout;
        private ImageView img_action_more;
        private View view_is_premium;
        private ContentLoadingProgressBar video_progress_bar;

        MyViewHolder(View view) {
            super(view);
            this.facultyName = view.findViewById(R.id.info_text);
            this.title_name = view.findViewById(R.id.title_name);
            this.info_layout = view.findViewById(R.id.info_layout);
            this.rate_us_layout = view.findViewById(R.id.rate_us_layout);
            this.topic_item_card = view.findViewById(R.id.topic_item_card);
            this.topic_icon = view.findViewById(R.id.topic_icon);
            this.video_progress_bar = view.findViewById(R.id.video_progress);
            // The bar is made visible at creation; binding hides it when there is no usable
            // progress data.
            if (video_progress_bar != null){
                video_progress_bar.setVisibility(View.VISIBLE);
            }
            this.img_action_more = view.findViewById(R.id.img_action_more);
            this.txt_test_status = view.findViewById(R.id.txt_test_status);
            this.view_is_premium = view.findViewById(R.id.view_is_premium);
            this.rate_us_linear = view.findViewById(R.id.rate_us_linear);
            // Selected state lets marquee-ellipsized text scroll, so long names, titles and labels
            // stay readable.
            facultyName.setSelected(true);
            txt_test_status.setSelected(true);

            title_name.setSelected(true);
            // The overflow menu, which holds playlist, download and watch-later actions, shows
            // only when the playlist feature flag is on.
            if (PPUConstants.IS_SHOW_PLAYLIST) {
                img_action_more.setVisibility(View.VISIBLE);
            } else {
                img_action_more.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fades the first card in and, when the fade ends, marks onboarding done and adds a showcase
     * step pointing at the premium badge.
     */
    private void showButtonThree(final MyViewHolder holder, final int position) {

        ShowcaseConfig config = new ShowcaseConfig();
        if (UtilShow.isZhCN()) {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        } else {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        }
        // A mostly opaque black mask darkens everything around the showcase target.
        config.setMaskColor(Color.parseColor("#BF000000"));
        // Needs context to be an Activity; the string is the sequence's identifier as given.
        sequence = new MaterialShowcaseSequence((Activity) context, "hkjhnkj");
        sequence.setConfig(config);


        // Fades the card from 20% to full opacity over one second; the showcase is only attached
        // after it ends, so the target is fully drawn.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.2f, 1.0f);
        fadeInAnimation.setDuration(1000);


        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The badge is forced visible even on non-premium rows so the showcase has a
                // visible target.
                holder.view_is_premium.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The flag is written with commit, which saves synchronously, so later binds see 1
                // and do not start the showcase again.
                SharedPreferences.Editor Edit_Preferences = SharedPrefrences.setPreferences(context);
                Edit_Preferences.putInt(PPUConstants.IS_FIRST_TIME_INSTRUCTION, 1);
                Edit_Preferences.commit();

                MaterialShowcaseView sequence_premium = new MaterialShowcaseView.Builder((Activity) context)
                        .setTarget(holder.view_is_premium)
                        .setContentText(LanguageConstants.premium_videos_are_the_highest_rated_videos_on_our_app)
                        .setUseAutoRadius(true).build();

                sequence.addSequenceItem(sequence_premium);

                // The step is added after the sequence was configured, and the sequence is then
                // linked to its sub-sequence to show it.
                sequence.connectToSubSequence();


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        holder.topic_item_card.startAnimation(fadeInAnimation);


    }

    /**
     * Queues a background download through WorkManager with everything the worker needs, instead
     * of downloading on the UI thread.
     */
    private void downloadVideo(TopicVideo topicVideo){
        // Shows a short "downloading" notice right away, since the work itself may start later.
        Toast.makeText(context, LanguageConstants.Downloading, Toast.LENGTH_SHORT).show();
        Data.Builder inputData = new Data.Builder();
        inputData.putString("subject_id", subjectId);
        inputData.putString("subject_name", subjectName);
        inputData.putString("faculty_id", topicVideo.getFacultyId());
        inputData.putString("faculty_name", topicVideo.getFacultyName());
        inputData.putString("video_path", topicVideo.getVideoPath());
        inputData.putInt("video_id", topicVideo.getVideo_id());
        inputData.putString("video_rating",topicVideo.getVideo_rating());
        inputData.putString("pdf_path", topicVideo.getPdfpath());
        inputData.putString("title_name", topicVideo.getTitle());
        inputData.putInt("video_type", topicVideo.getVideo_type());
        // The master video id falls back to the plain video id when it is null or empty, e.g.
        // video 42 without a master id is sent as "42".
        if(topicVideo.getMaster_video_id()!=null && !topicVideo.getMaster_video_id().isEmpty()){
            inputData.putString("master_video_id", topicVideo.getMaster_video_id());
        }else{
            inputData.putString("master_video_id", String.valueOf(topicVideo.getVideo_id()));
        }
        inputData.putString("language_id", topicVideo.getLanguage_id());
        inputData.putString("language_name", topicVideo.getLanguage_name());
        WorkManager mWorkManager = WorkManager.getInstance();
        // The CONNECTED constraint makes WorkManager hold the job until a network is available
        // rather than run it offline.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // One-time request for the download worker; each call enqueues a separate job, so repeat
        // taps are kept out only by the earlier downloaded check.
        OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(DownloadplayList.class)
                .setConstraints(constraints)
                .setInputData(inputData.build())
                .build();
        mWorkManager
                .enqueue(mRequest);
    }
}
