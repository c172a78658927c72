/*
 * A single-choice RecyclerView adapter over Filter_MOdel items, showing each rack name with a
 * radio button. The chosen index lives in sel_pos. On each bind it may be preset from shared
 * PPUConstants values: a matching topic name, or a stored notification position. Clicking a row or
 * its radio button sets sel_pos and passes the position and rack ids to the host through
 * setSubtopic, then rebinds every row. The host is BookmarksQuestionActivity when that is the
 * context, otherwise the dashboard. Binding the selected row checks its radio button and sends its
 * rack ids to the host through setRack.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    private Context context;
    private DashboardJuventusDashboard dashboardJuventusDashboard;
    private ArrayList<Filter_MOdel> classlist_data = null;
    /**
     * -1 means no selection. Holding a single index is what leaves at most one radio checked after
     * a full rebind.
     */
    int sel_pos = -1;

    public TopicAdapter(Context context, ArrayList<Filter_MOdel> classlist_data, DashboardJuventusDashboard dashboardJuventusDashboard) {
        this.context = context;
        this.classlist_data = classlist_data;
        this.dashboardJuventusDashboard = dashboardJuventusDashboard;
    }

    @NonNull
    @Override
    public TopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.row_chaptertopic_subtopic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.classforiitjee.setSelected(true);
        holder.classforiitjee.setText(classlist_data.get(position).getRack_name());

        // Preselects by name, ignoring case. An empty preset value skips the name match.
        if (!PPUConstants.FILTER_COUNT_VALUE_TOPIC.equalsIgnoreCase("")) {
            if (PPUConstants.FILTER_COUNT_VALUE_TOPIC.equalsIgnoreCase(classlist_data.get(position).getRack_name())) {
                sel_pos = position;
            }
        }

        // For notification type "9", the stored position is parsed as an integer and compared with
        // this row's index.
        if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("9")) {
            if (!PPUConstants.NOTIFICATION_TOPIC_POSITION.equalsIgnoreCase("")) {
                if (Integer.parseInt(PPUConstants.NOTIFICATION_TOPIC_POSITION) == position) {
                    sel_pos = position;
                }
            }
        }

        // While checkForPN is set, the same stored notification position also selects the matching
        // row.
        if (PPUConstants.checkForPN) {
            if (Integer.parseInt(PPUConstants.NOTIFICATION_TOPIC_POSITION) == position) {
                sel_pos = position;
            }
        }

        // The row and the radio button run the same selection steps, so tapping either gives the
        // same result.
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos = position;
                if (context instanceof BookmarksQuestionActivity) {
                    ((BookmarksQuestionActivity) context).setSubtopic(position, classlist_data.get(position).getRack_id(),
                            classlist_data.get(position).getRack_type_id());
                } else {
                    dashboardJuventusDashboard.setSubtopic(position, classlist_data.get(position).getRack_id(),
                            classlist_data.get(position).getRack_type_id());
                }

                // A full rebind is what clears the previously checked radio button, since each row
                // decides its checked state from sel_pos.
                notifyDataSetChanged();

            }
        });

        holder.radioButtonSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sel_pos = position;
                if (context instanceof BookmarksQuestionActivity) {
                    ((BookmarksQuestionActivity) context).setSubtopic(position, classlist_data.get(position).getRack_id(),
                            classlist_data.get(position).getRack_type_id());
                } else {
                    dashboardJuventusDashboard.setSubtopic(position, classlist_data.get(position).getRack_id(),
                            classlist_data.get(position).getRack_type_id());
                }
                notifyDataSetChanged();
            }
        });

        // setRack runs on every bind of the selected row, including rebinds after a click, so the
        // host hears the current rack ids again each time.
        if (position == sel_pos) {
            holder.radioButtonSubject.setChecked(true);
            if (context instanceof BookmarksQuestionActivity) {
                ((BookmarksQuestionActivity) context).setRack(classlist_data.get(position).getRack_id(), classlist_data.get(position).getRack_type_id());
            } else {
                dashboardJuventusDashboard.setRack(classlist_data.get(position).getRack_id(), classlist_data.get(position).getRack_type_id());
            }
        } else {
            holder.radioButtonSubject.setChecked(false);
        }

    }


    @Override
    public int getItemCount() {
        // There is no null guard here; classlist_data must be non-null before the list is laid
        // out.
        return classlist_data.size();
    }

    /**
     * A non-static inner holder that caches the row's label, layout containers and radio button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView classforiitjee;
        private ImageView img_tick;
        private LinearLayout item_type_layout, mainlinearrecycle;
        RadioButton radioButtonSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            img_tick = (ImageView) itemView.findViewById(R.id.img_tick);
            classforiitjee = (TextView) itemView.findViewById(R.id.txt_rack_name);
            item_type_layout = (LinearLayout) itemView.findViewById(R.id.item_type_layout);
            mainlinearrecycle = (LinearLayout) itemView.findViewById(R.id.mainlinearrecycle);
            radioButtonSubject = (RadioButton)itemView.findViewById(R.id.rview_radiobutton);
        }
    }

}
