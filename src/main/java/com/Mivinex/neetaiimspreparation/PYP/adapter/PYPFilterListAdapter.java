/*
 * Shows one radio button per year entry and keeps a single selection. A tap reports the entry's
 * year to the FilterValue context, then marks only that row selected and rebinds the list.
 * PYPNewActivity implements FilterValue and filters its paper list on that callback.
 */
package com.Mivinex.neetaiimspreparation.PYP.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.models.PreviousPaperListItem;
import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;

public class PYPFilterListAdapter extends RecyclerView.Adapter<PYPFilterListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PreviousPaperListItem> list_data;
    private FilterValue filterValue;

    public PYPFilterListAdapter(Context mContext, ArrayList<PreviousPaperListItem> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
        // The callback exists only when the context implements FilterValue. Otherwise clicks
        // update the selection only.
        if (mContext instanceof FilterValue) {
            filterValue = (FilterValue) mContext;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peer_wise_analysis, parent, false);
        // The tag is always 0 here, since getItemViewType is not overridden.
        view.setTag(viewType);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (list_data.size() > 0) {
            // An entry whose year is exactly All shows a bare All label, and every other year gets
            // the NEET wording, e.g. NEET 2019 Papers.
            if (list_data.get(position).getYear().equals("All")) {
                holder.radioButton.setText("All");
            } else {
                holder.radioButton.setText("NEET " + list_data.get(position).getYear() + " Papers");
            }
            // The checked state always comes from isSelected, so a recycled radio button never
            // keeps a stale check.
            holder.radioButton.setChecked(list_data.get(position).isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return list_data != null ? list_data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RadioButton radioButton;

        public ViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(view1 -> onItemClicked(getAdapterPosition()));
        }

        /**
         * The callback runs before the selection flags change, so a listener reading isSelected
         * during it still sees the previous pick.
         */
        private void onItemClicked(int currentPosition) {
            if (filterValue != null) {
                filterValue.getFilterValue(list_data.get(currentPosition).getYear());
            }
            // The rows are rebound from the new flags, so only the tapped row stays checked.
            for (int i = 0; i < list_data.size(); i++) {
                list_data.get(i).setSelected(i == currentPosition);
            }
            notifyDataSetChanged();

        }


    }

    /**
     * Receives the raw year string of the tapped entry, including All.
     */
    public interface FilterValue {
        void getFilterValue(String year);
    }

}
