/*
 * Shows accuracy categories as radio buttons whose checked state comes from each AccuracyData's
 * selected flag. A click in the view holder rewrites the flags across the whole list so that only
 * the clicked item is flagged. It then passes that item to the hosting context when the context
 * implements AccuracyCategoryListener. The list is held by reference, so the caller's list carries
 * the same flags the adapter changes.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AccuracyData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.List;

/**
 * This class is used to handle accuracy category list.
 */
public class AccuracyCategoryAdapter extends RecyclerView.Adapter<AccuracyCategoryAdapter.MyViewHolder> {

    private List<AccuracyData> accuracyDataList;
    private Context context;


    private AccuracyCategoryListener accuracyCategoryListener;

    /**
     * This method is used to initialize list, context and listener.
     *
     * @param context          Context
     * @param accuracyDataList List
     */
    public AccuracyCategoryAdapter(Context context, List<AccuracyData> accuracyDataList) {
        this.context = context;
        this.accuracyDataList = accuracyDataList;
        // The listener can only come from the context. A context that does not implement the
        // interface leaves it null, and clicks then change only the flags.
        if (context instanceof AccuracyCategoryListener) {
            accuracyCategoryListener = (AccuracyCategoryListener) context;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_peer_wise_analysis, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.setData(accuracyDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Falls back to zero rows whenever the helper reports that the list holds no data.
        return MvpUtils.doesCollectionContainData(accuracyDataList) ?
                accuracyDataList.size() : 0;
    }

    /**
     * Sets selected only for the index equal to selectedPos and clears it everywhere else. With
     * four items and selectedPos 2, the flags become false, false, true, false. An index outside
     * the list clears every flag.
     */
    public void updateAccuracyDataList(int selectedPos) {
        for (int i = 0; i < accuracyDataList.size(); i++) {
            accuracyDataList.get(i).setSelected(i == selectedPos);
        }
    }

    /**
     * Interface to get accuracy list item click
     */
    public interface AccuracyCategoryListener {
        void onAccuracyCategoryChanged(AccuracyData accuracyData);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final RadioButton radioButton;

        MyViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            // The position is read when the click happens rather than at bind time, so it matches
            // the row's current place in the adapter.
            radioButton.setOnClickListener(view -> onAccuracyCategoryClicked(getAdapterPosition()));
        }

        private void onAccuracyCategoryClicked(int position) {
            // Flags are rewritten before the listener is called, so the item it receives already
            // reports itself as selected.
            updateAccuracyDataList(position);
            if (null != accuracyCategoryListener) {
                accuracyCategoryListener.onAccuracyCategoryChanged(accuracyDataList.get(position));
            }
        }

        public void setData(AccuracyData accuracyData) {
            radioButton.setText(accuracyData.getAccuracyCategory());
            radioButton.setChecked(accuracyData.isSelected());
        }
    }
}
