/*
 * Binds a list of recent searches to a RecyclerView, one row per RecentSearchModel inflated from
 * inflt_recent_search, with each row's text set from the model's recent search value. The adapter
 * keeps the caller's list and context from construction, and onBindViewHolder and getItemCount
 * read that list directly.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.RecentSearchModel;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.MyViewHolder> {

    private List<RecentSearchModel> albumList;
    private Context mContext;


    /**
     * Stores the given list itself, so later changes to it show only after the caller notifies the
     * adapter.
     */
    public RecentSearchAdapter(Context mContext, List<RecentSearchModel> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }


    /**
     * Holds the row's title text and radio button, found once at creation so binding does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public RadioButton thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title =  view.findViewById(R.id.textView_rvname);
            thumbnail =  view.findViewById(R.id.rview_radiobutton);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_recent_search, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecentSearchModel album = albumList.get(position);
        holder.title.setText(album.getRecentSerch());

    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list's current size.
        return albumList.size();
    }
}
