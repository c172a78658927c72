/*
 * Binds chat content items to rows of chatbot_inner_row_view in a RecyclerView, one row per
 * ChatMultiDataModelDetails. For each row, onBindViewHolder picks the caption from the item's
 * group, formats its timestamp and chooses a background based on the list size. It then either
 * shows a random service icon for ".htm" thumbnails or loads the thumbnail with Picasso, rewriting
 * the URL for the device screen size when it can. Tapping the image copies the item into a
 * ChatModel and hands it to the TextActivity given at construction.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.SquareImageView;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class ChatBotInnerAdapter extends RecyclerView.Adapter<ChatBotInnerAdapter.ViewHolder> {

    private Context context;
    private List<ChatMultiDataModelDetails> items;
    private TextActivity textActivity;
    /**
     * Icons picked at random for HTML items; nextInt(allIcos.length) gives an index from 0 to 5,
     * so entries can be added or removed without changing anything else.
     */
    private Integer[] allIcos = {
            R.drawable.animation_service_icon,
            R.drawable.concept_adventure_icon,
            R.drawable.fun_with_knowlly_icon,
            R.drawable.knowlly_lingo_icon,
            R.drawable.lesson_icon,
            R.drawable.mind_map_icon,
    };

    /**
     * Keeps the list reference it is given rather than a copy, so later changes to that list reach
     * the rows only after the caller notifies the adapter.
     */
    public ChatBotInnerAdapter(List<ChatMultiDataModelDetails> data, Context context, TextActivity textActivity) {
        this.items = data;
        this.context = context;
        this.textActivity = textActivity;
    }

    @Override
    public ChatBotInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_inner_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBotInnerAdapter.ViewHolder holder, int position) {
        // A null entry is skipped, and none of the row's views are updated for it.
        ChatMultiDataModelDetails chatModel = items.get(position);
        if (chatModel != null) {

            // Practice and Test groups, matched ignoring case, show the leaf rack name followed by
            // the service name in parentheses when a service name exists: leaf "Cells" with
            // service "Quiz" gives "Cells ( Quiz ) ". Every other group, including a null or empty
            // group name, shows the message text.
            if (chatModel.getGroup_name() != null && !chatModel.getGroup_name().isEmpty() && (chatModel.getGroup_name().equalsIgnoreCase("Practice") || chatModel.getGroup_name().equalsIgnoreCase("Test"))) {

                if (chatModel.getService_name() != null && !chatModel.getService_name().isEmpty())
                    holder.txtMessage.setText(chatModel.getLeaf_rack_name() + " ( "+chatModel.getService_name()+" ) ");
                else
                    holder.txtMessage.setText(chatModel.getLeaf_rack_name());

            } else
                holder.txtMessage.setText(chatModel.getMessageText());
            holder.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(chatModel.getTimeStamp()));

            // A list holding exactly one item gets the rounded_corner4 background; a list of two
            // or more gets rounded_corner6.
            if (items != null && items.size() == 1)
                holder.cardChat.setBackgroundResource(R.drawable.rounded_corner4);
            else
                holder.cardChat.setBackgroundResource(R.drawable.rounded_corner6);

            ((ViewGroup.MarginLayoutParams)holder.topLayoutData.getLayoutParams()).topMargin = 40;
            // The outer catch keeps a failure in the image logic from ending the bind, so the
            // click listener below is still attached.
            try {
                String              imgURL = null;
                // A ".htm" thumbnail is not an image, so Picasso is skipped and the extra image
                // views are hidden on this branch. The other branch shows them again for a
                // recycled row.
                if (chatModel.getMediaUrlThumb() != null && chatModel.getMediaUrlThumb().contains(".htm")) {
                    holder.layoutThin.setVisibility(View.GONE);
                    holder.img1.setVisibility(View.GONE);
                    holder.img2.setVisibility(View.GONE);
                    holder.video_play.setVisibility(View.GONE);
                    try {
                        // HTML content has no thumbnail, so show a random service icon
                        Random random = new Random();
                        holder.imgAttachment.setImageResource(allIcos[random.nextInt(allIcos.length)]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.layoutThin.setVisibility(View.VISIBLE);
                    holder.img1.setVisibility(View.VISIBLE);
                    holder.img2.setVisibility(View.VISIBLE);
                    holder.video_play.setVisibility(View.VISIBLE);
                    try {
                        // Splitting on "ess_icons" cuts the URL around that folder name. A null
                        // thumbnail URL throws here, the catch sets imgURL back to null, and no
                        // image is loaded.
                        String[] abc = chatModel.getMediaUrlThumb().split("ess_icons");

                        // When the screen size is known, it is inserted as a folder right after
                        // "ess_icons". With size S, ".../icons/ess_icons/a.png" splits into
                        // ".../icons/" and "/a.png" and becomes ".../icons/ess_icons/S/a.png". A
                        // URL without "ess_icons", or an unknown size, keeps the original URL.
                        if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {

                            if (chatModel.getMediaUrlThumb().contains("ess_icons"))
                                imgURL = abc[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + abc[1];
                            else
                                imgURL = chatModel.getMediaUrlThumb();
                        } else
                            imgURL = chatModel.getMediaUrlThumb();

                    } catch (Exception e) {
                        // Any failure during the rewrite falls back to the unmodified thumbnail
                        // URL.
                        imgURL = chatModel.getMediaUrlThumb();
                    }

                    // A null or empty URL skips Picasso, so the view keeps its current drawable.
                    // Otherwise the placeholder shows while the image loads and again if loading
                    // fails.
                    if (imgURL != null && !imgURL.isEmpty())
                    {
                        Picasso.with(context).
                                load(imgURL).
                                placeholder(R.drawable.place_holder_for_alex).
                                error(R.drawable.place_holder_for_alex).into(holder.imgAttachment);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener is set on every bind, so a recycled holder always acts on the item
            // currently bound to it.
            holder.imgAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClick takes a ChatModel, so each field of the item is copied across by
                    // hand before the call, which passes the fixed arguments 3 and an empty
                    // string. A field added to both models reaches the activity only if it is also
                    // copied here.
                    ChatModel model = new ChatModel();
                    model.set_id(chatModel.get_id());
                    model.setBoard_id(chatModel.getBoard_id());
                    model.setChatDataType(chatModel.getChatDataType());
                    model.setChatGroupId(chatModel.getChatGroupId());
                    model.setClass_id(chatModel.getClass_id());
                    model.setUserId(chatModel.getUserId());
                    model.setTitleName(chatModel.getTitleName());
                    model.setTimeStamp(chatModel.getTimeStamp());
                    model.setSubject_name(chatModel.getSubject_name());
                    model.setSubject_id(chatModel.getSubject_id());
                    model.setService_type(chatModel.getService_type());
                    model.setService_name(chatModel.getService_name());
                    model.setService_id(chatModel.getService_id());
                    model.setMessageType(chatModel.getMessageType());
                    model.setMessageText(chatModel.getMessageText());
                    model.setMessageId(chatModel.getMessageId());
                    model.setMediaUrlThumb(chatModel.getMediaUrlThumb());
                    model.setMediaUrl(chatModel.getMediaUrl());
                    model.setLeaf_rack_name(chatModel.getLeaf_rack_name());
                    model.setGroup_name(chatModel.getGroup_name());
                    model.setGroup_id(chatModel.getGroup_id());
                    model.setExtraData3(chatModel.getExtraData3());
                    model.setExtraData2(chatModel.getExtraData2());
                    model.setExtraData1(chatModel.getExtraData1());
                    model.setCustom_board_id(chatModel.getCustom_board_id());
                    model.setContent_type(chatModel.getContent_type());
                    model.setContent_id(chatModel.getContent_id());
                    model.setContainer_id(chatModel.getContainer_id());
                    model.setClass_name(chatModel.getClass_name());
                    textActivity.onItemClick(3, "", model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage, txtTimeStamp;
        SquareImageView imgAttachment;
        public RelativeLayout row_container;
        LinearLayout cardChat, topLayoutData, layoutThin;
        ImageView img1, img2, video_play;

        public ViewHolder(View view) {
            super(view);

            txtMessage = itemView.findViewById(R.id.txtTextContent);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampContent);
            imgAttachment = itemView.findViewById(R.id.imgQuestion);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
            layoutThin = itemView.findViewById(R.id.layoutThin);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            video_play = itemView.findViewById(R.id.video_play);
            cardChat = itemView.findViewById(R.id.cardChat);
        }
    }
}
