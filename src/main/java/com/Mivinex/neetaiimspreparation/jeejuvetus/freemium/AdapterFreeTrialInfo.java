/*
 * Shows each string of an array as one row of a RecyclerView. Each row is inflated from the
 * trial-info item layout, and the string at that position goes into the row's text view.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.freemium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

public class AdapterFreeTrialInfo extends RecyclerView.Adapter<AdapterFreeTrialInfo.ViewHolder> {

    private Context mContext;
    /**
     * Each entry becomes one row. A null array gives a count of 0, so no rows are bound.
     */
    private String[] serviceName;

    public AdapterFreeTrialInfo(Context mContext, String[] serviceName) {
        this.mContext = mContext;
        this.serviceName = serviceName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_trial_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Bounds check so a position past the array end leaves the row's text as it is instead of
        // throwing. This can only happen if the array and the count get out of step.
        if (serviceName.length > position) {
            holder.serviceName.setText(serviceName[position]);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty, so onBindViewHolder is never called with it.
        return serviceName != null ? serviceName.length : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView serviceName;

        public ViewHolder(View v) {
            super(v);
            // Looked up once per holder and reused whenever the row is rebound.
            serviceName = (TextView) v.findViewById(R.id.serviceName);
        }
    }
}
