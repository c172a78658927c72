/*
 * Lists chapters as checkboxes and reports each change to the host AdaptiveTestReportActivity. It
 * caps selections at three using the shared counter PPUConstants.selectedEfficiencyChaptersCount,
 * which this adapter never resets, so the count carries over from whatever set it before. With
 * flag_all_check set, every bind pushes a check state to the host. Without it, a bind only
 * restores the stored isSelected value with the listener detached. User taps go through
 * onCheckedChanged, which adjusts the counter, notifies the host and writes the choice back into
 * list_data so recycled rows show it.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.efficiencylevel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.ChapterFilter;

import java.util.ArrayList;

public class EfficiencyChapterFilterAdapter extends RecyclerView.Adapter<EfficiencyChapterFilterAdapter.MyViewHolder> {
    private ChapterFilterClickListener chapterFilterClickListener;
    private boolean flag_all_check;
    public ArrayList<ChapterFilter> list_data;
    private Context mContext;

    public EfficiencyChapterFilterAdapter(Context context, ArrayList<ChapterFilter> list_data, boolean flag) {
        this.mContext = context;
        // The context must be an AdaptiveTestReportActivity, which implements
        // ChapterFilterClickListener; any other context throws a ClassCastException.
        this.chapterFilterClickListener = (AdaptiveTestReportActivity) this.mContext;
        this.list_data = list_data;
        this.flag_all_check = flag;
    }

    public int getItemCount() {
        return this.list_data.size();
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_efficiency_chapters_adapter, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.cbChapter.setText(this.list_data.get(position).getChaterName());
        // Check state is reported only when the flag is set. Row 0 is then checked even if it is
        // not marked selected.
        if (this.flag_all_check) {
            // In this branch the holder's listener stays attached, so a setChecked call that
            // changes the box's state also runs onCheckedChanged, in addition to the direct
            // callback below.
            if (this.list_data.get(position).isSelected()) {
                myViewHolder.cbChapter.setChecked(true);
                this.chapterFilterClickListener.onEfficiencyChapterSelected(position, true);
            } else if (position == 0) {
                myViewHolder.cbChapter.setChecked(true);
                this.chapterFilterClickListener.onEfficiencyChapterSelected(position, true);
            } else {
                myViewHolder.cbChapter.setChecked(false);
                this.chapterFilterClickListener.onEfficiencyChapterSelected(position, false);
            }
        } else {
            // A recycled checkbox shows the stored choice of its new row; the count stays as it is.
            myViewHolder.cbChapter.setOnCheckedChangeListener(null);
            myViewHolder.cbChapter.setChecked(this.list_data.get(position).isSelected());
            myViewHolder.cbChapter.setOnCheckedChangeListener(myViewHolder);
        }
    }

    public interface ChapterFilterClickListener {
        void onEfficiencyChapterSelected(int position, boolean isSelected);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements  CompoundButton.OnCheckedChangeListener {
        CheckBox cbChapter;

        public MyViewHolder(View view) {
            super(view);
            this.cbChapter = (CheckBox) view.findViewById(R.id.cbChapterItem);
            this.cbChapter.setOnCheckedChangeListener(this);
        }

        /**
         * Example of the cap: with the count at 2, checking a box raises it to 3 and notifies the
         * host. A further check then takes the cap path below.
         */
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // At most three chapters may be selected at once
            if (isChecked && PPUConstants.selectedEfficiencyChaptersCount == 3) {
                // The box is unticked with the listener detached, so the counter stays at 3, the
                // host gets no callback and list_data is not changed.
                Toast.makeText(EfficiencyChapterFilterAdapter.this.mContext, "You can select maximum  upto 3 chapters", Toast.LENGTH_SHORT).show();
                this.cbChapter.setOnCheckedChangeListener(null);
                this.cbChapter.setChecked(false);
                this.cbChapter.setOnCheckedChangeListener(this);
                return;
            }
            if (isChecked) {
                PPUConstants.selectedEfficiencyChaptersCount = PPUConstants.selectedEfficiencyChaptersCount + 1;
                EfficiencyChapterFilterAdapter.this.chapterFilterClickListener.onEfficiencyChapterSelected(getAdapterPosition(), true);
            } else {
                // Unchecking lowers the counter by one, so after the earlier example the cap frees
                // one slot and count 3 becomes 2.
                PPUConstants.selectedEfficiencyChaptersCount = PPUConstants.selectedEfficiencyChaptersCount - 1;
                EfficiencyChapterFilterAdapter.this.chapterFilterClickListener.onEfficiencyChapterSelected(getAdapterPosition(), false);
            }
            this.cbChapter.setSelected(isChecked);
            // Storing the choice in the model is what the non-flag bind reads back when this row's
            // view is reused for another position.
            EfficiencyChapterFilterAdapter.this.list_data.get(getAdapterPosition()).setSelected(isChecked);
        }
    }
}
