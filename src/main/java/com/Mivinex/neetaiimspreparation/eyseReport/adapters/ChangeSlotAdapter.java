/*
 * Shows a list of slot guideline texts, one row per model, by inflating a row layout for each
 * holder and writing the model's guideline into its text view.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;

import java.util.ArrayList;

public class ChangeSlotAdapter extends RecyclerView.Adapter<ChangeSlotAdapter.ChangeSlotAdapterHolder> {
    private Context context;
    /**
     * Held by reference; it may be null, which getItemCount treats as an empty list.
     */
    private ArrayList<ChangeSlotModel> batchinstrcutionList;
    public ChangeSlotAdapter(Context context, ArrayList<ChangeSlotModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;
    }
    @NonNull
    @Override
    public ChangeSlotAdapter.ChangeSlotAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slot_instruction, parent, false);
        return new ChangeSlotAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeSlotAdapter.ChangeSlotAdapterHolder holder, int position) {
        // There is no null check here because this is reached only for positions below
        // getItemCount, which is 0 when the list is null.
        holder.txt_instruction.setText(batchinstrcutionList.get(position).getGuideline());
    }

    @Override
    public int getItemCount() {
        if(batchinstrcutionList!=null && batchinstrcutionList.size()>0)
        return batchinstrcutionList.size();
        else
            return 0;
    }
    /**
     * Finds the text view once per inflated row, so binding does not search the view tree again.
     */
    class ChangeSlotAdapterHolder extends RecyclerView.ViewHolder {
        TextView txt_instruction;


        public ChangeSlotAdapterHolder(@NonNull View itemView) {
            super(itemView);

            txt_instruction = itemView.findViewById(R.id.txt_instruction);
        }
    }

}
