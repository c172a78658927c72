/*
 * Lists target years in a RecyclerView and lets the user pick one. A tap records the row in
 * sel_pos and copies the year into the shared PPUConstants.selectedYear. It then rebinds every row
 * so only the chosen one is highlighted, and calls resetyear on the hosting activity.
 */
package com.Mivinex.neetaiimspreparation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.StudentBoradClassActivity;

import java.util.List;

public class TargetYearAdapter extends RecyclerView.Adapter<TargetYearAdapter.MyViewHolder> {

    private List<Target_Year> albumList;
    private Context mContext;
    /**
     * -1 means no year is chosen yet, so no row is highlighted on first display.
     */
    int sel_pos = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,count;
        LinearLayout mainlinearrecycle,item_type_layout;
        private ImageView img_tick;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_rack_name);

            item_type_layout = (LinearLayout)view.findViewById(R.id.item_type_layout);
            mainlinearrecycle = (LinearLayout)view.findViewById(R.id.mainlinearrecycle);
            img_tick = (ImageView)view.findViewById(R.id.img_tick);
        }
    }


    public TargetYearAdapter(Context mContext, List<Target_Year> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_view_recycler_class, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Target_Year album = albumList.get(position);

        holder.title.setText(album.getTargetYear());

        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is captured when the row is bound. notifyDataSetChanged right after
                // rebinds all rows, so the highlight moves from the old row to the new one.
                sel_pos = position;
                PPUConstants.selectedYear = album.getTargetYear();
                notifyDataSetChanged();

                // The adapter is hosted by one of several activities; notify whichever it is
                try{
                    ((SelectBoardAndClassActivity)mContext).resetyear();
                }catch (Exception e){
                    // When the host is not a SelectBoardAndClassActivity the cast throws and
                    // control lands here. The host is then called as a ChangeBoardClassActivity if
                    // it is one, and otherwise cast to StudentBoradClassActivity.
                    if(mContext instanceof ChangeBoardClassActivity){
                        ((ChangeBoardClassActivity)mContext).resetyear();
                    }else{
                        ((StudentBoradClassActivity)mContext).resetyear();
                    }
                    e.printStackTrace();
                }
            }
        });

        // Both branches hide the tick, so a selection shows only as a blue background with white
        // text; other rows get a gray border with black text.
        if (position == sel_pos){
            holder.img_tick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(mContext.getResources().getDrawable(R.drawable.blue_round_corner_drawable));
            holder.title.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.img_tick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_eyse_button_gray_border));
            holder.title.setTextColor(Color.parseColor("#000000"));
        }

    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
