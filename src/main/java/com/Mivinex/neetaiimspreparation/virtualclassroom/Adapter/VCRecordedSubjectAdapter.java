/*
 * Lists subjects with title-cased names and Picasso-loaded icons. Each tap checks long-term
 * content access through ApplicationAccessRules. With access, the tap opens
 * RecordedSchoolAtHomePagerActivity with the whole list and the tapped position. Without it, the
 * tap asks the DialogCallbackListener to start a purchase. Access is checked on every tap rather
 * than stored.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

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
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.virtualclassroom.RecordedSchoolAtHomePagerActivity;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class VCRecordedSubjectAdapter extends RecyclerView.Adapter<VCRecordedSubjectAdapter.MyViewHolder> {


    private Context context;
    private List<SubjectListModel> subjectList;
    private DialogCallbackListener dialogCallbackListener;
    private boolean isBatchPurchase;


    public VCRecordedSubjectAdapter(Context context, List<SubjectListModel> subjectList,boolean  isBatchPurchase, DialogCallbackListener dialogCallbackListener) {
        this.context = context;
        this.subjectList = subjectList;
        this.dialogCallbackListener = dialogCallbackListener;
        this.isBatchPurchase = isBatchPurchase;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vc_recorded_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        StringBuilder sb = new StringBuilder();
        // Each space-separated word gets its first character upper-cased and the rest lower-cased,
        // and every word is followed by a space. For example, "organic CHEMISTRY" becomes "Organic
        // Chemistry " with a trailing space.
        for (String s : subjectList.get(position).getSubjectName().split(" ")) {
            sb.append(s.substring(0, 1).toUpperCase());
            sb.append(s.substring(1).toLowerCase());
            sb.append(" ");
        }

        holder.tv_test_name.setText(sb.toString());

        // A URL of only whitespace counts as missing.
        String subjectIconUrl = subjectList.get(holder.getAdapterPosition()).getSubjectIcon();
        if (subjectIconUrl != null &&!subjectIconUrl.trim().isEmpty()){
            Picasso.with(context).
                    load(subjectIconUrl)
                    .placeholder(R.drawable.demo_check)
                    .error(R.drawable.demo_check)
                    .into(holder.civ_test_name);
        }else {
            // The fallback icon is also set through Picasso, so an earlier load still pending for
            // this reused view is replaced rather than finishing over it.
            Picasso.with(context).
                    load(R.drawable.demo_check)
                    .into(holder.civ_test_name);
        }

        holder.ll_test_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Access is keyed on the long-term batch id, checked at tap time, and opens the
                // pager at the tapped position.
                if (new ApplicationAccessRules().IsLongTermContentAccess(context,PPUConstants.long_term_batch_id))
                    openChapterActivity(position);
                else {
                    // With no listener set, a tap without access does nothing.
                    if (dialogCallbackListener != null){
                        dialogCallbackListener.proceedtobuy(true);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return subjectList!=null && subjectList.size() >0 ? subjectList.size():0;
    }

    /**
     * the whole subject list is sent, with the tapped subject's position as the tab to open. The
     * list given to the constructor must be a Serializable implementation such as ArrayList, or
     * the cast throws.
     */
    private void openChapterActivity(int itemPosition) {
        // The "batchId" extra carries the long-term section id constant, not the batch id used in
        // the access check.
        Intent intent = new Intent(context, RecordedSchoolAtHomePagerActivity.class)
                .putExtra("batchId", PPUConstants.long_term_section_id)
                .putExtra("recorded_subject_list", (Serializable) subjectList)
                .putExtra("position", itemPosition);
        context.startActivity(intent);
    }


    /**
     * Static, so it holds no reference to the adapter; it only caches the three row views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_test_name;
        ImageView civ_test_name;

        RelativeLayout ll_test_name;

        public MyViewHolder(View view) {
            super(view);

            civ_test_name = view.findViewById(R.id.civ_test_name);
            tv_test_name = view.findViewById(R.id.tv_test_name);
            ll_test_name = view.findViewById(R.id.ll_test_name);

        }
    }


}
