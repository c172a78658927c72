/*
 * Shows a list of strings as single-choice radio buttons and reports each pick to a
 * FilterClickListener. The current choice is held as a string in selectedName, not as a position.
 * Each bind checks only the row whose string equals it, and a click stores the new string, calls
 * the listener and rebinds every row so the earlier button becomes unchecked. setSelection and
 * resetFilter set the choice from outside, and updateAdapter swaps in a new list; each then
 * rebinds all rows.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;

public class PreviousPercentageListAdapter extends RecyclerView.Adapter<PreviousPercentageListAdapter.MyViewHolder> {


    class MyViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        MyViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
        }
    }
    private Context context;
    private ArrayList<String> mFilterList;
    private String selectedName;
    private PrevoiusTestFilterAdapter.FilterClickListener listener;
    public PreviousPercentageListAdapter(Context context, ArrayList<String> mFilterList, int filterCategory, String selectedName, PrevoiusTestFilterAdapter.FilterClickListener listener) {
        this.context = context;
        this.mFilterList = mFilterList;
        this.filterCategory = filterCategory;
        this.selectedName = selectedName;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer_key_filter, parent, false);

        return new MyViewHolder(itemView);
    }


    public void setSelection(String name) {
        this.selectedName = name;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        final String name = mFilterList.get(position);

        // Only the first entry is shown unchanged; every later entry gets a percent sign, so the
        // list "All", "50" shows as "All" and "50%".
        if (position==0){
            holder.radioButton.setText(name);
        }else{
            holder.radioButton.setText(name+"%");
        }
        // The test uses the raw list string, not the displayed text, so a selectedName of "50"
        // checks the row that reads "50%". A null selection leaves every row unchecked.
        if (selectedName != null && selectedName.equals(name)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the rebind, so the rebind moves the check mark to this row and clears
                // it from the others.
                selectedName = name;

                // The listener must be non-null. The map argument is always null from here.
                listener.onClickItem(name, filterCategory, null);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Passed back unchanged with every click.
     */
    private int filterCategory;

    public void resetFilter(String selectedFilter) {

        selectedName = selectedFilter;

        notifyDataSetChanged();
    }

    public void updateAdapter(ArrayList<String> filterList) {
        mFilterList = filterList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mFilterList.size();
    }

}
