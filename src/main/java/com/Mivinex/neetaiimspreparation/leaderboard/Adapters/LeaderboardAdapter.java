/*
 * Fills RecyclerView rows for a leaderboard. Each ModelLeaderboardUser row shows a name, coloured
 * marks and time taken, a profile picture loaded with Picasso, and a rank. Ranks 1 to 3 get a
 * position image, chosen by whether the device is a tablet. Other ranks, including 0, are shown as
 * text such as "15th". In "Pager_Fragment" mode, the row whose user id matches the stored
 * PPUConstants.USERID preference gets the your-rank label instead of the plain rank label.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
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
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelLeaderboardUser;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.Viewholder> {

    /**
     * Kept by reference and read on every bind; getItemCount calls size on it, so it must not be
     * null.
     */
    private ArrayList<ModelLeaderboardUser> rank_list;
    private Context context;
    private int tab_pos;
    /**
     * Read on each bind for the stored user id, which falls back to "" when unset.
     */
    private SharedPreferences pref;
    /**
     * Only "Pager_Fragment", in any letter case, enables the your-rank label.
     */
    private String from_which_screen = "";

    public LeaderboardAdapter(Context context, ArrayList<ModelLeaderboardUser> rank_list, int tab_pos, String from_which_screen) {
        this.context = context;
        this.rank_list = rank_list;
        this.tab_pos = tab_pos;
        this.from_which_screen = from_which_screen;
        pref = SharedPrefrences.getPreferences(context);
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_row_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        Log.e("Em", "screencode adapter");

        String student_marks = "<font color='#6649D5'>" + rank_list.get(position).getMarks() + "</font>";
        // Html.fromHtml renders the font tags, so the value shows in one colour and its label in
        // grey within a single TextView.
        holder.student_marks_txt.setText(Html.fromHtml(student_marks + " <font color='#6C6C6C'>Marks</font>"));
        String show_time = "<font color='#6649D5'>" + rank_list.get(position).getTime_taken() + "</font>";
        holder.student_time_txt.setText(Html.fromHtml("<font color='#6C6C6C'>Time Taken: </font>" + show_time));

        holder.student_name_txt.setText(rank_list.get(position).getUser_name());

        setImage(rank_list.get(position).getUser_profile_pic(), holder.user_pic_editor1);
        // The rank string is parsed twice, and a non-numeric rank throws NumberFormatException.
        // Every branch sets the visibility of both the image and the text layout because recycled
        // rows keep the previous row's state. Example: rank "7" fails the 1 to 3 test and takes
        // the text branch.
        if (Integer.parseInt(rank_list.get(position).getUser_rank()) <= 3 && Integer.parseInt(rank_list.get(position).getUser_rank()) != 0) {
            holder.rank_postion_image.setVisibility(View.VISIBLE);
            holder.rank_layout.setVisibility(View.GONE);
            if (rank_list.get(position).getUser_rank().equalsIgnoreCase("1")) {
                // Tablets use drawable resources and other devices use mipmap ones; a rank that
                // parses to 3 falls through to the last branch.
                if (Device_info.isTablet(context)) {
                    holder.rank_postion_image.setBackground(context.getResources().getDrawable(R.drawable.first_position));
                } else {
                    holder.rank_postion_image.setBackground(context.getResources().getDrawable(R.mipmap._first_position));
                }
            } else if (rank_list.get(position).getUser_rank().equalsIgnoreCase("2")) {
                if (Device_info.isTablet(context)) {
                    holder.rank_postion_image.setBackground(context.getResources().getDrawable(R.drawable.second_position));
                } else {
                    holder.rank_postion_image.setBackground(context.getResources().getDrawable(R.mipmap.second_position));
                }

            } else {
                if (Device_info.isTablet(context)) {
                    holder.rank_postion_image.setBackground(context.getResources().getDrawable(R.drawable.third_position));
                } else {
                    holder.rank_postion_image.setBackground(context.getResources().getDrawable(R.mipmap.third_position));
                }
            }
        } else {
            holder.rank_postion_image.setVisibility(View.GONE);
            holder.rank_layout.setVisibility(View.VISIBLE);
            // Every non-top rank gets a superscript "th", so "12" renders as 12 with a raised th;
            // only the label text differs between the current user's row and other rows.
            if (from_which_screen.equalsIgnoreCase("Pager_Fragment")) {
                if (pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(rank_list.get(position).getUser_idd())) {
                    String user_rank = rank_list.get(position).getUser_rank() + "<sup>th</sup>";
                    holder.student_rank_txt_txt.setText(Html.fromHtml(user_rank));
                    holder.student_rank.setText(LanguageConstants.your_rank);
                } else {

                    String user_rank = rank_list.get(position).getUser_rank() + "<sup>th</sup>";
                    holder.student_rank_txt_txt.setText(Html.fromHtml(user_rank));
                    holder.student_rank.setText(LanguageConstants.rank);
                }
            } else {
                String user_rank = rank_list.get(position).getUser_rank() + "<sup>th</sup>";
                holder.student_rank_txt_txt.setText(Html.fromHtml(user_rank));
                holder.student_rank.setText(LanguageConstants.rank);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size; for an empty list the ternary also gives 0.
        return rank_list.size() > 0 ? rank_list.size() : 0;
    }

    /**
     * Looks up each row's views once, so binds don't search the layout again.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        ImageView rank_postion_image;
        TextView student_rank_txt_txt, student_name_txt, student_marks_txt, student_time_txt, student_rank;
        CircleImageView user_pic_editor1;
        LinearLayout rank_layout;

        Viewholder(View itemView) {
            super(itemView);
            rank_postion_image = itemView.findViewById(R.id.rank_postion_image);
            student_rank_txt_txt = itemView.findViewById(R.id.student_rank_txt_txt);
            student_name_txt = itemView.findViewById(R.id.student_name_txt);
            student_marks_txt = itemView.findViewById(R.id.student_marks_txt);
            student_time_txt = itemView.findViewById(R.id.student_time_txt);
            user_pic_editor1 = itemView.findViewById(R.id.user_pic_editor1);
            student_rank = itemView.findViewById(R.id.student_rank);
            rank_layout = itemView.findViewById(R.id.rank_layout);
        }
    }

    /**
     * A null or empty url cancels any pending load and shows the profile image. Otherwise Picasso
     * shows the profile image while loading and on error.
     */
    public void setImage(String image_url, ImageView profile_image) {
        if (image_url != null && image_url.length() > 0) {
            Picasso.with(context).load(image_url).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(profile_image);
        } else {
            // Cancelling first stops an earlier Picasso load for this recycled view from later
            // replacing the default image.
            Picasso.with(context).cancelRequest(profile_image);
            profile_image.setImageResource(R.mipmap.profile);
        }
    }
}
