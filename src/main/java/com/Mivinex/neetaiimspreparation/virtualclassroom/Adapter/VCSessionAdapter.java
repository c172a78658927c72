/*
 * Binds a list of scheduled online classes to rows showing a title, subject, faculty, date and
 * either a countdown to the live start or, for session type "4", the plain recorded date.
 * onBindViewHolder works out the time left from the session's date_time and the server's current
 * time, then runs a CountDownTimer kept on the view holder. It cancels that timer whenever the
 * holder is rebound. A tap passes an access check and is then routed by video_source to a schedule
 * or data task, whose callback opens a YouTube, in-house, browser or recorded player screen. The
 * fields tillDuration and intervalTimer belong to the adapter and are overwritten on each bind, so
 * all rows share their latest values.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseVideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.InHouseSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.AddScheduleAttendeeTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.GetImpartusDataTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.LiveClassListener;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class VCSessionAdapter extends RecyclerView.Adapter<VCSessionAdapter.SessionViewHolder> {
    /**
     * Must be an Activity when a row with video_source "3" is tapped, because the permission
     * request casts it to Activity.
     */
    private Context context;
    private List<OnlineClasses> onlineClassesList;
    public ArrayList<SubjectListModel> subjectListModels;
    private DialogCallbackListener dialogCallbackListener;
    /**
     * Request code passed to ActivityCompat.requestPermissions; the grant result is delivered to
     * the hosting Activity's onRequestPermissionsResult under this code, not to this adapter.
     */
    private static final int IN_HOUSE_VIDEO_PERMISSSION_REQUEST = 255;
    /**
     * Tick length chosen in showSessionTimer, starting at 1000 ms; when the countdown text matches
     * no unit label, it keeps whatever value the previous bind left.
     */
    private long intervalTimer = 1000;
    /**
     * Live session length in milliseconds, set on each bind of a row that is not type "4" and read
     * later by the timers, so it holds the last bound row's value.
     */
    private long tillDuration = 0;


    public VCSessionAdapter(Context context, List<OnlineClasses> onlineClassesList, ArrayList<SubjectListModel> subjectListModels, DialogCallbackListener dialogCallbackListener) {
        this.context = context;
        this.onlineClassesList = onlineClassesList;
        this.subjectListModels = subjectListModels;
        this.dialogCallbackListener=dialogCallbackListener;
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vc_session_item_layout, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {

        OnlineClasses onlineClasses = onlineClassesList.get(position);
        // A recycled holder may still own the countdown of the row it showed before; cancelling it
        // stops that timer from writing the old session's text into this row.
        if (holder.sessionTimer != null) {
            holder.sessionTimer.cancel();
            holder.sessionTimer = null;
        }
        // Session type "4" is treated as recorded: the timer view shows the date in gray with no
        // icon, and no countdown is started.
        if (onlineClasses.getSession_type().equalsIgnoreCase("4")) {
            holder.live_timer_text.setVisibility(View.VISIBLE);
            holder.live_timer_text.setTextColor(context.getResources().getColor(R.color.Gray));
            holder.live_timer_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.live_timer_text.setText(onlineClasses.getDate_time());
            holder.session_view_more.setVisibility(View.GONE);
        } else {
            holder.live_timer_text.setVisibility(View.VISIBLE);
            holder.session_view_more.setVisibility(View.GONE);

        }
        // With limit -1 and at least one underscore present, split returns two or more parts, so
        // indexes 0 and 1 exist; "Physics_Lecture 3" shows on two lines, and any text after a
        // second underscore is not shown.
        if (onlineClasses.getTitle().contains("_")) {
            String[] titleSessionArray = onlineClasses.getTitle().trim().split("_", -1);
            holder.session_title.setText(titleSessionArray[0] + "\n" + titleSessionArray[1]);
        } else {
            holder.session_title.setText(onlineClasses.getTitle().trim());
        }

        if (onlineClasses.getDuration() != null && !onlineClasses.getSession_type().equalsIgnoreCase("4")) {

            // Duration is read in minutes, so "90" gives 90 * 60 * 1000 = 5,400,000 ms; a
            // non-numeric value makes parseInt throw NumberFormatException.
            tillDuration = Integer.parseInt(onlineClasses.getDuration()) * 60 * 1000;

            long sessionDateTimeInMillis = 0;
            long currentServerTimeInMillis = 0;
            long timeLeftLive = 0;
            // If either date fails to parse, its millis stay 0 and the exception is only printed.
            try {
                sessionDateTimeInMillis = DateUtility.dateToMillisLiveSession(onlineClasses.getDate_time());
                currentServerTimeInMillis = DateUtility.dateToMillisLiveSession(onlineClasses.getCurrent_server_time());

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Time left is assigned only while the session's end (start plus duration) is still
            // after server time, and it is negative once the start has passed. Example: start
            // 10:00, server 9:30, duration 60 min gives 1,800,000 ms; otherwise it stays 0, and
            // showSessionTimer treats anything ≤ 0 as live.
            if (tillDuration + sessionDateTimeInMillis > currentServerTimeInMillis) {
                timeLeftLive = sessionDateTimeInMillis - currentServerTimeInMillis;
            }

            showSessionTimer(timeLeftLive, holder, onlineClasses);
        }

        holder.session_subject_name.setText(onlineClasses.getSubject_name());
        holder.session_faculty_name.setText(LanguageConstants.by + ": " + onlineClasses.getFaculty_name());

        // The date label is only set for a non-empty date_time; on a parse failure the exception
        // is printed and the label is left unchanged.
        if (onlineClasses.getDate_time() != null && !onlineClasses.getDate_time().isEmpty()) {
            try {
                holder.session_date.setText(DateUtility.parseDatecommaTime(onlineClasses.getDate_time()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Recorded rows always try to play, while other rows play only when the timer view
        // currently reads the live label, so a row still counting down ignores this tap.
        holder.lin_vc_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlineClasses.getSession_type().equalsIgnoreCase("4")) {
                    if (new ApplicationAccessRules().IsLongTermContentAccess(context, PPUConstants.long_term_batch_id)) {
                        Playrecordedlecture(onlineClasses);
                    } else {
                        showAccessExpire();
                    }
                } else if (holder.live_timer_text.getText().toString().toLowerCase().equalsIgnoreCase(LanguageConstants.live_cap)) {
                    if (new ApplicationAccessRules().IsLongTermContentAccess(context, PPUConstants.long_term_batch_id)) {
                        playVideo(onlineClasses);
                    } else {
                        showAccessExpire();
                    }
                }

            }
        });

        // Tapping the timer joins a live session, or while it is still counting down shows a popup
        // with the current remaining-time text appended.
        holder.live_timer_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlineClasses.getSession_type().equalsIgnoreCase("4")) {
                    return;
                }
                String timerText = holder.live_timer_text.getText().toString();

                if (timerText.trim().toLowerCase().equalsIgnoreCase(LanguageConstants.live_cap)) {
                    if (new ApplicationAccessRules().IsLongTermContentAccess(context, PPUConstants.long_term_batch_id)) {
                        playVideo(onlineClasses);
                    } else {
                        showAccessExpire();
                    }

                } else {
                    Custom_Toast.sucess_pop_up_old(context, LanguageConstants.your_mivinex_session_will_go + " " + timerText, 1, 0);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return onlineClassesList != null && onlineClassesList.size() > 0 ? onlineClassesList.size() : 0;
    }

    /**
     * Holds the row's views and the countdown started for it, so the next bind can cancel that
     * countdown before reusing the holder.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {

        private TextView live_timer_text, session_subject_name, session_faculty_name, session_date, session_view_more, session_title;
        private LinearLayout lin_vc_session;
        private CountDownTimer sessionTimer;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            live_timer_text = itemView.findViewById(R.id.live_timer_text);
            session_subject_name = itemView.findViewById(R.id.session_subject_name);
            session_faculty_name = itemView.findViewById(R.id.session_faculty_name);
            session_date = itemView.findViewById(R.id.session_date);
            session_view_more = itemView.findViewById(R.id.session_view_more);
            session_title = itemView.findViewById(R.id.session_title);
            lin_vc_session = itemView.findViewById(R.id.lin_vc_session);

            // Selected state lets these TextViews scroll as a marquee when the layout gives them
            // marquee ellipsizing.
            session_date.setSelected(true);
            session_subject_name.setSelected(true);
            live_timer_text.setSelected(true);
            session_faculty_name.setSelected(true);


        }
    }

    /**
     * A time left of zero or less shows the live label at once. Otherwise the tick length is
     * picked from the unit of the remaining time, and a SessionCounterDown runs for exactly that
     * time left.
     */
    private void showSessionTimer(long timeLeftLive, SessionViewHolder holder, OnlineClasses onlineClasses) {
        long time_left = timeLeftLive;
        long threSholdTime = 0;
        if (threSholdTime >= time_left) {
            holder.live_timer_text.setText(LanguageConstants.live_cap);
            // Runs for the rest of the session: start 9:00, server 9:20 and duration 60 min give
            // -1,200,000 + 3,600,000 = 2,400,000 ms.
            new CounterDownAfterCompleteTime(tillDuration + timeLeftLive).start();
        } else {
            long timeLeftFinal = timeLeftValue(timeLeftLive);
            String counterDownText = timeLeftString(timeLeftLive, onlineClasses.getDate_time());
            // Coarser units tick more slowly: two or more hours tick hourly, one hour ticks each
            // minute, two or more minutes tick each minute, one minute ticks each second, and
            // seconds tick each second. The unit comes from the formatted text, and the count
            // comes from timeLeftValue; for example, 90 minutes gives a count of 1, so with an
            // hour label the tick is 60,000 ms.
            if (counterDownText.trim().contains(LanguageConstants.hour_txt)) {
                if (2 <= timeLeftFinal)
                    intervalTimer = 60 * 60 * 1000;
                if (1 == timeLeftFinal) {
                    intervalTimer = 60 * 1000;
                }
            } else if (counterDownText.trim().contains(LanguageConstants.minutes_txt)) {

                if (2 <= timeLeftFinal)
                    intervalTimer = 60 * 1000;
                if (1 == timeLeftFinal) {
                    intervalTimer = 1000;
                }
            } else if (counterDownText.trim().contains(LanguageConstants.seconds_txt)) {
                intervalTimer = 1000;
            }

            // None of the branches above sets intervalTimer to 0, and the timer is kept on the
            // holder so the next bind can cancel it.
            if (0 != intervalTimer) {
                holder.sessionTimer = new SessionCounterDown(timeLeftLive, intervalTimer, holder, onlineClasses).start();
            }
        }

    }

    /**
     * Returns the count in the largest whole unit, truncated: under 60 s gives seconds, under 60
     * min gives minutes, otherwise hours. For example, 45,000 ms returns 45, and 5,400,000 ms
     * gives 5400 s, 90 min, 1 h and returns 1.
     */
    private long timeLeftValue(long leftTime) {
        long seconds = leftTime / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long result;

        if (60 > seconds) {
            result = seconds;
        } else if (60 > minutes) {
            result = (minutes);
        } else {
            result = (hours);
        }
        return result;
    }

    /**
     * Formatting is delegated to ConvertTimeLeft with the session's date_time; both the first
     * label check in showSessionTimer and every tick use this same text.
     */
    private String timeLeftString(long leftTime, String sec) {
        return ConvertTimeLeft.changeTimeLeft(leftTime, sec);
    }

    /**
     * Rewrites the row's timer text on each tick and switches to the live label at zero, which is
     * what lets the row's tap handlers start playback.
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

            // With hourly ticks the text changes only once an hour, since this is the only update
            // before the timer finishes.
            holder.live_timer_text.setText(timeLeftString(millisUntilFinished, onlineClasses.getDate_time()));

        }

        @Override
        public void onFinish() {
            holder.live_timer_text.setText(LanguageConstants.live_cap);
            // tillDuration is read when the countdown ends, not when it was created, so it holds
            // the duration of whichever row was bound last.
            new CounterDownAfterCompleteTime(tillDuration).start();
        }
    }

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
     * Dispatch by video_source: "1" registers attendance and opens the returned URL, and "2" needs
     * a video id and fetches with source "3" before opening YouTube. "3" checks permissions first,
     * "5" fetches with source "1" to open a browser URL, and "6" fetches with source "3" to play a
     * recorded lecture as live. Any other value does nothing, and a null source shows an error
     * toast.
     */
    private void playVideo(OnlineClasses liveCLassItems) {

        if (liveCLassItems.getVideo_source() != null) {
            if (liveCLassItems.getVideo_source().equalsIgnoreCase("1")) {
                hitAddScheduleAttendee(liveCLassItems.getMaster_class_id());


            } else if (liveCLassItems.getVideo_source().equalsIgnoreCase("2")) {
                if (liveCLassItems.getVideo_id() != null && !liveCLassItems.getVideo_id().isEmpty())
                    hitImpartus(liveCLassItems.getMaster_class_id(),
                            liveCLassItems.getPresenter_url(), "3", liveCLassItems.getVideo_source(), liveCLassItems);
                else
                    Toast.makeText(context, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
            } else if (liveCLassItems.getVideo_source().equalsIgnoreCase("3")) {
                checkRunTimePermission(liveCLassItems);
            } else if (liveCLassItems.getVideo_source().equalsIgnoreCase("5")) {
                hitImpartus(liveCLassItems.getMaster_class_id(), liveCLassItems.getPresenter_url(),
                        "1", liveCLassItems.getVideo_source(), liveCLassItems);
            } else if (liveCLassItems.getVideo_source().equalsIgnoreCase("6")) {
                hitImpartus(liveCLassItems.getMaster_class_id(), liveCLassItems.getPresenter_url(),
                        "3", liveCLassItems.getVideo_source(), liveCLassItems);
            }
        } else {
            Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a GetImpartusDataTask for the class id and presenter URL with the long-term section
     * and batch name. Its callback ignores the boolean, sets the static survey flag and session id
     * in PPUConstants, then picks the screen by the row's video_source rather than by the fetch
     * source.
     */
    private void hitImpartus(String PresentedId, String KeyPresenterId, String source, String video_source, OnlineClasses liveCLassItems) {

        new GetImpartusDataTask(context, PresentedId, KeyPresenterId,
                source, PPUConstants.long_term_section_id, PPUConstants.long_term_batch_name, new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean value, String urlForWebActivity) {
                PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE = true;
                PPUConstants.SURVEY_MONKEY_SESSION_ID = PresentedId;


                // The YouTube player receives title, subject, color and video id as extras; an
                // empty id shows a toast instead.
                if (video_source.equalsIgnoreCase("2")) {
                    if (liveCLassItems.getVideo_id() != null && !liveCLassItems.getVideo_id().isEmpty()) {
                        Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                        intent.putExtra(PPUConstants.Session_title, liveCLassItems.getTitle());
                        intent.putExtra(PPUConstants.Session_subject, liveCLassItems.getSubject_name());
                        intent.putExtra(PPUConstants.Session_subject_color, liveCLassItems.getColor());
                        intent.putExtra(PPUConstants.Session_video_id, liveCLassItems.getVideo_id());
                        context.startActivity(intent);
                    } else
                        Toast.makeText(context, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();

                } else if (video_source.equalsIgnoreCase("3")) {
                    showInHouseVideoLac(liveCLassItems);
                } else if (video_source.equalsIgnoreCase("5")) {
                    // Only source "5" uses the URL returned by the task; "2", "3" and "6" open
                    // screens built from the row's own data.
                    callActivitySessionsLive(urlForWebActivity);
                } else if (video_source.equalsIgnoreCase("6")) {
                    startRecordedLec_AsLive(liveCLassItems.getTitle(), liveCLassItems.getLecture_path(), liveCLassItems.getDate_time(),
                            liveCLassItems.getDuration());
                }
            }
        });

    }

    /**
     * Attendance task used for video_source "1"; its callback sets the same static survey fields
     * and then opens the URL the task supplies in the browser.
     */
    private void hitAddScheduleAttendee(String PresentedId) {

        new AddScheduleAttendeeTask(context, PresentedId, PPUConstants.long_term_section_id, PPUConstants.long_term_batch_name,
                new LiveClassListener() {
                    @Override
                    public void impartusItemlistener(boolean value, String urlForWebActivity) {
                        PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE = true;
                        PPUConstants.SURVEY_MONKEY_SESSION_ID = PresentedId;
                        callActivitySessionsLive(urlForWebActivity);
                    }
                });

    }

    /******************
     * method to start the recorde video as live class
     ********************/
    private void startRecordedLec_AsLive(String vidName, String contentPath, String currentSessionTime, String videoDuration) {
        // A null lecture path returns without any message; an empty path is still parsed into a
        // Uri.
        if (contentPath == null)
            return;
        // The elapsed position is computed by DateUtility from the session time and duration and
        // sent as the string extra video_millis, together with the recorded-live flag.
        String currentHoursDiff = DateUtility.getTimeDiffRecordedAsLive(currentSessionTime, videoDuration);

        Uri videoUri = Uri.parse(contentPath);
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setData(videoUri);
        intent.putExtra("content_type", 3);
        intent.putExtra("IS_RECORDED_LIVE", true);
        intent.putExtra("video_millis", currentHoursDiff );
        intent.putExtra("video_title", vidName);
        intent.putExtra("from_screen_to_player", "SessionAdapter");
        context.startActivity(intent);
    }

    /**
     * A null or empty URL shows an error toast. Otherwise getPackageInfo throws
     * NameNotFoundException when Chrome is absent, which shows an install prompt. Any other
     * exception is only printed.
     */
    private void callActivitySessionsLive(String urlForWebActivity) {

        try {
            if (urlForWebActivity != null && !urlForWebActivity.isEmpty()) {

                PackageInfo info = context.getPackageManager().getPackageInfo("com.android.chrome", 0);
                if (info != null) {
                    StaticUtilCommon.printLog("session", "url dash" + urlForWebActivity);
                    String url = "googlechrome://navigate?url=" + urlForWebActivity;
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intentBrowser.resolveActivity(context.getPackageManager()) == null) {
                        intentBrowser.setData(Uri.parse(urlForWebActivity));
                    }
                    context.startActivity(intentBrowser);
                }
            } else {
                Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Custom_Toast.sucess_pop_up_old(context, LanguageConstants.please_install_google_chrome, 4, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the lecture in the crash-course player with the video path given both as data and as
     * the videoUrl extra, and with "0" as video_millis.
     */
    private void Playrecordedlecture(OnlineClasses liveCLassItems) {
        Intent intent = new Intent(context, CrashCourseVideoPlayerActivity.class);
        intent.setData(Uri.parse(liveCLassItems.getVideo_path()));
        intent.putExtra("videoUrl", liveCLassItems.getVideo_path());
        intent.putExtra("getFacultyId", liveCLassItems.getFaculty_code());
        intent.putExtra("getFacultyName", liveCLassItems.getFaculty_name());
        intent.putExtra("subjectName", liveCLassItems.getSubject_name());
        intent.putExtra("topicName", liveCLassItems.getTitle());
        intent.putExtra("download_video_id", liveCLassItems.getVideo_id());
        // putExtra of the whole OnlineClasses object compiles only because the class is
        // Serializable or Parcelable.
        intent.putExtra("video_model", liveCLassItems);
        intent.putExtra("content_type", 3);
        intent.putExtra("video_millis", "0");
        context.startActivity(intent);
    }

    /**
     * The in-house player receives the title, the subject and the student URL under web_url_key.
     */
    private void showInHouseVideoLac(OnlineClasses liveCLassItems) {
        Intent intent = new Intent(context, InHouseSessionPlayerActivity.class);
        intent.putExtra(PPUConstants.Session_title, liveCLassItems.getTitle());
        intent.putExtra(PPUConstants.Session_subject, liveCLassItems.getSubject_name());
        intent.putExtra("web_url_key", liveCLassItems.getInhouse_student_url());
        context.startActivity(intent);
    }

    /**
     * On API 23 and above, camera, read storage, write storage and audio must all be granted
     * before the fetch runs; if any is missing a request is made and this method does not go on to
     * playback. Below API 23 permissions are granted at install, so the fetch runs directly.
     */
    private void checkRunTimePermission(OnlineClasses liveCLassItems) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int accessCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int accessReadStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int accessWriteStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int accessAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);


            if (accessCameraPermission == PackageManager.PERMISSION_GRANTED && accessReadStorage == PackageManager.PERMISSION_GRANTED
                    && accessWriteStorage == PackageManager.PERMISSION_GRANTED && accessAudio == PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {
                        hitImpartus(liveCLassItems.getMaster_class_id(), liveCLassItems.getPresenter_url(),
                                "3", liveCLassItems.getVideo_source(), liveCLassItems);
                    } else {
                        requestPermission();
                    }
                } else {
                    hitImpartus(liveCLassItems.getMaster_class_id(), liveCLassItems.getPresenter_url(),
                            "3", liveCLassItems.getVideo_source(), liveCLassItems);

                }
            } else {
                // Casting context to Activity throws ClassCastException if the adapter was built
                // with a context that is not an Activity.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,

                                Manifest.permission.RECORD_AUDIO},
                        IN_HOUSE_VIDEO_PERMISSSION_REQUEST);
            }


        } else {
            hitImpartus(liveCLassItems.getMaster_class_id(), liveCLassItems.getPresenter_url(),
                    "3", liveCLassItems.getVideo_source(), liveCLassItems);
        }
    }

    /* check permission for marshmallow */
    private boolean checkPermission() {
        // Returns true only when all four permissions are granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,

                        Manifest.permission.RECORD_AUDIO},
                IN_HOUSE_VIDEO_PERMISSSION_REQUEST);

    }

    /**
     * Expired access is passed to the listener with true; when the listener is null the tap has no
     * effect.
     */
    private void showAccessExpire() {
        if (dialogCallbackListener != null) {
            dialogCallbackListener.proceedtobuy(true);
        }
    }

}
