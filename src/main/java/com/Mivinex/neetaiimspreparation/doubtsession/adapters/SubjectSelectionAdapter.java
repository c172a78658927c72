/*
 * Shows each subject's name and icon in a list and reports the tapped subject's id and name
 * through ClickListener. Picasso loads the icon only when its URL is non-null and non-empty, and
 * shows a default chapter drawable while loading and on error.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.MyViewHolder> {

    private ArrayList<SubjectListModel> modelChapterArrayList;
    private ClickListener listener;
    private Context context;

    public SubjectSelectionAdapter(Context context, ArrayList<SubjectListModel> chapterArrayList, ClickListener listener) {
        this.modelChapterArrayList = chapterArrayList;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Receives the subject id and subject name of the tapped row.
     */
    public interface ClickListener {
        void onClickListener(String id, String subject);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doubt_select_subject_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.subjectName.setText(modelChapterArrayList.get(position).getSubjectName());

        // With no icon URL, the ImageView is left untouched. It keeps the layout's image, or
        // whatever a recycled holder showed before.
        if (modelChapterArrayList.get(position).getSubjectIcon() != null && !modelChapterArrayList.get(position).getSubjectIcon().equals("")) {
            Picasso.with(context)
                    .load(modelChapterArrayList.get(position).getSubjectIcon())
                    .placeholder(R.drawable.chapter_defualt)
                    .error(R.drawable.chapter_defualt)
                    .into(holder.subjectImage);
        }

        // The handler captures the bind position and reads the list again at click time. The list
        // must still hold that index when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickListener(modelChapterArrayList.get(position).getSubjectId(), modelChapterArrayList.get(position).getSubjectName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return modelChapterArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView subjectImage;
        private TextView subjectName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            subjectImage = itemView.findViewById(R.id.subject_image);
            subjectName = itemView.findViewById(R.id.subject_name);

        }
    }
}
