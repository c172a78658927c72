/*
 * Shows avatar drawables in a list and highlights the one the user last tapped. The constructor's
 * flag picks one of two row layouts. A tap stores the row's position and redraws every row, so
 * only that row gets the selection background.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

public class MyRecyclerViewAvtarAdapter extends RecyclerView.Adapter<MyRecyclerViewAvtarAdapter.MyViewHolder> {

    Context context;
    int[] stickerIds;
    private int selectedPos = 0;
    /**
     * A value of -1 means no avatar is highlighted yet; a tap sets it from the holder's adapter
     * position.
     */
    private int lastCheckedPosition = -1;
    private boolean fromNewProfile=false;
    public MyRecyclerViewAvtarAdapter(Context context, int[] stickerIds, boolean fromNewProfile){
        this.context=context;
        this.stickerIds=stickerIds;
        this.fromNewProfile=fromNewProfile;
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.stickerImage);
            ll = view.findViewById(R.id.ll);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if(stickerIds.length>0) {
            holder.img.setBackgroundResource(stickerIds[position]);
        }
        if(lastCheckedPosition==position)
        {
            holder.ll.setBackgroundResource(R.drawable.selector_item);
        }
        else{
            // Resource 0 clears the background, removing any highlight a reused row may still
            // carry.
            holder.ll.setBackgroundResource(0);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    lastCheckedPosition= holder.getAdapterPosition();
                    // A full refresh is needed because the previously highlighted row must also be
                    // redrawn to lose its background.
                    notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if(fromNewProfile)
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.new_vatar_row, parent, false);
        else
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_images, parent, false);
        return new MyViewHolder(itemView);
    }
}
