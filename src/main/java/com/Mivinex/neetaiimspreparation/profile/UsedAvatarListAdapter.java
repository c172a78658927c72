/*
 * Shows an array of drawable resource ids in a RecyclerView, one popup_images item per id, and
 * highlights the single item last tapped. A tap stores the holder's position and rebinds every
 * row, so only that position gets the selector_item background.
 */
package com.Mivinex.neetaiimspreparation.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

public class UsedAvatarListAdapter extends RecyclerView.Adapter<UsedAvatarListAdapter.MyViewHolder> {
    /**
     * The array is kept as passed; its length is the item count.
     */
    private int[] stickerIds;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.stickerImage);
            ll=view.findViewById(R.id.ll);
        }
    }
    public UsedAvatarListAdapter(int[] stickerIds) {
        this.stickerIds = stickerIds;

    }
    @Override
    public int getItemCount() {
        return stickerIds.length;
    }
    /**
     * -1 means nothing is selected yet.
     */
    private int lastCheckedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (stickerIds.length > 0)
            holder.img.setBackgroundResource(stickerIds[position]);
        if (lastCheckedPosition == position) {
            holder.ll.setBackgroundResource(R.drawable.selector_item);
       } else {
            // Clearing is needed because recycled holders may still carry an earlier highlight.
            holder.ll.setBackgroundResource(0);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position, since the bound position may be stale by
                // the time of the tap.
                lastCheckedPosition = holder.getAdapterPosition();
                // A full rebind clears the old highlight and draws the new one.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_images, parent, false);
        return new MyViewHolder(itemView);
    }
}
