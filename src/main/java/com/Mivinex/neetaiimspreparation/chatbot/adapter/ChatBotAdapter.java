/*
 * Shows a chat conversation in a RecyclerView, choosing one of many row layouts for each message
 * from its numeric message type. setChat installs the message list and redraws everything.
 * getItemViewType turns each ChatModel's type into a view type, onCreateViewHolder inflates the
 * matching layout and holder class, and onBindViewHolder fills that holder from the same list
 * position. Several row kinds hold a nested horizontal or vertical RecyclerView filled by a
 * separate adapter from the message's multi-data list. Taps on action rows go back to the
 * TextActivity through onItemClick, with the row's type code and its ChatModel.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ChatBotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to setChat, held by reference. If a caller changes it in place, it must call
     * setChat or a notify method again, or the counts and positions the RecyclerView holds will
     * not match it.
     */
    private List<ChatModel>   items;
    /**
     * Used for Picasso loads, nested layout managers and nested adapters. Inflation uses the
     * parent's context instead.
     */
    private Context           context;
    /**
     * Receives every row tap through onItemClick and is handed to most nested adapters so their
     * items can reach it too.
     */
    private TextActivity      textActivity;
    /**
     * Read from in binds for the stored user image URL and username.
     */
    private SharedPreferences pref;

    public ChatBotAdapter(Context context, TextActivity textActivity) {
        this.context = context;
        this.textActivity = textActivity;
        // The preferences are looked up once here and reused on every bind, so avatar and name
        // rows avoid a lookup per row.
        pref = SharedPrefrences.getPreferences(context);
    }

    // The message type is used directly as the view type; unknown types map to -1.
    @Override
    public int getItemViewType(int position) {
        // Each branch calls items.get(position) again. While items is null this is never reached,
        // because getItemCount reports 0. For example, a message of type 7 yields view type 7,
        // which creates a ViewHolderMenter. A type of 25 yields -1 and falls to the default
        // receive row.
        if (items.get(position).getMessageType() == 0)
            return 0;
        else if (items.get(position).getMessageType() == 1)
            return 1;
        else if (items.get(position).getMessageType() == 2)
            return 2;
        else if (items.get(position).getMessageType() == 3)
            return 3;
        else if (items.get(position).getMessageType() == 4)
            return 4;
        else if (items.get(position).getMessageType() == 5)
            return 5;
        else if (items.get(position).getMessageType() == 6)
            return 6;
        else if (items.get(position).getMessageType() == 7)
            return 7;
        else if (items.get(position).getMessageType() == 8)
            return 8;
        else if (items.get(position).getMessageType() == 9)
            return 9;
        else if (items.get(position).getMessageType() == 10)
            return 10;
        else if (items.get(position).getMessageType() == 11)
            return 11;
        else if (items.get(position).getMessageType() == 12)
            return 12;
        else if (items.get(position).getMessageType() == 13)
            return 13;
        else if (items.get(position).getMessageType() == 14)
            return 14;
        else if (items.get(position).getMessageType() == 15)
            return 15;
        else if (items.get(position).getMessageType() == 16)
            return 16;
        else if (items.get(position).getMessageType() == 17)
            return 17;
        else if (items.get(position).getMessageType() == 18)
            return 18;

        return -1;
    }

    /**
     * Builds one holder per view type, with the layout and holder class that onBindViewHolder will
     * cast to for the same number. This pairing must stay in step between the two switches.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // The inflater comes from the parent's context, so the rows take the RecyclerView's theme
        // rather than the stored context's.
        LayoutInflater   inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder itemView;
        // Several types share a layout. 9 and 11 share start_test with the same holder class; 10
        // and 13 share course_list, and 12 and 15 share video_list, each with different holder
        // classes; 16 and 17 share doubt_ask. Type 4 uses the failure layout with
        // ViewHolderMentor.
        switch (viewType) {
            case 1:
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // and leaves attaching to the RecyclerView.
                View sendRow = inflater.inflate(R.layout.chat_view_send, parent, false);
                itemView = new SendViewHolder(sendRow);
                break;

            case 0:
                View receiveRow = inflater.inflate(R.layout.chat_view_recieve, parent, false);
                itemView = new ViewHolderReceive(receiveRow);
                break;

            case 2:
                View imageRow = inflater.inflate(R.layout.chat_view_image, parent, false);
                itemView = new ViewHolderImage(imageRow);
                break;

            case 3:
                View imageContentRow = inflater.inflate(R.layout.chat_image_content, parent, false);
                itemView = new ViewHolderImageContent(imageContentRow);
                break;

            case 4:
                View failureRow = inflater.inflate(R.layout.chat_result_failure, parent, false);
                itemView = new ViewHolderMentor(failureRow);
                break;

            case 5:
                View doubtRow = inflater.inflate(R.layout.chat_view_recieve_doubt, parent, false);
                itemView = new ViewHolderDoubt(doubtRow);
                break;

            case 6:
                View demoRow = inflater.inflate(R.layout.chat_view_recieve_demo, parent, false);
                itemView = new ViewHolderDemo(demoRow);
                break;

            case 7:
                View mentorRow = inflater.inflate(R.layout.chat_view_mentor, parent, false);
                itemView = new ViewHolderMenter(mentorRow);
                break;

            case 8:
                View paperListRow = inflater.inflate(R.layout.chat_view_paper_list, parent, false);
                itemView = new ViewHolderPaperList(paperListRow);
                break;

            case 9:
                View startTestRow = inflater.inflate(R.layout.chat_view_recieve_start_test, parent, false);
                itemView = new ViewHolderReceiveForTest(startTestRow);
                break;

            case 10:
                View courseListRow = inflater.inflate(R.layout.chat_view_course_list, parent, false);
                itemView = new ViewHolderCourseList(courseListRow);
                break;

            case 11:
                View previousYearPaperRow = inflater.inflate(R.layout.chat_view_recieve_start_test, parent, false);
                itemView = new ViewHolderReceiveForTest(previousYearPaperRow);
                break;

            case 12:
                View topicTestListRow = inflater.inflate(R.layout.chat_view_video_list, parent, false);
                itemView = new ViewHolderTopicTestList(topicTestListRow);
                break;

            case 13:
                View mockCourseListRow = inflater.inflate(R.layout.chat_view_course_list, parent, false);
                itemView = new ViewHolderMockCourseList(mockCourseListRow);
                break;

            case 14:
                View advanceMockTestRow = inflater.inflate(R.layout.chat_view_advance_mock_test, parent, false);
                itemView = new ViewHolderAdvanceMockTestList(advanceMockTestRow);
                break;

            case 15:
                View topicTestVideoRow = inflater.inflate(R.layout.chat_view_video_list, parent, false);
                itemView = new ViewHolderTopicTestVideo(topicTestVideoRow);
                break;

            case 16:
                View doubtAskRow = inflater.inflate(R.layout.chat_view_doubt_ask, parent, false);
                itemView = new ViewHolderDoubtASk(doubtAskRow);
                break;

            case 17:
                View createTestRow = inflater.inflate(R.layout.chat_view_doubt_ask, parent, false);
                itemView = new ViewHolderCreateTest(createTestRow);
                break;

            case 18:
                View buyPackageRow = inflater.inflate(R.layout.chat_view_buy_package, parent, false);
                itemView = new ViewHolderBuyPackage(buyPackageRow);
                break;

            // Covers -1 and any other value. It pairs the receive layout with ViewHolderReceive so
            // the default bind branch can cast safely.
            default:
                View unknownTypeRow = inflater.inflate(R.layout.chat_view_recieve, parent, false);
                itemView = new ViewHolderReceive(unknownTypeRow);
                break;
        }

        // Exactly one switch branch assigns itemView, so it is never null here.
        return itemView;
    }

    @Override
    public int getItemCount() {
        // Before setChat has been called, items is null, so the list reports zero rows and no bind
        // or view-type call happens.
        if (items != null)
            return items.size();

        return 0;
    }

    /**
     * notifyDataSetChanged rebinds every visible row with no diffing. The whole list is redrawn
     * even when a single message is appended.
     */
    public void setChat(List<ChatModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's stored view type, fixed when the holder was created. So each
        // cast below meets the class that onCreateViewHolder built for that number, even after
        // recycling.
        switch (holder.getItemViewType()) {
            case 1:
                SendViewHolder sendViewHolder = (SendViewHolder) holder;

                // Sent text is set as plain text, not parsed as HTML as received rows are.
                sendViewHolder.txtMessage.setText(items.get(position).getMessageText());
                // The stored millisecond timestamp is formatted by the shared chat time helper.
                // The same call is used in every branch that shows a time.
                sendViewHolder.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));

                // The avatar comes from the stored user image URL. When that value is empty,
                // setImage loads nothing and the view keeps its current drawable.
                setImage(pref.getString(PPUConstants.USER_IMAGE, ""), sendViewHolder.imgAlex);

                break;

            case 0:
                ViewHolderReceive receiveViewHolder = (ViewHolderReceive) holder;

                // Received text is parsed as HTML, so markup in the message is rendered rather
                // than shown.
                receiveViewHolder.txtMessage.setText(Html.fromHtml(items.get(position).getMessageText()));
                receiveViewHolder.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                // A link movement method is needed for links in the parsed text to respond to
                // taps. Setting the text alone does not route touches to them.
                receiveViewHolder.txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
                break;

            case 2:
                ViewHolderImage imageViewHolder = (ViewHolderImage) holder;
                imageViewHolder.txtMessage.setText(items.get(position).getMessageText());
                imageViewHolder.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));

                try {
                    // The thumbnail value is treated as a local file path rather than a URL.
                    String mediaUrlThumb = items.get(position).getMediaUrlThumb();
                    File mediaFileThumb = new File(mediaUrlThumb);
                    // A missing file is skipped, leaving the attachment view unchanged, instead of
                    // handing decodeFile a path that does not exist.
                    if (mediaFileThumb.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(mediaFileThumb.getAbsolutePath());
                        imageViewHolder.imgAttachment.setImageBitmap(myBitmap);
                    }
                } catch (Exception e) {
                    // A failure while building or decoding the file, such as a null path making
                    // the File constructor throw, is logged here and does not stop the rest of the
                    // bind.
                    e.printStackTrace();
                }

                // Image rows show the same user avatar as sent text rows.
                setImage(pref.getString(PPUConstants.USER_IMAGE, ""), imageViewHolder.imgAlex);

                break;

            case 3:
                ViewHolderImageContent viewHolderImageContent = (ViewHolderImageContent) holder;
                // Logs how many detail entries this message carries before the nested list is
                // built.
                Log.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());

                // The nested horizontal list is built only when the message has at least one
                // detail entry. A fresh layout manager and ChatBotInnerAdapter are created on each
                // bind. The adapter is passed the activity, so taps inside it can reach the same
                // callback.
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderImageContent.mRecyclerView.setLayoutManager(layoutManager);
                    ChatBotInnerAdapter adapter = new ChatBotInnerAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderImageContent.mRecyclerView.setAdapter(adapter);
                    viewHolderImageContent.mRecyclerView.setVisibility(View.VISIBLE);
                }

                break;

            case 4:
                ViewHolderMentor viewHolderMentor = (ViewHolderMentor) holder;

                // Falls back to the stock oops text when the message is null or empty. For
                // example, "" shows LanguageConstants.oops_msg.
                if (items.get(position).getMessageText() != null && items.get(position).getMessageText().length() > 0)
                    viewHolderMentor.txtMessage.setText(items.get(position).getMessageText());
                else
                    viewHolderMentor.txtMessage.setText(LanguageConstants.oops_msg);

                viewHolderMentor.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                // The button label is a fixed string, not taken from the message.
                viewHolderMentor.txtConnectMentor.setText(LanguageConstants.ask_your_doubt_header);
                viewHolderMentor.txtConnectMentor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads items.get(position) when tapped, using the position
                        // passed to this bind, so that index must still be present in the list at
                        // tap time.
                        textActivity.onItemClick(4, "", items.get(position));
                    }
                });

                break;

            case 5:
                ViewHolderDoubt viewHolderDoubt = (ViewHolderDoubt) holder;
                // Same nested horizontal pattern as type 3, but with ChatBotDoubtAdapter, and the
                // list is made visible before it is filled.
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    viewHolderDoubt.mRecyclerView.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderDoubt.mRecyclerView.setLayoutManager(layoutManager);
                    ChatBotDoubtAdapter doubtAdapter = new ChatBotDoubtAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderDoubt.mRecyclerView.setAdapter(doubtAdapter);
                }

                break;

            case 6:
                ViewHolderDemo viewHolderDemo = (ViewHolderDemo) holder;
                // The row has no text binding here. It only forwards a tap on its top layout as
                // type 6.
                viewHolderDemo.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(6, "", items.get(position));
                    }
                });

                break;

            case 7:
                ViewHolderMenter viewHolderMenter = (ViewHolderMenter) holder;
                // getString with a default of "" returns the stored username or an empty string,
                // and the "" prefix keeps the result a String.
                viewHolderMenter.txtName.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                // The pattern removes a closing img tag or an opening img tag up to its first ">".
                // For example, "a<img src=x>b" becomes "ab". Html.fromHtml then parses text with
                // no image elements.
                viewHolderMenter.txtMenter.setText(Html.fromHtml(items.get(position).getExtraData2().replaceAll("(<(/)img>)|(<img.+?>)", "")));
                viewHolderMenter.txtMessage.setText(Html.fromHtml(items.get(position).getExtraData1().replaceAll("(<(/)img>)|(<img.+?>)", "")));

                // The third extra field is used as an image URL. GONE is set explicitly in the
                // else branch so that a recycled holder does not keep the image view visible from
                // an earlier row.
                if (items.get(position).getExtraData3() != null && items.get(position).getExtraData3().length() > 0) {
                    viewHolderMenter.imgQuestion.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(items.get(position).getExtraData3()).placeholder(R.drawable.place_holder_for_alex).error(R.drawable.place_holder_for_alex).into(viewHolderMenter.imgQuestion);
                } else
                    viewHolderMenter.imgQuestion.setVisibility(View.GONE);

                viewHolderMenter.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(7, "", items.get(position));
                    }
                });

                break;

            case 8:
                ViewHolderPaperList viewHolderPaperList = (ViewHolderPaperList) holder;
                viewHolderPaperList.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                // The header is a fixed "choose year" string. Only the timestamp comes from the
                // message.
                viewHolderPaperList.txtMessage.setText(LanguageConstants.Choose_year);

                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", "::::::Total Paper size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    // Unlike types 3 and 5, this nested list scrolls vertically and is filled by
                    // ChatBotPYPListAdapter.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    viewHolderPaperList.year_list.setLayoutManager(layoutManager);
                    ChatBotPYPListAdapter adapter = new ChatBotPYPListAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderPaperList.year_list.setAdapter(adapter);
                }
                break;

            case 9:
                ViewHolderReceiveForTest viewHolderReceiveForTest = (ViewHolderReceiveForTest) holder;
                // Same text handling as a plain received row, parsed as HTML with clickable links,
                // plus a whole-row tap reported as type 9.
                viewHolderReceiveForTest.txtMessage.setText(Html.fromHtml(items.get(position).getMessageText()));
                viewHolderReceiveForTest.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                viewHolderReceiveForTest.txtMessage.setMovementMethod(LinkMovementMethod.getInstance());

                viewHolderReceiveForTest.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(9, "", items.get(position));
                    }
                });

                break;

            case 11:
                // Uses the same holder class and layout as type 9. Here the message is set without
                // HTML parsing, so any markup shows as written. Taps report type 11.
                ViewHolderReceiveForTest previousYearPaperViewHolder = (ViewHolderReceiveForTest) holder;
                previousYearPaperViewHolder.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                previousYearPaperViewHolder.txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
                previousYearPaperViewHolder.txtMessage.setText(items.get(position).getMessageText());

                previousYearPaperViewHolder.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(11, "", items.get(position));
                    }
                });
                break;

            case 10:
                ViewHolderCourseList viewHolderCourseList = (ViewHolderCourseList) holder;
                viewHolderCourseList.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                // Message HTML is parsed, and the course entries fill a vertical list through
                // ChatBotPYPCourseListAdapter. The list reuses the holder field named year_list.
                viewHolderCourseList.txtMessage.setText(Html.fromHtml(items.get(position).getMessageText()));

                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", "::::::Total Course::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    viewHolderCourseList.year_list.setLayoutManager(layoutManager);
                    ChatBotPYPCourseListAdapter adapter = new ChatBotPYPCourseListAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderCourseList.year_list.setAdapter(adapter);
                }

                break;

            case 12:
                ViewHolderTopicTestList viewHolderTopicTestList = (ViewHolderTopicTestList) holder;
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", "::::::Total Paper size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    // A horizontal list of entries through ChatBotVideoListInTopicTestAdapter.
                    // Type 15 builds the same adapter over the same layout with a different holder
                    // class.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderTopicTestList.video_list.setLayoutManager(layoutManager);
                    ChatBotVideoListInTopicTestAdapter adapter = new ChatBotVideoListInTopicTestAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderTopicTestList.video_list.setAdapter(adapter);
                }
                break;

            case 13:
                ViewHolderMockCourseList viewHolderMockCourseList = (ViewHolderMockCourseList) holder;
                viewHolderMockCourseList.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                // Same shape as type 10, but the vertical list is filled by
                // ChatBotMockCourseListAdapter.
                viewHolderMockCourseList.txtMessage.setText(Html.fromHtml(items.get(position).getMessageText()));

                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", "::::::Total Course::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    viewHolderMockCourseList.year_list.setLayoutManager(layoutManager);
                    ChatBotMockCourseListAdapter adapter = new ChatBotMockCourseListAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderMockCourseList.year_list.setAdapter(adapter);
                }

                break;

            case 14:
                ViewHolderAdvanceMockTestList viewHolderAdvanceMockTestList = (ViewHolderAdvanceMockTestList) holder;
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", "::::::Total Paper size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderAdvanceMockTestList.advance_mock_test.setLayoutManager(layoutManager);
                    // This nested adapter is constructed with only the list and the context.
                    // Unlike the other nested adapters, it is not given the activity.
                    ChatBotAdvanceMockTestAdapter adapter = new ChatBotAdvanceMockTestAdapter(items.get(position).getChatMultiDataModelDetails(), context);
                    viewHolderAdvanceMockTestList.advance_mock_test.setAdapter(adapter);
                }
                break;

            case 15:
                ViewHolderTopicTestVideo viewHolderTopicTestVideo = (ViewHolderTopicTestVideo) holder;
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    Log.e("EM", "::::::Total Paper size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderTopicTestVideo.video_list.setLayoutManager(layoutManager);
                    ChatBotVideoListInTopicTestAdapter adapter = new ChatBotVideoListInTopicTestAdapter(items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    viewHolderTopicTestVideo.video_list.setAdapter(adapter);
                }
                break;

            case 16:
                ViewHolderDoubtASk viewHolderDoubtASk = (ViewHolderDoubtASk) holder;
                // The message text is a fixed string rather than the model's text. Only the
                // timestamp and the tapped item come from the message.
                viewHolderDoubtASk.txtMessage.setText(LanguageConstants.ask_doubt_mentor);
                viewHolderDoubtASk.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                viewHolderDoubtASk.txtConnectMentor.setText(LanguageConstants.ask_your_doubt_header);
                viewHolderDoubtASk.txtConnectMentor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(16, "", items.get(position));
                    }
                });

                break;

            case 17:
                ViewHolderCreateTest viewHolderCreateTest = (ViewHolderCreateTest) holder;
                // Same row layout as type 16, with create-test strings in place of the doubt
                // strings, and taps reported as type 17.
                viewHolderCreateTest.txtMessage.setText(LanguageConstants.create_your_test_desc);
                viewHolderCreateTest.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                viewHolderCreateTest.txtConnectMentor.setText(LanguageConstants.create_your_test_btn);

                viewHolderCreateTest.txtConnectMentor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(17, "", items.get(position));
                    }
                });

                break;

            case 18:
                ViewHolderBuyPackage viewHolderBuyPackage = (ViewHolderBuyPackage) holder;
                // Logs the two extra fields that choose this row's icon and label.
                StaticUtilCommon.printLog("CHAT_BUY_PACKAGE", "2 " + items.get(position).getExtraData2());
                StaticUtilCommon.printLog("CHAT_BUY_PACKAGE", "3 " + items.get(position).getExtraData3());

                // Only when the second extra field equals "TP_Intent_case", ignoring case, does
                // the third field pick the icon and label; any other value shows the dashboard
                // entry. For example, "tp_faq" matches "TP_FAQ" and shows the help icon. A third
                // field matching no listed tag sets neither, so the row keeps whatever icon and
                // text the view already held.
                if (items.get(position).getExtraData2().equalsIgnoreCase("TP_Intent_case")) {
                    if (items.get(position).getExtraData3().equalsIgnoreCase("TP_BuyPackage")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_buy_pkg_nd_24);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.buy_packages);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_ReferFriend")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_refer_nd_36);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.refer_a_friend);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_FAQ")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_help);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.help);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_MyPackage")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_buy_pkg_nd_24);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.my_package);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_Rateapp")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_ratex_nd_36);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.rate_and_review);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_LiveSession")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_exm_session);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.session_schedule);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_MyDownloads")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_my_download);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.my_downloads);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_CreatePassword")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.nd_create_password);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.Create_password);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_ChangePassword")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_password_nd_36);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.Change_password);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_Performance")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_refer_nd_36);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.performace);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_Notifications")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_notifications_black_24dp);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.notification);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_ChangeClass")) {
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.Change_class);
                        // Change-class and profile rows show the user's stored image URL instead
                        // of a drawable. MemoryPolicy.NO_CACHE skips Picasso's memory cache and
                        // NetworkPolicy.NO_CACHE skips the disk cache, so the picture is fetched
                        // again on each bind. The profile mipmap covers loading and errors.
                        SharedPreferences   prefrences = SharedPrefrences.getPreferences(context);
                        Picasso.with(context).load(prefrences.getString(PPUConstants.USER_IMAGE, ""))
                                .placeholder(R.mipmap.profile)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .error(R.mipmap.profile)
                                .into(viewHolderBuyPackage.image_package);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_Logout")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.nd_ic_logout);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.logout);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_WeeklyTest")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.nd_national_level_weekly_header_icon);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.weekly_test_series);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_Profile")) {
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.my_profile);
                        SharedPreferences   prefrences = SharedPrefrences.getPreferences(context);
                        Picasso.with(context).load(prefrences.getString(PPUConstants.USER_IMAGE, ""))
                                .placeholder(R.mipmap.profile)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .error(R.mipmap.profile)
                                .into(viewHolderBuyPackage.image_package);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_CreateTest")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ic_custom_test);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.create_new_test_);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_AppLanguage")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.language_icon);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.app_language);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_AskDoubt")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.ask_doubt_round_btn);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.Ask_doubt);
                    } else if (items.get(position).getExtraData3().equalsIgnoreCase("TP_ExamInfo")) {
                        viewHolderBuyPackage.image_package.setImageResource(R.drawable.nd_examinfo_graphics);
                        viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.exam_info);
                    }
                } else {
                    // The fallback when the second extra field is not the intent marker.
                    viewHolderBuyPackage.image_package.setImageResource(R.drawable.playlist_default_test);
                    viewHolderBuyPackage.txtMessageReceive.setText(LanguageConstants.Dashboard);
                }

                // The timestamp is set after the branch, so every path through the tag checks
                // shows it.
                viewHolderBuyPackage.txtTimeStampreceive.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));

                viewHolderBuyPackage.cardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole card reports type 18 with the item. The activity then reads
                        // the extra fields itself to decide what to open.
                        textActivity.onItemClick(18, "", items.get(position));
                    }
                });

                break;

            default:
                // Reached for view type -1 or any value without a case. The text is set plainly,
                // without HTML parsing or link handling.
                ViewHolderReceive viewHolderReceive = (ViewHolderReceive) holder;
                viewHolderReceive.txtMessage.setText(items.get(position).getMessageText());
                viewHolderReceive.txtTimeStamp.setText(StaticUtilCommon.ChatBotTimeFromMillies(items.get(position).getTimeStamp()));
                break;
        }
    }

    /**
     * Loads a URL into a round avatar, with the demo user mipmap as placeholder and error image. A
     * null or empty string skips the load entirely.
     */
    public void setImage(String imgStr, CircleImageView target) {
        if (imgStr != null && imgStr.length() > 0) {
            Picasso.with(context).load(imgStr).placeholder(R.mipmap.chat_user_demo).error(R.mipmap.chat_user_demo).into(target);
        }
    }

    /**
     * Holds the views of a sent-message row. They are looked up once per holder so binds avoid
     * repeated findViewById calls.
     */
    public class SendViewHolder extends RecyclerView.ViewHolder {

        TextView         txtMessage;
        TextView         txtTimeStamp;
        LinearLayout     topLayoutData;
        CircleImageView  imgAlex;

        public SendViewHolder(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMsgSend);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampSend);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
            imgAlex = itemView.findViewById(R.id.imgAlex);
        }
    }

    /**
     * Serves both type 0 and the default branch, so both must keep using the receive layout's ids.
     */
    public class ViewHolderReceive extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        TextView     txtTimeStamp;
        LinearLayout topLayoutData;

        public ViewHolderReceive(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
        }
    }

    /**
     * The attachment image is found under the imgQuestion id in the image row layout.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {

        TextView         txtMessage;
        TextView         txtTimeStamp;
        ImageView        imgAttachment;
        LinearLayout     topLayoutData;
        CircleImageView  imgAlex;

        public ViewHolderImage(View itemView) {
            super(itemView);

            txtMessage = itemView.findViewById(R.id.txtTextImage);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampImage);
            // imgAttachment is the view that receives the decoded thumbnail bitmap in the type 2
            // bind.
            imgAttachment = itemView.findViewById(R.id.imgQuestion);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
            imgAlex = itemView.findViewById(R.id.imgAlex);
        }
    }

    /**
     * Wraps the nested horizontal list used by type 3 rows.
     */
    public class ViewHolderImageContent extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;

        public ViewHolderImageContent(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.my_recycler_view);
            // setHasFixedSize tells the nested list that changes to its adapter's contents do not
            // change its own size, so such changes need not relayout the row around it.
            mRecyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Used for type 4 rows on the failure layout. The button id is the one whose taps go to the
     * activity.
     */
    public class ViewHolderMentor extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        TextView     txtTimeStamp;
        TextView     txtConnectMentor;
        LinearLayout topLayoutData;

        public ViewHolderMentor(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageMentor);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampMentor);
            txtConnectMentor = itemView.findViewById(R.id.txtConnectMentor);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
        }
    }

    /**
     * Looks up the same ids as ViewHolderMentor on the shared doubt_ask layout. It is kept as its
     * own class for type 17.
     */
    public class ViewHolderCreateTest extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        TextView     txtTimeStamp;
        TextView     txtConnectMentor;
        LinearLayout topLayoutData;

        public ViewHolderCreateTest(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageMentor);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampMentor);
            txtConnectMentor = itemView.findViewById(R.id.txtConnectMentor);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
        }
    }

    /**
     * The type 16 counterpart of ViewHolderCreateTest, over the same layout and ids.
     */
    public class ViewHolderDoubtASk extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        TextView     txtTimeStamp;
        TextView     txtConnectMentor;
        LinearLayout topLayoutData;

        public ViewHolderDoubtASk(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageMentor);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampMentor);
            txtConnectMentor = itemView.findViewById(R.id.txtConnectMentor);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
        }
    }

    /**
     * Wraps the nested list used by type 5 rows, with the same fixed-size setting as the image
     * content holder.
     */
    public class ViewHolderDoubt extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;

        public ViewHolderDoubt(View itemView) {
            super(itemView);

            mRecyclerView = itemView.findViewById(R.id.my_recycler_view);
            mRecyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Only topLayoutData is used in binding, as the tap target for type 6.
     */
    public class ViewHolderDemo extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        LinearLayout topLayoutData;

        public ViewHolderDemo(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
        }
    }

    /**
     * Holds the username, two HTML text fields with images removed, and an optional question image
     * for type 7 rows.
     */
    public class ViewHolderMenter extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        TextView     txtTimeStamp;
        LinearLayout topLayoutData;
        TextView     txtName;
        TextView     txtMenter;
        ImageView    imgQuestion;

        public ViewHolderMenter(View itemView) {
            super(itemView);

            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
            txtName = itemView.findViewById(R.id.txtName);
            txtMenter = itemView.findViewById(R.id.txtMenter);
            imgQuestion = itemView.findViewById(R.id.imgQuestion);
        }
    }

    /**
     * Holder for the vertical paper list of type 8. The same set of ids is used by the course list
     * holders.
     */
    public class ViewHolderPaperList extends RecyclerView.ViewHolder {

        TextView      txtMessage;
        TextView      txtTimeStamp;
        private RecyclerView year_list;

        public ViewHolderPaperList(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
            year_list = itemView.findViewById(R.id.year_list);
        }
    }

    /**
     * Holder for type 13. Its year_list field carries mock course entries, not years.
     */
    public class ViewHolderMockCourseList extends RecyclerView.ViewHolder {

        TextView      txtMessage;
        TextView      txtTimeStamp;
        private RecyclerView year_list;

        public ViewHolderMockCourseList(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
            year_list = itemView.findViewById(R.id.year_list);
        }
    }

    /**
     * Holder for type 12, whose horizontal list is filled in the bind.
     */
    public class ViewHolderTopicTestList extends RecyclerView.ViewHolder {

        private RecyclerView video_list;

        public ViewHolderTopicTestList(View itemView) {
            super(itemView);
            video_list = itemView.findViewById(R.id.video_list);
        }
    }

    /**
     * Holder for type 15. It shares the video_list layout id with ViewHolderTopicTestList.
     */
    public class ViewHolderTopicTestVideo extends RecyclerView.ViewHolder {

        private RecyclerView video_list;

        public ViewHolderTopicTestVideo(View itemView) {
            super(itemView);
            video_list = itemView.findViewById(R.id.video_list);
        }
    }

    /**
     * Holder for type 14's horizontal list under the advance_mock_test id.
     */
    public class ViewHolderAdvanceMockTestList extends RecyclerView.ViewHolder {

        private RecyclerView advance_mock_test;

        public ViewHolderAdvanceMockTestList(View itemView) {
            super(itemView);
            advance_mock_test = itemView.findViewById(R.id.advance_mock_test);
        }

    }

    /**
     * Holder for type 10. The field named year_list holds the course list here.
     */
    public class ViewHolderCourseList extends RecyclerView.ViewHolder {

        TextView      txtMessage;
        TextView      txtTimeStamp;
        private RecyclerView year_list;

        public ViewHolderCourseList(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
            year_list = itemView.findViewById(R.id.year_list);
        }
    }

    /**
     * Shared by types 9 and 11. Taps are handled on topLayoutData, and start_test_btn is looked up
     * without a listener in these binds.
     */
    public class ViewHolderReceiveForTest extends RecyclerView.ViewHolder {

        TextView     txtMessage;
        TextView     txtTimeStamp;
        TextView     start_test_btn;
        LinearLayout topLayoutData;

        public ViewHolderReceiveForTest(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
            topLayoutData = itemView.findViewById(R.id.topLayoutData);
            start_test_btn = itemView.findViewById(R.id.start_test_btn);
        }
    }

    /**
     * Holds the icon, label, timestamp and tappable card of a type 18 shortcut row. The icon and
     * label are chosen by the message's extra fields.
     */
    public class ViewHolderBuyPackage extends RecyclerView.ViewHolder {

        TextView      txtMessageReceive;
        TextView      txtTimeStampreceive;
        LinearLayout  cardChat;
        ImageView     image_package;

        public ViewHolderBuyPackage(View itemView) {
            super(itemView);

            txtMessageReceive = itemView.findViewById(R.id.txtMessageReceive);
            txtTimeStampreceive = itemView.findViewById(R.id.txtTimeStampreceive);
            cardChat = itemView.findViewById(R.id.cardChat);
            image_package = itemView.findViewById(R.id.image_package);
        }
    }
}
