/*
 * Shows downloaded lecture videos in a RecyclerView list and routes taps on each row. Binding
 * fills the title, faculty, language, premium marker and rating from a TopicVideo, and a text
 * filter swaps the shown list for a title-matched subset of the full list. Tapping the card builds
 * an offline-player intent and hands it to DecryptAsyncTask. Tapping the faculty name shows
 * faculty details from the network or the local database. The overflow menu opens a stored PDF or
 * asks to confirm deletion through the host's OnlickListener, and fields such as downloadVideoName
 * and currentVideocode are written during binding or clicks and read by later handlers.
 */
package com.Mivinex.neetaiimspreparation.download.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.OfflinePdfView;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.download.DecryptAsyncTask;
import com.Mivinex.neetaiimspreparation.download.VideoPlayerActivity_offline;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.gardenex.CheckForSDCard;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements Filterable so callers can narrow the rows to a title substring through getFilter()
 * without reloading data.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.MyViewHolder> implements Filterable {
    /**
     * topicVideoList is what the rows show; filterTopicVideoList is the full list that filtering
     * searches. The constructor points both at the same list, so an empty filter restores it.
     */
    private ArrayList<TopicVideo> topicVideoList, filterTopicVideoList;
    private Context context;
    private String topicName;
    private String userId;
    private OnlickListener listener;
    /**
     * Set during binding from a row's language: 1 for Hindi and 2 for any other language except
     * "0". It keeps the value from the latest bound row that set it and is sent to the player as
     * currentVideocode.
     */
    private int currentVideocode;
    /**
     * Title of the row last bound or acted on. The menu handlers and videoActivity overwrite it
     * with their own row's title before reading it.
     */
    private String downloadVideoName;
    private UtilCommon utilCommon;
    /**
     * Resolves storage paths and runs existence checks for downloaded videos and PDFs, keyed by
     * package name, video id and title.
     */
    private CheckForSDCard checkForSDCard = new CheckForSDCard();
    private DbManager dbhlpr;

    public DownloadAdapter(Context context, ArrayList<TopicVideo> topicVideoList, String subjectName, String chapterName,
                           String topicName, String sessionName, OnlickListener listener) {
        this.context = context;
        String replaceNewLine = subjectName.replaceAll("\n", " ");
        this.topicVideoList = topicVideoList;
        this.filterTopicVideoList = topicVideoList;
        this.topicName = topicName;
        this.listener = listener;
        // A missing user id falls back to an empty string, which is passed unchanged to onDelete.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        String courseId = String.valueOf(SharedPrefrences.getUserCourseID(context));
        dbhlpr = new DbManager(context);
        // The cast requires the given context to be an Activity; any other context makes
        // construction throw ClassCastException.
        utilCommon = new UtilCommon((Activity) context);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // An empty query restores the full list. Otherwise titles are matched as
                // case-insensitive substrings, so "cell" keeps "Cell Division" and drops
                // "Genetics".
                if (charString.isEmpty()) {
                    topicVideoList = filterTopicVideoList;
                } else {
                    ArrayList<TopicVideo> filteredList = new ArrayList<>();
                    for (TopicVideo topicVideo : filterTopicVideoList) {
                        if (topicVideo.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(topicVideo);
                        }
                    }
                    topicVideoList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = topicVideoList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the filter result and redraws every row.
                topicVideoList = (ArrayList<TopicVideo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_video_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With an empty list the text fields keep their inflated state, but the click listeners
        // below are still attached.
        if (topicVideoList.size() > 0) {
            StaticUtilCommon.printLoge("EM", "syn time " + topicVideoList.get(position).getLast_video_played_sec());

            if (topicVideoList.get(position).getLanguage_name() != null && !topicVideoList.get(position).getLanguage_name().isEmpty()) {

                // A language of "0" hides the label. "Hindi" in any letter case maps to code 1,
                // and every other value maps to code 2.
                if (topicVideoList.get(position).getLanguage_name().equalsIgnoreCase("0")) {
                    holder.info_langauge.setVisibility(View.GONE);
                } else {
                    holder.info_langauge.setText(topicVideoList.get(position).getLanguage_name());
                    if (topicVideoList.get(position).getLanguage_name().toLowerCase().
                            equalsIgnoreCase("hindi")) {
                        currentVideocode = 1;
                    } else {
                        currentVideocode = 2;
                    }
                }
            } else {
                holder.info_langauge.setVisibility(View.GONE);
            }

            // Video type 2 shows the premium marker. Every other type hides it, which also resets
            // a recycled row that showed it before.
            if (topicVideoList.get(position).getVideo_type() == 2) {
                holder.view_is_premium.setVisibility(View.VISIBLE);
            } else {
                holder.view_is_premium.setVisibility(View.GONE);
            }
            downloadVideoName = topicVideoList.get(position).getTitle();

            if (topicVideoList.get(position).getTitle().length() > 0) {
                // An underscore splits the title over two lines, so "Cell_Part 1" shows "Cell"
                // above "Part 1". Text after a second underscore is not shown.
                if (downloadVideoName.contains("_")) {
                    String words[] = downloadVideoName.split("_");
                    holder.title_name.setText(words[0] + '\n' + words[1]);
                } else {
                    holder.title_name.setText(downloadVideoName);
                }
            }
            // Prefixes the name with LanguageConstants.by and a colon, and hides the label when
            // the name is null or empty.
            if (topicVideoList.get(position).getFacultyName() != null && !topicVideoList.get(position).getFacultyName().isEmpty()) {
                holder.facultyName.setText(LanguageConstants.by + ": " + topicVideoList.get(position).getFacultyName());
            } else {
                holder.facultyName.setVisibility(View.GONE);
            }

        }

        // Handlers read the row through getAdapterPosition() at click time, so they act on the
        // row's current position rather than the one it was bound at.
        holder.facultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topicVideoList.get(holder.getAdapterPosition()).getFacultyId() != null) {

                    // Online, an async task fetches the faculty details. Offline, they come from
                    // the locally stored faculty record, and nothing is shown when no record
                    // exists.
                    if (CheckConnection.checkingMyNetworkConncetion(context)) {
                        new AsyncTaskGetFacultyDetailTopicVideo(topicVideoList.get(holder.getAdapterPosition()).getFacultyId(), context).execute();
                    } else {
                        Faculty facultyList = dbhlpr.fetchDownloadedfacultysingle(topicVideoList.get(holder.getAdapterPosition()).getFacultyId());
                        if (facultyList != null) {
                            TakeTestCommon.dialogFacultyDetail(context, facultyList.getFaculty_name(), facultyList.getFaculty_rating(), facultyList.getFaculty_bio(), facultyList.getFaculty_pic());
                        }
                    }
                }
            }
        });

        holder.topic_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtilCommon.setFireBaseEvents("accessed_content", "When a user accesses any content on app like Video, etc", DownloadAdapter.this.getClass().getSimpleName(), "");
                // An extra analytics event marks a tap made offline; playback starts either way.
                if (!CheckConnection.checkingMyNetworkConncetion(context)) {

                    StaticUtilCommon.setFireBaseEvents("click_on_video", "click on video in offline mode", DownloadAdapter.this.getClass().getSimpleName(), "");

                }
                videoActivity(holder);
            }
        });

        // Ratings are stored as strings, so "4.5" sets 4.5 stars. An unparsable value is logged,
        // and the bar keeps its previous rating.
        try {
            if (topicVideoList.get(position).getVideo_rating() != null && !topicVideoList.get(position).getVideo_rating().equalsIgnoreCase(""))
                holder.rate_us_layout.setRating(Float.parseFloat(topicVideoList.get(position).getVideo_rating()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        holder.img_action_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.PopupMenuOverlapAnchor);
                // Refreshes downloadVideoName with this row's title, because the PDF lookup and
                // the delete callback below rely on it.
                downloadVideoName = topicVideoList.get(holder.getAdapterPosition()).getTitle();

                final PopupMenu popup = new PopupMenu(ctw, holder.img_action_more);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.download_menu, popup.getMenu());
                popup.setGravity(Gravity.END);

                popup.getMenu().findItem(R.id.navigation_view_pdf).setTitle(LanguageConstants.view_pdf);
                popup.getMenu().findItem(R.id.navigation_delete).setTitle(LanguageConstants.delete);

                // The "view PDF" item is offered only when a PDF exists for this video id and
                // title.
                if (!checkForSDCard.filePdfExists(context.getPackageName(), String.valueOf(topicVideoList.get(holder.getAdapterPosition()).getVideo_id()), downloadVideoName)) {
                    popup.getMenu().findItem(R.id.navigation_view_pdf).setVisible(false);
                } else {
                    popup.getMenu().findItem(R.id.navigation_view_pdf).setVisible(true);
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.navigation_view_pdf) {
                            // The same path string is built twice, once wrapped as a File, to
                            // satisfy the OfflinePdfView constructor.
                            new OfflinePdfView(context, new File(checkForSDCard.filePathWithNamePdfString(context.getPackageName(),
                                    String.valueOf(topicVideoList.get(holder.getAdapterPosition()).getVideo_id()), downloadVideoName)),
                                    checkForSDCard.filePathWithNamePdfString(context.getPackageName(), String.valueOf(topicVideoList.get(holder.getAdapterPosition()).getVideo_id()), downloadVideoName), context.getPackageName());
                        }
                        if (item.getItemId() == R.id.navigation_delete) {
                            Dialog confirm_delete;
                            // Tablets and phones use different dialog styles. The transparent
                            // window background leaves the inflated layout to draw the visible
                            // dialog.
                            if (Device_info.isTablet(context)) {
                                confirm_delete = new Dialog(context, R.style.Instruction_Dialog_tab2);
                            } else {
                                confirm_delete = new Dialog(context, R.style.Dialog_pre);
                            }
                            if (confirm_delete.getWindow() != null) {
                                confirm_delete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }

                            View deleteDialog = LayoutInflater.from(context).inflate(R.layout.delete_confirmation, null);
                            confirm_delete.setContentView(deleteDialog);
                            // Touches outside the dialog do not close it; the Yes and No buttons
                            // both close it.
                            confirm_delete.setCanceledOnTouchOutside(false);
                            TextView txt_delete_confirmation = deleteDialog.findViewById(R.id.txt_delete_confirmation);
                            txt_delete_confirmation.setText(LanguageConstants.delete_confirm);
                            Button btn_delete_yes = deleteDialog.findViewById(R.id.btn_delete_yes);
                            Button btn_delete_no = deleteDialog.findViewById(R.id.btn_delete_no);
                            btn_delete_no.setText(LanguageConstants.no);
                            btn_delete_yes.setText(LanguageConstants.yes);
                            final Dialog dialogToCancel = confirm_delete;

                            btn_delete_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closes the dialog, then hands the video id, user id and this
                                    // row's title to the host's onDelete.
                                    utilCommon.cancelDialog(dialogToCancel);
                                    listener.onDelete(String.valueOf(topicVideoList.get(holder.getAdapterPosition()).getVideo_id()), userId,
                                            downloadVideoName);
                                }
                            });

                            btn_delete_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    utilCommon.cancelDialog(dialogToCancel);
                                }
                            });
                            confirm_delete.show();

                        }

                        // Reports every menu click as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });

    }

    /**
     * Builds the offline-player intent for the tapped row. The topic name falls back to the video
     * title when it is empty. The video URI is set only when the SD card is present and stays null
     * otherwise. The activity is not started here; the URI and intent go to DecryptAsyncTask.
     */
    private void videoActivity(MyViewHolder holder) {
        downloadVideoName = this.topicVideoList.get(holder.getAdapterPosition()).getTitle();
        Intent intent = new Intent(this.context, VideoPlayerActivity_offline.class);
        // Passes the whole shown list, so a filtered view sends only the filtered videos.
        intent.putExtra("modelTopicVideoArrayList", this.topicVideoList);
        String topicSearch = "";
        if (this.topicName.isEmpty()) {
            topicSearch = this.topicVideoList.get(holder.getAdapterPosition()).getTitle();
        } else {
            topicSearch = this.topicName;
        }
        intent.putExtra("topicName", topicSearch);
        intent.putExtra("videoUrl", this.topicVideoList.get(holder.getAdapterPosition()).getVideoPath().trim());
        intent.putExtra("getFacultyId", this.topicVideoList.get(holder.getAdapterPosition()).getFacultyId());
        intent.putExtra("getFacultyName", this.topicVideoList.get(holder.getAdapterPosition()).getFacultyName());
        intent.putExtra("downloadVideoName", this.downloadVideoName);
        intent.putExtra("subject_id", this.topicVideoList.get(holder.getAdapterPosition()).getSubject_id());
        intent.putExtra("currentVideocode", this.currentVideocode);
        intent.putExtra("download_video_id", this.topicVideoList.get(holder.getAdapterPosition()).getVideo_id());
        Uri videoUri = null;
        if (checkForSDCard.isSDCardPresent()) {
            videoUri = Uri.fromFile(checkForSDCard.videoUri(String.valueOf(this.topicVideoList.get(holder.getAdapterPosition()).getVideo_id()), this.context.getPackageName(), this.downloadVideoName));
        }

        intent.setData(videoUri);
        intent.putExtra("content_type", 3);
        intent.putExtra("from_screen_to_player", "VideoPlayerActivity_offline");
        new DecryptAsyncTask(this.context, videoUri, intent).execute();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (topicVideoList != null)
            return topicVideoList.size();
        return 0;
    }

    /**
     * Caches the row's views once per inflated layout so that binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView facultyName;
        private TextView title_name;
        private RatingBar rate_us_layout;
        private CardView topic_item_card;
        private View view_is_premium;
        private TextView info_langauge;
        private ImageView img_action_more;

        MyViewHolder(View view) {
            super(view);
            facultyName = view.findViewById(R.id.info_text);
            title_name = view.findViewById(R.id.title_name);
            rate_us_layout = view.findViewById(R.id.rate_us_layout);

            topic_item_card = view.findViewById(R.id.topic_item_card);
            view_is_premium = view.findViewById(R.id.view_is_premium);
            info_langauge = view.findViewById(R.id.info_langauge);
            img_action_more = view.findViewById(R.id.img_action_more);
        }
    }

    /**
     * Implemented by the host to carry out deletion of a downloaded video once the user confirms
     * it.
     */
    public interface OnlickListener {
        void onDelete(String video_id, String userId, String downloadVideoName);
    }
}
