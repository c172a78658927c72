/*
 * Shows a list of minute values as selectable tiles and highlights at most one of them. When a
 * tile is tapped, its string goes to the ClickListener, its position is stored in
 * selectedPosition, and every row is rebound so that only that tile gets the blue, white-text,
 * bold style. selectedPosition is the only state shared between bind and click, and setTime resets
 * it to "nothing selected".
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.List;

public class CustomTestTimeAdapterNew extends RecyclerView.Adapter<CustomTestTimeAdapterNew.ViewHolder> {
    private Context context;
    private List<String> timeList;
    private ClickListener listener;
    /**
     * -1 means no tile is highlighted; adapter positions start at 0, so no row can match it.
     */
    private int selectedPosition=-1;

    /**
     * The list is kept by reference and getItemCount reads its size on each call, so the caller
     * must notify the adapter after changing the list.
     */
    public CustomTestTimeAdapterNew(Context context, List<String> timeList,ClickListener listener) {

        this.context=context;
        this.timeList=timeList;
        this.listener=listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_time_adapter_item_timer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,final int position) {
        try {
            holder.min_count_text.setText(timeList.get(position));
            // The leading space keeps the unit word from running into the number shown in
            // min_count_text.
            holder.min_text.setText(" "+LanguageConstants.minutes_text);
            holder.recommended_time.setText(LanguageConstants.recommended_test_new_);
            // The recommended label and both tick images are reset on every bind because holders
            // are recycled and may still show a previous row's state.
            holder.recommended_time.setVisibility(View.GONE);
            holder.img_tick_top.setVisibility(View.GONE);
            holder.img_tick_bottom.setVisibility(View.GONE);
            holder.img_tick_bottom.setBackgroundResource(R.drawable.tick_custom_test);

            // A new listener is attached on every bind and captures that bind's position, which
            // stays correct because each tap triggers a full rebind.
            holder.min_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller is told first, then the highlight moves. For example, if tile 0
                    // is highlighted and tile 2 is tapped, selectedPosition becomes 2 and the full
                    // rebind paints tile 2 blue and returns tile 0 to gray.
                    listener.onClickListener(timeList.get(position));
                    selectedPosition=position;
                    notifyDataSetChanged();

                }
            });

            // Both branches set the background, both text colours and the typeface, so a recycled
            // view never keeps the other branch's style.
            if(selectedPosition==position){
                holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_gradient_tab_selection));
                holder.min_count_text.setTextColor(Color.parseColor("#FFFFFF"));
                holder.min_text.setTextColor(Color.parseColor("#FFFFFF"));
                holder.min_count_text.setTypeface(null, Typeface.BOLD);
                holder.img_tick_bottom.setBackgroundResource(R.drawable.recommended_tick);
                holder.img_tick_top.setVisibility(View.GONE);

            }else{
                holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                holder.min_count_text.setTextColor(Color.parseColor("#747474"));
                holder.min_text.setTextColor(Color.parseColor("#747474"));
                holder.min_count_text.setTypeface(null, Typeface.NORMAL);
                holder.img_tick_bottom.setBackgroundResource(R.drawable.tick_custom_test);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    public interface ClickListener{
        public void onClickListener(String time);
    }

    /**
     * Clears the highlight and rebinds every row so that all tiles return to the gray style.
     */
    public void setTime(String time) {
        selectedPosition = -1;
        notifyDataSetChanged();
    }



    /**
     * Looks up the tile's views once per inflated layout so that binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView min_text, min_count_text,recommended_time;
        private LinearLayout min_item_layout;
        private ImageView img_tick_top,img_tick_bottom;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            min_text=(TextView)itemView.findViewById(R.id.min_text);
            min_count_text= (TextView)itemView.findViewById(R.id.min_count_text);
            min_item_layout=(LinearLayout)itemView.findViewById(R.id.min_item_layout);
            recommended_time=(TextView)itemView.findViewById(R.id.recommended_time);
            img_tick_top= (ImageView)itemView.findViewById(R.id.img_tick_top);
            img_tick_bottom= (ImageView)itemView.findViewById(R.id.img_tick_bottom);
        }

    }


}
