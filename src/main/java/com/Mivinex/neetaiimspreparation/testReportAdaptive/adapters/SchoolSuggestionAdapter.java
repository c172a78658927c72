/*
 * Shows a numbered list of suggestion texts, with a "Suggestions:" heading shown only above the
 * first row.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.Suggestion;

import java.util.List;

public class SchoolSuggestionAdapter extends RecyclerView.Adapter<SchoolSuggestionAdapter.MyviewHolder> {

    private Context context;
    private List<Suggestion> suggestionsLIst;

    public SchoolSuggestionAdapter(Context context, List<Suggestion> suggestionsLIst) {
        this.context = context;
        this.suggestionsLIst = suggestionsLIst;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_school_suggestion, parent, false);

        return new MyviewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        // Numbers rows from one: position 0 shows "1. " and position 4 shows "5. ".
        int numberindx = position + 1;
        String number = String.valueOf(numberindx);
        // The heading shows only on position 0. The else branch hides it explicitly because
        // holders are recycled, and a holder that once showed the first row would otherwise keep
        // its heading at another position.
        if(position == 0){
            holder.suggestion1.setText("Suggestions:");
            holder.suggestion1.setVisibility(View.VISIBLE);
        }else {
            holder.suggestion1.setVisibility(View.GONE);
        }
        holder.suggestion_number.setText(number + ". ");
        holder.suggestion_desc_one.setText(suggestionsLIst.get(position).getSuggestion());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the binding code never reads a null list.
        if (suggestionsLIst != null && suggestionsLIst.size() > 0) {
            return suggestionsLIst.size();
        } else {
            return 0;
        }
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        private TextView suggestion1, suggestion_number, suggestion_desc_one;

        public MyviewHolder(View itemView) {
            super(itemView);
            suggestion1 = (TextView) itemView.findViewById(R.id.suggestion1);
            suggestion_number = (TextView) itemView.findViewById(R.id.suggestion_number);
            suggestion_desc_one = (TextView) itemView.findViewById(R.id.suggestion_desc_one);
        }
    }
}
