/*
 * Lists year entries for PYPNewActivity, each row showing its subtitle, a year label and a
 * horizontal nested list of that year's papers built by PaperListAdapter. The similarPaperId list
 * given to the constructor goes unchanged to every nested adapter, whatever year the row shows.
 */
package com.Mivinex.neetaiimspreparation.PYP.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.models.PreviousPaperListItem;
import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;

public class PYPListAdapter extends RecyclerView.Adapter<PYPListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PreviousPaperListItem> list_data;
    private ArrayList<String> similarPaperId;
    /**
     * Holds only the manager from the most recent bind, since each row gets its own new instance.
     */
    private LinearLayoutManager recyclerViewLayoutManager;

    public PYPListAdapter(Context mContext, ArrayList<PreviousPaperListItem> list_data, ArrayList<String> similarPaperId) {
        this.mContext = mContext;
        this.list_data = list_data;
        this.similarPaperId = similarPaperId;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paper_list, parent, false);
        view.setTag(viewType);
        return new ViewHolder(view);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (list_data.size() > 0) {
            holder.txtDescription.setText(list_data.get(position).getPaperSubtitle());
            // An entry with year 2019 reads NEET Previous Year Papers 2019.
            holder.txtPaperYear.setText("NEET Previous Year Papers " + list_data.get(position).getYear());

            // A fresh horizontal manager and adapter on each bind keep a recycled row from showing
            // the papers of the year it last held.
            recyclerViewLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            holder.rvYearsPaperList.setLayoutManager(recyclerViewLayoutManager);

            PaperListAdapter paperListAdapter = new PaperListAdapter(mContext, list_data.get(position).getPaperList(), similarPaperId);
            holder.rvYearsPaperList.setAdapter(paperListAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list_data != null ? list_data.size() : 0;
    }

    /**
     * Caches the three views of one year row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtPaperYear, txtDescription;
        RecyclerView rvYearsPaperList;

        public ViewHolder(View view) {
            super(view);
            txtPaperYear = view.findViewById(R.id.txtPaperYear);
            txtDescription = view.findViewById(R.id.txtDescription);
            rvYearsPaperList = view.findViewById(R.id.rvYearsPaperList);

        }
    }

}
