/*
 * Lists course-type choices for mock tests, labelling each row of chatbot_pyp_list_row_view with
 * the item's messageId. Tapping a row maps "Main" to 1 and "Advanced" to 2, ignoring case, and
 * passes that number to TextActivity.getMockTestData. The number is kept in the courseTypeId
 * field, which all rows share. A label that matches neither therefore sends whatever the last
 * matching tap set, or 0 if no tap has matched yet.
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
import com.Mivinex.neetaiimspreparation.customView.CircularImage;

import java.util.List;

public class ChatBotMockCourseListAdapter extends RecyclerView.Adapter<ChatBotMockCourseListAdapter.ViewHolder> {

    private Context context;
    private TextActivity textActivity;
    private List<ChatMultiDataModelDetails> al_BoardClassBean;
    private int courseTypeId;

    public ChatBotMockCourseListAdapter(List<ChatMultiDataModelDetails> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
    }

    @Override
    @NonNull
    public ChatBotMockCourseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_pyp_list_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch reports zero rows instead.
        try {
            return al_BoardClassBean.size();
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final ChatMultiDataModelDetails ref_boardClass = al_BoardClassBean.get(position);

        if (ref_boardClass != null) {
            viewHolder.txtHeader.setText("  " + ref_boardClass.getMessageId());

            // The listener captures the item bound at this moment and is replaced on each bind, so
            // a recycled row sends its current label.
            viewHolder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ref_boardClass.getMessageId().equalsIgnoreCase("Main"))
                        courseTypeId = 1;
                    else if(ref_boardClass.getMessageId().equalsIgnoreCase("Advanced"))
                        courseTypeId = 2;
                    textActivity.getMockTestData(courseTypeId);
                }
            });
        }
    }

    /**
     * Holds the header text, the icon view and the clickable row container, each found once per
     * inflated row.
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

    /**
     * Resolves a resource id from its name, type and package through Resources.getIdentifier,
     * which returns 0 when no such resource exists. -1 is returned only when the lookup itself
     * throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
