/*
 * Shows class filter options as single-choice radio buttons labelled with Roman numerals, and
 * reports the chosen class id. A tap marks only that entry as selected in the shared list and
 * rebinds every row. It then passes the entry's rack id to the listener, which is taken from the
 * Context only when the Context implements GetClassIdListener.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RomanNumber;

import java.util.ArrayList;
import java.util.List;

public class PracticeTestFilterAdapter extends RecyclerView.Adapter<PracticeTestFilterAdapter.MyViewHolder> {
    private Context mContext;
    private List<Filter_MOdel> classArray;
    private GetClassIdListener listener;

    public interface GetClassIdListener {
        void getClassId(String classId);
    }

    public PracticeTestFilterAdapter(Context context, ArrayList<Filter_MOdel> class_array) {
        mContext = context;
        classArray = class_array;

        // If the Context does not implement the listener, taps still change the selection but
        // report nothing.
        if (mContext instanceof GetClassIdListener) {
            listener = (GetClassIdListener) mContext;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_peer_wise_analysis_subjects, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(classArray.get(position));
    }

    @Override
    public int getItemCount() {
        if (classArray != null && classArray.size() > 0) {
            return classArray.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;

        MyViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            // Passes the position at tap time to the adapter's onItemClicked.
            radioButton.setOnClickListener(v -> onItemClicked(getAdapterPosition()));
        }

        @SuppressLint("SetTextI18n")
        public void setData(Filter_MOdel model) {
            // The rack name is split on whitespace and its second word converted: "Class 11" uses
            // 11, and "Class 12+" converts 12 and appends '+'. The label shows only the numeral,
            // without the leading word.
            String[] str_class = model.getRack_name().split("\\s+");

            try {
                // The checked state is read from the list at the holder's current position, not
                // from the model passed in.
                radioButton.setChecked(classArray.get(getAdapterPosition()).isSelected());
                if (str_class[1].contains("+")) {
                    String[] class_array = str_class[1].split("\\+");
                    String roman_no = RomanNumber.toRoman(Integer.parseInt(class_array[0])) + "" + "+";
                    radioButton.setText(roman_no);
                } else {
                    String roman_no = RomanNumber.toRoman(Integer.parseInt(str_class[1]));
                    radioButton.setText(roman_no + "");
                }

            } catch (Exception e) {
                // A one-word name or a non-numeric second word falls back to the full rack name.
                radioButton.setText(model.getRack_name());
                e.printStackTrace();
            }
        }
    }

    public void onItemClicked(int position) {
        updateListData(position);
        if (listener != null) {
            listener.getClassId(classArray.get(position).getRack_id());
        }
    }

    public void updateListData(int position) {
        // With four classes and position 2 tapped, the flags become false, false, true, false;
        // notifyDataSetChanged then refreshes every radio button.
        for (int i = 0; i < classArray.size(); i++) {
            classArray.get(i).setSelected(i == position);
        }

        notifyDataSetChanged();
    }
}
