/*
 * Binds a list of scheduled class rows into a RecyclerView with one of two item layouts, and turns
 * taps on a row into the matching player, browser page, list screen or purchase prompt. On bind, a
 * countdown built from the row's start time, the server's current time and its duration drives the
 * timer label until it reads the live label. The bell shows the row's reminder and toggles it
 * through SetSessionAlarmTask. Taps on a live row go through playVideo, which dispatches on the
 * video source code to a server task and then a launcher. Without a purchase, redirecttosession
 * and Playrecordedlecture first check a comma-joined list of counted IDs and a shared attendance
 * counter on PPUConstants, and post a checksummed video_played record before playback. Several
 * adapter fields (alarmStatus, intervalTimer, tillDuration, isSessionDoubt) are shared by all
 * rows, so each holds whatever the latest bind or tap left in it.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ConvertTimeLeft;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseVideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWebView;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.DoubtSessionDetailListActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.tasks.VideoPlayedTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.InHouseSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.sessionSchedule.SessionListActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.AddScheduleAttendeeTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.GetImpartusDataTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.LiveClassListener;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.SetSessionAlarmTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostApiTopic;
import com.Mivinex.neetaiimspreparation.utility.MyAlarmReciever;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> {
    /**
     * The constructor casts this to Activity, so it must be an Activity; it also starts
     * activities, reads resources and requests permissions.
     */
    private Context context;
    /**
     * Read by index on every bind, and by size in getItemCount and in the view-more rule; a null
     * list yields zero rows.
     */
    private List<OnlineClasses> onlineClassesList;
    private boolean isSessionDoubt;
    private boolean isMotivationalVideo;
    /**
     * Passed as a Serializable under subject_list_data_key when view-more opens
     * SessionListActivity.
     */
    public ArrayList<SubjectListModel> subjectListModels;
    private boolean isCrashCourse;
    /**
     * videoCategoryId is forwarded only on the crash-course view-more intent. paper_type picks the
     * expiry popup message ('26', '24' or anything else), and it must be non-null by the time that
     * popup is built.
     */
    private String videoCategoryId,paper_type;
    private String batchId="";
    private String batchName="";
    /**
     * When true, crash-course rows skip the counted-ID list and the attendance counter and play
     * directly.
     */
    private boolean isBatchPurchase;
    /**
     * Request code sent with the camera, storage and audio permission request; the result is
     * delivered to the hosting activity's permission callback under this code.
     */
    private static final int IN_HOUSE_VIDEO_PERMISSSION_REQUEST = 255;
    /**
     * Scratch value shared by all rows and written on each bind and each bell tap. The success
     * callback keeps its own copy, so a later bind cannot change the status it applies.
     */
    private String alarmStatus;
    /**
     * intervalTimer keeps the last tick length chosen by showSessionTimer and starts at one
     * second. tillDuration is the duration in milliseconds of the most recently bound timed row,
     * and it is read again whenever any countdown finishes.
     */
    private long intervalTimer = 1000, tillDuration = 0;
    private String userId;
    /**
     * Holds the latest expiry popup so its buy and close buttons can dismiss it; showing a new
     * popup replaces the reference.
     */
    private Dialog no_download_dialog;
    private UtilCommon utilCommon;


    /**
     * Stores the display and purchase flags that decide the layout, header texts and access path
     * for every row.
     */
    public SessionAdapter(Context context,
                          List<OnlineClasses> onlineClassesList,
                          ArrayList<SubjectListModel> subjectListModels,
                          boolean isCrashCourse,
                          String videoCategoryId,
                          String batchId,
                          String batchName,
                          String paper_type,
                          boolean isBatchPurchase,
                          boolean isMotivationalVideo) {

        this.context = context;
        this.onlineClassesList = onlineClassesList;
        this.subjectListModels = subjectListModels;
        this.isCrashCourse = isCrashCourse;
        this.videoCategoryId = videoCategoryId;
        this.batchId=batchId;
        this.batchName=batchName;
        this.paper_type=paper_type;
        this.isBatchPurchase=isBatchPurchase;
        this.isMotivationalVideo = isMotivationalVideo;
        // Reads the stored user ID once, with an empty string when it is absent; it feeds
        // VideoPlayedTask and the checksummed post body, and later changes in preferences are not
        // seen by this instance.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        // The cast requires an Activity context; utilCommon is used only to close the expiry
        // popup.
        utilCommon = new UtilCommon((Activity) context);

    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;

        if (isCrashCourse) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crash_course_dashboard_session_item_layout, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_session_item_layout, parent, false);
        }

        return new SessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SessionViewHolder holder, int position) {
        final OnlineClasses onlineClasses = onlineClassesList.get(position);
        // A recycled holder may still own a running countdown from the row it showed before;
        // cancelling it stops that timer from writing its old text over this row.
        if (holder.sessionCounterDown != null) {
            holder.sessionCounterDown.cancel();
        }

        // Lecture notes appear only in crash-course lists, and only when the row has a non-empty
        // PDF path.
        if (isCrashCourse && onlineClasses.getPdf_path()!=null && onlineClasses.getPdf_path().length()>0) {
            holder.lec_note_text.setVisibility(View.VISIBLE);
        } else {
            holder.lec_note_text.setVisibility(View.GONE);
        }

        // Type '4' rows show their date/time string in the timer label instead of a countdown, in
        // gray with no drawables, with no bell and no view-more, and they take their language from
        // getLanguage_name. Every other type uses getSession_language_name.
        if (onlineClasses.getSession_type().equalsIgnoreCase("4")) {
            holder.live_timer_text.setVisibility(View.VISIBLE);
            holder.live_timer_text.setTextColor(context.getResources().getColor(R.color.Gray));
            holder.live_timer_text.setCompoundDrawablesWithIntrinsicBounds(0, 0,0 , 0);
            holder.live_timer_text.setText(onlineClasses.getDate_time());
            holder.ll_bell_icon.setVisibility(View.GONE);
            holder.session_view_more.setVisibility(View.GONE);
            if(onlineClasses.getLanguage_name()!=null && !onlineClasses.getLanguage_name().isEmpty()) {
                holder.session_topic_name_language.setVisibility(View.VISIBLE);
                holder.session_topic_name_language.setText(onlineClasses.getLanguage_name().trim());
            } else {
                holder.session_topic_name_language.setVisibility(View.GONE);
            }
        } else {
            // For other types the timer label, bell and view-more start visible; showSessionTimer
            // fills the timer text later when a duration is present.
            holder.live_timer_text.setVisibility(View.VISIBLE);
            holder.ll_bell_icon.setVisibility(View.VISIBLE);
            holder.session_view_more.setVisibility(View.VISIBLE);
            if(onlineClasses.getSession_language_name()!=null && !onlineClasses.getSession_language_name().isEmpty()) {
                holder.session_topic_name_language.setText(onlineClasses.getSession_language_name().trim());
            } else {
                holder.session_topic_name_language.setVisibility(View.GONE);
            }
        }

        // initLiveSessionView and initDoubtSessionView set this label only outside crash-course
        // lists, so this crash-course label and theirs never overlap.
        if (isCrashCourse && !isMotivationalVideo) {
            holder.session_view_more.setText(LanguageConstants.view_more);
        }

        // For rows that are not type '4', view-more shows only when the list has two or more rows;
        // a single row hides it, overriding the VISIBLE set above.
        if (!onlineClasses.getSession_type().equalsIgnoreCase("4")) {
            if (onlineClassesList.size() > 1) {
                holder.session_view_more.setVisibility(View.VISIBLE);
            } else {
                holder.session_view_more.setVisibility(View.GONE);
            }
        }


        // isSessionDoubt is shared by all rows, so it holds the type of the last bound row, and
        // types other than "0", "1" and "2" leave it unchanged. Click handlers use the row's own
        // session type instead.
        if (onlineClasses.getSession_type().equalsIgnoreCase("0") || onlineClasses.getSession_type().equalsIgnoreCase("1")) {
            // Types '0' and '1' get the live header texts and '2' gets the doubt header texts; any
            // other type leaves the header texts as the recycled holder had them.
            initLiveSessionView(holder);
            isSessionDoubt = false;
        } else if (onlineClasses.getSession_type().equalsIgnoreCase("2")) {
            isSessionDoubt = true;
            initDoubtSessionView(holder);
        }

        // Titles with an underscore split into two lines, and only the first two parts are used:
        // 'Physics_Optics_Part1' shows 'Physics' over 'Optics'. split drops trailing empty
        // strings, so 'Optics_' yields one part and falls to the else branch, which shows
        // 'Optics_' unchanged.
        if (onlineClasses.getTitle().contains("_") && onlineClasses.getTitle().trim().split("_").length > 1) {
            String[] arrTitle = onlineClasses.getTitle().trim().split("_");
            holder.session_topic_name.setText(arrTitle[0] + "\n" + arrTitle[1]);
        } else {
            holder.session_topic_name.setText(onlineClasses.getTitle().trim());
        }

        // alarm_status '0' shows the plain bell and any other non-null value shows the blue one. A
        // null status, or type '3', hides the icon; the bell's container is handled separately
        // below.
        alarmStatus = onlineClasses.getAlarm_status();
        if (alarmStatus != null && !onlineClasses.getSession_type().equalsIgnoreCase("3")) {
            holder.reminder_bell_icon.setVisibility(View.VISIBLE);
            if (alarmStatus.equalsIgnoreCase("0")) {
                holder.reminder_bell_icon.setImageResource(R.drawable.nd_bell_icon);
            } else {
                holder.reminder_bell_icon.setImageResource(R.drawable.nd_bell_icon_blue);
            }
        } else {
            holder.reminder_bell_icon.setVisibility(View.GONE);
        }

        // This reads the label as the earlier steps of this bind left it, or as the previous row
        // left it in a recycled holder, since showSessionTimer runs afterwards. showSessionTimer's
        // live branch and each countdown tick or finish set the bell container again along with
        // the label.
        if(holder.live_timer_text.getText().toString().equalsIgnoreCase(LanguageConstants.live_cap)) {
            holder.ll_bell_icon.setVisibility(View.GONE);
        }else {
            holder.ll_bell_icon.setVisibility(View.VISIBLE);
        }


        // Converts the duration from minutes to milliseconds: '90' gives 5,400,000.
        // Integer.parseInt throws on a non-numeric duration, and the product is int arithmetic
        // before it is widened, so it stays exact only up to 35,791 minutes.
        if (onlineClasses.getDuration() != null && !onlineClasses.getSession_type().equalsIgnoreCase("4")) {
            tillDuration = Integer.parseInt(onlineClasses.getDuration()) * 60 * 1000;
            long startTime = 0, currentTime = 0, timeLeft = 0;

            // Both times go through the same parser, so they are compared on one clock. If parsing
            // fails, the stack trace is printed and both stay 0, which leaves timeLeft at 0 below,
            // so the row shows the live label.
            try {
                startTime = DateUtility.dateToMillisLiveSession(onlineClasses.getDate_time());
                currentTime = DateUtility.dateToMillisLiveSession(onlineClasses.getCurrent_server_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // timeLeft is positive before the start, negative while the session runs, and stays 0
            // once start plus duration has passed. Example: start 10:00, server time 09:58 and
            // duration 60 give +120,000 ms; server time 10:20 gives -1,200,000 ms.
            // showSessionTimer treats both 0 and negative values as live.
            if (tillDuration + startTime > currentTime) {
                timeLeft = startTime - currentTime;
            }

            // Rows without a duration, and type '4' rows, start no timer, so their label keeps the
            // text set earlier.
            showSessionTimer(timeLeft, holder, onlineClasses);
        }

        holder.session_subject_name.setText(onlineClasses.getSubject_name());

        // Matches the displayed subject text against the motivational label to choose the orange
        // colour.
        if (holder.session_subject_name.getText().toString().equalsIgnoreCase(LanguageConstants.motivational_session)) {
            holder.session_subject_name.setTextColor(context.getResources().getColor(R.color.orange_dark));
        }
        holder.session_faculty_name.setText(LanguageConstants.by + ": " + onlineClasses.getFaculty_name());

        // Ignores type '4' rows and rows without a status. The requested status is the opposite of
        // the model's current value: '0' becomes '1', and anything else becomes '0'. The model
        // changes only in SessionSuccessDialog after the server replies, so taps before that reply
        // compute the same request again.
        holder.ll_bell_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlineClasses.getSession_type().equalsIgnoreCase("4") || onlineClasses.getAlarm_status() == null) {
                    return;
                }
                alarmStatus = onlineClasses.getAlarm_status();

                if (alarmStatus.equalsIgnoreCase("0")) {
                    alarmStatus = "1";
                } else {
                    alarmStatus = "0";
                }
                // A new SessionSuccessDialog is created for each tap with the requested status, so
                // the reply updates this row's model and holder.
                new SetSessionAlarmTask(context, onlineClasses.getSession_id(), alarmStatus, new SessionAdapter.SessionSuccessDialog(alarmStatus, holder, onlineClasses), onlineClasses);
            }
        });

        // A card tap acts only for type '4' rows or when the label currently reads the live text;
        // a row that is still counting down ignores it.
        holder.session_frame_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtilCommon.printLog("Session",paper_type);
                StaticUtilCommon.printLog("Session",batchId);
                StaticUtilCommon.printLog("Session","video count "+PPUConstants.Crashcoursesessionattended);
                StaticUtilCommon.printLog("Session","video id "+PPUConstants.CRASH_COURSE_VIDEO_ID);

                // Type '4' rows take the recorded-lecture path; without a purchase,
                // Playrecordedlecture applies the counted-ID list and the counter.
                if(onlineClasses.getSession_type().equalsIgnoreCase("4")) {
                    if(isBatchPurchase) {
                        Playrecordedlecture(onlineClasses,true);
                    } else {
                            Playrecordedlecture(onlineClasses,false);
                    }
                }else if (holder.live_timer_text.getText().toString().toLowerCase().equalsIgnoreCase(LanguageConstants.live_cap)) {
                    // In crash-course lists a purchase plays at once. Otherwise redirecttosession
                    // chooses between replaying a counted session, counting a new one, and showing
                    // the expiry popup.
                    if (isCrashCourse) {
                        if (isBatchPurchase) {
                            playVideo(onlineClasses);
                        }else {
                            redirecttosession(onlineClasses,isCrashCourse,false);
                        }
                    }
                    else {
                        // Outside crash courses, access depends on ApplicationAccessRules for this
                        // start time. When access is allowed, the start time and a true flag are
                        // stored under NORMAL_LIVE_SESSION and NORMAL_LIVE_SESSION_COUNT before
                        // playback; apply writes them asynchronously.
                        ApplicationAccessRules accessRules = new ApplicationAccessRules();
                        boolean isNormalSession = accessRules.isNormalLiveClassAccess(context, onlineClasses.getDate_time());
                        if (isNormalSession) {
                            SharedPreferences.Editor prefrencesEditor = SharedPrefrences.setPreferences(context);
                            prefrencesEditor.putString(PPUConstants.NORMAL_LIVE_SESSION, onlineClasses.getDate_time());
                            prefrencesEditor.putBoolean(PPUConstants.NORMAL_LIVE_SESSION_COUNT, true);
                            prefrencesEditor.apply();
                            playVideo(onlineClasses);
                        }
                        else {
                            ShowAccessexpirePopUp();
                        }
                    }
                }
            }
        });

        holder.session_faculty_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Faculty details load only outside crash-course lists; in crash courses the tap
                // does nothing.
                if (!isCrashCourse) {
                    new AsyncTaskGetFacultyDetailTopicVideo(onlineClasses.getFaculty_code(), context).execute();
                }
            }
        });

        holder.session_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row's own session type decides between the session list and the doubt
                // detail screen.
                if (!onlineClasses.getSession_type().equalsIgnoreCase("2")) {
                    // Both branches open SessionListActivity at screen 1 with the subject list,
                    // and the crash-course branch also passes the category, batch and purchase
                    // extras. Repeating putExtras with the same bundle only adds the same key
                    // again.
                    if (isCrashCourse) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("subject_list_data_key", subjectListModels);
                        StaticUtilCommon.setFireBaseEvents("em_live_session", "When user clicks on player thumbnail on dashboard", SessionAdapter.this.getClass().getSimpleName(), "");
                        context.startActivity(new Intent(context, SessionListActivity.class).putExtras(bundle).putExtra("screen_number", 1)
                                .putExtras(bundle).putExtra("video_category_id_key", videoCategoryId)
                                .putExtras(bundle).putExtra("batch_id_key", batchId)
                                .putExtras(bundle).putExtra("batch_name_key", batchName)
                                .putExtras(bundle).putExtra("is_batch_purchase", isBatchPurchase)
                                .putExtras(bundle).putExtra("is_crash_course", isCrashCourse));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("subject_list_data_key", subjectListModels);
                        StaticUtilCommon.setFireBaseEvents("em_live_session", "When user clicks on player thumbnail on dashboard", SessionAdapter.this.getClass().getSimpleName(), "");
                        context.startActivity(new Intent(context, SessionListActivity.class).putExtras(bundle).putExtra("screen_number", 1));
                    }
                } else {
                    // The doubt detail screen opens only when the row carries at least one detail
                    // entry; otherwise the tap does nothing.
                    if (onlineClasses.getSessionDetailsModelArrayList() != null && onlineClasses.getSessionDetailsModelArrayList().size() > 0) {
                        Intent intent = new Intent(context, DoubtSessionDetailListActivity.class);
                        intent.putExtra("session_list", onlineClasses.getSessionDetailsModelArrayList());
                        intent.putExtra("faculty_code", onlineClasses.getFaculty_code());
                        intent.putExtra("faculty_name", onlineClasses.getFaculty_name());
                        intent.putExtra("schedule_date", onlineClasses.getDate_time());
                        context.startActivity(intent);
                    }
                }

            }
        });

        // Shows a message built from the label itself. The live label gets the 'is' wording and a
        // countdown gets the 'will go' wording, each with the doubt-session variant for type '2'.
        holder.live_timer_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onlineClasses.getSession_type().equalsIgnoreCase("4")) {
                    return;
                }
                String live_timer_text = holder.live_timer_text.getText().toString();
                if (live_timer_text.trim().toLowerCase().equalsIgnoreCase(LanguageConstants.live_cap)) {
                    if (onlineClasses.getSession_type().equalsIgnoreCase("2")) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_doubt_session + " " + live_timer_text, 1, 0);
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_mivinex_session_is + " " + live_timer_text, 1, 0);
                    }
                } else {
                    if (onlineClasses.getSession_type().equalsIgnoreCase("2")) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_doubt_session_will_go + " " + live_timer_text, 1, 0);
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_mivinex_session_will_go + " " + live_timer_text, 1, 0);
                    }
                }
            }
        });

        // Opens the web view in PDF-notes mode with the row's path; this view is visible only when
        // that path is non-empty in a crash-course list.
        holder.lec_note_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CrashCourseWebView.class);
                intent.putExtra("web_url_key", onlineClasses.getPdf_path());
                intent.putExtra("screen_key", "show_pdf_notes");
                context.startActivity(intent);

            }
        });

    }

    /**
     * Schedules a wake-up broadcast to MyAlarmReciever time_milis after now. The request code is
     * fixed at 44, so the PendingIntent is the same on each call and AlarmManager replaces the
     * earlier alarm from this method instead of adding one.
     */
    public void setNotification(Context context, Long time_milis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, MyAlarmReciever.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 44, myIntent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time_milis, pendingIntent);
    }

    /**
     * Cancels the alarm whose PendingIntent has the same receiver intent and request code id;
     * passing 44 cancels what setNotification scheduled.
     */
    public void removeNotification(Context context, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, MyAlarmReciever.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, myIntent, 0);
        alarmManager.cancel(pendingIntent);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return onlineClassesList != null && onlineClassesList.size() > 0 ? onlineClassesList.size() : 0;
    }

    /**
     * Crash-course lists hide both header lines; isCrashCourse never changes after construction,
     * so no branch needs to show them again.
     */
    private void initLiveSessionView(SessionViewHolder holder) {
        if (isCrashCourse) {
            holder.session_header.setVisibility(View.GONE);
            holder.session_sub_header.setVisibility(View.GONE);
        } else {
            holder.session_header.setText(LanguageConstants.live_session);
            holder.session_sub_header.setText(LanguageConstants.attend_live_classes);
            holder.session_view_more.setText(LanguageConstants.view_more);
        }
    }

    /**
     * Follows the pattern of initLiveSessionView, with doubt wording and a detail-session label on
     * view-more.
     */
    private void initDoubtSessionView(SessionViewHolder holder) {
        if (isCrashCourse) {
            holder.session_header.setVisibility(View.GONE);
            holder.session_sub_header.setVisibility(View.GONE);
        } else {
            holder.session_header.setText(LanguageConstants.doubt_sessions);
            holder.session_sub_header.setText(LanguageConstants.attend_live_classes_from_expert_faculty_doubt);
            holder.session_view_more.setText(LanguageConstants.view_detail_session);
        }
    }

    /**
     * Caches the row's views once per inflated layout. sessionCounterDown is the countdown last
     * started for this holder, kept so the next bind can cancel it.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {
        TextView session_header;
        TextView session_sub_header;
        TextView live_timer_text;
        TextView session_subject_name;
        public TextView session_topic_name;
        TextView session_faculty_name;
        TextView session_view_more;
        LinearLayout ll_bell_icon;
        LinearLayout session_frame_layout;
        ImageView reminder_bell_icon;
        public ImageView icon_chapter_doubt;
        TextView session_topic_name_language;
        public TextView lec_note_text;
        CountDownTimer sessionCounterDown;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            session_header = itemView.findViewById(R.id.session_header);
            session_sub_header = itemView.findViewById(R.id.session_sub_header);
            live_timer_text = itemView.findViewById(R.id.live_timer_text);
            session_subject_name = itemView.findViewById(R.id.session_subject_name);
            session_topic_name = itemView.findViewById(R.id.session_topic_name);
            session_faculty_name = itemView.findViewById(R.id.session_faculty_name);
            session_view_more = itemView.findViewById(R.id.session_view_more);
            ll_bell_icon = itemView.findViewById(R.id.ll_bell_icon);
            session_frame_layout = itemView.findViewById(R.id.session_frame_layout);
            reminder_bell_icon = itemView.findViewById(R.id.reminder_bell_icon);

            icon_chapter_doubt = itemView.findViewById(R.id.icon_chapter_doubt);
            session_topic_name_language = itemView.findViewById(R.id.session_topic_name_language);
            lec_note_text = itemView.findViewById(R.id.lec_note_text);
        }
    }

    /**
     * Zero or negative timeLeft shows the live label at once, hides the bell and starts a
     * CounterDownAfterCompleteTime for the rest of the session. Otherwise the tick length follows
     * the unit of the remaining time: 3 hours ticks hourly, 90 minutes (1 hour) ticks every
     * minute, 5 minutes ticks every minute, and the last minute and seconds tick every second.
     */
    private void showSessionTimer(long timeLeft, SessionViewHolder holder, OnlineClasses onlineClasses) {

        if (0 >= timeLeft) {
            holder.live_timer_text.setText(LanguageConstants.live_cap);
            // tillDuration + timeLeft is the part of the session still to run: 60 minutes that
            // started 20 minutes ago give 3,600,000 - 1,200,000 = 2,400,000 ms.
            new SessionAdapter.CounterDownAfterCompleteTime(tillDuration + timeLeft).start();
            holder.ll_bell_icon.setVisibility(View.GONE);
        } else {
            long timeLeftValue = timeLeftValue(timeLeft);
            String timeInUnit = timeLeftString(timeLeft, onlineClasses.getDate_time());

            // The branch depends on ConvertTimeLeft's text containing the unit words; if none
            // matches, intervalTimer keeps the value left by an earlier bind.
            if (timeInUnit.trim().contains(LanguageConstants.hour_txt)) {
                if (2 <= timeLeftValue) {
                    intervalTimer = 3600000;
                }

                if (1 == timeLeftValue) {
                    intervalTimer = 60000;
                }

            } else if (timeInUnit.trim().contains(LanguageConstants.minutes_txt)) {
                if (2 <= timeLeftValue) {
                    intervalTimer = 60000;
                }

                if (1 == timeLeftValue) {
                    intervalTimer = 1000;
                }

            } else if (timeInUnit.trim().contains(LanguageConstants.seconds_txt)) {
                intervalTimer = 1000;
            }
            // Only 1,000, 60,000 and 3,600,000 are assigned above. The started timer is stored on
            // the holder so that a rebind can cancel it.
            if (0 != intervalTimer) {
                holder.sessionCounterDown = new SessionAdapter.SessionCounterDown(timeLeft, intervalTimer, holder, onlineClasses).start();
            }
        }
    }

    /**
     * Counts down to the session start for one holder, rewriting the label on each tick and
     * switching to the live label at the end.
     */
    private class SessionCounterDown extends CountDownTimer {
        private SessionViewHolder holder;
        private OnlineClasses onlineClasses;

        private SessionCounterDown(long millisInFuture, long countDownInterval, SessionViewHolder holder, OnlineClasses onlineClasses) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
            this.onlineClasses = onlineClasses;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The tick length stays as chosen at start, so a 3-hour countdown updates at about 3,
            // 2 and 1 hour left and then finishes.
            holder.live_timer_text.setText(timeLeftString(millisUntilFinished, onlineClasses.getDate_time()));
            holder.ll_bell_icon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            holder.live_timer_text.setText(LanguageConstants.live_cap);
            holder.ll_bell_icon.setVisibility(View.GONE);
            // Uses the adapter's tillDuration as it is at finish time, which is the duration of
            // the most recently bound timed row.
            new SessionAdapter.CounterDownAfterCompleteTime(tillDuration).start();
        }
    }

    /**
     * A one-second countdown whose callbacks are empty, so starting it changes no view.
     */
    private class CounterDownAfterCompleteTime extends CountDownTimer {

        CounterDownAfterCompleteTime(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * The label text comes from ConvertTimeLeft.changeTimeLeft, which gets both the remaining time
     * and the start time string.
     */
    private String timeLeftString(long millis, String date_time) {
        return ConvertTimeLeft.changeTimeLeft(millis, date_time);
    }

    /**
     * Returns the count in the largest unit that is at least 1: 45,000 ms gives 45 seconds,
     * 150,000 ms gives 2 minutes, and 5,400,000 ms gives 1 hour. Division truncates, so 119,999 ms
     * gives 1 minute.
     */
    private long timeLeftValue(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        if (60 > seconds) {
            return seconds;
        } else if (60 > minutes) {
            return minutes;
        } else {
            return hours;
        }
    }

    /**
     * Dispatches on the video source code. '1' registers attendance and opens the returned URL.
     * '2' needs a video ID, then fetches with request code '3' and opens the player for that ID.
     * '3' goes through the permission check to the in-house player. '5' fetches with request code
     * '1' and opens the returned URL. '6' fetches with request code '3' and plays the lecture path
     * as recorded-live. A null source shows an error toast, and any other code does nothing.
     */
    private void playVideo(OnlineClasses onlineClasses) {
        if (onlineClasses.getVideo_source() != null) {
            if (onlineClasses.getVideo_source().equalsIgnoreCase("1")) {
                String masterID = onlineClasses.getMaster_class_id();
                hitAddScheduleAttendee(masterID);

            } else if (onlineClasses.getVideo_source().equalsIgnoreCase("2")) {
                // An empty video ID stops this branch before the network task starts; the callback
                // checks the ID again.
                if (onlineClasses.getVideo_id() == null || onlineClasses.getVideo_id().isEmpty()) {
                    Toast.makeText(context, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
                } else {
                    String masterID = onlineClasses.getMaster_class_id();
                    String presenterUrl = onlineClasses.getPresenter_url();
                    String Video_source = "3";
                    hitImpartus(masterID, presenterUrl, Video_source, onlineClasses.getVideo_source(), onlineClasses);
                }
            } else if (onlineClasses.getVideo_source().equalsIgnoreCase("3")) {
                    checkRunTimePermission(onlineClasses);
            } else if (onlineClasses.getVideo_source().equalsIgnoreCase("5")) {
                String Video_source = "1";
                String masterID = onlineClasses.getMaster_class_id();
                String presenterUrl = onlineClasses.getPresenter_url();
                hitImpartus(masterID, presenterUrl, Video_source, onlineClasses.getVideo_source(), onlineClasses);
            } else if (onlineClasses.getVideo_source().equalsIgnoreCase("6")) {
                String Video_source = "3";
                String masterID = onlineClasses.getMaster_class_id();
                String presenterUrl = onlineClasses.getPresenter_url();
                hitImpartus(masterID, presenterUrl, Video_source, onlineClasses.getVideo_source(), onlineClasses);
            }
        } else {
            Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs GetImpartusDataTask with the request code, then branches in the listener on the row's
     * own source (video_from), which can differ from that code: sources '2' and '6' both request
     * '3'. The success flag is not read; each branch relies on the row's fields or on data.
     */
    private void hitImpartus(final String masterID, String presenterUrl, final String Video_source, final String video_from, final OnlineClasses onlineClasses) {
        new GetImpartusDataTask(context, masterID, presenterUrl, Video_source, batchId, batchName, new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean success, String data) {
                // In crash-course lists every reply sets the static survey flag on PPUConstants
                // and stores this master class ID beside it.
                if(isCrashCourse) {
                    PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE=true;
                    PPUConstants.SURVEY_MONKEY_SESSION_ID=masterID;
                }
                if (video_from.equalsIgnoreCase("2")) {
                    if (onlineClasses.getVideo_id() == null || onlineClasses.getVideo_id().isEmpty()) {
                        Toast.makeText(context, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
                    } else {
                        // Opens the player with the title, subject, colour and video ID as extras
                        // under PPUConstants keys.
                        Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                        intent.putExtra(PPUConstants.Session_title, onlineClasses.getTitle());
                        intent.putExtra(PPUConstants.Session_subject, onlineClasses.getSubject_name());
                        intent.putExtra(PPUConstants.Session_subject_color, onlineClasses.getColor());
                        intent.putExtra(PPUConstants.Session_video_id, onlineClasses.getVideo_id());
                        context.startActivity(intent);
                    }
                } else if (video_from.equalsIgnoreCase("3")) {
                    showInHouseVideoLac(onlineClasses);
                } else if (video_from.equalsIgnoreCase("5")) {
                    callActivitySessionsLive(data);
                } else if (video_from.equalsIgnoreCase("6")) {
                    startRecordedLec_AsLive(onlineClasses.getTitle(), onlineClasses.getLecture_path(), onlineClasses.getDate_time(), onlineClasses.getDuration());
                }
            }
        });
    }

    /**
     * Registers the attendee for the master class, then treats the listener's data as the URL to
     * open.
     */
    private void hitAddScheduleAttendee(final String masterID) {
        new AddScheduleAttendeeTask(context, masterID, batchId, batchName, new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean success, String data) {
                if(isCrashCourse) {
                    PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE=true;
                    PPUConstants.SURVEY_MONKEY_SESSION_ID=masterID;
                }
                callActivitySessionsLive(data);
            }
        });
    }

    /**
     * Does nothing when there is no lecture path. DateUtility derives the playback offset as a
     * string from the start time and duration, and it is passed as video_millis with
     * IS_RECORDED_LIVE true.
     */
    private void startRecordedLec_AsLive(String title, String lecture_path, String date_time, String duration) {
        if (lecture_path == null) {
            return;
        }
        String millis_diff = DateUtility.getTimeDiffRecordedAsLive(date_time, duration);
        Uri lectureUri = Uri.parse(lecture_path);
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setData(lectureUri);
        intent.putExtra("content_type", 3);
        intent.putExtra("IS_RECORDED_LIVE", true);
        intent.putExtra("video_millis", millis_diff);
        intent.putExtra("video_title", title);
        intent.putExtra("from_screen_to_player", this.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * An empty URL shows a toast. getPackageInfo throws NameNotFoundException when the Chrome
     * package is absent, which shows the install prompt. Otherwise the URL is wrapped in the
     * googlechrome navigate scheme, with the plain URL as a fallback when no activity handles that
     * scheme. Other exceptions, including a failed startActivity, are only printed.
     */
    private void callActivitySessionsLive(String data) {
        String url = data;
        try {
            if (url == null || url.isEmpty()) {
                Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
            } else {
                PackageManager pm = context.getPackageManager();
                PackageInfo pis = pm.getPackageInfo("com.android.chrome", 0);

                if (pis != null) {
                    StaticUtilCommon.printLog("session", "url dash" + url);
                    Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    if (i.resolveActivity(context.getPackageManager()) == null) {
                        i.setData(Uri.parse(url));
                    }
                    context.startActivity(i);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Custom_Toast.sucess_pop_up(context, LanguageConstants.please_install_google_chrome, 4, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gates playback without a purchase. A purchase, or isredirect (set by the
     * MarkCrashcourseSessionSeen callback), plays at once. The isCrashCourse parameter shadows the
     * field: the card tap passes the field, and the callback passes false, which skips the
     * counted-ID scan. A null video source does nothing.
     */
    private void redirecttosession(OnlineClasses onlineClasses,Boolean isCrashCourse,boolean isredirect) {
        if (isBatchPurchase || isredirect) {
            playVideo(onlineClasses);
        }else {
            if(onlineClasses.getVideo_source()!=null) {
                if (isCrashCourse) {
                    // PPUConstants.CRASH_COURSE_VIDEO_ID is a comma-joined list of keys already
                    // counted. The key is the master class ID for sources '1' and '5', the session
                    // ID for '2', the in-house student URL for '3' and the video ID for '6'. A
                    // match replays without counting: with ',12,40' in the list, a source '1' row
                    // whose master class ID is 40 plays directly.
                    String[] video_array = PPUConstants.CRASH_COURSE_VIDEO_ID.split(",");
                    for (int i = 0; i < video_array.length; i++) {
                        String video_ids = video_array[i];
                        if (onlineClasses.getVideo_source().equalsIgnoreCase("1")) {
                            if (video_ids.equals(onlineClasses.getMaster_class_id())) {
                                playVideo(onlineClasses);
                                return;
                            }
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("2")) {
                            if (video_ids.equals(onlineClasses.getSession_id())) {
                                playVideo(onlineClasses);
                                return;
                            }
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("3")) {
                            if (video_ids.equals(onlineClasses.getInhouse_student_url())) {
                                playVideo(onlineClasses);
                                return;
                            }
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("5")) {
                            if (video_ids.equals(onlineClasses.getMaster_class_id())) {
                                playVideo(onlineClasses);
                                return;
                            }
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("6")) {
                            if (video_ids.equals(onlineClasses.getVideo_id())) {
                                playVideo(onlineClasses);
                                return;
                            }
                        }
                    }
                }
                // New sessions are allowed while fewer than 2 have been counted. The seen record
                // is posted and the key appended right away, but the count rises and playback
                // starts only when the post returns a non-empty reply, so a repeat tap before then
                // finds the key and plays. From 0, the first two new sessions raise the count to 1
                // and then 2, and a third gets the popup.
                if (PPUConstants.Crashcoursesessionattended < 2) {
                    if (isCrashCourse) {
                        MarkCrashcourseSessionSeen(onlineClasses);
                        if (onlineClasses.getVideo_source().equalsIgnoreCase("1")) {
                            // Each key is appended with a leading comma, so two new sessions add
                            // ',a,b' to the end of the list.
                            PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineClasses.getMaster_class_id();
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("2")) {
                            PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineClasses.getSession_id();
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("3")) {
                            PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineClasses.getInhouse_student_url();
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("5")) {
                            PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineClasses.getMaster_class_id();
                        } else if (onlineClasses.getVideo_source().equalsIgnoreCase("6")) {
                            PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineClasses.getVideo_id();
                        }
                    }
                } else {
                    ShowAccessexpirePopUp();
                }
            }
        }
    }

    /**
     * Builds a fresh dialog on each call, with the tablet style on tablets, the buy-package image
     * and the buy button. paper_type '26' and '24' get crash-course subscription wording, and any
     * other value gets the trial-expired wording. Buy closes the dialog and opens
     * BuyPackageActivity, the cross only closes it, and touches outside it do not close it.
     */
    private void ShowAccessexpirePopUp () {
        if (Device_info.isTablet(context)) {
            no_download_dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            no_download_dialog = new Dialog(context, R.style.Dialog_pre);
        }
        if (no_download_dialog.getWindow() != null) {
            no_download_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_premimum_number, null);
        no_download_dialog.setContentView(view);
        no_download_dialog.setCanceledOnTouchOutside(false);
        Button buy_pkg = (Button) no_download_dialog.findViewById(R.id.btn_buynow);
        ImageView cross = (ImageView) no_download_dialog.findViewById(R.id.cancel_premimum_dialog);
        ImageView im_images_sub = (ImageView) no_download_dialog.findViewById(R.id.im_images_sub);
        im_images_sub.setImageResource(R.drawable.buy_pkg);
        buy_pkg.setText(LanguageConstants.buy_packages);
        if(paper_type.equalsIgnoreCase("26")) {
            TextView textView = no_download_dialog.findViewById(R.id.text_meassage);
            textView.setText(LanguageConstants.long_subscribe_crash_course_neet);
        } else if(paper_type.equalsIgnoreCase("24")) {
            TextView textView = no_download_dialog.findViewById(R.id.text_meassage);
            textView.setText(LanguageConstants.subscribe_crash_course_neet);
        } else {
            TextView textView = no_download_dialog.findViewById(R.id.text_meassage);
            textView.setText(LanguageConstants.you_free_trail_has_expired_please_subscribe_to_mivinex_package);
        }
        buy_pkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.cancelDialog(no_download_dialog);
                context.startActivity(new Intent(context, BuyPackageActivity.class));
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.cancelDialog(no_download_dialog);
            }
        });
        no_download_dialog.show();
    }

    /**
     * With access, opens the crash-course player on the row's video path from position '0' and
     * passes the model itself; putExtra accepts it only because OnlineClasses is Serializable or
     * Parcelable. Without access, a video ID already in the counted list recurses with true.
     */
    private void Playrecordedlecture (OnlineClasses onlineClasses, Boolean isBatchPurchase) {
        if (isBatchPurchase) {
                Intent intent = new Intent(context, CrashCourseVideoPlayerActivity.class);
                intent.setData(Uri.parse(onlineClasses.getVideo_path()));
                intent.putExtra("videoUrl", onlineClasses.getVideo_path());
                intent.putExtra("getFacultyId", onlineClasses.getFaculty_code());
                intent.putExtra("getFacultyName", onlineClasses.getFaculty_name());
                intent.putExtra("subjectName", onlineClasses.getSubject_name());
                intent.putExtra("topicName", onlineClasses.getTitle());
                intent.putExtra("download_video_id", onlineClasses.getVideo_id());
                intent.putExtra("video_model", onlineClasses);
                intent.putExtra("content_type", 3);
                intent.putExtra("video_millis", "0");
                context.startActivity(intent);
        } else {
            String[] video_array = PPUConstants.CRASH_COURSE_VIDEO_ID.split(",");
            for (int i = 0; i < video_array.length; i++) {
                String video_ids = video_array[i];
                if (video_ids.equals(onlineClasses.getVideo_id())) {
                    Playrecordedlecture(onlineClasses,true);
                    return;
                }
            }
            // Allows up to 3 counted sessions on the same counter that redirecttosession limits at
            // 2. It constructs VideoPlayedTask and posts the seen record, and on a non-empty reply
            // it continues through redirecttosession into playVideo; this branch does not append
            // the video ID to the list.
            if (PPUConstants.Crashcoursesessionattended < 3) {
                new VideoPlayedTask(context, userId, onlineClasses.getVideo_id(), false, PPUConstants.LIVE, "1", onlineClasses.getMaster_video_id(), onlineClasses.getSession_language_name());
                MarkCrashcourseSessionSeen(onlineClasses);
            } else {
                ShowAccessexpirePopUp();
            }
        }
    }

    /**
     * Opens the in-house player, passing the student URL as web_url_key.
     */
    private void showInHouseVideoLac(OnlineClasses onlineClasses) {
        Intent intent = new Intent(context, InHouseSessionPlayerActivity.class);
        intent.putExtra(PPUConstants.Session_title, onlineClasses.getTitle());
        intent.putExtra(PPUConstants.Session_subject, onlineClasses.getSubject_name());
        intent.putExtra("web_url_key", onlineClasses.getInhouse_student_url());
        context.startActivity(intent);
    }

    /**
     * On Android 6.0 and later, playback needs the camera, storage read, storage write and audio
     * grants. If any is missing, all four are requested under code 255 and nothing starts now.
     * Below 6.0, playback goes straight to hitImpartus with request code '3'.
     */
    private void checkRunTimePermission(OnlineClasses onlineClasses) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(context,
                            android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {
                        hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3", onlineClasses.getVideo_source(), onlineClasses);
                    } else {
                        requestPermission();
                    }
                } else {
                    hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3", onlineClasses.getVideo_source(), onlineClasses);
                }
            } else {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO}, IN_HOUSE_VIDEO_PERMISSSION_REQUEST);
            }
        } else {
            hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3", onlineClasses.getVideo_source(), onlineClasses);
        }
    }


    /**
     * True only when all four permissions are granted.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(context,
                        android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the same four permissions under IN_HOUSE_VIDEO_PERMISSSION_REQUEST; context must be
     * an Activity.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE
                , android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO}, IN_HOUSE_VIDEO_PERMISSSION_REQUEST);
    }

    /**
     * Callback for SetSessionAlarmTask that carries the requested status, the tapped row and its
     * holder. The response body is not read. Status '1' shows the blue bell, stores '1' on the
     * model and confirms the reminder; anything else restores the plain bell, stores '0' and
     * reports the removal. Updating the model is what lets the next tap toggle from the new value.
     */
    private class SessionSuccessDialog implements SuccessResponseDialog {
        String alarmStatus;
        OnlineClasses onlineClasses;
        SessionViewHolder holder;

        public SessionSuccessDialog(String alarmStatus, SessionViewHolder holder, OnlineClasses onlineClasses) {
            this.alarmStatus = alarmStatus;
            this.holder = holder;
            this.onlineClasses = onlineClasses;
        }

        @Override
        public void onSuccess(String response) {

            if (alarmStatus.equalsIgnoreCase("1")) {
                holder.reminder_bell_icon.setImageResource(R.drawable.nd_bell_icon_blue);
                onlineClasses.setAlarm_status("1");
                Custom_Toast.sucess_pop_up(context, LanguageConstants.reminder_set_successfully, 1, 0);
            } else {
                holder.reminder_bell_icon.setImageResource(R.drawable.nd_bell_icon);
                onlineClasses.setAlarm_status("0");
                Custom_Toast.sucess_pop_up(context, LanguageConstants.reminder_removed, 1, 0);
            }
        }
    }

    /**
     * Posts the seen record to PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, using the session ID as the
     * video ID and the row's language name. If the body cannot be built, an empty string is
     * posted. A null or empty reply changes nothing; any other reply raises the shared counter and
     * plays through redirecttosession with isredirect true.
     */
    private void MarkCrashcourseSessionSeen(OnlineClasses onlineClasses) {
        new GetDataFromPostApiTopic(context, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                try {
                    return createPostDataForCrashcourseSessionSeen(onlineClasses.getSession_id(),onlineClasses.getLanguage_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onPostExecute(String result) {
                if (result != null && !result.isEmpty()) {
                    PPUConstants.Crashcoursesessionattended++;
                    redirecttosession(onlineClasses,false,true);
                }
            }
        }, true);

    }

    /**
     * Sends the video ID twice, as video_id and master_video_id, with premium '0' and crash-course
     * flag '1'. Each checksum piece is the value at the same position here, so the body and
     * createCheckSumForCrashcourseSessionSeen must change together.
     */
    private String createPostDataForCrashcourseSessionSeen(String video_id,String video_language) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("action", "video_played");
        jsonObject.put("video_id", video_id);
        jsonObject.put("is_video_premium", "0");
        jsonObject.put("checksum", createCheckSumForCrashcourseSessionSeen(video_id,video_language));
        jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
        jsonObject.put(PPUConstants.PLATFORM, PPUConstants.DEVICE_TYPE);
        jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
        jsonObject.put(PPUConstants.VIDEO_TYPE, PPUConstants.LIVE);
        jsonObject.put(PPUConstants.is_crash_course_content, "1");
        jsonObject.put(PPUConstants.master_video_id, video_id);
        jsonObject.put(PPUConstants.Video_language, video_language);
        return jsonObject.toString();
    }

    /**
     * Joins these values with ':' in order: user ID, 'video_played', video ID, '0', API key name,
     * device type, app base code, LIVE type, '1', video ID again, language, salt. It then hashes
     * the text with WebUtils.getMD5EncryptedString. The order follows the JSON fields, and the
     * salt is appended only here.
     */
    private String createCheckSumForCrashcourseSessionSeen( String video_id,String video_language) {
        StringBuilder data = new StringBuilder();
        data.append(userId);
        data.append(":");
        data.append("video_played");
        data.append(":");
        data.append(video_id);
        data.append(":");
        data.append("0");
        data.append(":");
        data.append(PPUConstants.API_KEY_NAME);
        data.append(":");
        data.append(PPUConstants.DEVICE_TYPE);
        data.append(":");
        data.append(PPUConstants.IIT_APP_BASE_CODE);
        data.append(":");
        data.append(PPUConstants.LIVE);
        data.append(":");
        data.append("1");
        data.append(":");
        data.append(video_id);
        data.append(":");
        data.append(video_language);
        data.append(":");
        data.append(PPUConstants.SALT_NAME);
        return WebUtils.getMD5EncryptedString(data.toString());
    }

}
