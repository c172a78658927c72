/*
 * Shows worksheet attempts in a RecyclerView, one row per StatusWorksheetModel, indexed by adapter
 * position. onBindViewHolder reads a row's attempted state and answer_push codes to pick the
 * status text, the evaluation label and which of the reupload and answer-sheet buttons appear. It
 * formats the start, end and attempted dates from second-based timestamps through convertDateTime.
 * A tap on the answer sheet opens ShowAnswerSheetActivity with the row's first paper answer, while
 * a reupload tap goes to the caller's listener with the row position. The list is kept as passed,
 * not copied, so the caller's later changes show after a notify.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.ShowAnswerSheetActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.StatusWorksheetModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WorksheetStatusListAdapter extends RecyclerView.Adapter<WorksheetStatusListAdapter.ViewHolder>{
    private Context context ;
    /**
     * Called without a null check from the reupload button, so it must be set whenever that button
     * can be tapped.
     */
    private DownloadUploadClickListener mDownloadUploadClickListener ;
    private boolean is_homework;

    private ArrayList<StatusWorksheetModel> statusWorksheetList ;

    public interface DownloadUploadClickListener {
        /**
         * From this adapter clickType is always "Upload", and isAnswerPushed is true only when the
         * row's answer_push equals "1", ignoring case.
         */
        void onDownloadUploadClick(String clickType, int position, boolean isAnswerPushed) ;
    }


    @NonNull
    @Override
    public WorksheetStatusListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sma_attempted_worksheet_item_layout, parent, false);
        return new WorksheetStatusListAdapter.ViewHolder(view);
    }

    public WorksheetStatusListAdapter(Context context, ArrayList<StatusWorksheetModel> statusWorksheetList , DownloadUploadClickListener listener, boolean is_homework) {
        this.context = context;

        this.statusWorksheetList = statusWorksheetList;
        this.is_homework=is_homework;
        this.mDownloadUploadClickListener = listener ;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The label and the evaluation text below are set on every bind, so a reused holder does
        // not keep text from another row.
        holder.iv_answerkey.setText(LanguageConstants.Answer_Sheet);

        holder.tvWorksheetTitle.setText(statusWorksheetList.get(position).getTitle()!=null?statusWorksheetList.get(position).getTitle():"");

        // A null or empty state means not attempted; otherwise "1", "2" and any other value each
        // get their own button table below.
        String status = statusWorksheetList.get(position).getAttemptedState();

        holder.tvEvaluation.setText(LanguageConstants.under_evaluation);


        if (!TextUtils.isEmpty(status)) {

            holder.tvWorksheetStatus.setTextColor(context.getResources().getColor(R.color.red));

            holder.tvWorksheetStatus.setText(LanguageConstants.sma_attempted);
            if(statusWorksheetList.get(position).getAttemptedDate() !=null && !statusWorksheetList.get(position).getAttemptedDate().isEmpty()) {
                // The seconds value is first formatted by convertDateTime and then passed to
                // DateUtility. If that returns null or an empty string, the else branch shows the
                // convertDateTime text instead.
                String attemptedDateText = DateUtility.millsecondsToPrefixDate(convertDateTime(statusWorksheetList.get(position).getAttemptedDate()));
                if(attemptedDateText!=null && attemptedDateText.length()>0) {
                    holder.tvWorksheetAttemptedDate.setVisibility(View.VISIBLE);
                    holder.tvWorksheetAttemptedDate.setText(LanguageConstants.sma_attempted_date + ": " + attemptedDateText);
                }else{
                    holder.tvWorksheetAttemptedDate.setVisibility(View.VISIBLE);
                    holder.tvWorksheetAttemptedDate.setText(LanguageConstants.sma_attempted_date + ": " + convertDateTime(statusWorksheetList.get(position).getAttemptedDate()));
                }
            }

            // When the state is "1", answer_push "0" or "2" shows reupload and hides the answer
            // sheet, and "1" does the reverse. Any other code leaves both buttons as they were.
            if (status.equals("1")) {
                holder.tvEvaluation.setVisibility(View.GONE);
                if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.iv_reupload.setVisibility(View.VISIBLE);
                    holder.iv_answerkey.setVisibility(View.GONE);
                } else if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.VISIBLE);
                } else if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.iv_reupload.setVisibility(View.VISIBLE);
                    holder.iv_answerkey.setVisibility(View.GONE);
                }
            } else if(status.equals("2")){

                // When the state is "2", the row stays under evaluation: reupload is hidden for
                // codes "0", "1" and "2", and the answer sheet shows only for "1".
                holder.tvEvaluation.setVisibility(View.VISIBLE);
                holder.tvEvaluation.setText(LanguageConstants.under_evaluation);
                if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.GONE);
                } else if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.VISIBLE);
                } else if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.GONE);
                }

            }
            else {
                // Any other non-empty state counts as evaluated. For example, a state of "3" with
                // answer_push "2" shows the evaluated label and the answer-sheet button, and codes
                // "0" and "1" hide both buttons.
                holder.tvEvaluation.setVisibility(View.VISIBLE);
                holder.tvEvaluation.setText(LanguageConstants.evaluated);


                if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.GONE);
                } else if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.GONE);
                } else if (statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.iv_reupload.setVisibility(View.GONE);
                    holder.iv_answerkey.setVisibility(View.VISIBLE);
                }
            }
        } else {


            // A not-attempted row hides the answer sheet, the attempted date and the status text.
            // The reupload and evaluation views keep whatever visibility the holder already had.
            holder.iv_answerkey.setVisibility(View.GONE);
            holder.tvWorksheetAttemptedDate.setVisibility(View.GONE);
            holder.tvWorksheetStatus.setVisibility(View.GONE);
        }


        // The start and end dates follow the same two-step formatting and fallback as the
        // attempted date. A null or empty value produces just the label followed by ": ".
        String startDateText = DateUtility.millsecondsToPrefixDate(convertDateTime(statusWorksheetList.get(position).getStartDate()));
        if(startDateText!=null && startDateText.length()>0) {
            holder.tvWorksheetStartDate.setText(LanguageConstants.sma_start_date + ": " + startDateText);
        }else{
            holder.tvWorksheetStartDate.setText(  LanguageConstants.sma_start_date+": "+
                    convertDateTime(statusWorksheetList.get(position).getStartDate()));
        }

        String endDateText = DateUtility.millsecondsToPrefixDate(convertDateTime(statusWorksheetList.get(position).getEndDate()));
        if(endDateText!=null && endDateText.length()>0) {
            holder.tvWorksheetEndDate.setText(LanguageConstants.sma_end_date + ": " + endDateText);
        }else{
            holder.tvWorksheetEndDate.setText(  LanguageConstants.sma_end_date+": "+
                    convertDateTime(statusWorksheetList.get(position).getEndDate()));
        }
        // The click handlers capture this bind's position and read the list again at click time,
        // so they rely on the list still holding that index when tapped.
        holder.iv_answerkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, ShowAnswerSheetActivity.class);
                intent.putExtra("id",statusWorksheetList.get(position).getAssignAutoId());
                intent.putExtra("title",statusWorksheetList.get(position).getTitle());
                // The file path and media type come from the first paper answer only, so the list
                // must hold at least one entry when this button is tapped.
                intent.putExtra("answer_file_path",statusWorksheetList.get(position).getPaperAnswer().get(0).getFile_path());
                intent.putExtra("answer_file_media_type",statusWorksheetList.get(position).getPaperAnswer().get(0).getMediaType());
                context.startActivity(intent);
            }
        });

        holder.iv_reupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is recomputed from answer_push at click time rather than taken from the
                // state shown on the row.
                mDownloadUploadClickListener.onDownloadUploadClick("Upload",position,statusWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1") );

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never called with it.
        if (statusWorksheetList != null && statusWorksheetList.size() > 0)
        return statusWorksheetList.size();
        else return 0 ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWorksheetTitle)
        TextView tvWorksheetTitle;
        @BindView(R.id.tvWorksheetStartDate)
        TextView tvWorksheetStartDate;
        @BindView(R.id.tvWorksheetEndDate)
        TextView tvWorksheetEndDate;
        @BindView(R.id.tvWorksheetAttemptedDate)
        TextView tvWorksheetAttemptedDate;
        @BindView(R.id.tvWorksheetStatus)
        TextView tvWorksheetStatus;
        @BindView(R.id.tvEvaluation)
        TextView tvEvaluation;
        @BindView(R.id.iv_reupload)
        TextView iv_reupload ;
        @BindView(R.id.iv_answerkey)
        TextView iv_answerkey ;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields above through the matching ViewBinding class; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    // Converts a timestamp in seconds to a "dd MMM, yyyy" date string
    private String convertDateTime(String dateInMilli) {

        // An empty string returns before parsing, so blank timestamps give empty text instead of a
        // parse exception.
        if(dateInMilli==null || dateInMilli.isEmpty()){
            return "";
        }
        // Formatting uses the device's default locale for month names and the default time zone
        // through Calendar.
        DateFormat timeFormat = new SimpleDateFormat("dd MMM, yyyy");
        // Seconds become milliseconds, so "5" becomes 5000 ms. Text that is not numeric throws
        // NumberFormatException out of onBindViewHolder.
        long milliseconds = Long.parseLong(dateInMilli) * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return timeFormat.format(calendar.getTime());
    }


}
