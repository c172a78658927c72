/*
 * Lists the user's playlists with one checkbox each, checked when the playlist id is a key of the
 * supplied tagging map. Each toggle goes to ItemClickListener with the row position, the playlist
 * id and the new state. The adapter never updates the tagging map itself, so after a rebind the
 * checked state again comes only from that map.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;

import java.util.ArrayList;
import java.util.HashMap;

public class UserPlayListItemAdapter extends RecyclerView.Adapter<UserPlayListItemAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<PlaylistModel> playlistModels;
    private ItemClickListener listener;
    /**
     * Keys are playlist ids; the map is only read here, never changed.
     */
    private HashMap<String, String> playlistTagging;

    public UserPlayListItemAdapter(Context context, ArrayList<PlaylistModel> playlistModels, HashMap<String, String> playlistTagging, ItemClickListener listener) {

        this.context = context;
        this.playlistModels = playlistModels;
        this.listener = listener;
        this.playlistTagging = playlistTagging;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_playlist_recyclerview_item_layout, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Held final so the checkbox listener below reports this row's playlist id.
        final PlaylistModel playlistModel = playlistModels.get(position);
        holder.tv_playlist_name.setText(playlistModel.getPlaylist_title());


        // getPlaylist_type must not be null, or this throws. Type 1 shows the public icon and 2
        // the private one; any other value hides the icon.
        if (playlistModel.getPlaylist_type().equalsIgnoreCase("1")) {

            holder.img_playlist_icon.setImageResource(R.drawable.public_playlist);

        } else if (playlistModel.getPlaylist_type().equalsIgnoreCase("2")) {

            holder.img_playlist_icon.setImageResource(R.drawable.private_playlist);

        } else {

            holder.img_playlist_icon.setVisibility(View.GONE);
        }



        // Clearing the listener first stops the setChecked calls below from firing a listener left
        // on a recycled holder by its previous row. That listener would report a toggle the user
        // never made.
        holder.check_box_playlist.setOnCheckedChangeListener(null);

        //checkbox checked according to assigned playlist
        if (playlistTagging != null && !playlistTagging.isEmpty()) {

            // Only the map's keys are read, never its values. The checked state is set only when
            // the map is non-empty; a null or empty map unchecks the checkbox.
            if (playlistTagging.containsKey(playlistModel.getPlaylist_id())) {

                holder.check_box_playlist.setChecked(true);

            } else {

                holder.check_box_playlist.setChecked(false);
            }

        } else {

            holder.check_box_playlist.setChecked(false);
        }


        /**
         * When click on any item it get observe to the listener
         */
        holder.check_box_playlist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // position is the bind-time position captured by this listener.
                listener.onClick(position, playlistModel.getPlaylist_id(), isChecked);

            }
        });
    }

    @Override
    public int getItemCount() {

        // There is no null check, so playlistModels must be non-null.
        return playlistModels.size();
    }

    public interface ItemClickListener {

        /**
         * is_checked is the checkbox state after the change.
         */
        void onClick(int pos, String playlist_id, boolean is_checked);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox check_box_playlist;
        private TextView tv_playlist_name;
        private ImageView img_playlist_icon;

        public MyViewHolder(View itemView) {
            super(itemView);

            check_box_playlist = itemView.findViewById(R.id.check_box_playlist);
            tv_playlist_name = itemView.findViewById(R.id.tv_playlist_name);
            img_playlist_icon = itemView.findViewById(R.id.img_playlist_icon);
        }

    }
}
