/*
 * Shows recent test activities as RecyclerView rows, each with a test name and its date after the
 * LanguageConstants.date label. The isMore flag given to the constructor decides whether the whole
 * list or only a short preview is shown. onCreateViewHolder inflates a row, and MyViewHolder keeps
 * its two text views for every later bind.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.models.WeeklyRecentActivities;

import java.util.ArrayList;

public class AdapterRecent extends RecyclerView.Adapter<AdapterRecent.MyViewHolder> {

	private ArrayList<WeeklyRecentActivities> listData;
	/**
	 * Preview mode when false: getItemCount then limits the list to its first rows.
	 */
	private boolean isMore = false;

	public AdapterRecent(ArrayList<WeeklyRecentActivities> listData, boolean isMore) {
		this.listData = listData;
		this.isMore = isMore;
	}

	@Override
	public int getItemCount() {
		// Preview caps the list at two rows. Five activities with isMore false give 2, one
		// activity gives 1, and isMore true with five activities gives 5.
		if (!isMore && listData.size() > 1)
			return 2;
		else
			return listData.size();
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
		// The label is joined into the format pattern, so the row reads "label : testDate".
		holder.txt_test_date.setText(String.format(LanguageConstants.date + " : %s", listData.get(position).getTestDate()));
		holder.txt_testName.setText(listData.get(position).getTestName());
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_activities, parent, false);
		view.setTag(viewType);
		return new MyViewHolder(view);
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView txt_test_date, txt_testName;

		MyViewHolder(View view) {
			super(view);
			txt_test_date = (TextView) view.findViewById(R.id.txt_testDate);
			txt_testName = (TextView) view.findViewById(R.id.txt_testName);
		}
	}
}
