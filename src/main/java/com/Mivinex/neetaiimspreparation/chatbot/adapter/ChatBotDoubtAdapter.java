/*
 * Shows doubt entries as received chat bubbles: each row renders the HTML from getExtraData1 with
 * image tags removed, plus a formatted time. Two buttons per row copy the entry into a new
 * ChatModel and pass it to TextActivity.onItemClick with code 5. The solution button sends an
 * empty type and the connect button sends "mentor". The bubble background depends on how many
 * entries the list holds, not on the row's position.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.List;

public class ChatBotDoubtAdapter extends RecyclerView.Adapter<ChatBotDoubtAdapter.ViewHolder> {
    /**
     * Entries read by position; the constructor keeps the caller's list by reference.
     */
    private List<ChatMultiDataModelDetails> items;
    private Context context;
    private TextActivity textActivity;

    public ChatBotDoubtAdapter(List<ChatMultiDataModelDetails> chatMultiDataModelDetails, Context context,
                               TextActivity textActivity1) {
        this.items = chatMultiDataModelDetails;
        this.context = context;
        this.textActivity = textActivity1;
    }

    @NonNull
    @Override
    public ChatBotDoubtAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_doubt_row_view, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry still gets its background but no text or listeners.
        final ChatMultiDataModelDetails chatModel = items.get(position);

        // A list of exactly one entry gets rounded_corner4; any other size gives rounded_corner6
        // to every row.
        if (items != null && items.size() == 1) {
            holder.cardChat.setBackgroundResource(R.drawable.rounded_corner4);
        } else {
            holder.cardChat.setBackgroundResource(R.drawable.rounded_corner6);
        }

        if (chatModel != null) {
            // The regex drops closing </img> tags and each opening <img ...> tag up to its first
            // '>' before Html.fromHtml renders the rest. Example: "<p>a<img src='x.png'>b</p>"
            // becomes "<p>ab</p>". Because '.' does not match a newline, an img tag split across
            // lines is left in place.
            holder.txtMessage.setText(Html.fromHtml(chatModel.getExtraData1().replaceAll("(<(/)img>)|(<img.+?>)", "")));
            // The timestamp is passed through StaticUtilCommon.ChatBotTimeFromMillies for display.
            holder.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(chatModel.getTimeStamp()));


            holder.viewSolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onItemClick takes a ChatModel, not the details type, so each getter is
                    // paired with the same-named setter. Any field added to either class must be
                    // copied both here and in the connect listener.
                    ChatModel chatModel1 = new ChatModel();
                    chatModel1.set_id(chatModel.get_id());
                    chatModel1.setBoard_id(chatModel.getBoard_id());
                    chatModel1.setChatDataType(chatModel.getChatDataType());
                    chatModel1.setChatGroupId(chatModel.getChatGroupId());
                    chatModel1.setClass_id(chatModel.getClass_id());
                    chatModel1.setUserId(chatModel.getUserId());
                    chatModel1.setTitleName(chatModel.getTitleName());
                    chatModel1.setTimeStamp(chatModel.getTimeStamp());
                    chatModel1.setSubject_name(chatModel.getSubject_name());
                    chatModel1.setSubject_id(chatModel.getSubject_id());
                    chatModel1.setService_type(chatModel.getService_type());
                    chatModel1.setService_name(chatModel.getService_name());
                    chatModel1.setService_id(chatModel.getService_id());
                    chatModel1.setMessageType(chatModel.getMessageType());
                    chatModel1.setMessageText(chatModel.getMessageText());
                    chatModel1.setMessageId(chatModel.getMessageId());
                    chatModel1.setMediaUrlThumb(chatModel.getMediaUrlThumb());
                    chatModel1.setMediaUrl(chatModel.getMediaUrl());
                    chatModel1.setLeaf_rack_name(chatModel.getLeaf_rack_name());
                    chatModel1.setGroup_name(chatModel.getGroup_name());
                    chatModel1.setGroup_id(chatModel.getGroup_id());
                    chatModel1.setExtraData3(chatModel.getExtraData3());
                    chatModel1.setExtraData2(chatModel.getExtraData2());
                    chatModel1.setExtraData1(chatModel.getExtraData1());
                    chatModel1.setCustom_board_id(chatModel.getCustom_board_id());
                    chatModel1.setContent_type(chatModel.getContent_type());
                    chatModel1.setContent_id(chatModel.getContent_id());
                    chatModel1.setContainer_id(chatModel.getContainer_id());
                    chatModel1.setClass_name(chatModel.getClass_name());
                    // Code 5 with an empty type separates this button from the connect button,
                    // which sends code 5 with "mentor".
                    textActivity.onItemClick(5, "", chatModel1);


                }
            });

            holder.viewConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same copy as the solution button; only the type passed to
                    // onItemClick differs.
                    ChatModel chatModel1 = new ChatModel();
                    chatModel1.set_id(chatModel.get_id());
                    chatModel1.setBoard_id(chatModel.getBoard_id());
                    chatModel1.setChatDataType(chatModel.getChatDataType());
                    chatModel1.setChatGroupId(chatModel.getChatGroupId());
                    chatModel1.setClass_id(chatModel.getClass_id());
                    chatModel1.setUserId(chatModel.getUserId());
                    chatModel1.setTitleName(chatModel.getTitleName());
                    chatModel1.setTimeStamp(chatModel.getTimeStamp());
                    chatModel1.setSubject_name(chatModel.getSubject_name());
                    chatModel1.setSubject_id(chatModel.getSubject_id());
                    chatModel1.setService_type(chatModel.getService_type());
                    chatModel1.setService_name(chatModel.getService_name());
                    chatModel1.setService_id(chatModel.getService_id());
                    chatModel1.setMessageType(chatModel.getMessageType());
                    chatModel1.setMessageText(chatModel.getMessageText());
                    chatModel1.setMessageId(chatModel.getMessageId());
                    chatModel1.setMediaUrlThumb(chatModel.getMediaUrlThumb());
                    chatModel1.setMediaUrl(chatModel.getMediaUrl());
                    chatModel1.setLeaf_rack_name(chatModel.getLeaf_rack_name());
                    chatModel1.setGroup_name(chatModel.getGroup_name());
                    chatModel1.setGroup_id(chatModel.getGroup_id());
                    chatModel1.setExtraData3(chatModel.getExtraData3());
                    chatModel1.setExtraData2(chatModel.getExtraData2());
                    chatModel1.setExtraData1(chatModel.getExtraData1());
                    chatModel1.setCustom_board_id(chatModel.getCustom_board_id());
                    chatModel1.setContent_type(chatModel.getContent_type());
                    chatModel1.setContent_id(chatModel.getContent_id());
                    chatModel1.setContainer_id(chatModel.getContainer_id());
                    chatModel1.setClass_name(chatModel.getClass_name());
                    textActivity.onItemClick(5, "mentor", chatModel1);


                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; that is caught and reported as zero rows.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The view fields are set by initializers, which Java runs right after super(v) returns, so
     * itemView is already assigned when findViewById runs. They must stay instance field
     * initializers for that order to hold.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMessage = itemView.findViewById(R.id.txtMessageReceive);
        TextView txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
        LinearLayout topLayoutData = itemView.findViewById(R.id.topLayoutData);
        LinearLayout cardChat = itemView.findViewById(R.id.cardChat);
        LinearLayout viewConnect = itemView.findViewById(R.id.viewConnect);
        LinearLayout viewSolution = itemView.findViewById(R.id.viewSolution);


        public ViewHolder(View v) {
            super(v);

        }
    }
}
