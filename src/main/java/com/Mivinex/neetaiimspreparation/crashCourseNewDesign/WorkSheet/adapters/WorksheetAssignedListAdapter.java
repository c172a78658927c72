/*
 * Lists assigned worksheets as rows with a title, a two-line day and month badge, and start and
 * end dates formatted from epoch-second strings. Each row's Upload and Download buttons call the
 * DownloadUploadClickListener passed to the constructor. The call carries the action name, the row
 * position and whether the item's answer_push equals "1", so all work beyond display happens in
 * the caller.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.AssignedWorksheetModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WorksheetAssignedListAdapter extends RecyclerView.Adapter<WorksheetAssignedListAdapter.ViewHolder> {
    private ArrayList<AssignedWorksheetModel> assignedWorksheetList;
    private Context context;
    private WorksheetAssignedListAdapter.DownloadUploadClickListener mDownloadUploadClickListener;

    @NonNull
    @Override
    public WorksheetAssignedListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sma_assigned_worksheet_item_layout, parent, false);
        return new WorksheetAssignedListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WorksheetAssignedListAdapter.ViewHolder holder, final int i) {
        // Both buttons are made visible on every bind, so a recycled row always shows them.
        holder. iv_download.setVisibility(View.VISIBLE);
        holder.iv_upload.setVisibility(View.VISIBLE);
        // The start date labels are filled only when a start value is present and not empty.
        if (assignedWorksheetList.get(i).getStartDate() != null && !assignedWorksheetList.get(i).getStartDate().isEmpty()) {
            // The pattern "dd\nMMM" puts the day of the month on the first line of the badge and
            // the short month name on the second.
            holder.tvWorksheetDate.setText(convertDateTime(assignedWorksheetList.get(i).getStartDate(), "dd\nMMM"));
            // The formatted date first goes through DateUtility.millsecondsToPrefixDate. If that
            // gives null or an empty string, the plain "dd MMM, yyyy" text is shown instead. If
            // even that is empty because the value would not parse, the label is left unset.
            String renewDate = DateUtility.millsecondsToPrefixDate(convertDateTime(assignedWorksheetList.get(i).getStartDate(), "dd MMM, yyyy"));
            if (renewDate != null && renewDate.length() > 0)
                holder.tvWorksheetStartDate.setText(LanguageConstants.sma_start_date + ": " + renewDate);
            else {
                renewDate = convertDateTime(assignedWorksheetList.get(i).getStartDate(), "dd MMM, yyyy");
                if (renewDate != null && !renewDate.isEmpty()) {
                    holder.tvWorksheetStartDate.setText(LanguageConstants.sma_start_date + ": " + renewDate);
                }
            }
        }
        holder.tvWorksheetTitle.setText(assignedWorksheetList.get(i).getTitle() != null ? assignedWorksheetList.get(i).getTitle() : "");
        if (assignedWorksheetList.get(i).getEndDate() != null && !assignedWorksheetList.get(i).getEndDate().isEmpty()) {
            // The end date follows the same two-step fallback as the start date.
            String renewDate = DateUtility.millsecondsToPrefixDate(convertDateTime(assignedWorksheetList.get(i).getEndDate(), "dd MMM, yyyy"));
            if (renewDate != null && renewDate.length() > 0)
                holder.tvWorksheetEndDate.setText(LanguageConstants.sma_end_date + ": " + renewDate);
            else {
                renewDate = convertDateTime(assignedWorksheetList.get(i).getEndDate(), "dd MMM, yyyy");
                if (renewDate != null && !renewDate.isEmpty()) {
                    holder.tvWorksheetEndDate.setText(LanguageConstants.sma_end_date + ": " + renewDate);
                }
            }
        }
        holder.llSmaStripLayout.setBackgroundColor(Color.parseColor("#4680E1"));
            // answer_push is read when the button is tapped, not at bind time. The value passed as
            // SmaId is the row position i.
            holder.iv_upload.setOnClickListener(v -> mDownloadUploadClickListener.onDownloadUploadClick("Upload",i,assignedWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1")));
        holder.iv_download.setOnClickListener(v -> mDownloadUploadClickListener.onDownloadUploadClick("Download",i,assignedWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1")));

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return assignedWorksheetList != null && assignedWorksheetList.size() > 0 ? assignedWorksheetList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWorksheetTitle;
        private TextView tvWorksheetDate;
        private TextView tvWorksheetStartDate;
        private TextView tvWorksheetEndDate;
        private LinearLayout llSmaStripLayout;
        TextView iv_download;
        TextView iv_upload;

        public ViewHolder(View view) {
            super(view);

            tvWorksheetTitle = view.findViewById(R.id.tvWorksheetTitle);
            tvWorksheetDate = view.findViewById(R.id.tvWorksheetDate);
            tvWorksheetStartDate = view.findViewById(R.id.tvWorksheetStartDate);
            tvWorksheetEndDate = view.findViewById(R.id.tvWorksheetEndDate);
            llSmaStripLayout = view.findViewById(R.id.llSmaStripLayout);
            iv_download=view.findViewById(R.id.iv_download);
            iv_upload=view.findViewById(R.id.iv_upload);
        }
    }

    /**
     * Keeps references to the caller's list and listener. The list is not copied, so later changes
     * to it appear only after the caller notifies the adapter.
     */
    public WorksheetAssignedListAdapter(Context context, ArrayList<AssignedWorksheetModel> assignedWorksheetList, WorksheetAssignedListAdapter.DownloadUploadClickListener downloadUploadClickListener, boolean isAssignedList) {
        this.context = context;
        this.assignedWorksheetList = assignedWorksheetList;
        this.mDownloadUploadClickListener = downloadUploadClickListener;
    }

    /**
     * Implemented by the screen that owns the list; this adapter passes "Upload" or "Download" as
     * status.
     */
    public interface DownloadUploadClickListener {
        void onDownloadUploadClick(String status, int SmaId, boolean answerPush);
    }

    /**
     * Treats input as seconds since the epoch, multiplying by 1000 for Calendar, and formats it in
     * the device's default time zone and locale. A non-numeric or null input makes parseLong
     * throw; the exception is caught and logged, and the method returns an empty string, e.g.
     * "abc" yields "".
     */
    private String convertDateTime(String input, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            long mills = Long.parseLong(input) * 1000;
            Calendar cleanCalendar = Calendar.getInstance();
            cleanCalendar.setTimeInMillis(mills);
            return format.format(cleanCalendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
