/*
 * Shows each ServiceGroup as a card with its name and thumbnail, and opens a screen when a card is
 * tapped. Cards for the reference book solutions group appear only if
 * WebUtils.checkWebGatePermission(553) returns true; every other card is shown. On tap, the shared
 * test engine class id is set first. Then a group named either spelling of "Previous Year
 * Paper(s)" opens PYPNewActivity, and any other group opens RefrenceBookSolutionActivity. The
 * adapter keeps the list it was given, so the item count follows that list's size.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.activity.PYPNewActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ServiceGroup;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.view.RefrenceBookSolutionActivity;
import com.squareup.picasso.Picasso;
import com.torvirix.utils.TestEngineConstants;

import java.util.List;

public class AdapterServiceList extends RecyclerView.Adapter<AdapterServiceList.MyViewHolder> {

    /**
     * Used both to start the target activities and to load thumbnails with Picasso.
     */
    private Context mContext;
    private List<ServiceGroup> albumList;

    /**
     * Looks up the title, root layout, thumbnail and card views from the inflated card layout
     * once, so binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView overflow;
        public ImageView thumbnail;
        private RelativeLayout rl_main,card_view;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            rl_main = view.findViewById(R.id.rootLayout);
            thumbnail = view.findViewById(R.id.thumbnail);
            card_view = view.findViewById(R.id.card_view);
        }
    }


    public AdapterServiceList(Context mContext, List<ServiceGroup> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_service_card_new, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ServiceGroup album = albumList.get(position);
        holder.title.setText(album.getService_group_name());


        // Reference book solutions are shown only when the web gate permission is granted
        if (!albumList.get(position).getService_group_name().equalsIgnoreCase("Previous Year Paper") && !albumList.get(position).getService_group_name().equalsIgnoreCase("Previous Year Papers")){
            // Every branch sets the visibility explicitly, because a recycled holder would
            // otherwise keep a GONE state left over from an earlier reference books row. Group
            // names are compared ignoring case.
            if (albumList.get(position).getService_group_name().equalsIgnoreCase("Refrence Books Solutions")){
                if (WebUtils.checkWebGatePermission(553)){
                    holder.card_view.setVisibility(View.VISIBLE);
                }else {
                    holder.card_view.setVisibility( View.GONE);
                }
            }else {
                holder.card_view.setVisibility(View.VISIBLE);
            }
        }else{
            holder.card_view.setVisibility(View.VISIBLE);
        }



        // The listener looks up the group by the captured position when the click happens. Names
        // are matched ignoring case, so "previous year papers" also opens the paper screen.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This static value is set before either activity starts, so both launches run
                // with the Juvetus class id.
                TestEngineConstants.CLASS_ID = PPUConstants.JUVETUS_CLASS_ID;
                if (albumList.get(position).getService_group_name().equalsIgnoreCase("Previous Year Paper") || albumList.get(position).getService_group_name().equalsIgnoreCase("Previous Year Papers")){

                    Intent submitIntent = new Intent(mContext, PYPNewActivity.class);
                    // Tags the launch with FROM_WHICH set to "PYP". The reference book launch
                    // below adds no extras.
                    submitIntent.putExtra("FROM_WHICH", "PYP");
                    mContext.startActivity(submitIntent);

                } else{
                    Intent submitIntent = new Intent(mContext, RefrenceBookSolutionActivity.class);

                    mContext.startActivity(submitIntent);
                }
            }
        });

        // loading service thumbnail using Picasso library
        try {
            // If the thumbnail fails to load, the service_icon2 drawable is shown instead. Any
            // exception is printed and swallowed so that binding the row still completes.
            Picasso.with(mContext).load(album.getService_thumb()).error(R.drawable.service_icon2).into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

}
