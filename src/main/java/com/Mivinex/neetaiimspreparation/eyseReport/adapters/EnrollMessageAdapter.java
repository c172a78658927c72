/*
 * Binds each string of a list to one row_slot_instruction row through the single TextView of
 * MessageHolder.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;

/**
 * The lines of the EYSE buy page message, one row each.
 */
public class EnrollMessageAdapter extends RecyclerView.Adapter<EnrollMessageAdapter.MessageHolder> {
    /**
     * Held by reference, so the caller's later changes show after a notify call; it must not be
     * null, since getItemCount calls size().
     */
    private ArrayList<String> messages;

    public EnrollMessageAdapter(ArrayList<String> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches rows itself.
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slot_instruction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        holder.txt_instruction.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        TextView txt_instruction;

        /**
         * Looks the TextView up once per holder, so binding only sets text.
         */
        MessageHolder(@NonNull View itemView) {
            super(itemView);
            txt_instruction = itemView.findViewById(R.id.txt_instruction);
        }
    }
}
