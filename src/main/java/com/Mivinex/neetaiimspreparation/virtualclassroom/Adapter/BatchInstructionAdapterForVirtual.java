/*
 * Shows each batch instruction as one row of a RecyclerView. The list passed to the constructor is
 * held by reference. One row layout is inflated per entry, and binding copies that entry's
 * instruction string into the row's single text view.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchinstructionModel;

import java.util.ArrayList;

public class BatchInstructionAdapterForVirtual extends RecyclerView.Adapter<BatchInstructionAdapterForVirtual.BatchInstructionAdapterHolder> {

    private Context context;
    private ArrayList<BatchinstructionModel> batchinstrcutionList;

    public BatchInstructionAdapterForVirtual(Context context, ArrayList<BatchinstructionModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;
    }

    @NonNull
    @Override
    public BatchInstructionAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_ibstruction, parent, false);
        return new BatchInstructionAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchInstructionAdapterHolder holder, int position) {
        // The position is always within the list's range, because getItemCount reports that same
        // list's size, as long as the list is not changed without notifying the adapter.
        holder.txt_instruction.setText(batchinstrcutionList.get(position).getBatch_instruction());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index into it; an
        // empty list also gives 0.
        if (null !=batchinstrcutionList && batchinstrcutionList.size() >0){
            return batchinstrcutionList.size();
        }
        return 0;
    }

    class BatchInstructionAdapterHolder extends RecyclerView.ViewHolder {

        TextView txt_instruction;

        private BatchInstructionAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_instruction = itemView.findViewById(R.id.txt_instruction);
        }
    }
}
