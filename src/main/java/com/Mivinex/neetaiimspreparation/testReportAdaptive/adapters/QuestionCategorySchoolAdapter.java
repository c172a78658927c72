/*
 * Shows one card per chapter with the chapter name and a collapsible nested list of that chapter's
 * suggested content. Each bind builds a fresh SuggestionContentAdapter for the nested
 * RecyclerView, opens the first chapter, and wires the arrow icon to show or hide the nested list
 * and rotate itself.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.ChapterwiseDatum;

import java.util.ArrayList;

public class QuestionCategorySchoolAdapter extends RecyclerView.Adapter<QuestionCategorySchoolAdapter.MyViewHolders> {
    private Context context;
    private ArrayList<ChapterwiseDatum> listData;
    int visable_count;
    /**
     * is_moving is one adapter-wide flag, not per row. Every row's toggle flips the same value;
     * each row decides its toggle from its own content list's visibility.
     */
    boolean is_moving=false;


    public class MyViewHolders extends RecyclerView.ViewHolder {
        private TextView chapter_name;
        private CardView main_lay;
        private ImageView drop_down;
        private RelativeLayout lay;
        private RecyclerView rv_content_data;

        public MyViewHolders(View itemView) {
            super(itemView);
            drop_down = (ImageView) itemView.findViewById(R.id.drop_down_icon);
            main_lay = (CardView) itemView.findViewById(R.id.cardview1);
            chapter_name = (TextView) itemView.findViewById(R.id.textview);
            lay = (RelativeLayout)
                    itemView.findViewById(R.id.lay);
            rv_content_data = (RecyclerView) itemView.findViewById(R.id.rv_content_data);
        }
    }


    public QuestionCategorySchoolAdapter(Context context, ArrayList<ChapterwiseDatum> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_school_category, parent, false);
        return new MyViewHolders(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolders holder, int position) {

        visable_count = 0;
        holder.chapter_name.setText(listData.get(position).getChapter_name());


        // Only position 0 is forced open. Its arrow turns 180 degrees relative to its current
        // angle, so binding the same holder twice takes it from 180 to 360. Other positions set no
        // visibility here, so a recycled holder keeps whatever state its last row left.
        if(position==0)
        {
            holder.drop_down.setRotation(holder.drop_down.getRotation() + 180F);
            holder.rv_content_data.setVisibility(View.VISIBLE);
            is_moving=true;

        }

        setContentData(holder,position);

        holder.drop_down.setOnClickListener(v -> {

            // The toggle reads the nested list's current visibility rather than a stored flag, and
            // it sets absolute angles: 180 when opening and 360 when closing.
            if(holder.rv_content_data.getVisibility()==View.VISIBLE)
            {
                holder.drop_down.setRotation(360);

                holder.rv_content_data.setVisibility(View.GONE);

                is_moving=false;
            }else {
                holder.drop_down.setRotation(180);

                holder.rv_content_data.setVisibility(View.VISIBLE);
                is_moving=true;
            }
        });
    }

    @Override
    public int getItemCount() {

        // listData must be non-null, since size() is called on it directly.
        return listData.size();

    }


    /**
     * A new adapter and layout manager are made on every bind, so the nested list's scroll
     * position is not kept across rebinds. LinearLayoutManager(context) lays the items out
     * vertically.
     */
    private void setContentData(MyViewHolders holder, int pos) {

        SuggestionContentAdapter adapter = new SuggestionContentAdapter(context, listData.get(pos).getContent_data(),
                listData.get(pos).getSubject_name());
        LinearLayoutManager managerHorizontal = new LinearLayoutManager(context);
        holder.rv_content_data.setLayoutManager(managerHorizontal);
        holder.rv_content_data.setAdapter(adapter);

    }


}
