/*
 * Shows the keys of a string map as single-choice radio buttons; the map's values are never
 * displayed. Each bind copies the keys into a list and indexes it by position, so row order
 * follows the map's own key iteration order. The chosen key is kept in selectedName. A click
 * stores it, passes it with the filter category to the FilterClickListener and rebinds all rows,
 * so only the chosen row stays checked. setSelection, resetFilter and updateAdapter change the
 * choice or the map from outside and then rebind.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CategoriesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrevoiusTestFilterAdapter extends RecyclerView.Adapter<PrevoiusTestFilterAdapter.MyViewHolder> {


    private boolean isShowQuestions;

    class MyViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        MyViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
        }
    }

    private Context context;
    private Map<String, String> mFilterList;
    private int filterCategory;
    private FilterClickListener listener;

    private String selectedName;

    public PrevoiusTestFilterAdapter(Context context, Map<String, String> mFilterList, int filterCategory, String selectedName, FilterClickListener listener) {
        this.context = context;
        this.mFilterList = mFilterList;
        this.filterCategory = filterCategory;
        this.selectedName = selectedName;
        this.listener = listener;
    }

    /**
     * Called with the chosen name, the adapter's filter category, and a subject map; both adapters
     * in these files pass null for the map.
     */
    public interface FilterClickListener {

        void onClickItem(String name, int filterCategory, HashMap<String, CategoriesModel> hashMapSubject);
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


        // A fresh copy of the keys is built on every bind, which costs O(n) per row. A HashMap
        // gives the same order on each bind only while it is not modified.
        ArrayList<String> sectionNames = new ArrayList<>(mFilterList.keySet());
        final String name = sectionNames.get(position);

        holder.radioButton.setText(name);

        // The button's text was just set to name, so this compares selectedName with the key. A
        // null selection leaves the row unchecked.
        if (selectedName != null && selectedName.equals(holder.radioButton.getText().toString())) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the key back from the button text, which equals name; it is stored before
                // the rebind so the check mark moves to this row.
                selectedName = holder.radioButton.getText().toString();

                // The listener must be non-null; the map argument is null.
                listener.onClickItem(name, filterCategory, null);
                notifyDataSetChanged();
            }
        });
    }

    public void resetFilter(String selectedFilter) {

        selectedName = selectedFilter;

        notifyDataSetChanged();
    }

    public void updateAdapter(Map<String, String> mFilterList) {
        // Replaces the map reference; keys are read again from it on the next bind.
        this.mFilterList = mFilterList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per key; the map must be non-null.
        return mFilterList.size();
    }

}
