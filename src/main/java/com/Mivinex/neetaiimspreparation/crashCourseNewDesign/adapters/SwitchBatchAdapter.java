/*
 * Shows selectable batches as expandable rows, each with a radio button, a heading with start date
 * and language, and a collapsible schedule summary with a nested day-wise list. Selection is held
 * in mSelectedItem and expansion in each BatchModel's expanded flag. Both click handlers change
 * that state and call notifyDataSetChanged, and onBindViewHolder then rebuilds every row from it.
 * Whenever the selected row is bound, its batch details go to the BatchSelectedListener, so the
 * listener fires again on any later rebind of that row, including after expand toggles.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.BatchSelectedListener;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;

public class SwitchBatchAdapter extends RecyclerView.Adapter<SwitchBatchAdapter.BatchViewHolder> {

	private Context context;
	private ArrayList<BatchModel> batchModelList;
	private BatchSelectedListener batchSelectedListener;
	/**
	 * Adapter position of the checked batch. -1 means nothing is selected, so no radio is checked
	 * and the listener is not called.
	 */
	private int mSelectedItem = -1;

	public SwitchBatchAdapter(Context context, ArrayList<BatchModel> batchModelList, BatchSelectedListener batchSelectedListener) {
		this.context = context;
		this.batchModelList = batchModelList;
		this.batchSelectedListener = batchSelectedListener;
	}

	@NonNull
	@Override
	public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_batch_switch, parent, false);
		return new BatchViewHolder(itemView);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull final BatchViewHolder holder, final int position) {

		final BatchModel batchModel = batchModelList.get(position);

		// The check state is set from position on every bind, so a recycled view never keeps the
		// check mark of another row.
		holder.radiobatch.setChecked(position == mSelectedItem);
		if (holder.radiobatch.isChecked()) {
			if (position == mSelectedItem)
			{
				StaticUtilCommon.printLoge("EM", "Checked at " + position + " pos" + mSelectedItem);
				// Sends the selected batch's section id, section name, start message, language and
				// batch id.
				batchSelectedListener.batchItemListener(true, batchModel.getBatch_home_section_id(),batchModel.getBatch_home_section_name(),batchModel.getBatch_start_msg(),batchModel.getBatch_language(),batchModel.getBatch_id());
			}
		} else {
			if (position == mSelectedItem)
				StaticUtilCommon.printLoge("EM", "UnChecked at " + position + " pos" + mSelectedItem);
		}

			// These labels are fixed English strings, set again on every bind.
			holder.txt_batch_summary.setText("Batch Schedule Summary");

			holder.txt_batch_subject_text.setText("Subjects:");
			holder.txt_batch_frequency_text.setText("Frequency of class:");
			holder.txt_batch_day_text.setText("Days:");
			holder.txt_batch_session_week_text.setText("Total Session per week:");
			holder.txt_batch_session_duration_text.setText("Duration of each session:");
			holder.txt_daywise_summary.setText("Day wise time table:");
			if(batchModel!=null)
			{
				if (batchModel.isExpanded_batch()) {
					holder.rel_batch_detail.setVisibility(View.VISIBLE);
					holder.img_batch_arrow.setImageResource(R.drawable.batch_arrow_up);
				} else {
					holder.rel_batch_detail.setVisibility(View.GONE);
					holder.img_batch_arrow  .setImageResource(R.drawable.batch_arrow_down);
				}

				// With a start message, the heading reads as the section name, then " Starting
				// from ", then the formatted date. If formatting throws, the exception is printed
				// and the heading keeps its previous text.
				if (batchModel.getBatch_start_msg()!=null&&!batchModel.getBatch_start_msg().isEmpty()) {
					try {
						holder.txt_batch_date.setText(batchModelList.get(position).getBatch_home_section_name()+ " Starting from " + DateUtility.parseDateformate(batchModel.getBatch_start_msg()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					holder.txt_batch_date.setText(batchModel.getBatch_home_section_name());
				}

				holder.txt_batch_language.setText(batchModel.getBatch_language());
				holder.txt_batch_subject_value.setText(batchModel.getBatch_subjects());
				holder.txt_batch_frequency_value.setText(batchModel.getBatch_frequency_of_classes());
				holder.txt_batch_days_value.setText(batchModel.getBatch_days());
				holder.txt_batch_days_session_week_value.setText(batchModel.getBatch_total_sessions_per_week());
				holder.txt_batch_days_session_duration_value.setText(batchModel.getBatch_per_session_duration_mins());

				// A new BatchDaysAdapter is made on each bind over a copy of the model's
				// time-table list, so changes to the adapter's list do not touch the model.
				// Without entries, the nested list and its heading are hidden.
				if(batchModel.getTimeTableModelArrayList()!=null && batchModel.getTimeTableModelArrayList().size()>0)
				{
					holder.recycler_day_wise.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL ,false));
					ArrayList timeTableModelList = new ArrayList<>(batchModel.getTimeTableModelArrayList());

					BatchDaysAdapter batchDaysAdapter = new BatchDaysAdapter(context, timeTableModelList);
					holder.recycler_day_wise.setAdapter(batchDaysAdapter);
					batchDaysAdapter.notifyDataSetChanged();
				}else {
					holder.recycler_day_wise.setVisibility(View.GONE);
					holder.txt_daywise_summary.setVisibility(View.GONE);
				}
			}

		holder.img_batch_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// position is the value captured at bind time. Expanding one row collapses all
				// others, so at most one batch is open at a time, while collapsing clears only
				// this row's flag. The direct view changes are followed by a full rebind that
				// redraws every row from the flags.
				if (batchModelList.get(position).isExpanded_batch()) {
					holder.rel_batch_detail.setVisibility(View.GONE);
					holder.img_batch_arrow  .setImageResource(R.drawable.batch_arrow_down);
					batchModelList.get(position).setExpanded_batch(false);
					notifyDataSetChanged();
				} else {
					holder.rel_batch_detail.setVisibility(View.VISIBLE);
					holder.img_batch_arrow.setImageResource(R.drawable.batch_arrow_up);
					for (int i = 0; i < batchModelList.size() ; i++) {
						if (i == position)
						{
							batchModelList.get(i).setExpanded_batch(true);
						}
						else
							batchModelList.get(i).setExpanded_batch(false);
					}
					notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null or empty list reports zero rows.
		if(batchModelList!=null && batchModelList.size()>0)
		{
			return batchModelList.size();
		}
		else {
			return 0;
		}
	}

	class BatchViewHolder extends RecyclerView.ViewHolder {

		private RadioButton radiobatch;
		private TextView txt_batch_date,txt_batch_language,txt_batch_summary,txt_batch_subject_text,txt_batch_subject_value,txt_batch_frequency_text,txt_batch_frequency_value,txt_batch_day_text,txt_batch_days_value,txt_batch_session_week_text,txt_batch_days_session_week_value,txt_batch_session_duration_text,txt_batch_days_session_duration_value,txt_daywise_summary;
		private ImageView img_batch_arrow;
		private RecyclerView recycler_day_wise;
		private RelativeLayout rel_batch_detail;

		private BatchViewHolder(@NonNull View itemView) {
			super(itemView);

			radiobatch = itemView.findViewById(R.id.radiobatch);
			txt_batch_date = itemView.findViewById(R.id.txt_batch_date);
			txt_batch_language = itemView.findViewById(R.id.txt_batch_language);
			img_batch_arrow = itemView.findViewById(R.id.img_batch_arrow);
			txt_batch_summary = itemView.findViewById(R.id.txt_batch_summary);
			txt_batch_subject_text = itemView.findViewById(R.id.txt_batch_subject_text);
			txt_batch_subject_value = itemView.findViewById(R.id.txt_batch_subject_value);
			txt_batch_frequency_text = itemView.findViewById(R.id.txt_batch_frequency_text);
			txt_batch_frequency_value = itemView.findViewById(R.id.txt_batch_frequency_value);
			txt_batch_day_text = itemView.findViewById(R.id.txt_batch_day_text);
			txt_batch_days_value = itemView.findViewById(R.id.txt_batch_days_value);
			txt_batch_session_week_text = itemView.findViewById(R.id.txt_batch_session_week_text);
			txt_batch_days_session_week_value = itemView.findViewById(R.id.txt_batch_days_session_week_value);
			txt_batch_session_duration_text = itemView.findViewById(R.id.txt_batch_session_duration_text);
			txt_batch_days_session_duration_value = itemView.findViewById(R.id.txt_batch_days_session_duration_value);
			txt_daywise_summary = itemView.findViewById(R.id.txt_daywise_summary);

			recycler_day_wise = itemView.findViewById(R.id.recycler_day_wise);
			rel_batch_detail = itemView.findViewById(R.id.rel_batch_detail);

			radiobatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Stores this row's current adapter position as the selection. The full rebind
					// that follows unchecks the previous row, checks this one and notifies the
					// listener.
					mSelectedItem = getAdapterPosition();
					StaticUtilCommon.printLoge("Em", "radio selected");
					notifyDataSetChanged();
				}
			});
		}
	}
}
