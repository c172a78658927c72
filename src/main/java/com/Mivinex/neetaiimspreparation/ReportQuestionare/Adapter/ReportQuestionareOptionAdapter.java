/*
 * Lists report option texts as tappable rows in a RecyclerView, each inflated from one shared item
 * layout. A tap passes the row's displayed text to the ReportQuestionareListener supplied at
 * construction and remembers that row as the only selection. Every row is then rebound, so the
 * chosen row shows a highlighted background and the rest show a bordered one. The option list and
 * context live in static fields shared across instances.
 */
package com.Mivinex.neetaiimspreparation.ReportQuestionare.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Model.ReportOptionQuestionare;

import java.util.ArrayList;

public class ReportQuestionareOptionAdapter extends RecyclerView.Adapter<ReportQuestionareOptionAdapter.MyViewHolder> {

    /**
     * Static field: constructing any adapter swaps the list seen by every instance, and binding
     * and counting both read from it.
     */
    public static ArrayList<ReportOptionQuestionare> list_data;
    private static Context mContext;
    private boolean checkForSelectedText = false;
    public String studentReportQuestionareText = "";
    /**
     * Position of the selected row; starting at -1 means no row matches, so all rows start with
     * the border background.
     */
    int selectedPosition = -1;
    ReportQuestionareListener questionareReportListener;


    public ReportQuestionareOptionAdapter(Context mContext, ArrayList<ReportOptionQuestionare> list, ReportQuestionareListener questionReportListener) {
        this.mContext = mContext;
        this.list_data = list;
        this.questionareReportListener = questionReportListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView report_questionare_text;

        public MyViewHolder(View view) {
            super(view);
            report_questionare_text = view.findViewById(R.id.report_questionare_text);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nd_spinner_item_report_questionare, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return list_data.size() > 0 ? list_data.size() : 0;
    }


    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ReportOptionQuestionare letter_Model = list_data.get(position);
        holder.report_questionare_text.setText(list_data.get(position).getReportquestionare_option_data());


        // Order matters: the text is reported, the position stored, then notifyDataSetChanged
        // repaints all rows. Example: selecting row 1 and then row 3 clears row 1's highlight on
        // the rebind.
        holder.report_questionare_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                studentReportQuestionareText = (String) holder.report_questionare_text.getText();
                questionareReportListener.getUserQuestionareText(studentReportQuestionareText);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });


        // Recycled views retain their old background, so each bind must set one explicitly;
        // dropping the else would leave stale highlights on reused rows.
        if (selectedPosition == position) {

            holder.report_questionare_text.setBackgroundResource(R.drawable.subject_wise_analysis_btn_bg);

        } else {

            holder.report_questionare_text.setBackgroundResource(R.drawable.border_dark_black);

        }


    }


    public interface ReportQuestionareListener {
        void getUserQuestionareText(String questionText);
    }
}
