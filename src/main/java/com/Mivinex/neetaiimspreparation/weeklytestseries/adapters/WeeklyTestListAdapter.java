/*
 * Binds a list of test papers into RecyclerView rows and sends taps on each row to the matching
 * next screen. For each row, onBindViewHolderAdvanceWork picks one of three layouts: an upcoming
 * paper with a live countdown to its start and then to its join deadline, an attempted paper
 * (attempt status id 3) with a score ring and an analyze action, or any other past paper offered
 * for taking. The click handler reads the action button's own label as its state. A take-test tap
 * goes through access checks to getAssignedData, which runs GetTest to fetch the paper id and then
 * starts GetQuestionsData. An analyze tap opens either the adaptive report screen or a report
 * fetched through GetMockWeeklyTestReportData. Times are parsed by millisfromdate and shown
 * through ModifiedDate and getDayNumberSuffix, and the isShowNote field set at tap time is read
 * later by GetTest when it starts the questions fetch.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.TestReports.WeeklyTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataWeeklyAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetMockWeeklyTestReportData;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.circularprogressindicator.CircularProgressIndicator;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.Daiolog_Subscription;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.InternetStatus;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingPreviousPaperModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row list is kept by reference as passed in, and getItemCount reads its size on each call, so
 * whoever changes that list must notify the adapter before the next layout pass.
 */
public class WeeklyTestListAdapter extends RecyclerView.Adapter<WeeklyTestListAdapter.CustomViewHolder>
{
    private ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels;
    private Context ctx;
    /**
     * Reference time in yyyy-MM-dd HH:mm:ss form, fixed when the adapter is built; every countdown
     * is measured from this snapshot, not from the device clock, so a row bound a minute later
     * still starts its countdown from the same instant.
     */
    private String currentTime;
    /**
     * When true, take-test taps check isBatchPurchase instead of the access rules, past
     * non-attempted rows show the score ring, and GetTest and the report intent use their
     * crash-course variants.
     */
    private boolean fromCrashCourseScreen;
    private int courseId;
    /**
     * Passed on to the report fetch, the report intent and the crash-course GetQuestionsData call,
     * and compared against "26" and "24" in ShowexpirePopUp to choose the dialog message.
     */
    private String paperType;
    private String websitePackageId;
    /**
     * In crash-course mode this alone decides a take-test tap: true fetches the test through
     * getAssignedData, false shows ShowexpirePopUp.
     */
    private boolean isBatchPurchase;
    /**
     * Reassigned on every ShowexpirePopUp call; the buy and close listeners cancel whichever
     * dialog the field holds when they are tapped.
     */
    private Dialog no_download_dialog;
    UtilCommon utilCommon;
    /**
     * Written in the take-test click handler just before getAssignedData and read later in
     * GetTest.onPostExecute, so it is shared by all rows and holds the value from the most recent
     * tap.
     */
    private boolean isShowNote;
    private SharedPreferences pref;
    /**
     * Read once in the constructor with an empty default; only the value "Parent", ignoring case,
     * changes behaviour, by hiding the action on upcoming rows.
     */
    private String user_type;
    /**
     * Filled from the same preference as courseId; GetTest only goes on to load questions when
     * this is 1, 2, 4 or 5.
     */
    private int courseTypeId;

    /**
     * The context must be an Activity, because it is cast to Activity to build UtilCommon and a
     * ClassCastException is thrown otherwise. Preferences are read only here, so a user type or
     * course id changed later is not seen by this adapter instance.
     */
    public WeeklyTestListAdapter(Context ctx, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels, String currentTime, boolean fromCrashCourseScreen, String paperType, String websitePackageId, boolean isBatchPurchase)
    {
        this.ctx = ctx;
        this.pref = SharedPrefrences.getPreferences(ctx);
        this.upcomingPreviousPaperModels = upcomingPreviousPaperModels;
        this.currentTime = currentTime;
        this.paperType = paperType;
        this.websitePackageId = websitePackageId;
        this.fromCrashCourseScreen = fromCrashCourseScreen;
        this.isBatchPurchase = isBatchPurchase;
        this.courseTypeId = SharedPrefrences.getUserCourseID(ctx);
        this.user_type = pref.getString(PPUConstants.USER_TYPE, "");
        utilCommon = new UtilCommon((Activity) this.ctx);
        this.courseId = SharedPrefrences.getUserCourseID(ctx);
    }

    /**
     * Every view type inflates the same row layout; because getItemViewType returns the position,
     * each position gets a holder of its own.
     */
    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_test_list_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * All binding is done by onBindViewHolderAdvanceWork; position is the index into the row list
     * at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position)
    {
        onBindViewHolderAdvanceWork(holder, position);
    }
    /**
     * Chooses the row state from isUpcoming first and then from the attempt status id, sets the
     * visibility of the layout groups for that state, and at the end attaches a single action
     * listener that dispatches on the label the branch left on txt_action. Listeners created here
     * capture position and read the list again when they fire, so they see whatever model sits at
     * that index at that moment.
     */
    private void onBindViewHolderAdvanceWork(CustomViewHolder holder, int position)
    {
        holder.txt_action.setSelected(true);
        // Upcoming rows hide the history and report groups and show the timing strip; the action
        // starts disabled and is only enabled once the start time is reached.
        if(upcomingPreviousPaperModels.get(position).isUpcoming())
        {
            holder.ll_reports.setVisibility(View.GONE);
            holder.ll_upcomingmissed.setVisibility(View.GONE);
            holder.ll_upcominggrace.setVisibility(View.GONE);
            holder.txt_start_in.setText(LanguageConstants.start_in_txt + ": ");
            holder.ll_upcoming.setVisibility(View.VISIBLE);
            holder.ll_history.setVisibility(View.GONE);
            holder.ll_upcomingtimmings.setVisibility(View.VISIBLE);
            holder.ll_testdetail.setWeightSum(1);
            holder.txt_action.setVisibility(View.VISIBLE);
            // Disabled first so no tap is accepted before the start; only the countdown end or the
            // in-window branch below enables it again.
            setActionListener(holder, false);
            holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
            holder.txt_action.setText(LanguageConstants.take_test);
            // Parents see no action button on upcoming rows, although the countdowns still run.
            if (user_type.equalsIgnoreCase("Parent"))
            {
                holder.txt_action.setVisibility(View.GONE);
            }
            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            // Opens the schedule info screen. The test_date extra packs start and end time joined
            // by the literal "BREAK", so the receiver has to split on that marker.
            holder.txt_weeklytestname.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intet = new Intent(ctx, WeeklyTest_CustomTestScheduleActivity.class);
                    intet.putExtra("paper_id", upcomingPreviousPaperModels.get(position).getPaper_id());
                    intet.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                    intet.putExtra("test_date", upcomingPreviousPaperModels.get(position).getPaper_start_time() + "BREAK" + upcomingPreviousPaperModels.get(position).getPaper_end_time());
                    intet.putExtra("toolbar_title", LanguageConstants.info);
                    ctx.startActivity(intet);
                }
            });
            holder.progress_weeklytest.setVisibility(View.GONE);
            holder.ll_progress.setVisibility(View.GONE);
            holder.img_testicon.setVisibility(View.VISIBLE);
            holder.img_testicon.setImageResource(R.drawable.nd_img_weekly_upcomming_test);
            holder.txt_timmings.setText("");
            try
            {
                // DateUtility returns HTML for the start and end range; if parsing fails the
                // exception is only printed and the text view keeps its earlier text.
                holder.txt_upcomingtimmings.setText(Html.fromHtml(DateUtility.ModifiedUpcomingDateForCAFoundation(upcomingPreviousPaperModels.get(position).getPaper_start_time(), upcomingPreviousPaperModels.get(position).getPaper_end_time())));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            // All three values come from millisfromdate, which gives 0 for an unparseable string,
            // so a bad time lands the row in whichever branch that 0 satisfies.
            long ct = millisfromdate(currentTime);
            long upcomingtime = millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_start_time());
            long graceperiod = millisfromdate(upcomingPreviousPaperModels.get(position).getPaper_end_time());
            // Example: current 10:00:00, start 10:30:00, end 11:00:00 gives millisInOject =
            // 1,800,000 and millisInOGraceTime = 3,600,000.
            long millisInOject = upcomingtime - ct;
            long millisInOGraceTime = graceperiod - ct;
            // Start not yet reached: count down to the start, then switch to the join window, then
            // to the missed state, all driven by countdown end callbacks.
            if (ct <= upcomingtime)
            {
                Log.e("EM", "Exam Time On Time Counter - 1");
                // Below 86,400,000 ms, one day, the countdown shows day, hour, minute and second
                // fields and hides milliseconds; at a day or more the view keeps its layout
                // configuration.
                if (millisInOject < 86400000)
                {
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    holder.countdownview.dynamicShow(builder.build());
                }
                holder.countdownview.start(millisInOject);
                if (millisInOject < 86400000)
                {
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    holder.countdownview.dynamicShow(builder.build());
                }
                // Runs when the start countdown reaches zero and repeats the in-window branch
                // below: shows the category name when it is not blank, enables the action and
                // shows the join-window countdown.
                holder.countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener()
                {
                    @Override
                    public void onEnd(CountdownView cv)
                    {
                        if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase(""))
                        {
                            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                        }
                        holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                        setActionListener(holder, true);
                        holder.ll_upcoming.setVisibility(View.GONE);
                        holder.tv_time_left.setText(LanguageConstants.left_to_join_txt);
                        holder.ll_upcominggrace.setVisibility(View.VISIBLE);
                        // The join window is timed as end minus start, not from ct, because this
                        // callback fires at the start time; with start 10:30 and end 11:00 that is
                        // 1,800,000 ms.
                        holder.countdownview_grace.start(graceperiod - upcomingtime);
                        // When the join window runs out the row goes to the missed state and the
                        // action is disabled again.
                        holder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener()
                        {
                            @Override
                            public void onEnd(CountdownView cv)
                            {
                                holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                                holder.ll_upcoming.setVisibility(View.GONE);
                                holder.ll_upcominggrace.setVisibility(View.GONE);
                                holder.txt_miss_test.setText(LanguageConstants.missed_test_txt);
                                holder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                                setActionListener(holder, false);
                            }
                        });
                    }
                });
            }
            else if (ct <= graceperiod)
            {
                // Start has passed but end has not: the row opens directly in the join window,
                // with a blank or null category name leaving the paper name in place.
                if (upcomingPreviousPaperModels.get(position).getCategoryName() != null && !upcomingPreviousPaperModels.get(position).getCategoryName().trim().equalsIgnoreCase(""))
                {
                    holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getCategoryName());
                }
                holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                setActionListener(holder, true);
                holder.ll_upcoming.setVisibility(View.GONE);
                holder.tv_time_left.setText(LanguageConstants.left_to_join_txt);
                holder.ll_upcominggrace.setVisibility(View.VISIBLE);
                // Same one-day rule as the start countdown, applied to the time left until the
                // end.
                if (millisInOGraceTime < 86400000)
                {
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    holder.countdownview_grace.dynamicShow(builder.build());
                }
                // start runs the timer, and updateShow also pushes the same remaining time to the
                // display.
                holder.countdownview_grace.start(millisInOGraceTime);
                holder.countdownview_grace.updateShow(millisInOGraceTime);
                // At the end time the row moves to the missed state, exactly as in the
                // start-countdown path.
                holder.countdownview_grace.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener()
                {
                    @Override
                    public void onEnd(CountdownView cv)
                    {
                        holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                        holder.ll_upcoming.setVisibility(View.GONE);
                        holder.ll_upcominggrace.setVisibility(View.GONE);
                        holder.txt_miss_test.setText(LanguageConstants.missed_test_txt);
                        holder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                        setActionListener(holder, false);
                    }
                });
            }
            else
            {
                // Past the end time: the row is shown as missed straight away, with no timers
                // started and the action disabled.
                holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg_disable);
                holder.ll_upcoming.setVisibility(View.GONE);
                holder.ll_upcominggrace.setVisibility(View.GONE);
                holder.txt_miss_test.setText(LanguageConstants.missed_test_txt);
                holder.ll_upcomingmissed.setVisibility(View.VISIBLE);
                setActionListener(holder, false);
            }
        }
        else if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 3)
        {
            // Attempt status id 3 rows show the score ring and an analyze label; the label is what
            // routes the later tap to the report path.
            holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
            holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
            holder.txt_weeklytestname.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intet = new Intent(ctx, WeeklyTest_CustomTestScheduleActivity.class);
                    intet.putExtra("paper_id", upcomingPreviousPaperModels.get(position).getPaper_id());
                    intet.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                    intet.putExtra("test_date", upcomingPreviousPaperModels.get(position).getPaper_start_time() + "BREAK" + upcomingPreviousPaperModels.get(position).getPaper_end_time());
                    intet.putExtra("toolbar_title", LanguageConstants.info);
                    ctx.startActivity(intet);
                }
            });
            holder.txt_action.setVisibility(View.VISIBLE);
            holder.txt_action.setText(LanguageConstants.analyze);
            holder.img_testicon.setVisibility(View.GONE);
            holder.progress_weeklytest.setVisibility(View.VISIBLE);
            holder.ll_progress.setVisibility(View.VISIBLE);
            holder.ll_upcomingtimmings.setVisibility(View.GONE);
            holder.ll_reports.setVisibility(View.GONE);
            holder.ll_history.setVisibility(View.VISIBLE);
            holder.ll_upcomingmissed.setVisibility(View.GONE);
            holder.ll_upcominggrace.setVisibility(View.GONE);
            holder.ll_upcoming.setVisibility(View.GONE);
            holder.ll_testdetail.setWeightSum(1);
            // The ring is scaled 0 to 100 to take a percentage, and its dot stays hidden until a
            // non-zero score is set below.
            holder.progress_weeklytest.setMaxProgress(100);
            holder.progress_weeklytest.setProgressStrokeWidthDp(5);
            holder.progress_weeklytest.setDotWidthDp(0);
            // ModifiedDate turns the start time into HTML with a superscript day suffix, and
            // Html.fromHtml renders it.
            holder.txt_timmings.setText(Html.fromHtml(ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
            // Marks are expected as "obtained/total": "45/180" gives 45 * 100 / 180 = 25.0, so the
            // ring shows 25 and the text "25".
            String percent = upcomingPreviousPaperModels.get(position).getMarKs();
            float progress = 0;
            if (percent != null && !percent.isEmpty())
            {
                // A leading minus gives 0, and a value matching the pattern, which needs at least
                // two letters with the last character a letter (for example "NA"), also gives 0;
                // anything else is split on "/" and divided.
                if (percent.startsWith("-"))
                    progress = 0;
                else if (!Pattern.matches(".*[a-zA-Z]+.*[a-zA-Z]", percent))
                {
                    String arr[] = percent.split("/");
                    progress = (float) (Double.valueOf(arr[0]) * 100 / Double.valueOf(arr[1]));
                }
                else
                    progress = 0;
            }
            // A score of 0, whether real or from the cases above, hides the ring dot and prints
            // "0".
            if (progress == 0)
            {
                holder.progress_weeklytest.setCurrentProgress(0);
                holder.progress_weeklytest.setDotWidthDp(0);
                holder.txt_progress.setText("0");
            }
            else
            {
                holder.progress_weeklytest.setCurrentProgress(progress);
                holder.progress_weeklytest.setDotWidthDp(5);
                // The text is the rounded percentage: "2/3" gives 66.67, shown as "67".
                int mark = Math.round(progress);
                holder.txt_progress.setText("" + mark);
            }
        }
        else
        {
            // In crash-course mode a past row that is not status 3 still shows the score ring and
            // date, but with a take-test label, so a tap goes to the batch-purchase check.
            if (fromCrashCourseScreen)
            {
                holder.img_testicon.setImageResource(R.drawable.nd_img_weekly_upcomming_test);
                holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
                holder.txt_weeklytestname.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intet = new Intent(ctx, WeeklyTest_CustomTestScheduleActivity.class);
                        intet.putExtra("paper_id", upcomingPreviousPaperModels.get(position).getPaper_id());
                        intet.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                        intet.putExtra("test_date", upcomingPreviousPaperModels.get(position).getPaper_start_time() + "BREAK" + upcomingPreviousPaperModels.get(position).getPaper_end_time());
                        intet.putExtra("toolbar_title", LanguageConstants.info);
                        ctx.startActivity(intet);
                    }
                });
                holder.txt_action.setVisibility(View.VISIBLE);
                // This label sends taps down the take-test path of the shared listener.
                holder.txt_action.setText(LanguageConstants.take_test);
                holder.img_testicon.setVisibility(View.VISIBLE);
                holder.progress_weeklytest.setVisibility(View.GONE);
                holder.ll_progress.setVisibility(View.GONE);
                holder.ll_upcomingtimmings.setVisibility(View.GONE);
                holder.ll_reports.setVisibility(View.GONE);
                holder.ll_history.setVisibility(View.VISIBLE);
                holder.ll_upcomingmissed.setVisibility(View.GONE);
                holder.ll_upcominggrace.setVisibility(View.GONE);
                holder.ll_upcoming.setVisibility(View.GONE);
                holder.ll_testdetail.setWeightSum(1);
                holder.progress_weeklytest.setMaxProgress(100);
                holder.progress_weeklytest.setProgressStrokeWidthDp(5);
                holder.progress_weeklytest.setDotWidthDp(0);
                holder.txt_timmings.setText(Html.fromHtml(ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
                String percent = upcomingPreviousPaperModels.get(position).getMarKs();
                float progress = 0;
                if (percent != null && !percent.isEmpty())
                {
                    if (percent.startsWith("-"))
                        progress = 0;
                    else if (!Pattern.matches(".*[a-zA-Z]+.*[a-zA-Z]", percent))
                    {
                        String arr[] = percent.split("/");
                        progress = (float) (Double.valueOf(arr[0]) * 100 / Double.valueOf(arr[1]));
                    }
                    else
                        progress = 0;
                }
                if (progress == 0)
                {
                    holder.progress_weeklytest.setCurrentProgress(0);
                    holder.progress_weeklytest.setDotWidthDp(0);
                    holder.txt_progress.setText("0");
                }
                else
                {
                    holder.progress_weeklytest.setCurrentProgress(progress);
                    holder.progress_weeklytest.setDotWidthDp(5);
                    int mark = Math.round(progress);
                    holder.txt_progress.setText("" + mark);
                }
            }
            else
            {
                // Default past row: a take-test label, the test icon and the date, with no score
                // ring.
                holder.ll_upcomingtimmings.setVisibility(View.GONE);
                holder.ll_reports.setVisibility(View.GONE);
                holder.ll_upcomingmissed.setVisibility(View.GONE);
                holder.ll_upcominggrace.setVisibility(View.GONE);
                holder.ll_upcoming.setVisibility(View.GONE);
                holder.ll_history.setVisibility(View.VISIBLE);
                holder.ll_testdetail.setWeightSum(1);
                holder.txt_action.setVisibility(View.VISIBLE);
                holder.txt_action.setBackgroundResource(R.drawable.circular_notattempted);
                holder.txt_action.setText(LanguageConstants.take_test);
                holder.img_testicon.setImageResource(R.drawable.nd_img_weekly_upcomming_test);
                holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);
                holder.txt_weeklytestname.setText(upcomingPreviousPaperModels.get(position).getPaper_name());
                holder.txt_weeklytestname.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intet = new Intent(ctx, WeeklyTest_CustomTestScheduleActivity.class);
                        intet.putExtra("paper_id", upcomingPreviousPaperModels.get(position).getPaper_id());
                        intet.putExtra("paper_name", upcomingPreviousPaperModels.get(position).getPaper_name());
                        intet.putExtra("test_date", upcomingPreviousPaperModels.get(position).getPaper_start_time() + "BREAK" + upcomingPreviousPaperModels.get(position).getPaper_end_time());
                        intet.putExtra("toolbar_title", LanguageConstants.info);
                        ctx.startActivity(intet);
                    }
                });
                holder.img_testicon.setVisibility(View.VISIBLE);
                holder.ll_progress.setVisibility(View.GONE);
                holder.txt_timmings.setText(Html.fromHtml(ModifiedDate(upcomingPreviousPaperModels.get(position).getPaper_start_time())));
            }
        }
        // One listener serves every branch and decides by comparing the current label with the
        // take-test and analyze texts; disabled upcoming rows never reach it because
        // setActionListener turns off clicks.
        holder.txt_action.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (holder.txt_action.getText().equals(LanguageConstants.take_test))
                {
                    // Crash-course rows skip the adaptive and access checks and always fetch as
                    // non-adaptive.
                    if (fromCrashCourseScreen)
                    {
                        if (isBatchPurchase){
                            getAssignedData(position, false);
                        }else {
                            ShowexpirePopUp();
                        }
                    }
                    else
                    {
                        // A row counts as adaptive only when its flag is exactly "1", ignoring
                        // case.
                        boolean isAdaptiveTest = upcomingPreviousPaperModels.get(position).getIsAdaptiveTest().equalsIgnoreCase("1");
                        // Only attempt status id 1 sets isShowNote, which GetTest passes on when
                        // it starts GetQuestionsData.
                        if (upcomingPreviousPaperModels.get(position).getAttempt_status_id() == 1)
                            isShowNote = true;
                        else
                            isShowNote = false;
                        // A stored flag of 1 skips the access rules; any other value, including
                        // the default 0, goes through them.
                        int isEMSCCUser = pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
                        if (isEMSCCUser == 1)
                        {
                            getAssignedData(position, isAdaptiveTest);
                        }
                        else
                        {
                            ApplicationAccessRules accessRules = new ApplicationAccessRules();
                            boolean isAccessWeeklyTest = accessRules.isWeeklyTestAccess(ctx);
                            // Either weekly-test access or an active test-only pack lets the fetch
                            // go ahead; otherwise the subscription dialog is shown instead.
                            if (isAccessWeeklyTest || new ApplicationAccessRules().isTestOnlyPackActive())
                                getAssignedData(position, isAdaptiveTest);
                            else
                                Daiolog_Subscription.ShowDailog_forAssessment(ctx, LanguageConstants.you_free_trail_has_expired_please_subscribe_to_mivinex_package);
                        }
                    }
                }
                else if (holder.txt_action.getText().equals(LanguageConstants.analyze))
                {
                    // The analyze path needs the network and shows a toast when it is offline.
                    boolean isAdaptiveTest = upcomingPreviousPaperModels.get(position).getIsAdaptiveTest().equalsIgnoreCase("1");
                    if (CheckConnection.checkingMyNetworkConncetion(ctx))
                    {
                        // The paper id is stored in the shared singleton before either report path
                        // starts.
                        Singleton.getInstance().weekly_test_paper_idd = String.valueOf(upcomingPreviousPaperModels.get(position).getPaper_id());
                        // The adaptive report is used only when the row is adaptive and the global
                        // switch is on; the two chapter counters are reset first so that screen
                        // starts with none selected.
                        if (isAdaptiveTest && PPUConstants.IS_ADAPTIVE_REPORT)
                        {
                            PPUConstants.selectedEfficiencyChaptersCount = 0;
                            PPUConstants.selectedPerformanceChaptersCount = 0;
                            Intent intent = new Intent(ctx, AdaptiveTestReportActivity.class);
                            intent.putExtra("AUTO_ASSIGN_ID", upcomingPreviousPaperModels.get(position).getAssign_auto_id());
                            intent.putExtra("PAPER_ID", upcomingPreviousPaperModels.get(position).getPaper_id());
                            ctx.startActivity(intent);
                        }
                        else
                        {
                            // Fetches report data for the row's assign id asynchronously; the
                            // callback opens the report only when the model is non-null and its
                            // status is 1, and any other result shows nothing.
                            new GetMockWeeklyTestReportData(ctx, paperType,
                                    String.valueOf(upcomingPreviousPaperModels.get(position).getAssign_auto_id()),
                                    new IfaceReportDataWeeklyAdvance()
                                    {
                                        @Override
                                        public void getReportListWeeklyModel(ReportListWeeklyTestModel reportWeeklyTestDetailModel)
                                        {
                                            if (reportWeeklyTestDetailModel != null)
                                            {
                                                if (reportWeeklyTestDetailModel.getStatus() == 1)
                                                {
                                                    Intent intent = new Intent(ctx, WeeklyTestReportActivity.class);
                                                    intent.putExtra("REPORT_LIST_WEEKLY_REPORT", reportWeeklyTestDetailModel);
                                                    intent.putExtra("is_weekly_test", true);
                                                    intent.putExtra("paper_type_key", paperType);
                                                    if (fromCrashCourseScreen)
                                                    {
                                                        intent.putExtra("crash_course_weekly_test_key", true);
                                                    }
                                                    intent.putExtra("Question_Report", "view_analysis_report");
                                                    ctx.startActivity(intent);
                                                }
                                            }
                                        }
                                    }).getWeeklyTestReport();
                        }
                    }
                    else
                    {
                        Toast.makeText(ctx, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }

    /**
     * Enabling also restores full opacity, and disabling dims the view to half opacity and stops
     * clicks, so the look of the button always matches whether taps are accepted.
     */
    private void setActionListener(CustomViewHolder holder, Boolean isActivate)
    {
        if (isActivate)
        {
            holder.txt_action.setClickable(true);
            holder.txt_action.setEnabled(true);
            holder.txt_action.setAlpha((float) 1.0);
        }
        else
        {
            holder.txt_action.setClickable(false);
            holder.txt_action.setEnabled(false);
            holder.txt_action.setAlpha((float) 0.5);
        }
    }

    @Override
    public int getItemCount()
    {
        return this.upcomingPreviousPaperModels.size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder bound for one position
     * is only ever rebound for that same position.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    /**
     * Looks up every child view once per inflated row; the two countdown views belong to this
     * holder, so their timers and end listeners stay with this row.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_weeklytestname, txt_action, txt_timmings, txt_progress, txt_reports, txt_upcomingtimmings;
        View seperator_line_view;
        LinearLayout ll_weeklytestdetails, ll_testdetail, ll_progress, ll_upcoming, ll_history, ll_reports, ll_upcomingtimmings, ll_upcominggrace, ll_upcomingmissed;
        RelativeLayout rl_weeklytestround;
        ImageView img_testicon;
        CircularProgressIndicator progress_weeklytest;
        CountdownView countdownview, countdownview_grace;
        TextView tv_time_left, txt_miss_test, txt_start_in;

        CustomViewHolder(View view)
        {
            super(view);
            txt_weeklytestname = (TextView) view.findViewById(R.id.txt_weekly_test_name);
            tv_time_left = (TextView) view.findViewById(R.id.tv_time_left);
            txt_weeklytestname.setSelected(true);
            txt_action = (TextView) view.findViewById(R.id.txt_action);
            txt_timmings = (TextView) view.findViewById(R.id.txt_timmings);
            txt_progress = (TextView) view.findViewById(R.id.txt_progress);
            txt_reports = (TextView) view.findViewById(R.id.txt_reports);
            txt_upcomingtimmings = (TextView) view.findViewById(R.id.txt_upcoming_timings);
            txt_upcomingtimmings.setSelected(true);
            ll_weeklytestdetails = (LinearLayout) view.findViewById(R.id.ll_weeklytestdetails);
            ll_testdetail = (LinearLayout) view.findViewById(R.id.ll_testdetail);
            ll_progress = (LinearLayout) view.findViewById(R.id.ll_progress);
            ll_upcoming = (LinearLayout) view.findViewById(R.id.ll_upcoming);
            ll_upcominggrace = (LinearLayout) view.findViewById(R.id.ll_upcominggrace);
            txt_miss_test = (TextView) view.findViewById(R.id.txt_miss_test);
            ll_upcomingmissed = (LinearLayout) view.findViewById(R.id.ll_upcomingmissed);
            ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
            ll_reports = (LinearLayout) view.findViewById(R.id.ll_reports);
            ll_upcomingtimmings = (LinearLayout) view.findViewById(R.id.ll_upcoming_timings);
            img_testicon = (ImageView) view.findViewById(R.id.img_testicon);
            progress_weeklytest = (CircularProgressIndicator) view.findViewById(R.id.progress_weeklytest);
            countdownview = (CountdownView) view.findViewById(R.id.countdownview);
            countdownview_grace = (CountdownView) view.findViewById(R.id.countdownview_grace);
            rl_weeklytestround = (RelativeLayout) view.findViewById(R.id.rl_weeklytestround);
            seperator_line_view = view.findViewById(R.id.seperator_line_view);
            txt_start_in = (TextView) view.findViewById(R.id.txt_start_in);
        }
    }

    /**
     * Reads the assign id, start time and name from the row at pos and starts GetTest; when
     * InternetStatus reports no connection a popup is shown and nothing is fetched.
     */
    private void getAssignedData(final int pos, final boolean isAdaptiveTest)
    {
        InternetStatus internetStatus = new InternetStatus(ctx);
        if (internetStatus.isConnectingToInternet())
        {
            String assignAutoId = String.valueOf(upcomingPreviousPaperModels.get(pos).getAssign_auto_id());
            String startTime = upcomingPreviousPaperModels.get(pos).getPaper_start_time();
            String paperNmae = upcomingPreviousPaperModels.get(pos).getPaper_name();
            new GetTest(assignAutoId, startTime, paperNmae, isAdaptiveTest).execute();
        }
        else
        {
            Custom_Toast.sucess_pop_up(ctx, LanguageConstants.seems_like_you_are_not_connected_to_internet, 2, 0);
        }
    }

    /**
     * Runs on the usual AsyncTask path: onPreExecute shows the loader, doInBackground posts the
     * request, and onPostExecute hides the loader, reads the paper id and starts GetQuestionsData.
     */
    private class GetTest extends AsyncTask<Void, Void, String>
    {
        /**
         * resultt starts as "", so a failed request returns an empty string rather than null.
         */
        String resultt = "", assignAutoId = "", startTime = "", paperNmae;
        Dialog progress;
        boolean isAdaptiveTest = false;

        public GetTest(String assignAutoId, String startTime, String paperNmae, boolean isAdaptiveTest)
        {
            this.assignAutoId = assignAutoId;
            this.startTime = startTime;
            this.paperNmae = paperNmae;
            this.isAdaptiveTest = isAdaptiveTest;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The loader is shown here on the main thread and is always hidden at the start of
            // onPostExecute.
            progress = UtilCommon.showProgressLoader(ctx);
        }

        @Override
        protected String doInBackground(Void... voids)
        {
            try
            {
                String assignAutoID = assignAutoId;
                String userId = pref.getString(PPUConstants.USERID, "");
                String studentType = PPUConstants.student_type;
                String takeTestDetail = "take_test_detail";
                String key = PPUConstants.SALT_EMSCC2;
                String apiKey = PPUConstants.API_KEY_EMSCC2;
                // The checksum input joins assign id, user id, student type, the action name, salt
                // and API key with ":", and the whole string is upper-cased before MD5; assign id
                // 12 and user u7 give "12:U7:..." at the front.
                String checksumInput = assignAutoID + ":" + userId + ":" + studentType + ":" + takeTestDetail + ":" + key + ":" + apiKey;
                String checksum = WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
                String url = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2;
                JSONObject jObject = new JSONObject();
                jObject.put("assign_auto_id", assignAutoID);
                jObject.put("user_id", userId);
                jObject.put("student_type", studentType);
                jObject.put("action", takeTestDetail);
                jObject.put("checksum", checksum);
                // The JSON body is sent by POST; any exception while building or sending it is
                // only printed, and resultt stays "".
                this.resultt = WebUtils.getPostResponce(jObject.toString(), url);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return resultt;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            UtilCommon.hideProgressLoader(progress);
            String paperId = "";
            // An empty response makes new JSONObject throw a JSONException, which is caught, so
            // paperId stays "" and the questions fetch still goes ahead.
            if (s != null)
            {
                try
                {
                    JSONObject responseJson = new JSONObject(s);
                    // optString returns "" when the response has no paper_id.
                    paperId = responseJson.optString("paper_id");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            // For any other course id nothing more happens after the loader is hidden.
            if (courseTypeId == 1 || courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5)
            {
                if (fromCrashCourseScreen)
                {
                    // The crash-course variant passes paperType and the fetched paper id, with
                    // empty strings in the remaining slots.
                    new GetQuestionsData(ctx, "Crash_course_Weekly_Test", assignAutoId, paperType, paperNmae, "", paperId, "", "").execute();
                }
                else
                {
                    // The regular variant passes the adaptive flag given at tap time and the
                    // isShowNote value the field holds now.
                    new GetQuestionsData(ctx, "Weekly_Test_Advance", assignAutoId, paperNmae, isAdaptiveTest, paperId, isShowNote).execute();
                }
            }
        }
    }

    /**
     * Formats in two passes. The first pass renders "dd MMM yyyy, hh:mm aa" only to read the
     * two-digit day; that suffix is then quoted into a second pattern. For day 02 the pattern
     * becomes "dd'<sup>nd</sup>' MMM yyyy, hh:mm aa" and the output starts "02<sup>nd</sup>",
     * which Html.fromHtml renders as a superscript. Parsing and formatting use the default locale
     * and time zone.
     */
    private String ModifiedDate(String dateTime)
    {
        SimpleDateFormat dateformat_utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateformat_after12_Hr_hh_a = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());
        Date dateTimeafter12Hr = null;
        String dateTimeafter12Hrforsuffix = "";
        try
        {
            dateTimeafter12Hr = dateformat_utc.parse(dateTime);
            dateTimeafter12Hrforsuffix = dateformat_after12_Hr_hh_a.format(dateTimeafter12Hr);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        /* Date Suffix for showing as st,nd,rd, th */
        String datesuffix = "dd'" + (getDayNumberSuffix(dateTimeafter12Hrforsuffix.substring(0, 2))) + "' MMM yyyy, hh:mm aa";
        // The suffix sits inside single quotes, so SimpleDateFormat copies it as literal text,
        // angle brackets included.
        SimpleDateFormat dateformat_after12_Hr_dd_MMM = new SimpleDateFormat(datesuffix, Locale.getDefault());
        String finalforReadingAbe = "";
        try
        {
            finalforReadingAbe = "";
            finalforReadingAbe = dateformat_after12_Hr_dd_MMM.format(dateformat_utc.parse(dateTime));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return finalforReadingAbe;
    }

    /**
     * Picks the suffix from the second digit of a two-digit day, with 11, 12 and 13 excluded from
     * st, nd and rd: "01" and "21" give st, "02" and "22" give nd, "03" gives rd, and "11", "12",
     * "13", "15" give th. It returns "" only if the lookup throws.
     */
    private String getDayNumberSuffix(String dayText)
    {
        String suffix = "";
        try
        {
            suffix = dayText.substring(1).equals("1") && !(dayText.equals("11")) ? "<sup>st</sup>" : dayText.substring(1).equals("2") && !(dayText.equals("12")) ? "<sup>nd</sup>" : dayText.substring(1).equals("3") && !(dayText.equals("13")) ? "<sup>rd</sup>" : dayText.substring(1).equals("0") || dayText.substring(1).equals("4") || dayText.substring(1).equals("5") || dayText.substring(1).equals("6") || dayText.substring(1).equals("7") || dayText.substring(1).equals("8") || dayText.substring(1).equals("9") ? "<sup>th</sup>" : "<sup>th</sup>";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return suffix;
    }

    /**
     * Reads a yyyy-MM-dd HH:mm:ss string in the default time zone into epoch milliseconds and
     * returns 0 if parsing fails. currentTime and the paper times all go through here, so their
     * differences line up.
     */
    private long millisfromdate(String cdt)
    {
        long currenttimemillis = 0;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try
        {
            Date dt = dateformat.parse(cdt);
            currenttimemillis = dt.getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return currenttimemillis;
    }

    /**
     * Shows the buy-package dialog used when a crash-course row is tapped without a batch
     * purchase; tablets get a different dialog style.
     */
    private void ShowexpirePopUp()
    {
        if (Device_info.isTablet(ctx))
            no_download_dialog = new Dialog(ctx, R.style.Instruction_Dialog_tab2);
        else
            no_download_dialog = new Dialog(ctx, R.style.Dialog_pre);

        // getWindow can be null, so the transparent background is only set when a window exists.
        if (no_download_dialog.getWindow() != null)
        {
            no_download_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.dialog_premimum_number, null);
        no_download_dialog.setContentView(v);
        // Tapping outside does not close the dialog; only the cross or the buy button does.
        no_download_dialog.setCanceledOnTouchOutside(false);
        Button btn_buy = (Button) no_download_dialog.findViewById(R.id.btn_buynow);
        ImageView cross = (ImageView) no_download_dialog.findViewById(R.id.cancel_premimum_dialog);
        ImageView img_images_sub = (ImageView) no_download_dialog.findViewById(R.id.im_images_sub);
        img_images_sub.setImageResource(R.drawable.buy_pkg);
        btn_buy.setText(LanguageConstants.buy_packages);
        // Only paper types "26" and "24" replace the message; any other type keeps the text from
        // the layout.
        if (paperType.equalsIgnoreCase("26"))
        {
            ((TextView) no_download_dialog.findViewById(R.id.text_meassage)).setText(LanguageConstants.long_subscribe_crash_course_neet);
        }
        else if (paperType.equalsIgnoreCase("24"))
        {
            ((TextView) no_download_dialog.findViewById(R.id.text_meassage)).setText(LanguageConstants.subscribe_crash_course_neet);
        }
        btn_buy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is closed before the buy screen is started.
                utilCommon.cancelDialog(no_download_dialog);
                ctx.startActivity(new Intent(ctx, BuyPackageActivity.class));

            }
        });
        cross.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                utilCommon.cancelDialog(no_download_dialog);
            }
        });
        no_download_dialog.show();
    }
}
