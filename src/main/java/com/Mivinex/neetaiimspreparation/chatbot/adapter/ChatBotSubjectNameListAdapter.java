/*
 * Shows a list of subject entries as suggestion rows in the chatbot screen. Each row displays the
 * entry's service name and, when one is present, an icon that Picasso loads from a URL. Tapping a
 * row hands that entry to the owning TextActivity through
 * onSuggestionItemClickSendSubjectToChatbot, which is the adapter's only link back to the chat.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.customView.CircularImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The list is held by reference rather than copied, so later changes to it appear once the owner
 * calls one of RecyclerView's notify methods on this adapter.
 */
public class ChatBotSubjectNameListAdapter extends RecyclerView.Adapter<ChatBotSubjectNameListAdapter.ViewHolder> {

    /**
     * Receives each subject row that the user taps.
     */
    private TextActivity textActivity;
    private ArrayList<ModelPracticeTestServices> al_BoardClassBean;
    /**
     * Used only as the context for Picasso icon loads.
     */
    private Context context;

    public ChatBotSubjectNameListAdapter(ArrayList<ModelPracticeTestServices> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.chatbot_sugg_row_view, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch turns that into a count of zero rows.
        try {
            return al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Null entries are allowed in the list, and they get no text, icon or click listener.
        final ModelPracticeTestServices ref_boardClass = al_BoardClassBean.get(position);
        if (ref_boardClass != null) {
            // The name is shown with two leading spaces, so "Physics" is displayed as "  Physics".
            holder.txtHeader.setText("  " + ref_boardClass.getService_name());
            String subject_icon = ref_boardClass.getService_icon();
            System.out.print(" :subject_icon: " + subject_icon);
            // Null, empty and whitespace-only icon strings skip the Picasso load, which leaves the
            // image view as it was.
            if (subject_icon != null && !subject_icon.trim().isEmpty()) {
                Picasso.with(context)
                        .load(subject_icon)
                        .into(holder.img_subject);
            }
            // The listener captures the final model for this binding, so a tap forwards exactly
            // the entry that was shown.
            holder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.print(" chatbot:subjectName" + ref_boardClass.getService_name() + " :subjectId: " + ref_boardClass.getService_id());
                    textActivity.onSuggestionItemClickSendSubjectToChatbot(ref_boardClass);
                    System.out.print(" chatbot:subjectName" + ref_boardClass.getService_name() + " :subjectId: " + ref_boardClass.getService_id());
                }
            });

        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtHeader;
        public RelativeLayout row_container;

        CircularImage img_subject;

        public ViewHolder(View v) {
            super(v);
            // Views come from chatbot_sugg_row_view, and each cast throws ClassCastException if
            // its id there holds a different view type.
            txtHeader = (TextView) v.findViewById(R.id.firstLine);
            img_subject = (CircularImage) itemView.findViewById(R.id.img_subject);
            row_container = (RelativeLayout) itemView.findViewById(R.id.rel_class_row);
        }
    }

}
