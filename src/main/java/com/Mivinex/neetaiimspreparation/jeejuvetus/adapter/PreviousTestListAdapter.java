/*
 * Shows previously attempted tests in a RecyclerView, one row per PreviousTestsItem with its
 * category, paper name, percentage, reformatted attempt date and a Highcharts score graph. The
 * list starts empty and is swapped out as a whole by updateList, which triggers a full rebind
 * through onBindViewHolder and setData. Tapping a row's view-report text hands the item at the
 * holder's current adapter position to the listener given in the constructor.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PreviousTestsItem;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.List;

public class PreviousTestListAdapter extends RecyclerView.Adapter<PreviousTestListAdapter.MyViewHolder> {

    public interface HandleViewResultListner{
        void handleViewResultClick(PreviousTestsItem previousTest);
    }

    /*
     **Variables
     */
    private PreviousTestListAdapter.HandleViewResultListner handleViewResultListner;
    /**
     * Starts as an empty list so getItemCount returns 0 until updateList supplies data.
     */
    private List<PreviousTestsItem> previousTests;

    public PreviousTestListAdapter(PreviousTestListAdapter.HandleViewResultListner handleViewResultListner) {
        this.handleViewResultListner = handleViewResultListner;
        previousTests = new ArrayList<>();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /*
         **Members
         */
        private TextView textViewTestCategory;
        private TextView textViewTestName;
        private TextView textAttemptedTestDateValue;
        private TextView textViewOverAllPrecentage;
        private TextView textViewViewReport;
        HIChartView mHcProgress;

        MyViewHolder(View view) {
            super(view);

            /**
             **Initialize Views
             */
            textViewTestCategory = (TextView) view.findViewById(R.id.textViewTestCategory);
            textViewTestName = (TextView) view.findViewById(R.id.textViewTestName);
            textAttemptedTestDateValue = (TextView) view.findViewById(R.id.textAttemptedTestDateValue);
            textViewOverAllPrecentage = (TextView) view.findViewById(R.id.textViewOverAllPrecentage);
            textViewViewReport = (TextView) view.findViewById(R.id.textViewViewReport);
            mHcProgress = (HIChartView) view.findViewById(R.id.hc_progress);

            /**
             *Handle onclick event
             */
            textViewViewReport.setOnClickListener(view1 -> {
                handleViewResultListner.
                        handleViewResultClick(previousTests.get(getAdapterPosition()));
            });
        }

        @SuppressLint("SetTextI18n")
        public void setData(PreviousTestsItem previousTest) {
            textViewTestCategory.setText(previousTest.getCategoryName());
            textViewTestName.setText(previousTest.getPaperName());
            // The percentage goes through String.valueOf and then has a literal "%" appended.
            textViewOverAllPrecentage.setText(String.valueOf(previousTest.getPercentage()) + "%");
            // Reparses the raw attempt timestamp using the pattern held in PPUConstants and
            // re-emits it as day, short month name, then an apostrophe and a two-digit year; the
            // doubled quote is the date-pattern escape for a single apostrophe.
            textAttemptedTestDateValue.setText(Util.doStringDateChangeDateFormater(previousTest.getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE, "d MMM ''yy"));
            /*
            set Chart WIdget
             */
            HIOptions hiOptions = HighChartsUtil.getInstance().getScoreGraphForPreviousTestReportHIOptions(previousTest.getPercentage());
            // Options are rebuilt on every bind because a recycled holder still shows the chart of
            // the item it last displayed.
            mHcProgress.setOptions(hiOptions);
            // postInvalidate queues a redraw so the chart picks up the new options.
            mHcProgress.postInvalidate();
        }
    }

    /*
     **Override
     */
    @Override
    public PreviousTestListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View mainView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_item_for_question_list, parent, false);
        return new PreviousTestListAdapter.MyViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(PreviousTestListAdapter.MyViewHolder holder, int position) {
        holder.setData(previousTests.get(position));
    }

    @Override
    public int getItemCount() {

        return previousTests.size();
    }

    /**
     * Keeps the caller's list by reference, not a copy, and rebinds every row, since the old and
     * new lists are not compared.
     */
    public void updateList(List<PreviousTestsItem> previousTests) {
        this.previousTests = previousTests;
        notifyDataSetChanged();
    }


}
