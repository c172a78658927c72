/*
 * Binds the chapters of one subject into RecyclerView rows, each showing a chapter name and an
 * icon loaded by Picasso. The default chapter drawable serves as both placeholder and error image.
 * Subject id and name are fixed per adapter. Tapping a row sends them, together with that row's
 * chapter id and position, to the ClickListener supplied by the caller. The list is kept by
 * reference, so the caller's later changes appear after the usual notify calls.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChapterSelectionAdapter extends RecyclerView.Adapter<ChapterSelectionAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ChapterListModel> modelChapterArrayList;
    /**
     * The constructor overwrites these defaults, so a null argument is stored as null.
     */
    private String subjectName = "";
    private String subjectId = "";
    private ClickListener listener;


    public ChapterSelectionAdapter(Context context, ArrayList<ChapterListModel> modelChapterArrayList, String subjectName, String subjectId, ClickListener listener) {
        this.context = context;
        this.modelChapterArrayList = modelChapterArrayList;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // With an empty list getItemCount is 0 and binding does not happen, so this guard only
        // matters for calls made outside RecyclerView.
        if (modelChapterArrayList.size() > 0) {

            // The text is set only for a non-empty name; otherwise a recycled row keeps whatever
            // text it already shows.
            if (modelChapterArrayList.get(position).getChapterName().length() > 0) {
                holder.chapter_name.setText(modelChapterArrayList.get(position).getChapterName());
            }

            // An icon is requested only for a non-null, non-empty path; otherwise the image view
            // is left untouched.
            if (!(modelChapterArrayList.get(position).getChapterIcon() == null ||
                    modelChapterArrayList.get(position).getChapterIcon().equals(""))) {
                Picasso.with(context)
                        .load(modelChapterArrayList.get(position).getChapterIcon())
                        .placeholder(R.drawable.chapter_defualt)
                        .error(R.drawable.chapter_defualt).into(holder.chapter_img);

            }


        }

        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the chapter id comes from
                // whatever sits at that index when the row is tapped.
                listener.onClickListener(subjectId, subjectName, modelChapterArrayList.get(position).getChapterId(), position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives the same value as size(), 0 for an empty list.
        return modelChapterArrayList.size() > 0 ? modelChapterArrayList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView chapter_img;
        TextView chapter_name;
        RelativeLayout main_layout;


        public MyViewHolder(View itemView) {
            super(itemView);
            chapter_img = (ImageView) itemView.findViewById(R.id.icon_chapter);
            chapter_name = (TextView) itemView.findViewById(R.id.chapter_name);
            main_layout = (RelativeLayout) itemView.findViewById(R.id.lin_chapter);
            // The selected state lets the name scroll as a marquee when the layout sets marquee
            // ellipsizing.
            chapter_name.setSelected(true);
        }
    }

    /**
     * Receives the tap with the adapter's fixed subject id and name plus the tapped chapter's id
     * and row index.
     */
    public interface ClickListener {
        void onClickListener(String subjectId, String subjectName, String chapterId,
                             int position);
    }
}
