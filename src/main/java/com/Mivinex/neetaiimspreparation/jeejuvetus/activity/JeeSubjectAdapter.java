/*
 * Shows subjects as single-choice radio rows and reports the chosen subject to the host screen. On
 * each bind, a row is marked selected if it matches the saved filter index or a notification
 * subject position, all read from static PPUConstants fields. The bookmarks screen has its own
 * filter flags, and the dashboard uses the general ones. A click stores the position, calls
 * setNewChapter on the host, and rebinds the list. The selected row pushes its rack via setRack
 * each time it is bound.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;

import java.util.ArrayList;
import java.util.List;

public class JeeSubjectAdapter extends RecyclerView.Adapter<JeeSubjectAdapter.MyViewHolder> {
    private Context mContext;
    private List<Filter_MOdel> albumList;
    /**
     * Index of the checked row, with -1 meaning none yet; it is shared by all rows and may be
     * changed by any bind.
     */
    private int selected_pos = -1;
    DashboardJuventusDashboard dashboardJuventusDashboard;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public RadioButton radioButtonSubject;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textView_rvname);
            radioButtonSubject = (RadioButton) view
                    .findViewById(R.id.rview_radiobutton);

        }
    }

    public JeeSubjectAdapter(Context mContext, ArrayList<Filter_MOdel> albumList, DashboardJuventusDashboard dashboardJuventusDashboard1) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.dashboardJuventusDashboard = dashboardJuventusDashboard1;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_class_subject_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Filter_MOdel album = albumList.get(position);
        // "Mathematics" in any letter case is shown as "Maths"; other names are shown unchanged.
        if(album.getRack_name().equalsIgnoreCase("Mathematics"))
            holder.title.setText("Maths");
        else
        holder.title.setText(album.getRack_name());
        // When hosted by BookmarksQuestionActivity, the bookmark-specific filter flag and index
        // decide the preselection; otherwise the general subject filter does.
        if (mContext instanceof BookmarksQuestionActivity) {
            if (PPUConstants.APPLY_FILTER_BOOKMARKED.equalsIgnoreCase("1") && !PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED.equalsIgnoreCase("")) {
                if (Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED) == position) {
                    selected_pos = Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED);
                }
            }
        } else {
            if (PPUConstants.APPLY_FILTER.equalsIgnoreCase("1") && !PPUConstants.FILTER_COUNT_VALUE_SUBJECT.equalsIgnoreCase("")) {
                if (Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_SUBJECT) == position) {
                    selected_pos = Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_SUBJECT);
                }
            }
        }
        // A type "9" notification with a subject position selects that row, which can override a
        // filter match made earlier in the same bind.
        if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("9") && !PPUConstants.NOTIFICATION_SUBJECT_POSITION.equalsIgnoreCase("")) {
            if (Integer.parseInt(PPUConstants.NOTIFICATION_SUBJECT_POSITION) == position) {
                selected_pos = position;
            }
        }
        // A pending notification likewise selects the row at the stored subject position.
        if (PPUConstants.checkForPN) {
            if (Integer.parseInt(PPUConstants.NOTIFICATION_SUBJECT_POSITION) == position) {
                selected_pos = position;
            }
        }


        holder.radioButtonSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the tapped row before the host is told, so the rebind below checks only
                // this row.
                selected_pos = position;
                if (mContext instanceof BookmarksQuestionActivity) {
                    ((BookmarksQuestionActivity) mContext).setNewChapter(position, album.getRack_id(), album.getRack_type_id());
                } else {
                    // Without a bookmarks context the dashboard reference is used directly.
                    dashboardJuventusDashboard.setNewChapter(position, album.getRack_id(), album.getRack_type_id());
                }
                // Rebinds all rows so only the newly selected radio button stays checked.
                notifyDataSetChanged();
            }
        });
        // The checked row reports its rack to the host on every bind, so repeated rebinds repeat
        // the call.
        if (selected_pos == position) {
            holder.radioButtonSubject.setChecked(true);
            if (mContext instanceof BookmarksQuestionActivity) {
                ((BookmarksQuestionActivity) mContext).setRack(album.getRack_id(), album.getRack_type_id());
            } else {
                dashboardJuventusDashboard.setRack(album.getRack_id(), album.getRack_type_id());
            }
        } else {
            holder.radioButtonSubject.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
