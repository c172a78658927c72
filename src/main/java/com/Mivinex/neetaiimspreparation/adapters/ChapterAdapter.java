/*
 * Shows chapters as a single-choice list with radio buttons. The chosen row is held in sel_pos. A
 * tap on the row or on its radio button sets sel_pos and calls setTopic on the host, then
 * notifyDataSetChanged rebinds every row. During that rebind the selected row calls setRack on the
 * host. The host is a BookmarksQuestionActivity when the context is one, and the dashboard
 * otherwise. A preselection can come from static PPUConstants values: a saved chapter filter name
 * or a push-notification chapter position.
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

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    private ArrayList<Filter_MOdel> classlist_data = null;
    private Context context;
    /**
     * -1 means no row is selected, so no radio button is checked and setRack is not called.
     */
    int sel_pos = -1;
    private DashboardJuventusDashboard dashboardJuventusDashboard;

    public ChapterAdapter(Context context1, ArrayList<Filter_MOdel> arrayListclassDatas, DashboardJuventusDashboard classSelectionInterface) {
        context = context1;
        classlist_data = arrayListclassDatas;
        dashboardJuventusDashboard = classSelectionInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainlinearrecycle;
        private LinearLayout item_type_layout;
        private TextView classforiitjee;
        private ImageView img_tick;
        RadioButton radioButtonSubject;

        public ViewHolder(View view) {
            super(view);
            img_tick = view.findViewById(R.id.img_tick);
            classforiitjee = view.findViewById(R.id.txt_rack_name);
            item_type_layout = view.findViewById(R.id.item_type_layout);
            mainlinearrecycle = view.findViewById(R.id.mainlinearrecycle);

            radioButtonSubject = view.findViewById(R.id.rview_radiobutton);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_chaptertopic_subtopic, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.classforiitjee.setSelected(true);
        holder.classforiitjee.setText(classlist_data.get(position).getRack_name());

        // PARTIAL FILTER START
        if (!PPUConstants.FILTER_COUNT_VALUE_CHAPTER.equalsIgnoreCase("") && PPUConstants.FILTER_COUNT_VALUE_CHAPTER.equalsIgnoreCase(classlist_data.get(position).getRack_name())) {
            sel_pos = position;
        }
        // PARTIAL FILTER END
        //PN DATA START
        if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("9") && !PPUConstants.NOTIFICATION_CHAPTER_POSITION.equalsIgnoreCase("") && Integer.parseInt(PPUConstants.NOTIFICATION_CHAPTER_POSITION) == position) {
            sel_pos = position;
        }
        // PN DATA END

        //PN DATA START
        if (PPUConstants.checkForPN && Integer.parseInt(PPUConstants.NOTIFICATION_CHAPTER_POSITION) == position) {
            sel_pos = position;
        }
        // PN DATA END
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos = position;
                if (context instanceof BookmarksQuestionActivity) {
                    ((BookmarksQuestionActivity) context).setTopic(position, classlist_data.get(position).getRack_id(), classlist_data.get(position).getRack_type_id());
                } else {
                    dashboardJuventusDashboard.setTopic(position, classlist_data.get(position).getRack_id(), classlist_data.get(position).getRack_type_id());
                }
                // Rebinds all rows so the previously checked radio button is cleared and the new
                // row runs the setRack branch below.
                notifyDataSetChanged();

            }
        });
        holder.radioButtonSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos = position;

                if (context instanceof BookmarksQuestionActivity) {
                    ((BookmarksQuestionActivity) context).setTopic(position, classlist_data.get(position).getRack_id(), classlist_data.get(position).getRack_type_id());
                } else {
                    dashboardJuventusDashboard.setTopic(position, classlist_data.get(position).getRack_id(), classlist_data.get(position).getRack_type_id());
                }
                notifyDataSetChanged();
            }
        });
        // The checked state is set in both branches because recycled holders keep the old state.
        // The selected row also reports its rack to the host on every bind.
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
        return classlist_data.size();
    }
}
