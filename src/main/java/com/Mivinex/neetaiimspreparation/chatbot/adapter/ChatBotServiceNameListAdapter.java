/*
 * Lists practice-test services as suggestion rows in chatbot_sugg_row_view, each showing the
 * service name and, when an icon path exists, an icon fetched with Picasso. Tapping a row sends
 * that ModelPracticeTestServices item to TextActivity.onSuggestionItemClickSendTestNameToChatbot.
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

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircularImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChatBotServiceNameListAdapter extends RecyclerView.Adapter<ChatBotServiceNameListAdapter.ViewHolder> {

    private Context context;
    private TextActivity textActivity;
    private ArrayList<ModelPracticeTestServices> al_BoardClassBean;

    public ChatBotServiceNameListAdapter(ArrayList<ModelPracticeTestServices> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
    }

    @Override
    @NonNull
    public ChatBotServiceNameListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_sugg_row_view, parent, false);
        ChatBotServiceNameListAdapter.ViewHolder vh = new ChatBotServiceNameListAdapter.ViewHolder(view);

        return vh;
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
        final ModelPracticeTestServices ref_boardClass = al_BoardClassBean.get(position);

        if (ref_boardClass != null) {
            viewHolder.txtHeader.setText("  " + ref_boardClass.getService_name());
            String imageUrl = ref_boardClass.getService_icon();
            // A null, empty or whitespace-only icon path skips loading, so the image view keeps
            // whatever it showed before.
            if(imageUrl!= null && !imageUrl.trim().isEmpty()) {
                // The icon path is appended to PPUConstants.IMAGE_ADD_URL. Each
                // "/images/icons/ess_icons/" in the result then gains a "3x/" folder, so
                // ".../images/icons/ess_icons/bio.png" becomes
                // ".../images/icons/ess_icons/3x/bio.png". A URL without that path loads
                // unchanged.
                String imgURl = PPUConstants.IMAGE_ADD_URL + imageUrl;
                String newString = imgURl.replace("/images/icons/ess_icons/", "/images/icons/ess_icons/3x/");
                Picasso.with(context)
                        .load(newString)
                        .into(viewHolder.img_subject);
            }
            // The listener captures the service bound at this moment and is replaced on every
            // bind, so a recycled row sends its current item.
            viewHolder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                textActivity.onSuggestionItemClickSendTestNameToChatbot(ref_boardClass);
                }
            });
        }
    }

    /**
     * Looks up the header text, the icon and the row container once per inflated row.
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
