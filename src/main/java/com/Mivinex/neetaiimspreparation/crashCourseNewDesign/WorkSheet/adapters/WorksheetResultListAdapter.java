/*
 * Shows submitted worksheet or homework results in a RecyclerView, one row per
 * ResultWorksheetModel. onBindViewHolder fills each row from the model at its position: the title,
 * the attempt dates, which action labels appear, and the click handlers. Tapping the view label
 * hands the position back to the caller through ViewResultClickListener. The answer-sheet label
 * opens ShowAnswerSheetActivity, and the feedback label opens a bottom sheet with marks and
 * feedback. The showfeedback field is shared by all rows and is rewritten during each bind, just
 * before it decides whether the feedback label is visible.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.ShowAnswerSheetActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.PaperAnswer;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.ResultWorksheetModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WorksheetResultListAdapter extends RecyclerView.Adapter<WorksheetResultListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ResultWorksheetModel> resultWorksheetList;
    /**
     * Compared case-insensitively to "homework" only to choose the view label's text; any other
     * value gives the worksheet label.
     */
    private String category;
    private ViewResultClickListener viewResultClickListener;
    /**
     * Set from the row's answer_push on every bind and read right after it in the same bind.
     */
    private boolean showfeedback = true;


    public interface ViewResultClickListener {
        void onViewResultClick(String assignId, int position);
    }


    public WorksheetResultListAdapter(Context context, ArrayList<ResultWorksheetModel> resultWorksheetList, String category, ViewResultClickListener viewResultClickListener) {

        this.context = context;
        this.resultWorksheetList = resultWorksheetList;
        this.category = category;
        this.viewResultClickListener = viewResultClickListener;
    }


    /**
     * Its fields stay package-private so the generated ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWorksheetTitle)
        TextView tvWorksheetTitle;
        @BindView(R.id.tvWorksheetDate)
        TextView tvWorksheetDate;
        @BindView(R.id.tvWorksheetSubmitDate)
        TextView tvWorksheetSubmitDate;
        @BindView(R.id.llSmaStripLayout)
        LinearLayout llSmaStripLayout;
        @BindView(R.id.tv_answerSheet)
        TextView tv_answerSheet;
        @BindView(R.id.iv_feedback)
        TextView iv_feedback;
        @BindView(R.id.iv_view)
        TextView iv_view;
        @BindView(R.id.tvWorksheetAuto)
        TextView tvWorksheetAuto;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @NonNull
    @Override
    public WorksheetResultListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sma_result_worksheet_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WorksheetResultListAdapter.ViewHolder holder, final int position) {

        // A null title is shown as an empty string rather than passed to setText.
        holder.tvWorksheetTitle.setText(resultWorksheetList.get(position).getTitle() != null ? resultWorksheetList.get(position).getTitle() : "");
        holder.iv_view.setSelected(true);
        holder.tv_answerSheet.setText(LanguageConstants.Answer_Sheet);
        holder.tvWorksheetAuto.setText("Self Evaluated");

        if (category.equalsIgnoreCase("homework")) {
            holder.iv_view.setText("View Homework");
        } else {
            holder.iv_view.setText("View Worksheet");
        }

        // answer_push chooses the labels: "0" hides the answer-sheet and self-evaluated labels and
        // allows feedback, "1" shows both and blocks feedback, and "2" shows only the answer sheet
        // and allows feedback.
        if (resultWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
            holder.tv_answerSheet.setVisibility(View.GONE);
            holder.tvWorksheetAuto.setVisibility(View.GONE);
            showfeedback = true;
        } else if (resultWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
            holder.tv_answerSheet.setVisibility(View.VISIBLE);
            holder.tvWorksheetAuto.setVisibility(View.VISIBLE);
            showfeedback = false;
        } else if (resultWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
            holder.tv_answerSheet.setVisibility(View.VISIBLE);
            holder.tvWorksheetAuto.setVisibility(View.GONE);
            showfeedback = true;
        }


        // Feedback appears only when the obtained and total marks are both non-empty and
        // showfeedback is set; for example, answer_push "1" with marks "8" of "10" still hides it.
        if (resultWorksheetList.get(position).getObtain_marks() != null && !resultWorksheetList.get(position).getObtain_marks().isEmpty() && resultWorksheetList.get(position).getTotal_marks() != null && !resultWorksheetList.get(position).getTotal_marks().isEmpty() && showfeedback) {
            holder.iv_feedback.setVisibility(View.VISIBLE);
        } else {
            holder.iv_feedback.setVisibility(View.GONE);
        }


        // The newline in the pattern puts the day and the month abbreviation on two lines.
        holder.tvWorksheetDate.setText(convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd\nMMM"));

        // If DateUtility returns null or an empty string, the plain formatted date is shown
        // instead.
        String date = DateUtility.millsecondsToPrefixDate(convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy"));
        if (date != null && date.length() > 0) {
            holder.tvWorksheetSubmitDate.setText(LanguageConstants.sma_submission_date + ": " + date);
        } else {
            holder.tvWorksheetSubmitDate.setText(LanguageConstants.sma_submission_date + ": " + convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy"));
        }

        // The assign id is always passed empty; the listener gets only the position captured at
        // bind time.
        holder.iv_view.setOnClickListener(view -> viewResultClickListener.onViewResultClick("", position));

        holder.tv_answerSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowAnswerSheetActivity.class);
                intent.putExtra("id", resultWorksheetList.get(position).getAssignAutoId());
                intent.putExtra("title", resultWorksheetList.get(position).getTitle());
                // Only the first PaperAnswer entry is sent, so the list must hold at least one
                // entry when the label is tapped.
                intent.putExtra("answer_file_path", resultWorksheetList.get(position).getPaperAnswer().get(0).getFile_path());
                intent.putExtra("answer_file_media_type", resultWorksheetList.get(position).getPaperAnswer().get(0).getMediaType());
                context.startActivity(intent);
            }
        });

        holder.iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated without a parent because BottomSheetDialog.setContentView attaches it.
                View feedbackSheetView = LayoutInflater.from(context).inflate(R.layout.view_feedback_bottom_sheet, null);

                ImageView img_cross_filter = feedbackSheetView.findViewById(R.id.img_cross_filter);
                TextView feedback_txt = feedbackSheetView.findViewById(R.id.feedback_txt);
                TextView feedback_ = feedbackSheetView.findViewById(R.id.feedback_);
                // Each view gets the matching value: txtObtainMarks shows obtained marks, and
                // txtTotalMarks shows total marks.
                TextView obtainedMarksText = feedbackSheetView.findViewById(R.id.txtObtainMarks);
                TextView totalMarksText = feedbackSheetView.findViewById(R.id.txtTotalMarks);

                feedback_.setText(LanguageConstants.FEEDBACK + ": ");

                feedback_txt.setText(resultWorksheetList.get(position).getFeedback());
                totalMarksText.setText(resultWorksheetList.get(position).getTotal_marks());
                obtainedMarksText.setText(resultWorksheetList.get(position).getObtain_marks());

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(feedbackSheetView);
                bottomSheetDialog.show();
                // With cancel turned off, back presses and outside touches leave the sheet open,
                // so the cross icon is the only way to close it.
                bottomSheetDialog.setCancelable(false);

                img_cross_filter.setOnClickListener(view1 -> {
                    bottomSheetDialog.dismiss();
                });


            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return resultWorksheetList != null ? resultWorksheetList.size() : 0;
    }


    // Formats a timestamp given in epoch seconds with the given pattern.
    private String convertDateTime(String dateTime, String outputFormat) {
        // An empty input returns an empty string. A null input throws when equalsIgnoreCase is
        // called on it, and non-numeric text throws NumberFormatException.
        String strTime;
        if (dateTime.equalsIgnoreCase("")) {
            strTime = "";
        } else {
            DateFormat outputDateFormat = new SimpleDateFormat(outputFormat);
            // Seconds become milliseconds, so "1000" becomes 1000000 ms, and the result is
            // formatted in the device's default time zone and locale.
            long timestamp = Long.parseLong(dateTime) * 1000;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            strTime = outputDateFormat.format(cal.getTime());
        }

        return strTime;
    }


}
