/*
 * Shows each recently taken test as a list row with a percentage ring, the test name and a
 * formatted date, and opens that test's report when its action text is tapped. The constructor
 * stores the list and context, and onCreateViewHolder builds a MyViewHolder whose ring and labels
 * are set up once. onBindViewHolder then fills that holder from the row's model and attaches the
 * click handler. The click handler first checks connectivity and then picks a report screen from
 * the row's action type. ModifiedDate and getDayNumberSuffix turn the raw timestamp into HTML with
 * a superscript ordinal, which Html.fromHtml renders.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.PypTopicTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.WeeklyTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataWeeklyAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetMockWeeklyTestReportData;
import com.Mivinex.neetaiimspreparation.circularprogressindicator.CircularProgressIndicator;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelRecentlyTakenTest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WeeklyRecentTakenTestAdapter extends RecyclerView.Adapter<WeeklyRecentTakenTestAdapter.MyViewHolder> {

    private int courseTypeId;
    /**
     * The fragment passes its activity here; it is used for preferences, the connectivity check,
     * the report fetch, toasts and starting report activities.
     */
    private Context context;
    private ArrayList<ModelRecentlyTakenTest> modelRecentlyTakenTestsList;

    public  WeeklyRecentTakenTestAdapter(Context con, ArrayList<ModelRecentlyTakenTest> modelRecentlyTakenTestsList) {
        context = con;
        this.modelRecentlyTakenTestsList = modelRecentlyTakenTestsList;
        courseTypeId = SharedPrefrences.getUserCourseID(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nd_practice_test_analysis_overall_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Row 0 and later rows run identical steps here, so the position does not change how the
        // percentage is shown.
        if(position>=1){
            try {
                // A leading minus is removed before parsing and the float is truncated toward
                // zero, so "-45.7" shows 45% and "82.9" shows 82%. A null or non-numeric value is
                // caught below, and this bind then sets no text or progress on the ring.
                if(modelRecentlyTakenTestsList.get(position).getTest_percentage().startsWith("-")){
                    int progress = (int) Float.parseFloat(modelRecentlyTakenTestsList.get(position).getTest_percentage().replace("-", ""));
                    holder.percent_txt.setText(progress + "%");
                    holder.circular_progress.setCurrentProgress(progress);
                    holder.circular_progress.setDotWidthDp(5);

                }else {
                    int progress = (int) Float.parseFloat(modelRecentlyTakenTestsList.get(position).getTest_percentage());
                    holder.percent_txt.setText(progress + "%");
                    holder.circular_progress.setCurrentProgress(progress);
                    holder.circular_progress.setDotWidthDp(5);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                if(modelRecentlyTakenTestsList.get(position).getTest_percentage().startsWith("-")){
                    int progress = (int) Float.parseFloat(modelRecentlyTakenTestsList.get(position).getTest_percentage().replace("-", ""));
                    holder.percent_txt.setText(progress + "%");
                    holder.circular_progress.setCurrentProgress(progress);
                    holder.circular_progress.setDotWidthDp(5);
                }else {
                    int progress = (int) Float.parseFloat(modelRecentlyTakenTestsList.get(position).getTest_percentage());
                    holder.percent_txt.setText(progress + "%");
                    holder.circular_progress.setCurrentProgress(progress);
                    holder.circular_progress.setDotWidthDp(5);
                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The background is applied on every bind, so each row's action text looks the same
        // whatever its action type.
        holder.txt_action.setBackgroundResource(R.drawable.nd_weekly_test_action_bg);

        holder.txt_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read through the position captured at bind time, not the holder's
                // current position. The fragment turns off view recycling for this list, so each
                // holder stays tied to one row.
                if (CheckConnection.checkingMyNetworkConncetion(context)) {

                    // The numeric assign id is sent as a string to whichever report is opened.
                    String auto_assign_id = String.valueOf(modelRecentlyTakenTestsList.get(position).getAssign_auto_id());
                    // Only two action types are handled; any other value makes the tap do nothing
                    // while online.
                    if(modelRecentlyTakenTestsList.get(position).getActionType().equalsIgnoreCase("full_test_report")){
                        // The report is fetched with paper type "13", and the activity starts only
                        // from the callback. If the callback gets null or a status other than 1,
                        // nothing opens and no message is shown.
                        new GetMockWeeklyTestReportData(context, "13", auto_assign_id, new IfaceReportDataWeeklyAdvance() {
                            @Override
                            public void getReportListWeeklyModel(ReportListWeeklyTestModel modelReportListWeeklyTest) {
                                if (modelReportListWeeklyTest != null && modelReportListWeeklyTest.getStatus() == 1) {
                                    Intent intent = new Intent(context, WeeklyTestReportActivity.class);
                                    intent.putExtra("REPORT_LIST_WEEKLY_REPORT", modelReportListWeeklyTest);
                                    intent.putExtra("is_weekly_test", false);
                                    intent.putExtra("paper_type_key","13");
                                    intent.putExtra("Question_Report","view_analysis_report");
                                    intent.putExtra("language","1");
                                    context.startActivity(intent);
                                }
                            }
                        }).getWeeklyTestReport();
                    }else if(modelRecentlyTakenTestsList.get(position).getActionType().equalsIgnoreCase("previous_year_paper_report")) {
                        // Previous-year reports need no fetch here; the activity gets only the
                        // assign id, a flag marking it as a previous-year paper, and the language.
                        Intent intent = new Intent(context, PypTopicTestReportActivity.class);
                        intent.putExtra("auto_assign_id", auto_assign_id);
                        intent.putExtra("IS_PREVIOUS_YEAR_PAPER_KEY", true);
                        intent.putExtra("language","1");
                        context.startActivity(intent);
                    }
                } else
                    Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
            }
        });


        // A parse failure inside ModifiedDate leaves its result null. Html.fromHtml then throws,
        // and the catch here skips the date.
        try{
            String test_date = modelRecentlyTakenTestsList.get(position).getTest_date();
            test_date = ModifiedDate(test_date);
            // The date is only written for application code 5; in other builds the date view keeps
            // its layout text.
            if(PPUConstants.APPLICATION_CODE == 5) {
                holder.txt_test_date.setText(Html.fromHtml(test_date));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        holder.chapter_test_txt.setText(modelRecentlyTakenTestsList.get(position).getTest_name());

    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, so the list shows no rows.
        if (modelRecentlyTakenTestsList.size() > 0)
            return modelRecentlyTakenTestsList.size();
        else
            return 0;
    }

    /**
     * Looks up the row views once. The action label text and the ring's scale are fixed here
     * rather than on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView chapter_test_txt, txt_action, txt_test_date, percent_txt;
        CircularProgressIndicator circular_progress;
        public MyViewHolder(View view) {
            super(view);
            chapter_test_txt = view.findViewById(R.id.txt_weekly_test_name);
            txt_action = view.findViewById(R.id.txt_action);
            txt_action.setSelected(true);
            txt_action.setText(LanguageConstants.analyze);
            txt_test_date = view.findViewById(R.id.txt_test_date);
            percent_txt = view.findViewById(R.id.txt_progress);
            chapter_test_txt.setSelected(true);
            // The ring's view id depends on the application code, so each build's item layout must
            // contain the matching id.
            if(PPUConstants.APPLICATION_CODE == 5) {
                circular_progress = (CircularProgressIndicator) view.findViewById(R.id.progress_weeklytest);
            }else {
                circular_progress = (CircularProgressIndicator) view.findViewById(R.id.progressBar);
            }
            // With a maximum of 100, the truncated percentage from onBindViewHolder maps straight
            // onto the ring.
            circular_progress.setMaxProgress(100.0);
            circular_progress.setProgressStrokeWidthDp(5);
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp twice. The first pass, in "dd MMM yyyy" form, only
     * yields the two-digit day, which picks the suffix. The second pass formats with that suffix
     * as a quoted literal, so day 21 gives "21<sup>st</sup>" followed by the month abbreviation
     * and year.
     */
    public String ModifiedDate(String testDate) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat monthParse = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String goal = null;
        try {
            goal = monthParse.format(inFormat.parse(testDate));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The "dd" pattern is zero-padded, so the first two characters are always the day, for
        // example "03".
        String dd = goal.substring(0, 2);
        // The suffix is wrapped in single quotes so SimpleDateFormat copies its tags as literal
        // text instead of reading the letters as pattern symbols.
        SimpleDateFormat timeformat = new SimpleDateFormat("dd'" + getDayNumberSuffix(dd) + "' MMM yyyy", Locale.getDefault());
        try {
            goal = "";
            goal = timeformat.format(inFormat.parse(testDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }

    /**
     * Takes a two-digit day string and returns its English ordinal suffix wrapped in a sup tag.
     */
    private String getDayNumberSuffix(String dd) {
        String seSubtest="";
        try {
            // The second digit decides the suffix, but 11, 12 and 13 are excluded: "01" and "21"
            // give st, "22" gives nd, "03" gives rd, and "11", "12" and "13" fall through to th.
            if (dd.substring(1).equals("1") && !dd.equals("11")) {
                seSubtest = "<sup>st</sup>";
            } else if (dd.substring(1).equals("2") && !dd.equals("12")) {
                seSubtest = "<sup>nd</sup>";
            } else if (dd.substring(1).equals("3") && !dd.equals("13")) {
                seSubtest = "<sup>rd</sup>";
            } else if (dd.substring(1).equals("0") || dd.substring(1).equals("4") || dd.substring(1).equals("5") || dd.substring(1).equals("6") || dd.substring(1).equals("7") || dd.substring(1).equals("8") || dd.substring(1).equals("9")) {
                seSubtest = "<sup>th</sup>";
            } else {
                seSubtest = "<sup>th</sup>";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return seSubtest;
    }

}
