/*
 * Binds a list of chapters to cards showing each chapter's name and icon, and opens
 * TopicSelectionActivity for the tapped chapter. The subject name, id and free flag given to the
 * constructor are the same for every row and go out with each click, alongside the chapter's own
 * position, name and id.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.TopicSelectionActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.MyViewHolder> {
    private ArrayList<Chapter> modelChapterArrayList;
    private Context context;
    private String subjectName = "";
    private String subjectId = "";
    private boolean subjectFree;

    public ChapterAdapter(Context context, ArrayList<Chapter> modelChapterArrayList, String subjectName, String subjectId, boolean subjectFree) {
        this.context = context;
        this.modelChapterArrayList = modelChapterArrayList;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.subjectFree = subjectFree;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are filled only when the list is non-empty; with an empty list getItemCount returns
        // 0, so no row is bound anyway.
        if (modelChapterArrayList.size() > 0) {
            if (modelChapterArrayList.get(position).getChapterName().length() > 0) {
                holder.chapter_name.setText(modelChapterArrayList.get(position).getChapterName());

            }
            // Icon loading is skipped for a null or empty URL; otherwise Picasso shows
            // chapter_defualt while loading and again if the load fails.
            if (modelChapterArrayList.get(position).getIcon() != null && !modelChapterArrayList.get(position).getIcon().equals(""))
                Picasso.with(context).load(modelChapterArrayList.get(position).getIcon())
                        .placeholder(R.drawable.chapter_defualt)
                        .error(R.drawable.chapter_defualt)
                        .into(holder.chapter_img);


        }

        // The listener keeps the position from this bind call but reads the chapter from the list
        // at click time, so the extras reflect the list contents when tapped.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TopicSelectionActivity.class).
                        putExtra("chapter_position", position).putExtra("chapterName", modelChapterArrayList.get(position).getChapterName()).
                        putExtra("subjectName", subjectName).putExtra("subjectId", subjectId).
                        putExtra("chapterId", modelChapterArrayList.get(position).getChapterId()).
                        putExtra("subjectFree",subjectFree)
                        );
            }
        });

    }

    @Override
    public int getItemCount() {
        // Same as returning the list size, since a size is never negative.
        return modelChapterArrayList.size() > 0 ? modelChapterArrayList.size() : 0;
    }

    /**
     * Looks up the icon, name and clickable layout of one inflated subject_layout row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView chapter_img;
        TextView chapter_name;
        RelativeLayout main_layout;


        public MyViewHolder(View view) {
            super(view);
            chapter_img = view.findViewById(R.id.icon_chapter);
            chapter_name = view.findViewById(R.id.chapter_name);
            main_layout = view.findViewById(R.id.lin_chapter);
            // Selecting the TextView lets it run a marquee scroll when its layout sets marquee
            // ellipsizing.
            chapter_name.setSelected(true);

        }


    }
}
