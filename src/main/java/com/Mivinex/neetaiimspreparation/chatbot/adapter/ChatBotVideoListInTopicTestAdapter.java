/*
 * Renders a topic's chat entries inside the chatbot as either a video card or a test card, chosen
 * by message type. Type 15 shows the video section with a title and a thumbnail, and type 12 shows
 * the test section with a start button. Taps on the row and on the start button both hand the
 * entry to TextActivity.startTopicTest. Taps on the video section call onTopicVideoplay with the
 * entry and its position. The list is held by reference and read again on every bind.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.facebook.internal.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatBotVideoListInTopicTestAdapter extends RecyclerView.Adapter<ChatBotVideoListInTopicTestAdapter.ViewHolder> {

    private TextActivity textActivity;
    /**
     * Each entry's messageType selects its card, and its messageText supplies the title.
     */
    private List<ChatMultiDataModelDetails> chatMultiDataModelDetails;
    private Context context;

    public ChatBotVideoListInTopicTestAdapter(List<ChatMultiDataModelDetails> chatMultiDataModelDetails, Context context, TextActivity textActivity) {
        this.context = context;
        this.textActivity = textActivity;
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.chatbot_sugg_row_view_for_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch reports zero rows instead.
        try {
            return chatMultiDataModelDetails.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        StaticUtilCommon.printLog("messageType", " " + chatMultiDataModelDetails.get(position).getMessageType());
        StaticUtilCommon.printLog("messageType", " " + chatMultiDataModelDetails.get(position).getMessageText());


        // Null entries get no content and no listeners.
        if (chatMultiDataModelDetails.get(position) != null) {
            if (chatMultiDataModelDetails.get(position).getMessageType() == 15) {
                //if its Data type is Video
                String message_text = chatMultiDataModelDetails.get(position).getMessageText();
                // Only the first two underscore-separated parts are kept, joined by a space, so
                // "Physics_Motion_Laws" is shown as "Physics Motion".
                if (message_text.contains("_")) {
                    String[] strings = message_text.split("_");
                    message_text = strings[0] + " " + strings[1];
                }
                holder.title_name.setText(message_text);
                holder.linear_test.setVisibility(View.GONE);
                holder.linear_video.setVisibility(View.VISIBLE);
                // extraData2 is loaded as the thumbnail URL, and a load failure shows the bundled
                // default image.
                String thumb = chatMultiDataModelDetails.get(position).getExtraData2();
                // Utility.isNullOrEmpty is true for null or "", and either case uses the default
                // image in the else branch.
                if (!Utility.isNullOrEmpty(thumb)) {
                    Picasso.with(context)
                            .load(thumb)
                            .placeholder(R.drawable.deafult_video_thum_withplay)
                            .error(R.drawable.deafult_video_thum_withplay)
                            .into(holder.topic_icon);
                } else {
                    // Loading the default drawable explicitly replaces any thumbnail still left on
                    // a recycled holder from an earlier video row.
                    Picasso.with(context)
                            .load(R.drawable.deafult_video_thum_withplay)
                            .placeholder(R.drawable.deafult_video_thum_withplay)
                            .error(R.drawable.deafult_video_thum_withplay)
                            .into(holder.topic_icon);
                }

            } else if (chatMultiDataModelDetails.get(position).getMessageType() == 12) {
                //if its data type is Test
                holder.start_test_btn.setText(LanguageConstants.start_test);
                // The test section is shown and the video section hidden, which reverses the
                // visibility set for type 15.
                holder.linear_test.setVisibility(View.VISIBLE);
                holder.linear_video.setVisibility(View.GONE);
                // The same two-part underscore rule as the video title applies, but the result
                // goes into txtHeader instead of title_name.
                String leaf_rack_name = chatMultiDataModelDetails.get(position).getMessageText();
                if (leaf_rack_name.contains("_")) {
                    String[] strings = leaf_rack_name.split("_");
                    leaf_rack_name = strings[0] + " " + strings[1];
                }
                holder.txtHeader.setText(leaf_rack_name);

            }


            // For either type, tapping the row container calls startTopicTest. The video-section
            // and button listeners below receive taps on their own views.
            holder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textActivity.startTopicTest(chatMultiDataModelDetails.get(position));
                }
            });


            holder.linear_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is passed along with the entry, so the activity knows which
                    // row's video was chosen.
                    textActivity.onTopicVideoplay(chatMultiDataModelDetails.get(position), position);
                }
            });

            holder.start_test_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start button takes the same path as a row tap.
                    textActivity.startTopicTest(chatMultiDataModelDetails.get(position));
                }
            });

        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtHeader;
        public TextView title_name;
        public RelativeLayout row_container;
        ImageView topic_icon;
        Button start_test_btn;
        LinearLayout linear_video;
        LinearLayout linear_test;

        /**
         * Both sections are looked up once per holder, and each bind then decides which one is
         * visible.
         */
        public ViewHolder(View v) {
            super(v);
            txtHeader = (TextView) v.findViewById(R.id.firstLine);
            start_test_btn = (Button) itemView.findViewById(R.id.start_test_btn);
            row_container = (RelativeLayout) itemView.findViewById(R.id.rel_class_row);
            linear_test = (LinearLayout) itemView.findViewById(R.id.linear_test);
            linear_video = (LinearLayout) itemView.findViewById(R.id.linear_video);
            title_name = (TextView) itemView.findViewById(R.id.title_name);
            topic_icon = (ImageView) itemView.findViewById(R.id.topic_icon);
        }
    }

}
