/*
 * Keeps a separate selected_list of FriendModel objects alongside the displayed list. Binding
 * restores each checkbox from that list, and checkbox changes update it. Tapping anywhere on a row
 * toggles its checkbox, which runs the same listener. Selection is matched with contains and
 * remove, which rely on FriendModel equality; FriendModel does not override equals, so this is
 * object identity.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.adapter;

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
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists the user's friends with name, city and points. Ticking a row selects that friend for a
 * challenge; getSelectedSubjectList returns the ticked friends in list order.
 */
public class MyFriendsListAdapter extends RecyclerView.Adapter<MyFriendsListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<FriendModel> list_data;
    /**
     * Selected friends in the order they were ticked; nothing in this class clears it when
     * list_data changes.
     */
    private ArrayList<FriendModel> selected_list = new ArrayList<>();

    public MyFriendsListAdapter(Context context, ArrayList<FriendModel> list_data) {
        this.mContext = context;
        this.list_data = list_data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_friend_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FriendModel model = list_data.get(position);
        holder.friend_name.setText(model.getName() != null ? model.getName() : "");
        holder.friend_city.setText(model.getCity() != null ? model.getCity() : "");
        holder.friend_points.setText(model.getTotal_points() != null ? model.getTotal_points() : "");
        if (model.getUser_photo() != null && !model.getUser_photo().isEmpty()) {
            Picasso.with(mContext).load(model.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(holder.friend_pic);
        } else {
            holder.friend_pic.setImageResource(R.drawable.user_place_holder1);
        }
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the previous row's listener and add or remove the wrong friend.
        holder.select_friend.setOnCheckedChangeListener(null);
        holder.select_friend.setChecked(selected_list.contains(model));
        holder.select_friend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Removing first keeps at most one entry per friend: ticking an already selected
                // friend adds no duplicate, and unticking removes it.
                selected_list.remove(model);
                if (isChecked) {
                    selected_list.add(model);
                }
            }
        });
        // toggle() changes the checkbox, which then runs the listener above, so row taps and
        // checkbox taps follow one path.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.select_friend.toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_data != null ? list_data.size() : 0;
    }

    /**
     * Walks list_data instead of returning selected_list, so the result follows display order and
     * leaves out selected friends that are no longer in list_data. For example, ticking C and then
     * A in [A, B, C] returns [A, C].
     */
    public ArrayList<FriendModel> getSelectedSubjectList() {
        ArrayList<FriendModel> selected = new ArrayList<>();
        for (FriendModel model : list_data) {
            if (selected_list.contains(model)) {
                selected.add(model);
            }
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView friend_pic;
        TextView friend_name, friend_city, friend_points;
        CheckBox select_friend;

        public ViewHolder(View itemView) {
            super(itemView);
            friend_pic = itemView.findViewById(R.id.friend_pic);
            friend_name = itemView.findViewById(R.id.friend_name);
            friend_city = itemView.findViewById(R.id.friend_city);
            friend_points = itemView.findViewById(R.id.friend_points);
            select_friend = itemView.findViewById(R.id.select_friend);
        }
    }
}
