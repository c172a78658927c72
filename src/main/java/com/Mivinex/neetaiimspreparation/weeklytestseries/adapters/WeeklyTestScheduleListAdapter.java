/*
 * Lists the papers of the first weekly test schedule entry in a RecyclerView. Each row shows the
 * paper name and a formatted start and end time. A tap opens WeeklyTest_CustomTestScheduleActivity
 * with that paper's id, name, joined times and a toolbar title. Every lookup goes through
 * fullScheduleList.get(0), so only that first schedule model is shown, and the list must not be
 * empty.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklyTestScheduleModel;

import java.text.ParseException;
import java.util.List;

public class WeeklyTestScheduleListAdapter extends RecyclerView.Adapter<WeeklyTestScheduleListAdapter.ViewHolder> {
    List<WeeklyTestScheduleModel> fullScheduleList;
    /**
     * Used only to build the intent for a tapped row and to start the activity from it.
     */
    private Context context;

    /****************************************************************************************
     * Parameterized Constructor
     * List<WeeklyTestScheduleModel> : fullScheduleList
     * Context : context
     *****************************************************************************************/
    public WeeklyTestScheduleListAdapter(List<WeeklyTestScheduleModel> fullScheduleList, Context context) {
        this.fullScheduleList = fullScheduleList;
        this.context = context;
    }

    /****************************************************************************************
     * to create ViewHolder!
     *
     * @param parent current viewgroup
     * @param viewType current view type
     * @return new ViewHolder
     *****************************************************************************************/
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself, while passing
        // parent still lets the layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /****************************************************************************************
     * to bind view in ViewHolder
     *
     * @param viewHolder current view holder
     * @param position current position
     *****************************************************************************************/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Html.fromHtml renders the paper name, so any markup in it shows as styled text rather
        // than raw tags.
        viewHolder.paperNameText.setText(Html.fromHtml(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaperName()));
        // changeDateFormat already turns the DateUtility result into plain text. That text is
        // parsed as HTML once more here, and it is empty when the times fail to parse.
        viewHolder.paperDateText.setText(Html.fromHtml(changeDateFormat(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaper_start_time(),fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaper_end_time())));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WeeklyTest_CustomTestScheduleActivity.class);
                // The position is read from the holder at click time instead of using the bound
                // position, so it stays correct after rows move. The paper id must be a numeric
                // string, or parseInt throws NumberFormatException.
                intent.putExtra("paper_id", Integer.parseInt(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(viewHolder.getAdapterPosition()).getPaperId()));
                intent.putExtra("paper_name", fullScheduleList.get(0).getWeeklYTestInfoModelList().get(viewHolder.getAdapterPosition()).getPaperName());
                // Start and end times travel in one extra, joined by the literal marker "BREAK".
                // For example, start S and end E give "SBREAKE", which can be split on that
                // marker.
                intent.putExtra("test_date", fullScheduleList.get(0).getWeeklYTestInfoModelList().get(viewHolder.getAdapterPosition()).getPaper_start_time()+"BREAK"+fullScheduleList.get(0).getWeeklYTestInfoModelList().get(viewHolder.getAdapterPosition()).getPaper_end_time());
                // The toolbar title comes from LanguageConstants.info rather than from the paper
                // itself.
                intent.putExtra("toolbar_title", LanguageConstants.info);
                context.startActivity(intent);
            }
        });
    }

    /****************************************************************************************
     * @return itemCount()
     *****************************************************************************************/
    @Override
    public int getItemCount() {
        // One row per paper of the first schedule model, and an empty fullScheduleList throws here
        // before any row is drawn.
        return fullScheduleList.get(0).getWeeklYTestInfoModelList().size();
    }

    /**
     * this class initialize ViewHolder and its view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so binding a recycled row does no findViewById calls.
         */
        private TextView paperNameText,
                paperDateText;

        /****************************************************************************************
         * Initialize XML view with ID
         *****************************************************************************************/
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            paperNameText = itemView.findViewById(R.id.paper_name_text);
            paperDateText = itemView.findViewById(R.id.paper_date_text);
        }
    }

    /**
     * to convert start and end time in required format
     * @param startTime start time
     * @param endTime end time
     * @return modified string in required format
     */
    private String changeDateFormat(String startTime, String endTime) {
        try {
            // The DateUtility result is read as HTML and then converted with String.valueOf, which
            // keeps only the characters and drops any styling spans.
            return String.valueOf(Html.fromHtml(DateUtility.ModifiedUpcomingDateForCAFoundation(startTime,endTime)));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
