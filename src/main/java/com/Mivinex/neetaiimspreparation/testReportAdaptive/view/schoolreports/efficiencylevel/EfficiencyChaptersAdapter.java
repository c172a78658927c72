/*
 * Shows each efficiency chapter as a colored view next to its name. onBindViewHolder paints the
 * view with the item's color code and sets the name text.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.efficiencylevel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.EfficiencyChapters;

import java.util.ArrayList;

public class EfficiencyChaptersAdapter extends RecyclerView.Adapter<EfficiencyChaptersAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<EfficiencyChapters> efficiencyChaptersArrayList;

    public EfficiencyChaptersAdapter(Context context, ArrayList<EfficiencyChapters> efficiencyChaptersArrayList) {
        this.mContext = context;
        this.efficiencyChaptersArrayList = efficiencyChaptersArrayList;
    }

    public int getItemCount() {
        // The count is 0 unless MvpUtils.doesCollectionContainData accepts the list, so a list it
        // rejects gives an empty view and onBindViewHolder is never called.
        if (MvpUtils.doesCollectionContainData(efficiencyChaptersArrayList)) {
            return efficiencyChaptersArrayList.size();
        }
        return 0;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_efficiency_chapters, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        EfficiencyChapters efficiencyChapters = this.efficiencyChaptersArrayList.get(position);
        // setBackgroundColor expects a resolved ARGB color int, so getColorCode must return a
        // color value rather than a resource id.
        myViewHolder.viewChapterColor.setBackgroundColor(efficiencyChapters.getColorCode());
        myViewHolder.tvChapterName.setText(efficiencyChapters.getChapterName());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View viewChapterColor;
        TextView tvChapterName;

        MyViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind, which avoids
            // repeated findViewById calls.
            this.viewChapterColor = view.findViewById(R.id.viewChapterColor);
            this.tvChapterName = (TextView) view.findViewById(R.id.tvChapterName);
        }
    }
}
