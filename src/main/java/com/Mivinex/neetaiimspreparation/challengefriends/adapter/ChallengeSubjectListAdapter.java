/*
 * Binds each ModelSubjectList to the shared list_quiz_subject row layout. It hides the parts of
 * that layout this list does not use (video count, progress bar, shimmer) and shows the title
 * block. Clicks go straight to the listener passed to the constructor, and the adapter keeps no
 * selection state. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.customView.ShimmerLayout;
import com.Mivinex.neetaiimspreparation.models.ModelSubjectList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists the subjects to pick a challenge from, in the quiz's subject row. A tap hands the subject
 * id and name to the SelectSubjectListener.
 */
public class ChallengeSubjectListAdapter extends RecyclerView.Adapter<ChallengeSubjectListAdapter.ViewHolder> {

    private FragmentActivity mContext;
    private ArrayList<ModelSubjectList> list_data;
    /**
     * Must not be null, since every card click calls it without a check.
     */
    private SelectSubjectListener listener;

    public ChallengeSubjectListAdapter(FragmentActivity context, ArrayList<ModelSubjectList> list_data, SelectSubjectListener listener) {
        this.mContext = context;
        this.list_data = list_data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_quiz_subject, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final ModelSubjectList subject = list_data.get(position);
        viewHolder.txt_package_title.setText(subject.getSubject_name());
        // The video count is hidden for every row in this list.
        viewHolder.txt_video_count.setVisibility(View.GONE);
        // Picasso runs only for a non-empty icon URL; the placeholder covers the loading time and
        // the error drawable replaces a failed load.
        if (subject.getIcon() != null && subject.getIcon().length() > 0) {
            Picasso.with(mContext).load(subject.getIcon()).placeholder(R.drawable.circle_white)
                    .error(R.drawable.circle_white).into(viewHolder.img);
        }
        // The click listener is set again on every bind and captures this position's subject, so a
        // recycled card reports the subject it currently shows.
        viewHolder.parent_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectingSubject(subject.getSubject_id(), subject.getSubject_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list_data != null ? list_data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView txt_package_title, txt_video_count;
        CardView parent_card;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.user_pic_editor);
            txt_package_title = itemView.findViewById(R.id.txt_package_title);
            txt_video_count = itemView.findViewById(R.id.txt_video_count);
            parent_card = itemView.findViewById(R.id.parent_card);
            // These views are set once per holder because this adapter never changes them again.
            // The layout must contain all of these ids, or findViewById returns null and
            // setVisibility throws.
            ProgressBar seekBar_test = itemView.findViewById(R.id.seekBar_test);
            ShimmerLayout shimmer_layout = itemView.findViewById(R.id.shimmer_layout);
            LinearLayout tvTitle = itemView.findViewById(R.id.tvTitle);
            seekBar_test.setVisibility(View.GONE);
            shimmer_layout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public interface SelectSubjectListener {
        void onSelectingSubject(String subjectId, String subjectName);
    }
}
