/*
 * Shows previous-year papers as rows whose label joins the item's messageId, the paper_chat text
 * from LanguageConstants and the item's extraData1. Tapping a row sends the whole list and that
 * row's position to TextActivity.onSuggestionItemPreviousYearPaper, which chooses the item itself.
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
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.CircularImage;

import java.util.List;

public class ChatBotPYPListAdapter extends RecyclerView.Adapter<ChatBotPYPListAdapter.ViewHolder> {

    private Context context;
    private TextActivity textActivity;
    private List<ChatMultiDataModelDetails> al_BoardClassBean;

    public ChatBotPYPListAdapter(List<ChatMultiDataModelDetails> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
    }

    @Override
    @NonNull
    public ChatBotPYPListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_pyp_list_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch turns that into zero rows.
        try {
            return al_BoardClassBean.size();
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final ChatMultiDataModelDetails ref_boardClass = al_BoardClassBean.get(position);

        if (ref_boardClass != null) {

            // With messageId "A", paper_chat text P and extraData1 "B", the header reads "  A P
            // B". A null extraData1 appears as the word "null" through string concatenation.
            String pYPLabel = LanguageConstants.paper_chat + " " + ref_boardClass.getExtraData1();

            viewHolder.txtHeader.setText("  " + ref_boardClass.getMessageId() + " " + pYPLabel);

            // The position captured at bind time is the one sent, so rows that shift without being
            // rebound report the index from their last bind.
            viewHolder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                textActivity.onSuggestionItemPreviousYearPaper(al_BoardClassBean,position);
                }
            });
        }
    }

    /**
     * Finds the header text, the icon and the row container once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        CircularImage img_subject;
        public RelativeLayout row_container;

        public ViewHolder(View view) {
            super(view);

            txtHeader = (TextView) view.findViewById(R.id.firstLine);
            img_subject = (CircularImage) itemView.findViewById(R.id.img_subject);
            row_container = (RelativeLayout) itemView.findViewById(R.id.rel_class_row);
        }
    }
}
