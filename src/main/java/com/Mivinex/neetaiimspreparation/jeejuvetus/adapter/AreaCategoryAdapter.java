/*
 * Shows area categories as radio buttons and keeps a single selection. Tapping a row marks only
 * that item selected in the shared list, then reports it to the hosting context if the context
 * implements AreaCategoryListener. Each bind copies the item's name and selected flag onto the
 * row's radio button, so the checked state comes from the list, not from the view.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AreaCategory;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class AreaCategoryAdapter extends RecyclerView.Adapter<AreaCategoryAdapter.MyViewHolder> {
    private Context context;
    private List<AreaCategory> areaCategoryList;
    private AreaCategoryListener areaCategoryListener;

    public AreaCategoryAdapter(Context context, List<AreaCategory> areaCategoryList) {
        this.context = context;
        this.areaCategoryList = areaCategoryList;
        // The listener comes only from the context. If the context does not implement the
        // interface, taps still change the selection but nobody is notified.
        if (context instanceof AreaCategoryListener) {
            this.areaCategoryListener = (AreaCategoryListener) context;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_peer_wise_analysis, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.setData(areaCategoryList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 unless MvpUtils.doesCollectionContainData accepts the list, so a list it
        // rejects shows as empty instead of being sized.
        if (MvpUtils.doesCollectionContainData(areaCategoryList)) {
            return areaCategoryList.size();
        }
        return 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final RadioButton radioButton;

        MyViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(view -> onAreaCategoryChanged(getAdapterPosition()));
        }

        private void onAreaCategoryChanged(int position) {
            // Selection is updated before the callback, so the listener sees a list in which only
            // this item is selected.
            updateAreaCategoryList(position);
            if (areaCategoryListener != null) {
                areaCategoryListener.onAreaCategoryChanged(areaCategoryList.get(position));
            }
        }

        public void setData(AreaCategory data) {
            radioButton.setText(data.getAreaName());
            radioButton.setChecked(data.isSelected());
        }
    }

    /**
     * Sets selected to true only at the index equal to position and to false everywhere else. For
     * example, with 4 items and position 2 the flags become false, false, true, false.
     */
    public void updateAreaCategoryList(int position) {
        for (int i = 0; i < areaCategoryList.size(); i++) {
            areaCategoryList.get(i).setSelected(i == position);
        }
    }

    public interface AreaCategoryListener {
        void onAreaCategoryChanged(AreaCategory response);
    }
}
