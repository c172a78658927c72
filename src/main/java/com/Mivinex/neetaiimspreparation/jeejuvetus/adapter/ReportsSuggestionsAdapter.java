/*
 * Shows each suggestion text from a list of SuggestionsData as a plain text row. The constructor's
 * list is kept by reference and bound position by position; rows react to no clicks.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SuggestionsData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class ReportsSuggestionsAdapter extends RecyclerView.Adapter<ReportsSuggestionsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so any later change by the caller needs a notify call to appear.
     */
    private List<SuggestionsData> suggestionsDataList;

    public ReportsSuggestionsAdapter(Context context, List<SuggestionsData> suggestionsDataList) {
        this.context = context;
        this.suggestionsDataList = suggestionsDataList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvSuggestionText;

        MyViewHolder(View view) {
            super(view);
            tvSuggestionText = (TextView) view.findViewById(R.id.tvSuggestionText);
        }

        public void setData(SuggestionsData suggestionsData) {
            // Binds only the suggestion string; a recycled row is fully overwritten because this
            // is its only view.
            tvSuggestionText.setText(suggestionsData.getSuggestion());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_suggestions, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(suggestionsDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so an adapter built before data arrives shows nothing
        // instead of failing.
        return MvpUtils.doesCollectionContainData(suggestionsDataList) ? suggestionsDataList.size() : 0;
    }

}
