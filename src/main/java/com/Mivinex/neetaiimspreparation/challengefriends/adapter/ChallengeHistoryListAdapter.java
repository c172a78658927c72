/*
 * RecyclerView adapter whose items are HTML strings. Every row uses the same picture URL passed to
 * the constructor. The list is held by reference, so the caller must call a notify method after
 * changing it.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists past challenges: each row shows the user's picture and the server's text of one challenge.
 */
public class ChallengeHistoryListAdapter extends RecyclerView.Adapter<ChallengeHistoryListAdapter.ViewHolder> {

    private ArrayList<String> details;
    private String user_pic_url;
    private FragmentActivity activity;

    public ChallengeHistoryListAdapter(ArrayList<String> details, String user_pic_url, FragmentActivity activity) {
        this.details = details;
        this.user_pic_url = user_pic_url;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_history_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is shown as empty text rather than being passed to Html.fromHtml; any
        // markup in the text is rendered as styled text.
        holder.challenge_text.setText(Html.fromHtml(details.get(position) != null ? details.get(position) : ""));
        // A null or empty URL shows the placeholder directly. A non-empty URL shows the
        // placeholder while Picasso loads, so a recycled row is reset before the image arrives.
        if (user_pic_url != null && !user_pic_url.isEmpty()) {
            Picasso.with(activity).load(user_pic_url).placeholder(R.drawable.user_place_holder1).into(holder.user_pic);
        } else {
            holder.user_pic.setImageResource(R.drawable.user_place_holder1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return details != null ? details.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView user_pic;
        TextView challenge_text;

        public ViewHolder(View itemView) {
            super(itemView);
            user_pic = itemView.findViewById(R.id.user_pic);
            challenge_text = itemView.findViewById(R.id.challenge_text);
        }
    }
}
