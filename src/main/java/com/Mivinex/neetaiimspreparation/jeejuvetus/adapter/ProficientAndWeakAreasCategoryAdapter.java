/*
 * Lists proficiency categories as rows where at most one is marked selected. Tapping a row clears
 * the selected flag on every other item, sets it on the tapped one, rebinds all rows so setData
 * recolors the backgrounds, and then passes the tapped item to the listener. The listener exists
 * only when the Context passed to the constructor implements the interface; otherwise taps still
 * change the selection but report nothing.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ProficiencyData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

public class ProficientAndWeakAreasCategoryAdapter extends RecyclerView.Adapter<ProficientAndWeakAreasCategoryAdapter.MyViewHolder> {

    public interface ProficientAndWeakAreasCategoryListener {
        void onProficientAndWeakAreasCategoryChanged(ProficiencyData proficiencyData);
    }

    private Context context;
    private List<ProficiencyData> proficiencyDataList;
    /**
     * Stays null unless the constructor's Context implements the listener interface.
     */
    private ProficientAndWeakAreasCategoryListener proficientAndWeakAreasCategoryListener;

    public ProficientAndWeakAreasCategoryAdapter(Context context, List<ProficiencyData> proficiencyDataList) {
        this.context = context;
        this.proficiencyDataList = proficiencyDataList;

        if (context instanceof ProficientAndWeakAreasCategoryListener) {
            proficientAndWeakAreasCategoryListener = (ProficientAndWeakAreasCategoryListener) context;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvCategoryName;
        private RelativeLayout rootLayout;

        MyViewHolder(View view) {
            super(view);
            tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);

            rootLayout.setOnClickListener(v -> {
                onDifficultyCategoryClicked(getAdapterPosition());
            });
        }

        private void onDifficultyCategoryClicked(int position) {
            // NO_POSITION arrives when the holder is being removed or its position is not yet laid
            // out; returning early keeps -1 out of the list lookups below.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            //update proficiencyDataList list with selection of currently selected item
            updateProficiencyDataList(position);
            //update color selections of view holders
            notifyDataSetChanged();

            // Runs after the flags are updated, so the item passed on already reports isSelected
            // as true.
            if (proficientAndWeakAreasCategoryListener != null) {
                proficientAndWeakAreasCategoryListener.onProficientAndWeakAreasCategoryChanged(proficiencyDataList.get(position));
            }
        }

        public void setData(ProficiencyData proficiencyData) {
            tvCategoryName.setText(proficiencyData.getCategoryName());
            //check for selected data and color it
            if (proficiencyData.isSelected()) {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.reports_dropdown_layout_selected));
            } else {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_category, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProficiencyData proficiencyData = proficiencyDataList.get(position);
        holder.setData(proficiencyData);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows instead of a size call on null.
        return MvpUtils.doesCollectionContainData(proficiencyDataList) ? proficiencyDataList.size() : 0;
    }

    /**
     * Sets exactly one flag: with three items and position 1 the flags become false, true, false.
     */
    private void updateProficiencyDataList(int position) {
        for (int i = 0; i < proficiencyDataList.size(); i++) {
            if (i == position) {
                proficiencyDataList.get(i).setSelected(true);
            } else {
                proficiencyDataList.get(i).setSelected(false);
            }
        }
    }
}
