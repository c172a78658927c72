/*
 * Lists ChatMultiDataModelDetails entries in the chatbot_sugg_row_view_for_topic layout, one row
 * per entry, with each row header set from the entry's subject id. Rows are read by position
 * straight from the list handed to the constructor, which is kept by reference rather than copied.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;

import java.util.List;

public class ChatBotAdvanceMockTestAdapter extends RecyclerView.Adapter<ChatBotAdvanceMockTestAdapter.ViewHolder> {

    private List<ChatMultiDataModelDetails> chatMultiDataModelDetails;
    private Context context;


    public ChatBotAdvanceMockTestAdapter(List<ChatMultiDataModelDetails> chatMultiDataModelDetails, Context context) {
        this.context = context;
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
    }

    @NonNull
    @Override
    public ChatBotAdvanceMockTestAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chatbot_sugg_row_view_for_topic, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; that is caught and reported as zero rows.
        try {
            return chatMultiDataModelDetails.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the subject id is shown here; no other field of the entry is read.
        holder.txtHeader.setText(chatMultiDataModelDetails.get(position).getSubject_id());

        holder.row_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtHeader;
        public RelativeLayout row_container;
        TextView start_test_btn;

        /**
         * Each holder looks its views up once from the inflated row.
         */
        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.firstLine);
            start_test_btn = itemView.findViewById(R.id.start_test_btn);
            row_container = itemView.findViewById(R.id.rel_class_row);
        }

    }
}
