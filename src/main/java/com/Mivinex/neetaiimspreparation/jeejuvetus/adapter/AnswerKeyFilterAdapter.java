/*
 * Shows the keys of a filter map as radio buttons and reports the list stored under a tapped key
 * to the hosting context through FilterClickListener. A button is checked when its text equals
 * selectedName. A tap, setSelection, resetFilter or updateAdapter changes that name or the map and
 * then redraws every row to move the check. Rows follow the map's own iteration order. The
 * filterCategory given at construction is passed back unchanged with each click.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is to define an adapter for Filter list for AnswerKey.
 */
public class AnswerKeyFilterAdapter extends RecyclerView.Adapter<AnswerKeyFilterAdapter.MyViewHolder> {


    private Map<String, List<AnswerKeyModel>> filterModelList;
    private FilterClickListener listener;
    private boolean isShowQuestions;
    private int filterCategory;
    /**
     * Key of the checked button; null leaves every button unchecked.
     */
    private String selectedName;
    private Context context;
    private int lastSelectedPosition;

    /**
     * This constructor is used to initialize
     * context,filter list,context,question list,filter category and selected name.
     *
     * @param context        Context context
     * @param filterList     filter list
     * @param isShowQuestion to show question boolean
     * @param filterCategory INT filterCategory
     * @param selectedName   STRING selectedName
     */
    public AnswerKeyFilterAdapter(Context context,
                                  Map<String, List<AnswerKeyModel>>
                                          filterList,
                                  boolean isShowQuestion,
                                  int filterCategory,
                                  String selectedName) {
        this.context = context;
        this.filterModelList = filterList;
        this.isShowQuestions = isShowQuestion;
        this.filterCategory = filterCategory;
        this.selectedName = selectedName;
        // The listener can only come from the context, so a context that does not implement
        // FilterClickListener leaves it null.
        if (context instanceof FilterClickListener) {
            listener = (FilterClickListener) context;
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_answer_key_filter, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * @param name STRING
     */
    public void setSelection(String name) {
        selectedName = name;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Keys and values are copied from the same map, whose keySet and values iterate in
        // matching order, so index i of both lists belongs to one entry. For a map A→[x], B→[y,
        // z], position 1 shows B, and tapping it reports [y, z]. Both copies are rebuilt on every
        // bind.
        List<String> keys = new ArrayList<>(filterModelList.keySet());
        List<List<AnswerKeyModel>> values = new ArrayList<>(filterModelList.values());
        String key = keys.get(position);
        List<AnswerKeyModel> value = values.get(position);
        holder.radioButton.setText(key);
        if (selectedName != null && selectedName.equals(holder.radioButton.getText().toString())) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        holder.radioButton.setTextColor(context.getResources().getColor(R.color.juvetus_unfill));
        // Setting selectedName before the redraw makes the rebind check this row and uncheck the
        // one checked before. The listener receives the list captured when this row was bound.
        holder.radioButton.setOnClickListener(v -> {
            List<AnswerKeyModel> list = values.get(position);
            selectedName = holder.radioButton.getText().toString();
            listener.onClickItem(list, holder.radioButton.getText().toString(), filterCategory);
            notifyDataSetChanged();
        });
    }

    /**
     * Works like setSelection. Passing a name that matches no key leaves every button unchecked.
     */
    public void resetFilter(String selectedName) {
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }

    /**
     * Swaps the map reference and redraws. selectedName is kept, so its key stays checked if the
     * new map contains it.
     */
    public void updateAdapter(Map<String, List<AnswerKeyModel>> newFilterList) {
        filterModelList = newFilterList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row per key in the map.
        return filterModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;

        MyViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }

    /**
     * This is an enum to handle the filter options.
     */
    public enum FILTER_ADAPTER {
        ANSWER_FILTER,
        SUBJECT_FILTER,
        ANSWERING_PACE
    }

    /**
     * This is a listener to handle filter click action and return the list.
     */
    public interface FilterClickListener {
        /**
         * @param list             List<AnswerKeyModel>
         * @param filterName       String
         * @param selectedCategory int
         */
        void onClickItem(List<AnswerKeyModel> list, String filterName, int selectedCategory);
    }
}
