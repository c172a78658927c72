/*
 * Shows a list of AttendanceModel rows in a RecyclerView whose inner adapter reads the fragment's
 * list directly. The no-record text appears only for a null or empty list; the RecyclerView stays
 * attached and then simply has no rows. Subclasses change the row content only through
 * showsLecture, which the adapter consults on every bind. BatchWiseAttendanceFragment returns
 * false there to hide the lecture fields.
 */
package com.Mivinex.neetaiimspreparation.attendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.attendance.model.AttendanceModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.ArrayList;

/**
 * Lecture-wise attendance: subject, faculty, time slot, date and status of each lecture. A null or empty list shows "no record found".
 */
public class LectureWiseAttendanceFragment extends Fragment {

    /**
     * Only the one-argument constructor sets this list. An instance made through the no-argument
     * constructor keeps it null and so shows the no-record message.
     */
    private ArrayList<AttendanceModel> attendanceList;

    public LectureWiseAttendanceFragment() {
    }

    public LectureWiseAttendanceFragment(ArrayList<AttendanceModel> attendanceList) {
        this.attendanceList = attendanceList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_attendance);
        TextView noRecord = view.findViewById(R.id.tv_no_record);
        noRecord.setText(LanguageConstants.no_record_found);
        // Null and empty are treated alike. The adapter never reads a null list, because its count
        // is 0 then and onBindViewHolder is not called.
        boolean empty = attendanceList == null || attendanceList.isEmpty();
        noRecord.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecordAdapter());
        return view;
    }

    /** Whether a row shows the lecture's subject, faculty and time slot. */
    boolean showsLecture() {
        return true;
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {
        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            AttendanceModel model = attendanceList.get(position);
            // Lecture rows fill subject, faculty and time slot; batch rows hide them. showsLecture
            // returns a constant in each class, so every holder in one fragment takes the same
            // branch, and nothing has to be made visible again.
            if (showsLecture()) {
                holder.tvSubject.setText(model.getSubjectName());
                holder.tvFaculty.setText(model.getFacaltyName());
                holder.tvTimeSlot.setText(model.getTimeSlot());
            } else {
                holder.tvSubject.setVisibility(View.GONE);
                holder.tvFaculty.setVisibility(View.GONE);
                holder.tvTimeSlot.setVisibility(View.GONE);
            }
            holder.tvDate.setText(model.getAttendanceDate());
            holder.tvStatus.setText(model.getAttendanceStatus());
        }

        @Override
        public int getItemCount() {
            return attendanceList != null ? attendanceList.size() : 0;
        }
    }

    /**
     * Holds the five row TextViews, looked up once per inflated row.
     */
    private static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvSubject, tvFaculty, tvTimeSlot, tvDate, tvStatus;

        RecordHolder(View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tv_subject);
            tvFaculty = itemView.findViewById(R.id.tv_faculty);
            tvTimeSlot = itemView.findViewById(R.id.tv_time_slot);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
