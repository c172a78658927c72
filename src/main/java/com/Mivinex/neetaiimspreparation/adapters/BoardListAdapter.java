/*
 * Lists boards and reports the chosen index to a ClassSelectionInterface. The tick on each row
 * follows the static SelectBoardAndClassActivity.selected_board_index. When
 * PPUConstants.APPLICATION_CODE is 5, rows come from the ClassModel list passed to the
 * constructor, every bound row shows its tick, and each bind reports index 0. With other codes,
 * titles are read from list_data and a tap on the name reports the tapped position.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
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
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;

import java.util.ArrayList;

public class BoardListAdapter extends RecyclerView.Adapter<BoardListAdapter.ViewHolder> {
    private ArrayList<ModelFetchBoardData> list_data = null;
    private ArrayList<ClassModel> classmodel_data;
    private Context context;
    private ClassSelectionInterface csi;

    public BoardListAdapter(ClassSelectionInterface passedInterface, Context context, ArrayList<ClassModel> boardClassList) {
        this.context = context;
        // The empty list created here is replaced at once by the caller's list, so the adapter
        // shares the caller's list rather than holding a copy.
        classmodel_data = new ArrayList<>();
        this.classmodel_data = boardClassList;
        csi = passedInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainlinearrecycle;
        private TextView txt_rack_name;
        private ImageView img_selected;


        public ViewHolder(View view) {
            super(view);
            mainlinearrecycle = view.findViewById(R.id.mainlinearrecycle);

            img_selected = view.findViewById(R.id.img_selected);
            txt_rack_name = view.findViewById(R.id.txt_rack_name);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_row_view_baord, parent, false);

        return new ViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Visibility is set on every bind because holders are recycled and would otherwise keep
        // another row's tick.
        if (position == SelectBoardAndClassActivity.selected_board_index) {
            holder.img_selected.setVisibility(View.VISIBLE);
        } else {
            holder.img_selected.setVisibility(View.INVISIBLE);
        }


        if (PPUConstants.APPLICATION_CODE == 5) {

            holder.txt_rack_name.setText(classmodel_data.get(position).getBoard_name());
            holder.img_selected.setVisibility(View.VISIBLE);
            // Runs on each bind in this mode, so onBoardSelected(0) fires once for every row
            // bound, not once per user action.
            onRackSelected(0);
        } else {
            holder.txt_rack_name.setText(list_data.get(position).getTitle());
        }


        // Shows the tick only on this holder and reports the position. No notify call is made, so
        // other rows' ticks change only when they are rebound.
        holder.txt_rack_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PPUConstants.APPLICATION_CODE != 5) {
                    holder.img_selected.setVisibility(View.VISIBLE);
                    onRackSelected(position);
                }

            }
        });
        // A tap on the row itself only writes log lines here. It reports nothing to csi.
        holder.mainlinearrecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PPUConstants.APPLICATION_CODE != 5) {
                    Log.e("Em", "checkbox clicked " + position);
                    String[] res = new String[list_data.size()];
                    res[0] = list_data.get(position).getTitle();
                }

                Log.e("EM", "-----Adapters/Click AdapterClass.java-----------");

            }
        });
    }

    /**
     * The single route to the host: it forwards the index to csi.onBoardSelected.
     */
    private void onRackSelected(int position) {
        Log.e("EM", "Selected Index------>" + position);
        csi.onBoardSelected(position);
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that onBindViewHolder reads for the current
        // APPLICATION_CODE.
        if (PPUConstants.APPLICATION_CODE == 5) {
            return classmodel_data.size();
        } else {
            return list_data.size();
        }
    }

}
