/*
 * Lists subjects as selectable cards, of which at most one is highlighted. A tap records the
 * tapped position and redraws every row. During that redraw the selected row gets the highlighted
 * background and reports its rack name, id and custom flag to the ChapterSelectionListener given
 * at construction. Selection is therefore reported from binding, not from the click itself.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.SmaSubject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SmaSubjectListAdapter extends RecyclerView.Adapter<SmaSubjectListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SmaSubject> subject_list_data;
    /**
     * Position of the highlighted row. -1 means none, which is also what RecyclerView.NO_POSITION
     * gives if a tap lands while the adapter position is unknown.
     */
    private int mSelectedItem = -1;
    private ChapterSelectionListener mChapterSelectionListener;

    public SmaSubjectListAdapter(Context context, ArrayList<SmaSubject> subject_list_data, ChapterSelectionListener mChapterSelectionListener) {
        this.subject_list_data = subject_list_data;
        this.context = context;
        this.mChapterSelectionListener = mChapterSelectionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .sma_subject_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows whose entry is null are not bound at all, so their views keep whatever they held
        // before.
        if (subject_list_data.get(position) != null) {
            if (position == mSelectedItem) {
                holder.rel_main_subject_list.setBackground(context.getResources().getDrawable(R.drawable
                        .corner_background_selected));
                // Fires again each time the selected row is rebound, such as when it scrolls back
                // into view, so the listener must accept repeated calls with the same values.
                mChapterSelectionListener.onChapterSelection(subject_list_data.get(position).getRackName(),subject_list_data.get(position).getRackId(),subject_list_data.get(position).getIs_custom_subject());
            } else {
                holder.rel_main_subject_list.setBackground(context.getResources().getDrawable(R.drawable
                        .grey_corner_background));
            }
            // A null icon URL becomes an empty string; demo_check is shown while loading and on
            // error.
            Picasso.with(context)
                    .load(subject_list_data.get(position).getRackIcon() != null ? subject_list_data.get(position)
                            .getRackIcon() : "")
                    .placeholder(R.drawable.demo_check)
                    .error(R.drawable.demo_check)
                    .into(holder.ivSubjectIcon);

            holder.tvSubjectTitle.setText(subject_list_data.get(position).getRackName() != null ? subject_list_data
                    .get(position).getRackName() : "");
            // An isNew of "1" (any case) shows the new-homework badge and any other non-empty
            // value hides it; null or empty leaves its visibility untouched.
            if(subject_list_data.get(position).getIsNew()!=null &&!subject_list_data.get(position).getIsNew().isEmpty())
            { if(subject_list_data.get(position).getIsNew().equalsIgnoreCase("1"))
                holder.new_homework_icon.setVisibility(View.VISIBLE);
            else
                holder.new_homework_icon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (subject_list_data != null && subject_list_data.size() > 0) {
            return subject_list_data.size();
        } else {
            return 0;
        }
    }

    /**
     * Inner (non-static) so the click handler can write mSelectedItem and call
     * notifyDataSetChanged on the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llSmaSubjectLayout;
        private RelativeLayout rel_main_subject_list;
        ImageView new_homework_icon;
        TextView tvSubjectTitle;
        ImageView ivSubjectIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            rel_main_subject_list = itemView.findViewById(R.id.rel_main_subject_list);
            new_homework_icon = itemView.findViewById(R.id.new_homework_icon);
            llSmaSubjectLayout = itemView.findViewById(R.id.llSmaSubjectLayout);
            tvSubjectTitle = itemView.findViewById(R.id.tvSubjectTitle);
            ivSubjectIcon = itemView.findViewById(R.id.ivSubjectIcon);
            // Only the llSmaSubjectLayout area takes taps. notifyDataSetChanged rebinds all rows,
            // so the old highlight is cleared and the new one drawn.
            View.OnClickListener mOnclickListner = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectedItem = getAdapterPosition();
                    Log.e("Em", "llSmaSubjectLayout clicked " + getAdapterPosition());
                    notifyDataSetChanged();
                }
            };
            llSmaSubjectLayout.setOnClickListener(mOnclickListner);
        }
    }

    /**
     * Implemented by the host screen to receive the selected subject's rack name, rack id and
     * custom-rack flag.
     */
    public interface ChapterSelectionListener {
        void onChapterSelection(String rack_name,String rack_id,String is_custom_rack);
    }
}
