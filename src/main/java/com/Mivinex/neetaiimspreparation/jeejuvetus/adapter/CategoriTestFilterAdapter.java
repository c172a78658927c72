/*
 * Shows a map of CategoriesModel values as a list of checkboxes and reports every toggle to a
 * PrevoiusTestFilterAdapter.FilterClickListener. Rows are indexed through a fresh list of the
 * map's values, so their order follows the HashMap's iteration order. A click writes a new model
 * for that label back into the same map and passes the whole map, with filterCategory, to the
 * listener. updateAdapter swaps in a different map and redraws.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.PrevoiusTestFilterAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CategoriesModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoriTestFilterAdapter extends RecyclerView.Adapter<CategoriTestFilterAdapter.MyViewHolder> {

    /**
     * The map is held by reference, so the caller sees the entries that clicks put into it.
     */
    private HashMap<String, CategoriesModel> mFilterList;
    private Context context;
    private PrevoiusTestFilterAdapter.FilterClickListener listener;
    private boolean isShowQuestions;
    private int filterCategory;

    public CategoriTestFilterAdapter(Context mContext, HashMap<String, CategoriesModel> mFilterList, int filterCategory, String headerName, PrevoiusTestFilterAdapter.FilterClickListener listener) {
        this.context = mContext;
        this.mFilterList = mFilterList;
        this.filterCategory = filterCategory;
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox chkCategories;

        MyViewHolder(View view) {
            super(view);
            chkCategories = view.findViewById(R.id.chk_categories);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item_filter_layout_, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A new list is built from values() on every bind, so position N is the N-th value in the
        // map's current iteration order.
        final CategoriesModel categoriesModel = new ArrayList<>(mFilterList.values()).get(position);
        holder.chkCategories.setText(categoriesModel.getmCategoiryName());

        // Both states are set explicitly because the holder's CheckBox may be recycled from a row
        // with the opposite state.
        if (categoriesModel.isSelected()){
            holder.chkCategories.setChecked(true);
        }else{
            holder.chkCategories.setChecked(false);
        }


        // CheckBox toggles itself before its click listener runs, so isChecked here is the new
        // state.
        holder.chkCategories.setOnClickListener(view -> {
            String categoriName =  holder.chkCategories.getText().toString();
            // The replacement model carries only the name and the selected flag, so any other
            // fields of the old entry for this label are dropped.
            CategoriesModel answer = new CategoriesModel();
            if (holder.chkCategories.isChecked()){
                answer.setSelected(true);
            }else {
                Log.d("isChecked","true");

                answer.setSelected(false);
            }

            answer.setCategoiryName(categoriName);
            // The key is the checkbox label; put replaces the entry stored under that key, or adds
            // a new one if no entry has that key.
            mFilterList.put(categoriName,answer);
            listener.onClickItem(categoriName,filterCategory,mFilterList);
        });
    }

    /**
     * The new map is kept by reference, and the redraw rebuilds every row from it.
     */
    public void updateAdapter(HashMap<String, CategoriesModel> mFilterList){
        this.mFilterList = mFilterList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

}
