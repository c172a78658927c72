/*
 * Shows classes as selectable tiles. The selected tile gets a blue rounded background with white
 * text; the others get a gray border with black text. A tap stores the row in sel_pos, reports it
 * through csi.onClassSelected and rebinds all rows. When PPUConstants.APPLICATION_CODE is 5, rows
 * come from the ClassModel list given to the constructor. In that mode, names such as "Class 11"
 * are shown with the number converted by RomanNumber.toRoman.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.ClassSelectionInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SelectBoardAndClassActivity;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RomanNumber;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ModelclassData;

import java.util.ArrayList;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {
    private ArrayList<ModelclassData> list_data = null;
    private ArrayList<ClassModel> classlist_data = null;
    private Context context;
    /**
     * -1 means no tile has been tapped in this adapter, so every tile gets the unselected style.
     */
    int sel_pos = -1;
    private ClassSelectionInterface csi;

    public ClassListAdapter(ClassSelectionInterface passedInterface, Context context, ArrayList<ClassModel> boardClassList) {
        this.context = context;
        classlist_data = new ArrayList<>();
        this.classlist_data = boardClassList;
        csi = passedInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainlinearrecycle;
        private LinearLayout item_type_layout;
        private TextView classforiitjee;
        private ImageView img_tick;


        public ViewHolder(View view) {
            super(view);
            img_tick = view.findViewById(R.id.img_tick);
            classforiitjee = view.findViewById(R.id.txt_rack_name);
            item_type_layout = view.findViewById(R.id.item_type_layout);
            mainlinearrecycle = view.findViewById(R.id.mainlinearrecycle);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_view_recycler_class, parent, false);

        return new ViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (PPUConstants.APPLICATION_CODE == 5) {
            // The sel_pos block further down runs after this on every bind and sets the same three
            // properties. So the final look follows sel_pos, not selected_class_index.
            if (position == SelectBoardAndClassActivity.selected_class_index) {
                holder.img_tick.setVisibility(View.INVISIBLE);
                holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_drawable));
                holder.classforiitjee.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.img_tick.setVisibility(View.INVISIBLE);
                holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.rectangle_eyse_button_gray_border));
                holder.classforiitjee.setTextColor(Color.parseColor("#000000"));
            }
            // Splits on runs of whitespace, so the number must be the second token. For example,
            // "Class 11" gives ["Class", "11"] and then "Class " + toRoman(11).
            String arr[] = classlist_data.get(position).getRack_name().split("\\s+");

            try {
                // For "Class 12+", the token "12+" is split on "+" to give 12. The "+" is then
                // appended after the numeral.
                if (arr[1].contains("+")) {
                    String romanNumeral = RomanNumber.toRoman(Integer.parseInt(arr[1].split("\\+")[0]));
                    holder.classforiitjee.setText("Class " + romanNumeral+"+");
                } else {
                    String romanNumeral = RomanNumber.toRoman(Integer.parseInt(arr[1]));
                    holder.classforiitjee.setText("Class " + romanNumeral);
                }
            } catch (Exception e) {
                holder.classforiitjee.setText("" + classlist_data.get(position).getRack_name());
                e.printStackTrace();
            }

        }
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sel_pos is set before the callback and the rebind, so the rebind styles the
                // tapped tile as selected.
                sel_pos = position;

                onRackSelected(position);
                notifyDataSetChanged();
            }
        });
        // Both branches hide img_tick, so selection is shown only through the background and text
        // colour.
        if (position == sel_pos) {
            holder.img_tick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_drawable));
            holder.classforiitjee.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.img_tick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.rectangle_eyse_button_gray_border));
            holder.classforiitjee.setTextColor(Color.parseColor("#000000"));
        }

    }

    private void onRackSelected(int position) {
        Log.e("EM", "Selected Index------>" + position);
        csi.onClassSelected(position);
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list the bind reads for the current APPLICATION_CODE.
        if (PPUConstants.APPLICATION_CODE == 5) {
            return classlist_data.size();
        } else {
            return list_data.size();
        }
    }
}
