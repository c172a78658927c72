/*
 * Fills leaderboard rows from a list of quiz rank entries, one row per entry, through the
 * RecyclerView adapter cycle: onCreateViewHolder inflates a row, the Viewholder caches its views,
 * and onBindViewHolder fills them for a position. Each row shows the points, the user name, the
 * city with an optional country, and a profile picture loaded by setImage. Ranks 1 to 3 get a
 * medal image. Every other rank gets a numeric rank with a label, chosen by whether the row
 * belongs to the user ID stored in shared preferences, whether the screen tag is "quiz_pager", and
 * whether it is the last row.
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
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LeaderboardQuizAdapter extends RecyclerView.Adapter<LeaderboardQuizAdapter.Viewholder> {
    private Context context;
    private ArrayList<ModelQuizRankList> rank_list;
    /**
     * The value "quiz_pager" sends non-medal rows into their own labelling branch in
     * onBindViewHolder; any other value uses the branch that also checks for the last position.
     */
    private String from_which_screen ="";
    /**
     * Read on every bind for PPUConstants.USERID, defaulting to "", to find the current user's
     * row.
     */
    private SharedPreferences pref;

    public LeaderboardQuizAdapter(Context context, ArrayList<ModelQuizRankList> rank_list, String subject, String from_which_screen) {
        this.context = context;
        this.rank_list = rank_list;
        this.from_which_screen = from_which_screen;
        pref = SharedPrefrences.getPreferences(context);
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_report_items_layout,parent,false);
        return new Viewholder(view);
    }

    /**
     * Rows are recycled, so each branch below sets the visibility of the medal image, the rank
     * layout and the your_rank label again; a branch that skipped one would keep the state of an
     * earlier row.
     */
    @Override
    public void onBindViewHolder(Viewholder viewholder, int position) {

        Log.e("Em","screencode adapter");

        String points = rank_list.get(position).getTotal_points();
        viewholder.points.setText(points);
        viewholder.txt_points.setText(LanguageConstants.points_cap);
        viewholder.student_name_txt.setText(rank_list.get(position).getUser_name());

        // The country is appended only when it is non-null, non-empty and not the text "null" in
        // any case; e.g. city "Pune" and country "India" give "Pune , India", while country "NULL"
        // gives just "Pune".
        if(rank_list.get(position).getCountry_name()!=null && rank_list.get(position).getCountry_name().length()>0 && !rank_list.get(position).getCountry_name().equalsIgnoreCase("null")) {

            viewholder.city_name.setText(rank_list.get(position).getCity()+" , "+rank_list.get(position).getCountry_name());
        }else {
            viewholder.city_name.setText(rank_list.get(position).getCity());
        }

        setImage(rank_list.get(position).getUser_profile_pic(), viewholder.user_pic_editor1);

        // The rank arrives as a string and parseInt throws NumberFormatException if it is not an
        // integer. Ranks 1 to 3 take the medal branch; rank 0 and ranks above 3 fall to the
        // numeric branch.
        if (Integer.parseInt(rank_list.get(position).getUser_rank()) <= 3 && Integer.parseInt(rank_list.get(position).getUser_rank()) != 0) {

            viewholder.rank_postion_image.setVisibility(View.VISIBLE);
            viewholder.rank_layout.setVisibility(View.GONE);
            // Hidden first so a recycled row loses an earlier label; it is shown again below only
            // for the current user.
            viewholder.your_rank.setVisibility(View.GONE);

            if (rank_list.get(position).getUser_rank().equalsIgnoreCase("1")) {
                // Tablets get the drawable version of each medal and phones the mipmap version.
                if(Device_info.isTablet(context)) {
                    viewholder.rank_postion_image.setBackground(context.getResources().getDrawable(R.drawable.first_position));
                } else
                    viewholder.rank_postion_image.setBackground(context.getResources().getDrawable(R.mipmap._first_position));

            } else if (rank_list.get(position).getUser_rank().equalsIgnoreCase("2")) {
                if(Device_info.isTablet(context)) {
                    viewholder.rank_postion_image.setBackground(context.getResources().getDrawable(R.drawable.second_position));
                } else
                    viewholder.rank_postion_image.setBackground(context.getResources().getDrawable(R.mipmap.second_position));
            } else {
                // The checks above compare the raw string, so only exactly "1" and "2" pick the
                // first two medals; any other value that parsed to 1–3, such as "3" or "02", gets
                // the third.
                if(Device_info.isTablet(context)) {
                    viewholder.rank_postion_image.setBackground(context.getResources().getDrawable(R.drawable.third_position));
                } else
                    viewholder.rank_postion_image.setBackground(context.getResources().getDrawable(R.mipmap.third_position));
            }

            // Matching is case-insensitive against the stored user ID; with no stored ID the key
            // is "" and only an entry whose ID is also empty would match.
            if (pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(rank_list.get(position).getUser_id())) {
                viewholder.your_rank.setVisibility(View.VISIBLE);
                viewholder.your_rank.setText(LanguageConstants.your_rank);
            }
        } else {

            viewholder.rank_postion_image.setVisibility(View.GONE);
            viewholder.rank_layout.setVisibility(View.VISIBLE);

            // In this branch your_rank is shown for every non-medal row, labelled your_rank for
            // the current user and last_rank for everyone else.
            if(from_which_screen.equalsIgnoreCase("quiz_pager")){

                if (pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(rank_list.get(position).getUser_id())){

                    // The rank is wrapped in HTML so "5" renders as 5 with a superscript "th"; the
                    // suffix is the same fixed "th" for every rank.
                    String format=rank_list.get(position).getUser_rank() +"<sup>th</sup>";

                    viewholder.student_rank.setText(Html.fromHtml(format));
                    viewholder.student_rank_txt_txt.setText(LanguageConstants.your_rank);

                    viewholder.your_rank.setVisibility(View.VISIBLE);
                    viewholder.your_rank.setText(LanguageConstants.your_rank);
                }
                else {
                    String format=rank_list.get(position).getUser_rank() +"<sup>th</sup>";

                    viewholder.student_rank.setText(Html.fromHtml(format));
                    viewholder.student_rank_txt_txt.setText(LanguageConstants.last_rank);
                    viewholder.your_rank.setVisibility(View.VISIBLE);
                    viewholder.your_rank.setText(LanguageConstants.last_rank);
                }

            }else
            {

                // The current-user check runs before the last-position check, so a current user in
                // the last row is labelled your_rank, not last_rank.
                if (pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(rank_list.get(position).getUser_id()))
                {
                    String format=rank_list.get(position).getUser_rank() +"<sup>th</sup>";

                    viewholder.student_rank.setText(Html.fromHtml(format));
                    viewholder.student_rank_txt_txt.setText(LanguageConstants.your_rank);
                    viewholder.your_rank.setVisibility(View.VISIBLE);
                    viewholder.your_rank.setText(LanguageConstants.your_rank);
                }
                else
                if(position == rank_list.size()-1)
                {
                    String format=rank_list.get(position).getUser_rank() +"<sup>th</sup>";

                    viewholder.student_rank.setText(Html.fromHtml(format));
                    viewholder.student_rank_txt_txt.setText(LanguageConstants.last_rank);

                    viewholder.your_rank.setVisibility(View.VISIBLE);
                    viewholder.your_rank.setText(LanguageConstants.last_rank);
                }
                else
                {
                    // Ordinary rows show the plain rank label and keep your_rank hidden.
                    String format=rank_list.get(position).getUser_rank() +"<sup>th</sup>";

                    viewholder.student_rank.setText(Html.fromHtml(format));
                    viewholder.student_rank_txt_txt.setText(LanguageConstants.rank);
                    viewholder.your_rank.setVisibility(View.GONE);
                }
            }

        }


    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, so no rows are bound.
        return rank_list.size() > 0 ? rank_list.size() : 0;
    }
    /**
     * Picasso shows the profile image as placeholder and on error. A null or empty URL cancels any
     * pending load and shows the profile image.
     */
    public void setImage(String pic_url,ImageView temp_user_pic_editor)
    {
        if(pic_url!= null && pic_url.length()>0)
        {
            Picasso.with(context).load(pic_url)
           .placeholder(R.mipmap.profile)
                           .error(R.mipmap.profile)
                           .into(temp_user_pic_editor);
        } else {
            // Cancelling stops a load started for an earlier row from later landing in this
            // recycled view and replacing the profile image.
            Picasso.with(context).cancelRequest(temp_user_pic_editor);
            temp_user_pic_editor.setImageResource(R.mipmap.profile);
        }
    }
    /**
     * Holds the row's views, looked up once per inflated row so that binding does no findViewById
     * calls.
     */
    class Viewholder extends  RecyclerView.ViewHolder
    {
        ImageView rank_postion_image;
        LinearLayout rank_layout;
        TextView student_name_txt,city_name,your_rank, points, student_rank, student_rank_txt_txt,txt_points;

        CircleImageView user_pic_editor1;

        Viewholder(View itemView) {
            super(itemView);

            rank_postion_image = itemView.findViewById(R.id.rank_postion_image);
            student_rank_txt_txt = itemView.findViewById(R.id.student_rank_txt_txt);
            student_name_txt = itemView.findViewById(R.id.student_name_txt);
            city_name = itemView.findViewById(R.id.city_name);
            your_rank = itemView.findViewById(R.id.your_rank);
            points = itemView.findViewById(R.id.points);
            user_pic_editor1=itemView.findViewById(R.id.user_pic_editor1);
            student_rank = itemView.findViewById(R.id.student_rank);
            rank_layout = itemView.findViewById(R.id.rank_layout);
            txt_points = itemView.findViewById(R.id.txt_points);

        }
    }
}
