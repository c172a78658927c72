/*
 * Binds Homework records to list cards and opens HomeworkDetailActivity for the tapped one,
 * passing its homework id and subject name as extras. Each card shows the title, its first letter
 * in a badge tinted with the colour given to the constructor, the content with HTML markup
 * stripped, an assigned or checked date label, and a relative time. It also shows checked,
 * submitted and attachment icons whose visibility follows the record's flags. The badge replays a
 * zoom animation every time a row is bound.
 */
package com.Mivinex.neetaiimspreparation.homework.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.homework.models.Homework;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkDetailActivity;

import java.util.ArrayList;

public class HomeworkListAdapter extends RecyclerView.Adapter<HomeworkListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Homework> mHomeworkList;
    private int colorIndicator;


    public HomeworkListAdapter(Context context, ArrayList<Homework> homeworkList, int colorindicator) {
        this.context = context;
        this.mHomeworkList = homeworkList;
        this.colorIndicator = colorindicator;
    }

    @NonNull
    @Override
    public HomeworkListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_list_items_layout, parent, false);
        return new HomeworkListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeworkListAdapter.ViewHolder holder, int position) {
        holder.topic_name_text.setText(mHomeworkList.get(position).getHomework_title() != null ? mHomeworkList.get(position).getHomework_title() : "");

        // A null title shows "-". A non-null title must have at least one character for
        // substring(0, 1).
        holder.topic_initial.setText(mHomeworkList.get(position).getHomework_title() != null ? mHomeworkList.get(position).getHomework_title().substring(0, 1) : "-");

        // The badge background must be a GradientDrawable or the cast fails. Its fill is set to
        // colorIndicator for every row.
        GradientDrawable bgShape = (GradientDrawable) holder.topic_initial.getBackground();
        bgShape.setColor(colorIndicator);
        // Html.fromHtml parses the content and toString keeps only its text, so tags do not appear
        // in the card.
        holder.content.setText(Html.fromHtml(mHomeworkList.get(position).getHomework_content() != null ? mHomeworkList.get(position).getHomework_content() : "").toString());

        // Only the first row gets the rounded-corner card background. Because view type equals
        // position, that holder is never reused for another row.
        if (position == 0) {
            holder.cardView.setBackgroundResource(R.drawable.card_corner_round);
        }
        // getChecked_date must not be null. Both branches format getAdded_date, and only the
        // prefix and colour differ. For example, an empty checked date gives the assign_date
        // prefix, while any other value gives the checked_date prefix in light blue.
        if (mHomeworkList.get(position).getChecked_date().isEmpty()) {
            holder.date_assigned.setText(mHomeworkList.get(position).getAdded_date() != null ? LanguageConstants.assign_date + Utils.formatDate(mHomeworkList.get(position).getAdded_date()) : "");
        } else {
            holder.date_assigned.setText(mHomeworkList.get(position).getAdded_date() != null ? LanguageConstants.checked_date + Utils.formatDate(mHomeworkList.get(position).getAdded_date()) : "");
            holder.date_assigned.setTextColor(Color.parseColor("#73d2f0"));
        }
        holder.date_assigned.setSelected(true);

        holder.date_timeAgo.setText(mHomeworkList.get(position).getTimeAgo() != null ? mHomeworkList.get(position).getTimeAgo() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeworkDetailActivity.class);
                // position is the bind-time value captured by the listener.
                intent.putExtra(PPUConstants.HOMEWORK_ID, mHomeworkList.get(position).getHomework_id());
                intent.putExtra(PPUConstants.SUBJECT_TITLE, mHomeworkList.get(position).getSubject_name());
                context.startActivity(intent);
            }
        });


        // A value of "1" shows the checked icon, any other non-null value hides the icon, and null
        // would throw from equals.
        if (mHomeworkList.get(position).getChecked().equals("1")) {
            holder.check.setImageResource(R.drawable.ic_checkhdpi);
        } else {
            holder.check.setImageResource(R.mipmap.un_check);
            holder.check.setVisibility(View.GONE);
        }

        // The submitted flag follows the same rule: "1" shows the icon and anything else hides it.
        if (mHomeworkList.get(position).getSubmitted().equals("1")) {
            holder.submit.setImageResource(R.drawable.ic_submittedhdpi);
        } else {
            holder.submit.setImageResource(R.mipmap.not_submitted);
            holder.submit.setVisibility(View.GONE);
        }

        // attachment_count arrives as a string. A value of "3" shows the attachment icon, null or
        // "0" hides it, and non-numeric text throws NumberFormatException from parseInt.
        if ((mHomeworkList.get(position).getAttachment_count() != null) && (Integer.parseInt(mHomeworkList.get(position).getAttachment_count()) > 0)) {
            holder.attachment.setVisibility(View.VISIBLE);
        } else {
            holder.attachment.setVisibility(View.GONE);
        }

        // Runs on every bind, so the badge animates again whenever a row is rebound, such as when
        // it scrolls back into view.
        animateView(holder.topic_initial);
    }

    @Override
    public int getItemCount() {
        return mHomeworkList != null ? mHomeworkList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView topic_name_text, content, date_assigned, date_timeAgo, topic_initial;
        ImageView check, submit, attachment;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            date_timeAgo = itemView.findViewById(R.id.date_time_ago);
            attachment = itemView.findViewById(R.id.attachment);
            check = itemView.findViewById(R.id.check);
            submit = itemView.findViewById(R.id.submit);
            date_assigned = itemView.findViewById(R.id.date_assigned);
            content = itemView.findViewById(R.id.content);
            topic_initial = itemView.findViewById(R.id.topic_initial);
            topic_name_text = itemView.findViewById(R.id.topic_name);

        }
    }

    private void animateView(View viewToAnimate) {

        Animation slideUpIn = AnimationUtils.loadAnimation(context, R.anim.zoom_out_in);
        viewToAnimate.startAnimation(slideUpIn);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
