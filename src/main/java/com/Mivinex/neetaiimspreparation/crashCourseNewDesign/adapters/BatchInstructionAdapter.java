/*
 * Displays batch instructions as a plain list, binding one text row to each
 * BatchinstructionModel's instruction string.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters;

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

public class BatchInstructionAdapter extends RecyclerView.Adapter<BatchInstructionAdapter.BatchInstructionAdapterHolder> {

    private Context context;
    private ArrayList<BatchinstructionModel> batchinstrcutionList;

    public BatchInstructionAdapter(Context context, ArrayList<BatchinstructionModel> batchinstrcutionList) {
        this.context = context;
        this.batchinstrcutionList = batchinstrcutionList;
    }

    @NonNull
    @Override
    public BatchInstructionAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from row_batch_ibstruction, which must contain a view with id
        // txt_instruction for the holder lookup below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_ibstruction, parent, false);
        return new BatchInstructionAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchInstructionAdapterHolder holder, final int position) {
        // The instruction string is shown as it is, with no trimming or formatting.
        holder.txt_instruction.setText(batchinstrcutionList.get(position).getBatch_instruction());

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows instead of throwing, so binding is never reached
        // without data.
        return batchinstrcutionList != null && batchinstrcutionList.size() > 0 ? batchinstrcutionList.size() : 0;
    }

    class BatchInstructionAdapterHolder extends RecyclerView.ViewHolder {
        TextView txt_instruction;

        private BatchInstructionAdapterHolder(@NonNull View view) {
            super(view);
            txt_instruction = view.findViewById(R.id.txt_instruction);

        }
    }
}
