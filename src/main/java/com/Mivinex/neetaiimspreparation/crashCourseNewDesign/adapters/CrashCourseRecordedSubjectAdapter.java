/*
 * Shows the subjects of a recorded course as cards, each with a title-cased name and an optional
 * icon, and tapping a card opens RecordedSessionListActivity for that subject. The video category,
 * batch id and purchase flag given to the constructor are the same for every row. They are sent
 * along with each subject's own name, id and colour code.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.RecordedSessionListActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CrashCourseRecordedSubjectAdapter extends RecyclerView.Adapter<CrashCourseRecordedSubjectAdapter.MyViewHolder> {

    private Context context;
    private List<SubjectListModel> subjectList;
    private String videoCategoryId;
    private boolean isBatchPurchase;
    private String batchId;

    public CrashCourseRecordedSubjectAdapter(final Context context, final List<SubjectListModel> subjectList, final String videoCategoryId, final boolean isBatchPurchase, final String batchId) {
        this.context = context;
        this.subjectList = subjectList;
        this.videoCategoryId = videoCategoryId;
        this.isBatchPurchase = isBatchPurchase;
        this.batchId = batchId;
    }

    @NonNull
    @Override
    public CrashCourseRecordedSubjectAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new CrashCourseRecordedSubjectAdapter
            .MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_studying_item_layout,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CrashCourseRecordedSubjectAdapter.MyViewHolder holder,
                                 final int position) {
        StringBuilder name = new StringBuilder();
        // Title-cases the name by splitting on single spaces, upper-casing each word's first
        // character, lower-casing the rest and adding a space after every word, so "HUMAN
        // physiology" becomes "Human Physiology " with a trailing space; each word must be at
        // least one character long, since substring(0, 1) needs one.
        for (String output : subjectList.get(position).getSubjectName().split(" ")) {
            name.append(output.substring(0, 1).toUpperCase()).append(output.substring(1).toLowerCase()).append(" ");
        }
        holder.tv_test_name.setText(name.toString());
        final String subjectIcon = subjectList.get(holder.getAdapterPosition()).getSubjectIcon();
        // The icon loads through Picasso only when its URL is non-blank; otherwise the image view
        // is left as it was.
        if (subjectIcon != null && !subjectIcon.trim().isEmpty()) {
            Picasso.with(context).load(subjectIcon).into(holder.civ_test_name);
        }
        // The listener uses the position passed in at bind time to choose which subject to open.
        holder.ll_test_name.setOnClickListener(view -> openChapterActivity(position));

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return subjectList.size();
    }

    /**
     * Builds the launch intent from the tapped subject's name, id and colour code plus the
     * adapter-wide batch id, video category id and purchase flag, under the keys listed below.
     */
    private void openChapterActivity(final int position) {
        final Intent intent = new Intent(context, RecordedSessionListActivity.class);
        intent.putExtra("SubjectName", subjectList.get(position).getSubjectName());
        intent.putExtra("subject_id_key", subjectList.get(position).getSubjectId());
        intent.putExtra("color_code", subjectList.get(position).getColorCode());
        intent.putExtra("batch_id_key", batchId);
        intent.putExtra("video_category_id_key", videoCategoryId);
        intent.putExtra("is_batch_purchase", isBatchPurchase);
        context.startActivity(intent);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView civ_test_name;
        TextView tv_test_name;
        RelativeLayout ll_test_name;

        public MyViewHolder(final View view) {
            super(view);
            civ_test_name = view.findViewById(R.id.civ_test_name);
            tv_test_name = view.findViewById(R.id.tv_test_name);
            ll_test_name = view.findViewById(R.id.ll_test_name);
        }
    }
}
