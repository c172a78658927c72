/*
 * A RecyclerView adapter that lists chapters, each of which can expand to show its topics. When
 * sStatus is anything other than 1, each row shows a chapter name. That row gets a nested
 * RecyclerView driven by a new instance of this same class, built with sStatus 1 over the
 * chapter's topics, and a plus area that shows or hides that nested section. When sStatus is 1,
 * rows show the topic name and a fixed arrow icon and build no nested list, so the nesting is two
 * levels deep.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.models.SubjectSubSubjectChapterModel;

import java.util.ArrayList;

public class SubjectsDetailsSubItemAdapter extends RecyclerView.Adapter<SubjectsDetailsSubItemAdapter.ViewHolder> {

    Fragment fragment = null;
    int pos = -1;
    private ArrayList<SubjectSubSubjectChapterModel> al_studentDetails;
    public Context context;
    private int lastPosition = -1;
    private int isQuestionNumber = 0;

    /**
     * Picks the row mode. 1 means topic rows with no children; any other value means chapter rows
     * that carry a nested topic list.
     */
    private int sStatus = 0;

    public SubjectsDetailsSubItemAdapter(ArrayList<SubjectSubSubjectChapterModel> al_studentDetails, Context context, int sStatus) {
        this.al_studentDetails = al_studentDetails;
        this.context = context;
        this.sStatus=sStatus;
        this.isQuestionNumber=isQuestionNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_details_sub_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The chapter name is always written first; in topic mode the next branch overwrites it
        // with the topic name.
        final SubjectSubSubjectChapterModel data = al_studentDetails.get(position);
        holder.txtSubjectName.setText(data.getChapterName());

        // Topic mode stops here: no nested list is set up and no click listener is attached.
        if (sStatus == 1){
            holder.txtSubjectName.setText(data.getTopicName());
            holder.imgArrow.setImageResource(R.drawable.small_dark);
        }else{
            holder.mRecyclerView.setHasFixedSize(true);
            holder.mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.mRecyclerView.setLayoutManager(holder.mLayoutManager);
            // This replaces the LinearLayoutManager set just above, so the inner list is laid out
            // by a one-column grid.
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));

            // An adapter is attached only when the chapter has at least one topic; a null or empty
            // topic list leaves the inner list without a new adapter.
            if (data.getAllTopicDetails() != null && data.getAllTopicDetails().size()>0){
                // Passing 1 makes the inner rows topic rows, which is what ends the recursion.
                holder.mAdapter = new SubjectsDetailsSubItemAdapter(data.getAllTopicDetails(), context,1);
                holder.mRecyclerView.setAdapter(holder.mAdapter);
            }

            // Expansion state is not stored in the adapter; each click reads lnAllDetails' current
            // visibility. Visible means hide it and show the plus icon, otherwise show it and the
            // minus icon.
            holder.lnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.lnAllDetails.getVisibility() == View.VISIBLE){
                        holder.lnAllDetails.setVisibility(View.GONE);
                        holder.imgArrow.setImageResource(R.mipmap.plus);
                    }else{
                        holder.lnAllDetails.setVisibility(View.VISIBLE);
                        holder.imgArrow.setImageResource(R.mipmap.mines);
                    }

                }
            });

        }




    }

    @Override
    public int getItemCount() {
        // Any exception from reading the list size, such as a null list, reports zero rows instead
        // of crashing the layout pass.
        try {
            return al_studentDetails.size();
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Caches the row's views; mAdapter and mLayoutManager hold the nested topic list's adapter and
     * layout manager for chapter rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSubjectName;
        public LinearLayout row_container,lnAllDetails,lnPlus;
        private ImageView imgArrow;
        RecyclerView mRecyclerView;
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;

        public ViewHolder(View itemView) {
            super(itemView);
            txtSubjectName = (TextView) itemView.findViewById(R.id.txtSubjectName);
            row_container = (LinearLayout) itemView.findViewById(R.id.constraint_layout);
            lnAllDetails =  itemView.findViewById(R.id.lnAllDetails);
            lnPlus =  itemView.findViewById(R.id.lnPlus);
            mRecyclerView = itemView.findViewById(R.id.recyclerview);
            imgArrow =  itemView.findViewById(R.id.imgArrow);
        }
    }
    /**
     * Animates a row only when its position is past the highest one animated so far, so scrolling
     * back does not replay it. For example, after rows 0 to 5 have slid in, binding row 3 does
     * nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
