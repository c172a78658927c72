/*
 * Lists Chapter objects as chatbot suggestion rows, each with its name and, when one is given, an
 * icon loaded by Picasso into a CircularImage. Tapping a row hands that Chapter to
 * TextActivity.onSuggestionItemClickSendChapterToChatbot. The Context serves only Picasso, while
 * the separate TextActivity reference receives the tap.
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

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.customView.CircularImage;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChatBotChapterNameListAdapter extends RecyclerView.Adapter<ChatBotChapterNameListAdapter.ViewHolder> {

    private ArrayList<Chapter> al_BoardClassBean;
    private Context context;
    private TextActivity textActivity;

    public ChatBotChapterNameListAdapter(ArrayList<Chapter> al_BoardClassBean, Context c,
                                         TextActivity textActivity1) {
        super();
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = c;
        textActivity =textActivity1;
    }

    @NonNull
    @Override
    public ChatBotChapterNameListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chatbot_sugg_row_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; that is caught and reported as zero rows.
        try {
            return al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held final so the click listener below sends this row's Chapter.
        final Chapter ref_boardClass = al_BoardClassBean.get(position);
        holder.txtHeader.setText("  "+ref_boardClass.getChapterName());

        String chapter_icon= ref_boardClass.getIcon();
        System.out.print(" :chapter_icon: "+chapter_icon);
        // A null or blank icon path skips the load, since Picasso rejects an empty path with an
        // exception.
        if(chapter_icon!=null && !chapter_icon.trim().isEmpty()){
            Picasso.with(context)
                    .load(chapter_icon)
                    .into(holder.img_subject);
        }
        // Each bind replaces the previous listener, so a recycled row sends the chapter it now
        // shows.
        holder.row_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.print(" chatbot:chapterName"+ref_boardClass.getChapterName()+" :subjectId: "+ref_boardClass.getChapterId());
                textActivity.onSuggestionItemClickSendChapterToChatbot(ref_boardClass);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public RelativeLayout row_container;
        CircularImage img_subject;

        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.firstLine);
            img_subject = itemView.findViewById(R.id.img_subject);
            row_container = itemView.findViewById(R.id.rel_class_row);
        }


    }
}
