/*
 * Lists Filter_MOdel entries by rack name, each with a radio button, and keeps a single selection
 * as a position in sel_pos. Tapping either the row or its radio button sets sel_pos, sends the
 * position, rack id and rack type id to the dashboard through setSubtopictext, and rebinds every
 * row. During a bind, a row also becomes selected when a filter is applied and its subtopic name
 * matches that row. The row that binds as selected is checked and sends its rack id and type id to
 * setRack: on BookmarksQuestionActivity when that is the context, otherwise on the dashboard.
 * setRack therefore runs on every bind of the selected row, not only on clicks.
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

public class SubTopicAdapter extends RecyclerView.Adapter<SubTopicAdapter.ViewHolder> {

    private Context context;
    private  ArrayList<Filter_MOdel> classlist_data=null;
    private DashboardJuventusDashboard dashboardJuventusDashboard;
    /**
     * -1 means no row is selected.
     */
    int sel_pos = -1;

    public SubTopicAdapter(Context activity, ArrayList<Filter_MOdel> classlist, DashboardJuventusDashboard DashboardJeeDashboard) {
        this.context = activity;
        this.classlist_data = classlist;
        this.dashboardJuventusDashboard =DashboardJeeDashboard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_chaptertopic_subtopic, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Filter_MOdel album = classlist_data.get(position);

        // Marks the text view selected, which a TextView with marquee ellipsizing needs before it
        // will scroll.
        holder.classforiitjee.setSelected(true);
        holder.classforiitjee.setText(classlist_data.get(position).getRack_name());

        // All three must hold: APPLY_FILTER is "1", the stored subtopic name is non-empty, and it
        // equals this row's rack name ignoring case. A stored "Optics" therefore selects a row
        // named "optics".
        if (PPUConstants.APPLY_FILTER.equalsIgnoreCase("1") && !PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC.equalsIgnoreCase("") && PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC.equalsIgnoreCase(classlist_data.get(position).getRack_name())) {
            sel_pos = position;

        }


        // Tapping the row and tapping its radio button both do the same thing.
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos = position;
                // Uses the dashboard field even when the context is BookmarksQuestionActivity, so
                // that field must not be null.
                dashboardJuventusDashboard.setSubtopictext(position,album.getRack_id(),album.getRack_type_id());
                notifyDataSetChanged();
            }
        });

        holder.radioButtonSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos = position;
                dashboardJuventusDashboard.setSubtopictext(position,album.getRack_id(),album.getRack_type_id());
                notifyDataSetChanged();
            }
        });


          // The row whose position equals sel_pos is checked; every other row is unchecked on each
          // rebind.
          if(position == sel_pos) {

            holder.radioButtonSubject.setChecked(true);
              // The cast depends on the context passed to the constructor, not on the dashboard
              // argument.
              if(context instanceof BookmarksQuestionActivity ) {
                  ((BookmarksQuestionActivity)context). setRack(album.getRack_id(),album.getRack_type_id());
              } else {
                  dashboardJuventusDashboard.setRack(album.getRack_id(),album.getRack_type_id());
              }

        } else {
              holder.radioButtonSubject.setChecked(false);
          }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return classlist_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView img_tick;
        private  TextView classforiitjee;
        private LinearLayout item_type_layout,mainlinearrecycle;

        RadioButton  radioButtonSubject;
        public ViewHolder(View itemView) {
            super(itemView);
            img_tick = (ImageView)itemView.findViewById(R.id.img_tick);
            classforiitjee = (TextView)itemView.findViewById(R.id.txt_rack_name);
            item_type_layout=(LinearLayout)itemView.findViewById(R.id.item_type_layout);
            mainlinearrecycle=(LinearLayout)itemView.findViewById(R.id.mainlinearrecycle);
            radioButtonSubject=(RadioButton)itemView.findViewById(R.id.rview_radiobutton);
        }
    }
}
