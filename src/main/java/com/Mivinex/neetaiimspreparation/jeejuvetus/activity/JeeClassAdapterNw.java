/*
 * Shows a list of classes as single-choice radio rows and tells the hosting screen which class is
 * chosen. Each bind turns the row's rack name into a Roman-numeral label, then decides whether the
 * row is selected. It checks a saved filter index, then the user's own stored class, then
 * push-notification positions held in static PPUConstants fields. A click records the row and
 * calls setNewSubject on the host, which is the dashboard or, failing that, a
 * BookmarksQuestionActivity context. The selected row also reports its rack via setRack each time
 * it is bound.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;

import java.util.ArrayList;
import java.util.List;

public class JeeClassAdapterNw extends RecyclerView.Adapter<JeeClassAdapterNw.MyViewHolder> {
    private DashboardJuventusDashboard dashboardJuventusDashboard;
    private Context mContext;
    private List<Filter_MOdel> albumList;
    /**
     * Adapter-wide index of the checked row, with -1 meaning none. Any bind can move it, and each
     * row compares its own position against it at the end of the bind.
     */
    private int selected_pos = -1;
    private SharedPreferences sharedPreferences;
    /**
     * classId holds the stored user class string as saved, and className holds its display form,
     * which is matched against row labels to preselect the user's class.
     */
    private String classId,className;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public RadioButton radioButtonClass;

        /**
         * Reads sharedPreferences from the adapter, so holders work only after the adapter
         * constructor has set it; every new holder recomputes className.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textView_rvname);
            radioButtonClass = (RadioButton) view

                    .findViewById(R.id.rview_radiobutton);
            //maintaining the user class in a variable so we can set the radiobutton as 'checked' by default
            classId = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
            // Takes the second whitespace-separated token; for "Class 11+" the parts are "Class"
            // and "11+", giving toRoman(11) followed by "+".
            String[] classNameParts = classId.split("\\s+");
            try {
                if (classNameParts[1].contains("+")) {
                    className = RomanNumber.toRoman(Integer.parseInt(classNameParts[1].split("\\+")[0]))+"+";
                } else {
                    className = RomanNumber.toRoman(Integer.parseInt(classNameParts[1]));
                }
            } catch (Exception e) {
                className = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
                e.printStackTrace();
            }
        }
    }

    public JeeClassAdapterNw(Context mContext, ArrayList<Filter_MOdel> albumList, DashboardJuventusDashboard dashboardJuventusDashboard1) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.dashboardJuventusDashboard = dashboardJuventusDashboard1;
        sharedPreferences = SharedPrefrences.getPreferences(mContext);

    }

    /**
     * Holds the label built for the row bound most recently; the user-class check below compares
     * against it.
     */
    String roman_no = "";

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Filter_MOdel album = albumList.get(position);
        // Rack names are expected as "<word> <number>[+]"; the numeric part becomes the shown
        // label, otherwise the full name is shown.
        String s[] = album.getRack_name().split("\\s+");
        //setting the class name in roman numerals, keeping a trailing '+' if present
        try {
            if (s[1].contains("+")) {
                roman_no = RomanNumber.toRoman(Integer.parseInt(s[1].split("\\+")[0])) + "" + "+";
                holder.title.setText(roman_no);
            } else {
                roman_no = RomanNumber.toRoman(Integer.parseInt(s[1]));
                holder.title.setText("" + roman_no);
            }
        } catch (Exception e) {
            holder.title.setText(album.getRack_name());
            e.printStackTrace();
        }
        //applying the saved filter, otherwise preselecting the user's own class
        if (PPUConstants.APPLY_FILTER.equalsIgnoreCase("1") && !PPUConstants.FILTER_COUNT_VALUE_CLASS.equalsIgnoreCase("")) {
            // The saved filter is a row index stored as a string; only the row at that index sets
            // selected_pos.
            if (Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_CLASS) == position)
                selected_pos = Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_CLASS);
        } else {
            if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("9")) {
                // push notification type 9 is handled below
            } else {
                if (!PPUConstants.checkForPN) {
                    // Auto-selection of the user's own class runs only while CLICKED is "1"; a
                    // click sets it to "2", so later rebinds stop overriding the user's pick.
                    if (PPUConstants.CLICKED.equalsIgnoreCase("1")&&className.equalsIgnoreCase(roman_no)) {
                        selected_pos = position;
                        if (dashboardJuventusDashboard != null)
                            dashboardJuventusDashboard.setNewSubject(position, album.getRack_id(), album.getRack_type_id(), album.getRack_name());
                        else if (mContext instanceof BookmarksQuestionActivity)
                            ((BookmarksQuestionActivity) mContext).setNewSubject(position, album.getRack_id(), album.getRack_type_id(), album.getRack_name());
                    }
                }

            }
        }
        //checking PUSH_NOTIFICATION_TYPE and filtering the class
        if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("9") && !PPUConstants.NOTIFICATION_CLASS_POSITION.equalsIgnoreCase(""))
            if (Integer.parseInt(PPUConstants.NOTIFICATION_CLASS_POSITION) == position) {
                selected_pos = position;
            }
        //checking for a pending push notification
        if (PPUConstants.checkForPN) {
            if (Integer.parseInt(PPUConstants.NOTIFICATION_CLASS_POSITION) == position) {
                selected_pos = position;
            }
        }
        holder.radioButtonClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks that the user chose a class manually, which disables the user-class
                // preselection above.
                PPUConstants.CLICKED = "2";
                selected_pos = position;
                if (dashboardJuventusDashboard != null)
                    dashboardJuventusDashboard.setNewSubject(position, album.getRack_id(), album.getRack_type_id(), album.getRack_name());
                else if (mContext instanceof BookmarksQuestionActivity) {
                    ((BookmarksQuestionActivity) mContext).setNewSubject(position, album.getRack_id(), album.getRack_type_id(), album.getRack_name());
                }
                // Rebinds every row so the previously checked radio button is cleared and the new
                // one checked.
                notifyDataSetChanged();
            }
        });
        // setRack runs on every bind of the selected row, so scrolling or a data refresh can
        // report the same rack to the host again.
        if (selected_pos == position) {
            holder.radioButtonClass.setChecked(true);

            if (mContext instanceof BookmarksQuestionActivity) {
                ((BookmarksQuestionActivity) mContext).setRack(album.getRack_id(), album.getRack_type_id());
            } else {
                dashboardJuventusDashboard.setRack(album.getRack_id(), album.getRack_type_id());
            }

        } else {
            holder.radioButtonClass.setChecked(false);
        }


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the subject list.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_class_subject_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
