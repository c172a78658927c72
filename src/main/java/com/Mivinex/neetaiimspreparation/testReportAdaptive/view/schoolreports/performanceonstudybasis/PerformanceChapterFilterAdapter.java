/*
 * Shows chapters as checkboxes, allows at most three to be checked at once, and reports every
 * change in a chapter's checked state to the hosting AdaptiveTestReportActivity through
 * ChapterFilterClickListener. The running count of checked chapters is kept in the static
 * PPUConstants.selectedPerformanceChaptersCount, so it is shared by every instance. The
 * constructor adds chapters that are already selected to that count. Binding restores each row's
 * state with its listener detached. Only user taps reach the holder's onCheckedChanged, which
 * updates the count, list_data and the activity.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.performanceonstudybasis;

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

public class PerformanceChapterFilterAdapter
    extends RecyclerView.Adapter<PerformanceChapterFilterAdapter.MyViewHolder> {

  private Context mContext;
  public ArrayList<ChapterFilter> list_data;
  private ChapterFilterClickListener chapterFilterClickListener;
  /**
   * When true, binding reports every row's state to the listener again and checks the first
   * chapter if none is selected.
   */
  private boolean flag_all_check = false;
  /**
   * Makes sure position 0 is checked by default only the first time it is bound, so a chapter the
   * user unchecked stays unchecked when it scrolls back into view.
   */
  private boolean firstChapterBound = false;

  public PerformanceChapterFilterAdapter(Context mContext, ArrayList<ChapterFilter> list_data, boolean flag_all_check) {
    this.mContext = mContext;
    // The context must be the AdaptiveTestReportActivity, or this cast throws ClassCastException.
    chapterFilterClickListener = (AdaptiveTestReportActivity) this.mContext;
    this.list_data = list_data;
    this.flag_all_check = flag_all_check;
    // Binding leaves the count as it is, so chapters that start out selected are counted here.
    for (ChapterFilter chapterFilter : list_data) {
      if (chapterFilter.isSelected()) {
        PPUConstants.selectedPerformanceChaptersCount++;
      }
    }
  }

  public interface ChapterFilterClickListener {
    void onPerformanceChapterSelected(int position, boolean isSelected);
  }

  @Override
  public int getItemCount() {
    return list_data.size();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View page = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_efficiency_chapters_adapter, parent, false);
    return new MyViewHolder(page);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {

    holder.cbChapter.setText(list_data.get(position).getChaterName());
    // Detaching first keeps setChecked on a recycled holder from calling onCheckedChanged and
    // changing the shared count.
    holder.cbChapter.setOnCheckedChangeListener(null);
    holder.cbChapter.setChecked(list_data.get(position).isSelected());

    // When flag_all_check is false, binding sets the chapter name and the stored checked state.
    if (flag_all_check) {
        // the first chapter is checked by default
        if (list_data.get(position).isSelected()) {
          holder.cbChapter.setChecked(true);
          chapterFilterClickListener.onPerformanceChapterSelected(position, true);
        } else if (position == 0 && !firstChapterBound) {
          holder.cbChapter.setChecked(true);
          list_data.get(position).setSelected(true);
          PPUConstants.selectedPerformanceChaptersCount++;
          chapterFilterClickListener.onPerformanceChapterSelected(position, true);
        } else {
          holder.cbChapter.setChecked(false);
          chapterFilterClickListener.onPerformanceChapterSelected(position, false);
        }
        if (position == 0) {
          firstChapterBound = true;
        }
    }
    // Reattaching only after the state is set means later changes come from the user.
    holder.cbChapter.setOnCheckedChangeListener(holder);
  }


  public class MyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    CheckBox cbChapter;

    public MyViewHolder(View view) {
      super(view);

      cbChapter = (CheckBox) view.findViewById(R.id.cbChapterItem);

      cbChapter.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Example: three chapters are checked and a fourth is tapped, so the count is 3. The box is
      // unchecked again with the listener detached, so the undo does not lower the count to 2.
      if (isChecked && PPUConstants.selectedPerformanceChaptersCount == 3) {
        Toast.makeText(mContext, "You can select maximum  upto 3 chapters", Toast.LENGTH_SHORT).show();
        cbChapter.setOnCheckedChangeListener(null);
        cbChapter.setChecked(false);
        cbChapter.setOnCheckedChangeListener(this);
      } else {
        if (isChecked) {
          PPUConstants.selectedPerformanceChaptersCount++;
          chapterFilterClickListener.onPerformanceChapterSelected(getAdapterPosition(),true);
        } else {
          PPUConstants.selectedPerformanceChaptersCount--;
          chapterFilterClickListener.onPerformanceChapterSelected(getAdapterPosition(),false);
        }
        // Sets the view's selected state, which is separate from its checked state.
        cbChapter.setSelected(isChecked);
        // getAdapterPosition reads the row at tap time, so a recycled holder updates the chapter
        // it is showing now.
        list_data.get(getAdapterPosition()).setSelected(isChecked);
      }
    }
  }
}
