/*
 * Lists the batch start dates of a package as radio rows for choosing a date. Each row shows the
 * date as formatted by DateUtility.crashCourseDayWithDate, with the part before the first comma in
 * bold. A row's radio is checked when its raw start date equals selectedDate, ignoring case. A tap
 * on the row or on its radio hands that raw date to the OnClickListener. The adapter never changes
 * selectedDate itself, so the caller decides how a new selection is shown.
 */
package com.Mivinex.neetaiimspreparation.buymodel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageSummary;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;

import java.text.ParseException;
import java.util.List;

public class BatchDateSelectionAdapter extends RecyclerView.Adapter<BatchDateSelectionAdapter.MyViewHolder> {

    private List<PackageSummary> list_data;
    /**
     * Raw start date of the preselected batch, compared as text with each item's
     * getBatch_start_date; null or empty means no radio starts checked.
     */
    private String selectedDate;
    private Context context;

    public interface OnClickListener{
        void onClickLister(String date);
    }
    private OnClickListener listener;

    public BatchDateSelectionAdapter(Context context, List<PackageSummary> list_data, String selectedDate, OnClickListener list) {
        this.context = context;
        this.list_data = list_data;
        this.selectedDate = selectedDate;
        this.listener = list;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView date_text;
        private RadioButton date_radio_button;


        public MyViewHolder(View itemView) {
            super(itemView);
            date_text = itemView.findViewById(R.id.date_text);
            date_radio_button = itemView.findViewById(R.id.date_radio_button);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_date_dialog_item_layout, parent, false);
        v.setTag(viewType);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        int pos = position;
        try {
            // A ParseException from formatting is caught here, and the row's text is left as it
            // was set earlier.
            textStyle(holder.date_text,list_data.get(pos).getBatch_start_date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(selectedDate != null && !selectedDate.equalsIgnoreCase("")) {
            if (list_data.get(pos).getBatch_start_date().equalsIgnoreCase(selectedDate)) {
                holder.date_radio_button.setChecked(true);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            // Both listeners send the unformatted date string, the same value that selectedDate is
            // compared against.
            listener.onClickLister(list_data.get(pos).getBatch_start_date());
        });
        holder.date_radio_button.setOnClickListener(view -> {
            listener.onClickLister(list_data.get(pos).getBatch_start_date());
        });
    }

    @Override
    public int getItemCount() {
        return (list_data.size() > 0 ? list_data.size() : 0);
    }


    private void textStyle(TextView tv,String text) throws ParseException {

        String timeText = DateUtility.crashCourseDayWithDate(text);
        SpannableStringBuilder style=new SpannableStringBuilder(timeText);
        // With no comma, parts[0] is the whole text, so the entire line turns bold; for "Abc, def"
        // the span covers indices 0 to 3.
        String[] parts = timeText.split(",");

        try {
            // make the part before the first comma bold
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, parts[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(style);
        } catch (Exception e) {
            tv.setText(timeText);
        }
    }



}
