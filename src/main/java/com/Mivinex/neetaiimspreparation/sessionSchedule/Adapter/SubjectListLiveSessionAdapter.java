/*
 * Shows a RecyclerView list of scheduled live sessions. Each row binds a date, a title split into
 * name and heading, a faculty label and a reminder bell. When sessionStatus is 1 a row also gets a
 * countdown label that turns into the live caption at start time and hides once the session's
 * duration has passed. Tapping such a row walks an access check that ends in playVideo, which
 * dispatches on video_source to background tasks whose listeners open a player activity or the
 * browser. setItems must run before any bind because it supplies the context, the list, the user
 * id and the status. Crash-course unlock ids, the attended counter and survey flags live in static
 * PPUConstants fields, so they are shared by every adapter in the process.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.DoubtSessionDetailListActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.sessionSchedule.InHouseSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectListLiveSessionAdapter extends RecyclerView.Adapter<SubjectListLiveSessionAdapter.MyViewHolder> {
    private Context context;
    /**
     * Status 0 hides the bell; status 1 enables row clicks and the countdown in showLiveIn; any
     * other value gets neither.
     */
    private int sessionStatus;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * Written by showLiveIn on every status-1 bind and read by setNotification, so it holds the
     * gap of the most recently bound row rather than of any chosen row.
     */
    private long timeLeftForRecent;
    /**
     * isCrashCourse picks the crash-course access path; isBatchPurchase lets crash-course rows
     * play without the free-session limit in redirecttosession.
     */
    private boolean isCrashCourse, isBatchPurchase;
    /**
     * Both permission requests use this code, so the hosting activity's permission result sees 255
     * for either of them.
     */
    private final int IN_HOUSE_VIDEO_PERMISSSION_REQUEST = 255;
    /**
     * Chooses the message in ShowAccessexpirePopUp: null, "4" and "2" each get their own text.
     */
    private String videoCategoryId;
    private String userId;
    private String batchId;
    private String batchName;

    /**
     * Stores only the access flags and batch data; the list and context stay null until setItems
     * is called.
     */
    public SubjectListLiveSessionAdapter(boolean isCrashCourse, boolean isBatchPurchase, String videoCategoryId, String batchId, String batchName) {
        this.isCrashCourse = isCrashCourse;
        this.isBatchPurchase = isBatchPurchase;
        this.videoCategoryId = videoCategoryId;
        this.batchId = batchId;
        this.batchName = batchName;
    }


    /**
     * Null until setItems runs; getItemCount reports 0 in that state, so no bind can reach a null
     * list.
     */
    private ArrayList<OnlineClasses> onlineClassesArrayList;

    /**
     * Replaces the list by reference and makes no notify call, so the caller must refresh the
     * RecyclerView itself after changing the data.
     */
    public void setItems(final Context context, ArrayList<OnlineClasses> onlineClassesArrayList, int sessionStatus) {
        this.onlineClassesArrayList = onlineClassesArrayList;
        this.context = context;
        // userId is read here and reused for the crash-course "seen" post and its checksum.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        this.sessionStatus = sessionStatus;
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_subjectlist, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Recycled holders keep their old listeners, text and visibility, so each bind overwrites
     * listeners and labels for the new item.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final OnlineClasses online_classes = onlineClassesArrayList.get(position);
        // A recycled holder may still carry a running countdown from the session it showed before;
        // cancelling it stops that timer from writing into this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        // Only hidden here; for status 1, showLiveIn sets the bell's visibility again from the
        // time left.
        if (sessionStatus == 0) {
            holder.img_notification.setVisibility(View.GONE);
        }
        try {
            // If the date cannot be parsed, setText is skipped and the row keeps whatever text it
            // showed before.
            holder.tv_time_date.setText(DateUtility.parseDateWithBracketTime(online_classes.getDate_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (online_classes != null && online_classes.getTitle() != null) {
            // A limit of -1 keeps trailing empty pieces, so "Biology_" gives "Biology" and an
            // empty heading. "A_B_C" shows A and B, and C is dropped.
            if (online_classes.getTitle().contains("_")) {
                String arrayTitle[] = online_classes.getTitle().split("_", -1);
                holder.tv_topic_name.setText(arrayTitle[0]);
                holder.tv_topic_heading.setText(arrayTitle[1]);
            } else {
                holder.tv_topic_name.setText(online_classes.getTitle());
                holder.tv_topic_heading.setVisibility(View.GONE);
            }
        }
        holder.tv_faculty_name.setText(LanguageConstants.by + ": " + online_classes.getFaculty_name());

        // The server value "0" means no reminder (grey bell); any other value shows the blue bell.
        if (online_classes.getAlarm_status().equalsIgnoreCase("0")) {
            Log.d("debug_" + online_classes.getTitle(), "Status_0");
            holder.img_notification.setImageResource(R.drawable.nd_bell_icon);
        } else {
            Log.d("debug_" + online_classes.getTitle(), "Status_1");
            holder.img_notification.setImageResource(R.drawable.nd_bell_icon_blue);
        }

        // The request sends the opposite of the current status, and the icon flips at once without
        // waiting for a reply. The toast comes later from SubjectListLiveSessionSuccessDialog.
        holder.img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String alarmStatus;
                if (online_classes.getAlarm_status().equalsIgnoreCase("0")) {
                    alarmStatus = "1";
                } else {
                    alarmStatus = "0";
                }

                // The dialog callback receives the same status that goes into the request, so its
                // toast wording matches what was asked for.
                new SetSessionAlarmTask(context, online_classes.getSession_id(), alarmStatus, new SubjectListLiveSessionSuccessDialog(alarmStatus), online_classes);

                // Local toggle that mirrors the request: a row at "1" becomes "0" with the grey
                // bell, and a row at "0" becomes "1" with the blue bell.
                if (online_classes.getAlarm_status().equalsIgnoreCase("1")) {
                    online_classes.setAlarm_status("0");
                    Log.d("debug_" + online_classes.getTitle(), "Status_0");
                    holder.img_notification.setImageResource(R.drawable.nd_bell_icon);

                } else {
                    online_classes.setAlarm_status("1");
                    holder.img_notification.setImageResource(R.drawable.nd_bell_icon_blue);
                    Log.d("debug_" + online_classes.getTitle(), "Status_1");
                }
            }
        });

        // The faculty code is read with getAdapterPosition at click time, so it follows the row's
        // current position, not the one seen at bind time.
        holder.tv_faculty_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckConnection.checkingMyNetworkConncetion(context))
                    new AsyncTaskGetFacultyDetailTopicVideo(onlineClassesArrayList.get(holder.getAdapterPosition()).getFaculty_code(), context).execute();
            }
        });
        // Row clicks and the countdown exist only for status 1, so rows in other statuses do
        // nothing when tapped.
        if (sessionStatus == 1) {
            holder.live_lec_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows that carry a session-details list either play, if live, or open the
                    // detail list screen; rows without one go through the branch further down.
                    if (onlineClassesArrayList.get(position).getSessionDetailsModelArrayList() != null && onlineClassesArrayList.get(position).getSessionDetailsModelArrayList().size() > 0) {
                        // Whether a session is live is judged from the label text, which is set to
                        // live_cap by showLiveIn or by the countdown timers.
                        if (holder.tv_live_in.getText().toString().trim().equalsIgnoreCase(LanguageConstants.live_cap)) {

                            if (isCrashCourse) {
                                if (isBatchPurchase) {
                                    playVideo(onlineClassesArrayList.get(position));
                                } else {
                                    redirecttosession(onlineClassesArrayList.get(position), isCrashCourse, false);

                                }
                            } else {
                                // Normal rows must pass isNormalLiveClassAccess for their start
                                // time. On success, the start time and a count flag are stored in
                                // preferences before playback begins.
                                if (new ApplicationAccessRules().isNormalLiveClassAccess(context, onlineClassesArrayList.get(position).getDate_time())) {
                                    SharedPreferences.Editor preferences = SharedPrefrences.setPreferences(context);
                                    preferences.putString(PPUConstants.NORMAL_LIVE_SESSION, onlineClassesArrayList.get(position).getDate_time());
                                    preferences.putBoolean(PPUConstants.NORMAL_LIVE_SESSION_COUNT, true);
                                    preferences.apply();

                                    playVideo(onlineClassesArrayList.get(position));
                                } else {
                                    ShowAccessexpirePopUp();
                                }
                            }
                        } else {
                            // A row that is not live yet opens the detail screen with its session
                            // list, faculty and schedule date instead of playing.
                            Intent intent = new Intent(context, DoubtSessionDetailListActivity.class);
                            intent.putExtra("session_list", onlineClassesArrayList.get(position).getSessionDetailsModelArrayList());
                            intent.putExtra("faculty_code", onlineClassesArrayList.get(position).getFaculty_code());
                            intent.putExtra("faculty_name", onlineClassesArrayList.get(position).getFaculty_name());
                            intent.putExtra("schedule_date", onlineClassesArrayList.get(position).getDate_time());
                            context.startActivity(intent);
                        }
                    } else {
                        // Rows without details: crash-course rows play only once live, and normal
                        // rows go straight to the access check.
                        if (isCrashCourse) {
                            if (!holder.tv_live_in.getText().toString().trim().equalsIgnoreCase(LanguageConstants.live_cap)) {
                                // Before start time this shows the countdown text that the label
                                // currently holds, for example the remaining minutes.
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.mivinex_session_will_go + " " + holder.tv_live_in.getText().toString(), 4, 0);
                            } else {
                                if (isCrashCourse) {
                                    if (isBatchPurchase) {
                                        playVideo(onlineClassesArrayList.get(position));
                                    } else {
                                        redirecttosession(onlineClassesArrayList.get(position), isCrashCourse, false);

                                    }
                                } else {
                                    playVideo(onlineClassesArrayList.get(position));
                                }
                            }
                        } else {
                            if (new ApplicationAccessRules().isNormalLiveClassAccess(context, onlineClassesArrayList.get(position).getDate_time())) {
                                SharedPreferences.Editor preferences = SharedPrefrences.setPreferences(context);
                                preferences.putString(PPUConstants.NORMAL_LIVE_SESSION, onlineClassesArrayList.get(position).getDate_time());
                                preferences.putBoolean(PPUConstants.NORMAL_LIVE_SESSION_COUNT, true);
                                preferences.apply();

                                playVideo(onlineClassesArrayList.get(position));
                            } else {
                                ShowAccessexpirePopUp();
                            }
                        }
                    }
                }
            });

            // Starts the label and timer after the listeners are attached; it reads the holder's
            // adapter position, not the bound position argument.
            showLiveIn(holder);
        }

        // Only shows a toast, for every status; lecture_type "2" selects the doubt-session wording
        // and any other value the regular session wording.
        holder.tv_live_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches either a plain "live" label or the live_cap constant, ignoring case and
                // surrounding spaces.
                if (holder.tv_live_in.getText().toString().toLowerCase().trim().equalsIgnoreCase("live") || holder.tv_live_in.getText().toString().trim().equalsIgnoreCase(LanguageConstants.live_cap)) {
                    if (onlineClassesArrayList.get(position).getLecture_type().equalsIgnoreCase("2")) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_doubt_session + " " + LanguageConstants.live_cap, 4, 0);
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_mivinex_session_is + " " + LanguageConstants.live_cap, 4, 0);
                    }
                } else {
                    if (onlineClassesArrayList.get(position).getLecture_type().equalsIgnoreCase("2")) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_doubt_session_will_go + " " + holder.tv_live_in.getText().toString().trim(), 4, 0);
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.your_mivinex_session_will_go + " " + holder.tv_live_in.getText().toString().trim(), 4, 0);
                    }
                }
            }
        });

    }

    /**
     * Dispatches on video_source. "1" registers attendance and opens the returned link. "2" needs
     * a video_id. "3" first checks permissions. "5" and "6" fetch data through hitImpartus with
     * pager source "1" or "3". Any other non-null value does nothing.
     */
    private void playVideo(OnlineClasses onlineClasses) {
        // A missing source cannot be dispatched, so the user gets the generic error toast instead.
        if (onlineClasses.getVideo_source() != null) {
            if (onlineClasses.getVideo_source().equalsIgnoreCase("1")) {
                hitAddScheduleAttendee(onlineClasses.getMaster_class_id());
            }

            /*YouTube*/
            if (onlineClasses.getVideo_source().equalsIgnoreCase("2")) {
                // The YouTube case is checked twice: here before any request, and again in the
                // hitImpartus listener before the player opens.
                if (onlineClasses.getVideo_id() != null && !onlineClasses.getVideo_id().isEmpty()) {
                    hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3", onlineClasses.getVideo_source(), onlineClasses);
                } else {
                    Toast.makeText(context, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
                }
            }

            /*Inhouse*/
            if (onlineClasses.getVideo_source().equalsIgnoreCase("3")) {
                checkRunTimePermission(onlineClasses);
            }

            if (onlineClasses.getVideo_source().equalsIgnoreCase("5")) {
                hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "1", onlineClasses.getVideo_source(), onlineClasses);
            }

            if (onlineClasses.getVideo_source().equalsIgnoreCase("6")) {
                hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3", onlineClasses.getVideo_source(), onlineClasses);
            }
        } else {
            Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }
    }


    /*Start Recorded as Live:-*/
    private void startRecordedLec_AsLive(String video_title, String lec_url, String date_time, String duration) {
        // The playback offset is derived by DateUtility from the start time and the duration, then
        // passed as video_millis with the IS_RECORDED_LIVE flag and content_type 3.
        String strTime = DateUtility.getTimeDiffRecordedAsLive(date_time, duration);
        Uri uri = Uri.parse(lec_url);
        Intent inte = new Intent(context, VideoPlayerActivity.class);
        inte.setData(uri);
        inte.putExtra("content_type", 3);
        inte.putExtra("IS_RECORDED_LIVE", true);
        inte.putExtra("video_millis", strTime);
        inte.putExtra("video_title", video_title);
        inte.putExtra("from_screen_to_player", "SubjectListLiveSessionAdapter");
        context.startActivity(inte);
    }

    /**
     * Sets a one-shot RTC_WAKEUP broadcast at the current time plus timeLeftForRecent, so it
     * depends on the last showLiveIn run having stored the intended gap.
     */
    public void setNotification(Context context, int request_code) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyAlarmReciever.class);
        alarmIntent = PendingIntent.getBroadcast(context, request_code, intent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeLeftForRecent, alarmIntent);
    }

    /**
     * Builds a PendingIntent with the same receiver class and request code that setNotification
     * used, which makes it match that alarm so cancel removes it.
     */
    public void removeNotification(Context context, int request_code) {
        AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyAlarmReciever.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, request_code, intent, 0);
        m.cancel(pIntent);
    }

    /**
     * Each holder owns its countdown timer, so onBindViewHolder can cancel the timer that belongs
     * to the view being reused.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time_date, tv_faculty_name, tv_live_in, tv_topic_name, tv_topic_heading;
        private ImageView icon_chapter, img_notification;
        private RelativeLayout live_lec_layout;
        private CountDownTimer countDownTimer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Tagging the item view with its holder lets code that has only the view get the
            // holder back.
            itemView.setTag(this);
            tv_time_date = itemView.findViewById(R.id.tv_time_date);
            icon_chapter = itemView.findViewById(R.id.icon_chapter);
            tv_faculty_name = itemView.findViewById(R.id.tv_faculty_name);
            tv_live_in = itemView.findViewById(R.id.tv_live_in);
            img_notification = itemView.findViewById(R.id.img_notification);
            live_lec_layout = itemView.findViewById(R.id.live_lec_layout);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            tv_topic_heading = itemView.findViewById(R.id.tv_topic_heading);
        }
    }

    @Override
    public int getItemCount() {
        return (onlineClassesArrayList == null) ? 0 : onlineClassesArrayList.size();
    }


    /**
     * Falls through to the RecyclerView default, which gives RecyclerView.NO_ID because stable ids
     * are not enabled here.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Picks one of three label states from the server-relative gap: live with an end timer, a
     * ticking countdown, or static text with no timer.
     */
    private void showLiveIn(final MyViewHolder holder) {
        int position = holder.getAdapterPosition();
        holder.tv_live_in.setVisibility(View.VISIBLE);
        OnlineClasses onlineClasses = onlineClassesArrayList.get(position);
        // Duration is in minutes, so "90" gives 5,400,000 ms. The product is computed as an int
        // before it widens, which keeps it exact up to 35,791 minutes.
        long durationInMills = Integer.parseInt(onlineClasses.getDuration()) * 60 * 1000;
        String date_time = onlineClasses.getDate_time();

        try {
            // Both times come from the item itself, start time and server time, so the gap does
            // not depend on the device clock. If parsing fails, the field keeps the value from the
            // previous bind.
            timeLeftForRecent = DateUtility.dateToMillisLiveSession(onlineClasses.getDate_time()) - DateUtility.dateToMillisLiveSession(onlineClasses.getCurrent_server_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The session has started. The end timer runs for the gap plus the duration: started 10
        // minutes ago with 60 minutes' length gives -600,000 + 3,600,000 = 3,000,000 ms. A
        // non-positive total finishes at once and hides the label.
        if (0 >= timeLeftForRecent) {
            holder.tv_live_in.setText(LanguageConstants.live_cap);
            holder.img_notification.setVisibility(View.GONE);
            holder.tv_time_date.setVisibility(View.INVISIBLE);
            holder.countDownTimer = new MyCountDownTimerSessionAfterTime(holder, timeLeftForRecent + durationInMills).start();
        } else {
            // The tick interval follows the unit in the text from ConvertTimeLeft. Hours: 2 or
            // more tick hourly, 1 ticks each minute. Minutes: 2 or more tick each minute, 1 ticks
            // each second. Seconds always tick each second.
            long timeLeftForRecentCalValue = timeLeftValue(timeLeftForRecent);
            String timeLeftForRecentTxt = timeLeftString(timeLeftForRecent, date_time);
            long tickSecond = 0;
            if (timeLeftForRecentTxt.trim().contains(LanguageConstants.hour_txt)) {
                if (2 <= timeLeftForRecentCalValue)
                    tickSecond = 1000 * 60 * 60;
                if (1 == timeLeftForRecentCalValue)
                    tickSecond = 1000 * 60;
            } else if (timeLeftForRecentTxt.trim().contains(LanguageConstants.minutes_txt)) {
                if (2 <= timeLeftForRecentCalValue)
                    tickSecond = 1000 * 60;
                if (1 == timeLeftForRecentCalValue)
                    tickSecond = 1000;
            } else if (timeLeftForRecentTxt.trim().contains(LanguageConstants.seconds_txt)) {
                tickSecond = 1000;
            } else {
                StaticUtilCommon.printLog("debug_Time_stamp", timeLeftString(timeLeftForRecent, date_time));
                holder.tv_live_in.setText(timeLeftString(timeLeftForRecent, date_time));

            }
            // A zero interval means no timer starts, for example when the text holds none of the
            // three unit words.
            if (0 != tickSecond) {
                holder.countDownTimer = new MyCountDownTimerSession(holder, timeLeftForRecent, tickSecond, durationInMills, date_time).start();
            }
            holder.img_notification.setVisibility(View.VISIBLE);
            holder.tv_time_date.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to ConvertTimeLeft, which receives the start time as well as the remaining
     * milliseconds.
     */
    private String timeLeftString(long timeLeft, String dateTime) {
        return ConvertTimeLeft.changeTimeLeft(timeLeft, dateTime);
    }

    /**
     * Returns the count in the largest unit that fits, truncated: 45,000 ms gives 45 (seconds),
     * 600,000 gives 10 (minutes), and 9,000,000 gives 150 minutes, which becomes 2 (hours).
     */
    private long timeLeftValue(long timeLeft) {
        long value = (timeLeft / 1000) / 60;
        long finalCalValue;
        long sec = (timeLeft / 1000);
        if (60 > sec) {
            finalCalValue = sec;
        } else if (60 > value) {
            finalCalValue = value;
        } else {
            value = value / 60;
            finalCalValue = value;
        }
        return finalCalValue;
    }

    /**
     * Counts down to the start and rewrites the label on each tick. At zero it switches to live
     * and chains the end timer.
     */
    private class MyCountDownTimerSession extends CountDownTimer {
        MyViewHolder holder;
        long tillDuration;
        String dateTime;

        MyCountDownTimerSession(MyViewHolder holder, long millisInFuture, long intervalSeconds, long tillDuration, String dateTime) {
            super(millisInFuture, intervalSeconds);
            this.holder = holder;
            this.tillDuration = tillDuration;
            this.dateTime = dateTime;
        }

        /**
         * Each tick recomputes the text from the remaining time, so the unit can change, for
         * example from hours to minutes, as the start gets close.
         */
        @Override
        public void onTick(long millisUntilFinished) {

            holder.tv_live_in.setText(timeLeftString(millisUntilFinished, dateTime));

        }

        /**
         * The chained timer is stored in the holder, so a later bind of this view cancels it just
         * as it would have cancelled this one.
         */
        @Override
        public void onFinish() {
            holder.tv_live_in.setText(LanguageConstants.live_cap);
            holder.img_notification.setVisibility(View.GONE);
            holder.countDownTimer = new MyCountDownTimerSessionAfterTime(holder, tillDuration).start();
        }
    }

    /**
     * Runs for the session's remaining length; ticks are ignored. When it finishes, the live label
     * is hidden and the reminder bell returns.
     */
    private class MyCountDownTimerSessionAfterTime extends CountDownTimer {
        MyViewHolder holder;

        MyCountDownTimerSessionAfterTime(MyViewHolder holder, long millisInFuture) {
            super(millisInFuture, 1000);
            this.holder = holder;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            holder.tv_live_in.setVisibility(View.GONE);
            holder.img_notification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the in-house player with the session's title, subject and student URL under
     * web_url_key.
     */
    private void showInHouseVideoLac(OnlineClasses onlineClasses) {
        Intent intent = new Intent(context, InHouseSessionPlayerActivity.class);
        intent.putExtra(PPUConstants.Session_title, onlineClasses.getTitle());
        intent.putExtra(PPUConstants.Session_subject, onlineClasses.getSubject_name());
        intent.putExtra("web_url_key", onlineClasses.getInhouse_student_url());
        context.startActivity(intent);
    }

    /**
     * Below Android M, runtime grants do not apply and the session loads at once. On M and above,
     * all four permissions must already be granted. Otherwise request code 255 is sent, nothing
     * plays during this call, and the user must tap again after granting. The context must be an
     * Activity for the cast.
     */
    private void checkRunTimePermission(OnlineClasses onlineClasses) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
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
                // The requested set matches the four checked above, so granting them all lets the
                // next tap pass the check.
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO
                        },
                        IN_HOUSE_VIDEO_PERMISSSION_REQUEST
                );
            }
        } else {
            hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3", onlineClasses.getVideo_source(), onlineClasses);
        }
    }

    /**
     * Returns true only when camera, both storage permissions and audio recording are all granted;
     * one denial is enough to give false.
     */
    private boolean checkPermission() {
        String cameraPermission = Manifest.permission.CAMERA;
        String readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String recordAudioPermission = Manifest.permission.RECORD_AUDIO;

        int resultCamera = ContextCompat.checkSelfPermission(context, cameraPermission);
        int resultReadStorage = ContextCompat.checkSelfPermission(context, readStoragePermission);
        int resultWriteStorage = ContextCompat.checkSelfPermission(context, writeStoragePermission);
        int resultRecordAudio = ContextCompat.checkSelfPermission(context, recordAudioPermission);

        if (resultCamera == PackageManager.PERMISSION_GRANTED &&
                resultReadStorage == PackageManager.PERMISSION_GRANTED &&
                resultWriteStorage == PackageManager.PERMISSION_GRANTED &&
                resultRecordAudio == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same code and permission set as the request in checkRunTimePermission, so either
     * path produces the same result in the activity.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
        }, IN_HOUSE_VIDEO_PERMISSSION_REQUEST);
    }

    /**
     * Shows a toast after the alarm request succeeds; alarmStatus is the value that was sent, "0"
     * for removal and any other value for a set reminder.
     */
    private class SubjectListLiveSessionSuccessDialog implements SuccessResponseDialog {
        String alarmStatus;

        SubjectListLiveSessionSuccessDialog(String alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        @Override
        public void onSuccess(String response) {
            if (alarmStatus.equalsIgnoreCase("0")) {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.reminder_removed, 1, 0);
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.reminder_set_successfully, 1, 0);
            }
        }
    }

    /*Buy pop up and redirect to buy package page*/
    private void ShowAccessexpirePopUp() {
        // The context must be an Activity, because UtilCommon is built from that cast. A tablet
        // gets its own dialog style.
        Dialog dialog = null;
        final Button button;
        ImageView cancel;
        final UtilCommon common = new UtilCommon((Activity) context);
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Dialog_pre);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View parentView = layoutInflater.inflate(R.layout.dialog_premimum_number, null);
        dialog.setContentView(parentView);
        // Touching outside does not close the dialog; only the buy button or the cancel icon
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        button = (Button) dialog.findViewById(R.id.btn_buynow);
        cancel = (ImageView) dialog.findViewById(R.id.cancel_premimum_dialog);
        ImageView image_view = dialog.findViewById(R.id.im_images_sub);

        image_view.setImageResource(R.drawable.buy_pkg);
        button.setText(LanguageConstants.buy_packages);
        // Only null, "4" and "2" set a message. Any other category keeps whatever text the layout
        // defines.
        if (videoCategoryId == null) {
            ((TextView) (dialog.findViewById(R.id.text_meassage))).setText(LanguageConstants.you_free_trail_has_expired_please_subscribe_to_mivinex_package);

        } else if (videoCategoryId.equalsIgnoreCase("4")) {
            ((TextView) (dialog.findViewById(R.id.text_meassage))).setText(LanguageConstants.long_subscribe_crash_course_neet);

        } else if (videoCategoryId.equalsIgnoreCase("2")) {
            ((TextView) (dialog.findViewById(R.id.text_meassage))).setText(LanguageConstants.subscribe_crash_course_neet);

        }
        // The lambdas need an effectively final reference, and dialog is assigned twice above.
        Dialog finalDialog = dialog;
        // Closes the dialog before opening the package purchase screen, so the dialog is not left
        // open over it.
        button.setOnClickListener(view -> {

            common.cancelDialog(finalDialog);
            context.startActivity(new Intent(context, BuyPackageActivity.class));
        });

        cancel.setOnClickListener(view -> common.cancelDialog(finalDialog));
        dialog.show();

    }

    /**
     * Crash-course gate. A purchased batch or a forced replay plays at once. Otherwise the row
     * plays if its id is already in the comma list CRASH_COURSE_VIDEO_ID. If not, while fewer than
     * 2 sessions have been counted, it posts a seen event and appends the id; more than that shows
     * the buy popup.
     */
    private void redirecttosession(OnlineClasses onlineclass, Boolean iscrashcoruse, boolean forcemaplay) {
        if (isBatchPurchase || forcemaplay) {
            playVideo(onlineclass);
            return;
        }
        if (onlineclass.getVideo_source() != null) {
            if (iscrashcoruse == true) {
                // The id compared depends on the source: master_class_id for "1" and "5",
                // session_id for "2", the in-house student URL for "3" and video_id for "6". The
                // append below uses the same mapping so later checks match.
                String[] arraplayvidoid = PPUConstants.CRASH_COURSE_VIDEO_ID.split(",");
                for (int j = 0; j < arraplayvidoid.length; j++) {
                    String crashcourseid = arraplayvidoid[j];
                    if (onlineclass.getVideo_source().equalsIgnoreCase("1")) {
                        if (crashcourseid.equals(onlineclass.getMaster_class_id())) {
                            playVideo(onlineclass);
                            return;

                        }
                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("2")) {
                        if (crashcourseid.equals(onlineclass.getSession_id())) {
                            playVideo(onlineclass);
                            return;

                        }
                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("3")) {
                        if (crashcourseid.equals(onlineclass.getInhouse_student_url())) {
                            playVideo(onlineclass);
                            return;

                        }
                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("5")) {
                        if (crashcourseid.equals(onlineclass.getMaster_class_id())) {
                            playVideo(onlineclass);
                            return;

                        }
                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("6")) {
                        if (crashcourseid.equals(onlineclass.getVideo_id())) {
                            playVideo(onlineclass);
                            return;

                        }
                    }
                }
            }
            // The counter is a static in PPUConstants, so it is shared by every adapter in the
            // process. With counter 0, session A posts and is appended, and a reply raises the
            // counter to 1 and plays it; opening A again matches the list and skips the post.
            if (PPUConstants.Crashcoursesessionattended < 2) {
                if (iscrashcoruse == true) {
                    MarkCrashcourseSessionSeen(onlineclass);
                    if (onlineclass.getVideo_source().equalsIgnoreCase("1")) {
                        // The id is appended as soon as the post starts, before any reply, so a
                        // second tap on this session matches the list and plays.
                        PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineclass.getMaster_class_id();

                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("2")) {
                        PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineclass.getSession_id();
                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("3")) {
                        PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineclass.getInhouse_student_url();

                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("5")) {
                        PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineclass.getMaster_class_id();
                    } else if (onlineclass.getVideo_source().equalsIgnoreCase("6")) {
                        PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlineclass.getVideo_id();
                    }
                }
            } else {
                ShowAccessexpirePopUp();
            }
        }
    }

    /*Handling Crash Course session seen*/
    private void MarkCrashcourseSessionSeen(OnlineClasses onlineClasses) {
        // Posts the seen event through GetDataFromPostApiTopic. Only a non-null, non-empty reply
        // raises the attended counter and replays the session with force set, which passes the
        // gate on its first check.
        new GetDataFromPostApiTopic(context, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                try {
                    return createPostDataForCrashcourseSessionSeen(onlineClasses.getSession_id(), onlineClasses.getLanguage_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onPostExecute(String objects) {
                if (objects != null && !objects.isEmpty()) {
                    PPUConstants.Crashcoursesessionattended++;
                    // Passing force true makes redirecttosession play at once, so this replay does
                    // not post again or append the id a second time.
                    redirecttosession(onlineClasses, false, true);
                }
            }
        }, true);
    }

    /**
     * The session id goes into both video_id and master_video_id, with is_video_premium "0" and
     * the crash-course flag "1". Each of these values also appears in the checksum.
     */
    private String createPostDataForCrashcourseSessionSeen(String videoid, String lang) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("action", "video_played");
        jsonObject.put("video_id", videoid);
        jsonObject.put("is_video_premium", "0");
        jsonObject.put("checksum", createCheckSumForCrashcourseSessionSeen(videoid, lang));
        jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
        jsonObject.put(PPUConstants.PLATFORM, PPUConstants.DEVICE_TYPE);
        jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
        jsonObject.put(PPUConstants.VIDEO_TYPE, PPUConstants.LIVE);
        jsonObject.put(PPUConstants.is_crash_course_content, "1");
        jsonObject.put(PPUConstants.master_video_id, videoid);
        jsonObject.put(PPUConstants.Video_language, lang);
        return jsonObject.toString();
    }

    private String createCheckSumForCrashcourseSessionSeen(String videoid, String lang) {
        // Joins the values with colons in the same order as the JSON fields, then adds the salt
        // and hashes the result with WebUtils.getMD5EncryptedString. A change to any posted field
        // must be made here too, or the checksum will not match.
        String val = userId + ":" + "video_played" + ":" + videoid + ":" + "0" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.DEVICE_TYPE + ":" + PPUConstants.IIT_APP_BASE_CODE + ":" + PPUConstants.LIVE + ":" + "1" + ":" + videoid + ":" + lang + ":" + PPUConstants.SALT_NAME;
        return WebUtils.getMD5EncryptedString(val);
    }

    /**
     * Registers attendance for the batch; the response string is treated as the session link and
     * opened in the browser.
     */
    private void hitAddScheduleAttendee(String masterid) {
        new AddScheduleAttendeeTask(context, masterid, batchId, batchName, new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean status, String apiResponse) {
                // For crash-course rows, this sets the SURVEY_MONKEY_SESSION statics with the
                // master id before the link opens.
                if (isCrashCourse) {
                    PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE = true;
                    PPUConstants.SURVEY_MONKEY_SESSION_ID = masterid;
                }
                callActivitySessionsLive(apiResponse);
            }
        });
    }

    /*Get Master/Impartus/YouTube urls*/
    private void hitImpartus(String videoid, String presenterUrl, String pager_source, String video_source, OnlineClasses onlineClasses) {
        // Fetches session data for every source that reaches hitImpartus. The listener ignores the
        // status flag and routes on the video_source captured at call time.
        new GetImpartusDataTask(context, videoid, presenterUrl, pager_source, batchId, batchName, new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean status, String apiResponse) {
                if (isCrashCourse) {
                    PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE = true;
                    PPUConstants.SURVEY_MONKEY_SESSION_ID = videoid;
                }
                /*YouTube*/
                if (video_source.equalsIgnoreCase("2")) {
                    // video_id is checked again because the listener runs later, after the row's
                    // data could have changed.
                    if (onlineClasses.getVideo_id() != null && !onlineClasses.getVideo_id().isEmpty()) {
                        Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                        intent.putExtra(PPUConstants.Session_title, onlineClasses.getTitle());
                        intent.putExtra(PPUConstants.Session_subject, onlineClasses.getSubject_name());
                        intent.putExtra(PPUConstants.Session_subject_color, onlineClasses.getColor());
                        intent.putExtra(PPUConstants.Session_video_id, onlineClasses.getVideo_id());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
                    }
                }

                /*Inhouse*/
                else if (video_source.equalsIgnoreCase("3")) {
                    showInHouseVideoLac(onlineClasses);
                }

                else if (video_source.equalsIgnoreCase("5")) {
                    // Source "5" treats the API response as the session link and opens it in the
                    // browser.
                    callActivitySessionsLive(apiResponse);

                }

                /*Recorded as live*/
                else if (video_source.equalsIgnoreCase("6")) {
                    // Recorded-as-live playback uses the item's lecture path, start time and
                    // duration rather than the API response.
                    startRecordedLec_AsLive(onlineClasses.getTitle(), onlineClasses.getLecture_path(), onlineClasses.getDate_time(), onlineClasses.getDuration());
                }

            }
        });
    }

    // Opens the session link in Chrome
    private void callActivitySessionsLive(String url) {

        // An empty or null link shows the generic error toast. Other exceptions, such as a start
        // that finds no activity, are only logged.
        try {
            if (url != null && !url.isEmpty()) {
                PackageManager packageManager = context.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the com.android.chrome package
                // is missing, which leads to the install toast in the catch below.
                if (packageManager.getPackageInfo("com.android.chrome", 0) != null) {
                    StaticUtilCommon.printLog("session", "url dash" + url);
                    Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // If no activity handles the googlechrome scheme, the intent falls back to the
                    // plain link, which any browser can open.
                    if (intent.resolveActivity(context.getPackageManager()) == null) {
                        intent.setData(Uri.parse(url));
                    }
                    context.startActivity(intent);
                }
            } else {
                Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Custom_Toast.sucess_pop_up(context, LanguageConstants.please_install_google_chrome, 4, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
