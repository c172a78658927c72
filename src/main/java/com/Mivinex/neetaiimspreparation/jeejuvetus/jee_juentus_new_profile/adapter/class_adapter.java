/*
 * Builds one button per entry of the static ProfileNewJuentusActivity.arr_Test_board_class_data
 * list, with a label of the form "Class" plus a Roman numeral. It highlights the entry that
 * matches the class saved under USER_CLASS_NAME, which the view holder converts with the same rule
 * so that the two labels can be compared as text. A tap is accepted only in edit mode and when
 * IS_OLD_USER is "0". An accepted tap stores the position, rebinds every row and reports the rack
 * id and rack name. The isFirst flag separates the initial match-by-label highlighting from the
 * later highlighting by tapped position.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RomanNumber;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class class_adapter extends RecyclerView.Adapter<class_adapter.MyViewHolder> {
    private SharedPreferences sharedPreferences;
    private Context context;
    private ClassListner classSelectListner;
    /**
     * Row to highlight: while isFirst is true it is set by the label match in onBindViewHolder,
     * and afterwards only by taps.
     */
    private int pos = -1;
    /**
     * Stays true until the first accepted tap, so the saved class keeps deciding the highlight
     * until the user picks one.
     */
    private boolean isFirst = true;
    private String classId;
    /**
     * Label derived from the saved class in the view holder constructor; a non-null value is
     * needed by the comparison in onBindViewHolder.
     */
    private String className;

    public interface ClassListner {
        void classSelectListner(String id, String name);
    }

    public class_adapter(Context context, ClassListner classSelectListner) {
        this.context = context;
        this.classSelectListner = classSelectListner;
        sharedPreferences = SharedPrefrences.getPreferences(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_class, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Show the class number as a roman numeral, falling back to the raw rack name
        if (ProfileNewJuentusActivity.arr_Test_board_class_data != null && ProfileNewJuentusActivity.arr_Test_board_class_data.size() > 0) {
            // The rack name is split on whitespace and the second word is taken as the number; for
            // example, "Class 11+" gives "11+", which leads to "Class " + toRoman(11) + "+".
            String[] rackNameParts = ProfileNewJuentusActivity.arr_Test_board_class_data.get(position).getRack_name().split("\\s+");
            try {
                if (rackNameParts[1].contains("+")) {
                    String romanNumeral = RomanNumber.toRoman(Integer.parseInt(rackNameParts[1].split("\\+")[0]));
                    holder.class_name.setText("Class " + romanNumeral + "+");
                } else {
                    String romanNumeral = RomanNumber.toRoman(Integer.parseInt(rackNameParts[1]));
                    holder.class_name.setText("Class " + romanNumeral);
                }
            } catch (Exception e) {
                holder.class_name.setText(ProfileNewJuentusActivity.arr_Test_board_class_data.get(position).getRack_name());
                e.printStackTrace();
            }
        }

        // A case-insensitive text match against the converted saved class; the labels match only
        // when both sides went through the same conversion, or when both fell back to the raw
        // text.
        if (className.equalsIgnoreCase(holder.class_name.getText().toString().trim())) {
            holder.class_name.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
            holder.class_name.setTextColor(Color.parseColor("#ffffff"));
            if (isFirst) {
                pos = position;
            }
        } else {
            holder.class_name.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
            holder.class_name.setTextColor(Color.parseColor("#333333"));
        }
        holder.class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode alone is not enough: the preference must be exactly "0", and with the
                // empty default nothing is accepted.
                if (Singleton.getInstance().edit_profile_btn_click && sharedPreferences.getString(PPUConstants.IS_OLD_USER, "").equalsIgnoreCase("0")) {
                    pos = position;
                    notifyDataSetChanged();
                    classSelectListner.classSelectListner(ProfileNewJuentusActivity.arr_Test_board_class_data.get(position).getRack_id(), ProfileNewJuentusActivity.arr_Test_board_class_data.get(position).getRack_name());
                    // RecyclerView performs the requested rebinds on a later layout pass, so those
                    // rebinds already see isFirst as false and highlight by the tapped pos only.
                    isFirst = false;
                }
            }
        });
        // This final pass decides the visible style: the match block above only takes effect
        // through the pos value it set.
        if (isFirst) {
            if (pos == position) {
                holder.class_name.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
                holder.class_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.class_name.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
                holder.class_name.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // After a tap, the saved-class match is overridden, and only the tapped row stays
            // white-on-gradient.
            if (pos == position) {
                holder.class_name.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
                holder.class_name.setTextColor(Color.parseColor("#ffffff"));
                isFirst = false;
            } else {
                holder.class_name.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
                holder.class_name.setTextColor(Color.parseColor("#333333"));
                isFirst = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when the shared list is null or empty, so no rows are bound.
        if (ProfileNewJuentusActivity.arr_Test_board_class_data != null && ProfileNewJuentusActivity.arr_Test_board_class_data.size() > 0) {
            return ProfileNewJuentusActivity.arr_Test_board_class_data.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView class_name;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            class_name = itemView.findViewById(R.id.class_name);
            // classId and className are fields of the adapter, so they are recomputed each time a
            // holder is created and shared by all binds.
            classId = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");

            // For example, a stored value of "Class 12" splits into ["Class", "12"], and "12" is
            // converted to "Class " + toRoman(12).
            String[] classNameParts = classId.split("\\s+");
            StaticUtilCommon.printLog("ClassId::::::::::::::" + classId, "retrieved");

            try {
                if (classNameParts[1].contains("+")) {
                    className = "Class " + RomanNumber.toRoman(Integer.parseInt(classNameParts[1].split("\\+")[0])) + "+";
                } else {
                    className = "Class " + RomanNumber.toRoman(Integer.parseInt(classNameParts[1]));
                }
            } catch (Exception e) {
                // The fallback keeps the raw stored text, so it matches only a row whose label
                // also fell back to that same rack name.
                className = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
                e.printStackTrace();
            }
        }
    }
}
