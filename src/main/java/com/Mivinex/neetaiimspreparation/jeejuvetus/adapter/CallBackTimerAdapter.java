/*
 * Shows a list of Target_Year entries as single-choice rows, where tapping a row selects it and
 * hands its year to the host screen. The selected position lives in sel_pos, which
 * onBindViewHolder reads to pick each row's look. A tap stores the row's position, redraws every
 * row, and then calls resetyear on the context. That call works only when the context is a
 * RequestCallBackActivity; otherwise the cast throws, the catch prints it, and the redraw still
 * happens.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.Target_Year;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RequestCallBackActivity;

import java.util.List;

public class CallBackTimerAdapter extends RecyclerView.Adapter<CallBackTimerAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * -1 matches no row, because positions start at 0, so every row starts unselected until the
     * first tap.
     */
    int sel_pos=-1;
    private List<Target_Year> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,count;
        LinearLayout item_type_layout, mainlinearrecycle;
        private ImageView img_tick;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_rack_name);
            item_type_layout = (LinearLayout) view.findViewById(R.id.item_type_layout);
            mainlinearrecycle = (LinearLayout) view.findViewById(R.id.mainlinearrecycle);
            img_tick = (ImageView) view.findViewById(R.id.img_tick);

        }
    }


    public CallBackTimerAdapter(Context mContext, List<Target_Year> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_callback_time, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // album and position are captured when the row is bound, so the click handler sends the
        // year that was shown when the row was last bound.
        Target_Year album = albumList.get(position);
        holder.title.setText(album.getTargetYear());
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos=position;
                // A full redraw is needed because the previously selected row must also be rebound
                // to go back to the gray border and black text.
                notifyDataSetChanged();
                try {
                    ((RequestCallBackActivity)mContext).resetyear(album.getTargetYear());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }); if(position==sel_pos){
            holder.img_tick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(mContext.getResources().getDrawable(R.drawable.blue_round_corner_drawable));
            holder.title.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.img_tick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_eyse_button_gray_border));
            holder.title.setTextColor(Color.parseColor("#000000"));

        }

    }

    @Override
    public int getItemCount() {
        // The count reads the live list, so changes to the caller's list show after the next
        // notify.
        return albumList.size();
    }
}
