/*
 * Lists live class sessions, filling each row with the subject, the session title and a faculty
 * line built as HTML. Binding sets only those three text views. A countdown path is also defined.
 * showSessionTimer chooses a tick interval from the time remaining and starts a
 * SessionCounterDown, which rewrites the row's time text on each tick. When the countdown ends, it
 * shows the live label and starts a CounterDownAfterCompleteTime. intervalTimer and tillDuration
 * are adapter-wide fields shared by every row's timer.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.VirtualClassesInfoLiveClasses;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class JeeClassesInfoLiveClassAdapter extends RecyclerView.Adapter<JeeClassesInfoLiveClassAdapter.InfoLiveClassViewHolder> {

    private Context context;
    private ArrayList<VirtualClassesInfoLiveClasses> liveclasslist;
   
    private SharedPreferences pref;
    /**
     * Default tick of one second. showSessionTimer overwrites it, and because it is a field, the
     * last chosen interval carries over to the next call for any row.
     */
    private long intervalTimer = 1000;
    /**
     * Extra duration, in milliseconds, passed to CounterDownAfterCompleteTime; it stays 0 here, so
     * that timer's length comes only from the remaining time.
     */
    private long tillDuration = 0;
    private int batchForCase = 0;


    public JeeClassesInfoLiveClassAdapter(Context context, ArrayList<VirtualClassesInfoLiveClasses> liveclasslist, int batchForCase) {
        this.context = context;
        this.liveclasslist = liveclasslist;
        this.batchForCase = batchForCase;
        pref = SharedPrefrences.getPreferences(context);
    }

    @NonNull
    @Override
    public InfoLiveClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_virtual_dummy_live_class, parent, false);
        return new InfoLiveClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLiveClassViewHolder holder, int position) {
        holder.txt_foundation_dummy_subject.setText(liveclasslist.get(position).getSubject_name());
        holder.txt_foundation_dummy_title.setText(liveclasslist.get(position).getSession_title());
        // Html.fromHtml turns the <b> tags into styling, so only the label prefix is bold and the
        // faculty name follows in normal weight.
        String faculty = "<b>" + LanguageConstants.by + "</b>: " + liveclasslist.get(position).getSession_faculty_name();
        holder.txt_foundation_dummy_faculty.setText(Html.fromHtml(faculty));

    }


    @Override
    public int getItemCount() {
        if (null !=liveclasslist && liveclasslist.size() >0){
            return liveclasslist.size();
        }
        return 0;
    }


    /**
     * istTime is milliseconds until the session starts, as timeLeftValue divides it by 1000. A
     * value of zero or less means the session has begun: the live label is shown and no
     * SessionCounterDown is started.
     */
    private void showSessionTimer(long istTime, InfoLiveClassViewHolder holder, VirtualClassesInfoLiveClasses classes) {
        if (0 >= istTime) {
            holder.txt_foundation_dummy_time.setText(LanguageConstants.live_cap);

            new CounterDownAfterCompleteTime(tillDuration + istTime).start();
        } else {
            long timeLeftVal = timeLeftValue(istTime);
            String change = timeLeftString(istTime, classes.getSession_date_time());

            // The unit is taken from the formatted text, and the amount from timeLeftValue. For
            // 9,000,000 ms, timeLeftValue gives 2 hours, so the text contains the hour word and
            // ticks become hourly. At 1 hour left, ticks become per-minute. If the text matches
            // none of the three units, the previous intervalTimer is kept.
            if (change.trim().contains(LanguageConstants.hour_txt)){

                if (2 <= timeLeftVal){
                    intervalTimer = 1000 * 60 * 60;
                }
                if (1 == timeLeftVal){
                    intervalTimer = 1000 *60;
                }
            }else if (change.trim().contains(LanguageConstants.minutes_txt)){

                if (2 <= timeLeftVal){
                    intervalTimer = 1000 *60;
                }
                if (1 == timeLeftVal){
                    intervalTimer = 1000;
                }
            }else if (change.trim().contains(LanguageConstants.seconds_txt)){
                intervalTimer = 1000;
            }

            if (0 !=intervalTimer){
                new SessionCounterDown(istTime, intervalTimer, holder, classes).start();
            }
        }
    }

    private class SessionCounterDown extends CountDownTimer {

        private InfoLiveClassViewHolder holder;

        private VirtualClassesInfoLiveClasses onlineClasses;

        private SessionCounterDown(long millisInFuture, long countDownInterval, InfoLiveClassViewHolder holder, VirtualClassesInfoLiveClasses onlineClasses) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
            this.onlineClasses = onlineClasses;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reformats the remaining milliseconds against the session's date string, so
            // the label's unit can change as time runs down.
            holder.txt_foundation_dummy_time.setText(timeLeftString(millisUntilFinished, onlineClasses.getSession_date_time()));
        }

        @Override
        public void onFinish() {
            holder.txt_foundation_dummy_time.setText(LanguageConstants.live_cap);
            // With tillDuration at 0, this follow-up timer finishes immediately.
            new CounterDownAfterCompleteTime(tillDuration).start();
        }
    }
    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern in the device's default time zone and returns epoch
     * milliseconds. A null or empty string returns 0, and malformed text throws ParseException.
     */
    private long dateToMillis(String date) throws ParseException {
        long milliseconds;

        if (null == date || date.isEmpty()) {
            return 0;
        }

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date d = f.parse(date);
        milliseconds = d.getTime();

        return milliseconds;
    }

    private String timeLeftString(long istTime, String date) {
        return DateUtility.changeTimeLeft(istTime, date);
    }

    private long timeLeftValue(long istTime) {
        // Returns the remaining time in its largest whole unit. For example, 45,000 ms returns 45
        // (seconds), 90,000 ms returns 1 (minute), and 3,700,000 ms returns 1 (hour, since 61
        // minutes is not under 60).
        long vall = 0, seconds = istTime / 1000, minutes = seconds / 60, hours = minutes / 60;

        if (60 > seconds){
            vall = (seconds);
        }else if (60 > minutes){
            vall = minutes;
        }else {
            vall = hours;
        }

        return vall;
    }

    /**
     * Both callbacks are empty, so this timer only runs out its duration without touching any
     * view.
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


    class InfoLiveClassViewHolder extends RecyclerView.ViewHolder {


        private TextView txt_foundation_dummy_subject;
        private TextView txt_foundation_dummy_title;
        private TextView txt_foundation_dummy_time;
        private TextView txt_foundation_dummy_faculty;
        private TextView txt_foundation_dummy_info;
        private LinearLayout linear_live_class_found;

        private InfoLiveClassViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_foundation_dummy_subject = itemView.findViewById(R.id.txt_foundation_dummy_subject);
            txt_foundation_dummy_title = itemView.findViewById(R.id.txt_foundation_dummy_title);
            txt_foundation_dummy_time = itemView.findViewById(R.id.txt_foundation_dummy_time);
            txt_foundation_dummy_faculty = itemView.findViewById(R.id.txt_foundation_dummy_faculty);
            txt_foundation_dummy_info = itemView.findViewById(R.id.txt_foundation_dummy_info);
            linear_live_class_found = itemView.findViewById(R.id.linear_live_class_found);

            // A TextView must be selected for marquee scrolling to run; it is set once here for
            // the time label.
            txt_foundation_dummy_time.setSelected(true);



        }
    }
}
