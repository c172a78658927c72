/*
 * Renders each playlist as a row with its title, creator details that depend on the category code,
 * and either a horizontal nested list of its items built by PlaylistItemAdapter or an empty-state
 * image and text. When a row's overflow menu is opened, it checks whether each of the playlist's
 * type "5" videos is already stored in the local database. That result is kept in a shared field
 * and decides what the download entry does when tapped. Downloading passes an access-rule check, a
 * storage-permission check and a confirmation dialog before one WorkManager job per video is
 * queued. Renaming, deleting through a server call and reporting are also started from the menu.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.Task.RemovePlaylist;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.RenamePlaylistListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.PlaylistReportAnIssueDialog;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.RenamePlaylistDialog;
import com.Mivinex.neetaiimspreparation.playlist.services.DownloadplayList;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPlayListItemAdapter extends RecyclerView.Adapter<AllPlayListItemAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<PlaylistModel> playlistModels;
    /**
     * Category code for the whole list; the codes "1", "2", "3" and "4" are handled below. It
     * picks which creator views show, which empty-state image is used and whether that image opens
     * the dashboard. It is replaced by updateList.
     */
    private String playlist_category = "";
    private UtilCommon utilCommon;
    /**
     * Local database, used here only to check whether a video is already stored for this user.
     */
    private DbManager dbhlpr;
    /**
     * Written each time a row's menu is opened and read when its download entry is tapped. It is
     * true while at least one counted video is not yet stored, and false once all are.
     */
    private boolean isVideoDownload = true;
    /**
     * User id read from shared preferences ("" if absent), passed with each video id to the local
     * download check.
     */
    private String UserId;
    /**
     * When true, rows show only items marked selected, and an empty result shows the
     * no-search-result message instead of the empty-playlist image.
     */
    private boolean isFilter;

    public AllPlayListItemAdapter(Context context, ArrayList<PlaylistModel> playlistModels, String playlist_category, boolean isFilter) {
        this.context = context;
        this.playlistModels = playlistModels;
        this.playlist_category = playlist_category;
        this.isFilter = isFilter;
        // The context must be an Activity, because it is cast here for UtilCommon; any other
        // Context type throws ClassCastException.
        utilCommon = new UtilCommon((Activity) context);
        dbhlpr = new DbManager(context);
        UserId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
    }


    /**
     * Defers to the default, so every row uses the same view type and the single layout inflated
     * below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's root parameters apply, but attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Holds the items shown for this row; when not filtering, it is replaced by the model's
        // own list.
        ArrayList<TopicVideo> filterList = new ArrayList<>();

        holder.item_playlist_title.setText(playlistModels.get(position).getPlaylist_title());
        // Reset on every bind because the filtered empty state below hides it, and a recycled
        // holder would otherwise keep it hidden.
        holder.pop_menu.setVisibility(View.VISIBLE);

        // Category "4" shows the formatted creation date and the creator line, and hides the
        // creator text when no creator name is set.
        if (playlist_category.equalsIgnoreCase("4")) {

            if (playlistModels.get(position).getPlaylist_created_date() != null && !playlistModels.get(position).getPlaylist_created_date().isEmpty()) {
                try {
                    // On a ParseException the trace is printed and the date view keeps whatever
                    // text it already had.
                    holder.item_playlist_created.setText(DateUtility.defaultDateFormat(playlistModels.get(position).getPlaylist_created_date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (playlistModels.get(position).getPlaylist_created_by() != null && !playlistModels.get(position).getPlaylist_created_by().isEmpty()) {
                holder.item_playlist_created_by.setText(LanguageConstants.created_by + ": " + playlistModels.get(position).getPlaylist_created_by());
            } else {
                holder.item_playlist_created_by.setVisibility(View.GONE);
            }
        } else if (playlist_category.equalsIgnoreCase("2") || playlist_category.equalsIgnoreCase("3")) {

            holder.linear_created_by.setVisibility(View.GONE);
            holder.item_playlist_created_by.setVisibility(View.GONE);

        } else if (playlist_category.equalsIgnoreCase("1")) {

            holder.linear_created_by.setVisibility(View.VISIBLE);

            if (playlistModels.get(position).getPlaylist_created_date() != null && !playlistModels.get(position).getPlaylist_created_date().isEmpty()) {
                try {
                    holder.item_playlist_created.setText(DateUtility.defaultDateFormat(playlistModels.get(position).getPlaylist_created_date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            holder.item_playlist_created_by.setVisibility(View.GONE);
        }


        if (playlistModels.get(position).getPlaylist_content_data() != null && playlistModels.get(position).getPlaylist_content_data().size() > 0) {

            if(isFilter){
                // Keeps only items whose selected flag is set, in their original order; for
                // example, five items with the second and fourth selected give a two-item list.
                for(int i=0;i<playlistModels.get(position).getPlaylist_content_data().size();i++){
                    if(playlistModels.get(position).getPlaylist_content_data().get(i).isSelected()){
                        filterList.add(playlistModels.get(position).getPlaylist_content_data().get(i));
                    }
                }
            }else {
                // No copy is made: the nested adapter receives the model's own list.
                filterList=playlistModels.get(position).getPlaylist_content_data();
            }

            if (filterList != null && filterList.size() > 0) {

                // A new nested adapter and horizontal layout manager are set on every bind, so the
                // inner list always reflects this row's items.
                PlaylistItemAdapter playlistItemAdapter = new PlaylistItemAdapter(context, filterList, playlistModels.get(position).getPlaylist_id(), playlistModels.get(position).getPlaylist_type(), playlist_category, false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.recyler_playlist_item.getContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.recyler_playlist_item.setLayoutManager(linearLayoutManager);
                holder.recyler_playlist_item.setAdapter(playlistItemAdapter);
                holder.recyler_playlist_item.setVisibility(View.VISIBLE);
                // The empty-state views are hidden so a recycled holder never shows them alongside
                // the item list.
                holder.img_add_user_playlist.setVisibility(View.GONE);
                holder.txt_add_user_playlist.setVisibility(View.GONE);

            } else {
                // Filtering left nothing, so the row shows the no-search-result text and also
                // hides its menu.
                if (isFilter){
                    holder.img_add_user_playlist.setVisibility(View.GONE);
                    holder.txt_add_user_playlist.setVisibility(View.VISIBLE);
                    holder.txt_add_user_playlist.setText(LanguageConstants.Nosearchresult);
                    holder.recyler_playlist_item.setVisibility(View.GONE);
                    holder.pop_menu.setVisibility(View.GONE);

                }else {
                    // Category "1" shows the add-playlist image, which the click handler below
                    // turns into a link to the dashboard; other categories show the no-playlist
                    // image.
                    if (playlist_category.equalsIgnoreCase("1")) {
                        holder.img_add_user_playlist.setImageResource(R.drawable.add_playlist);
                    } else {
                        holder.img_add_user_playlist.setImageResource(R.drawable.no_playlist);
                    }
                    holder.img_add_user_playlist.setVisibility(View.VISIBLE);
                    holder.txt_add_user_playlist.setVisibility(View.VISIBLE);
                    holder.txt_add_user_playlist.setText(LanguageConstants.Noitemplaylist);
                    holder.recyler_playlist_item.setVisibility(View.GONE);

                }
            }
        } else {
            // Same empty state as above, for a playlist whose content list is missing or empty,
            // whether or not filtering is on.
            if (playlist_category.equalsIgnoreCase("1")) {
                holder.img_add_user_playlist.setImageResource(R.drawable.add_playlist);
            } else {
                holder.img_add_user_playlist.setImageResource(R.drawable.no_playlist);
            }
            holder.img_add_user_playlist.setVisibility(View.VISIBLE);
            holder.txt_add_user_playlist.setVisibility(View.VISIBLE);
            holder.txt_add_user_playlist.setText(LanguageConstants.Noitemplaylist);
            holder.recyler_playlist_item.setVisibility(View.GONE);
        }

        holder.img_add_user_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only category "1" reacts to a tap on the empty-state image; for other categories
                // the tap does nothing.
                if (playlist_category.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(context, BaseActivityDashboard.class);
                    context.startActivity(intent);
                }
            }
        });

        holder.pop_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is rebuilt on every tap, so its entries reflect the database state and
                // filter selections at that moment.
                ContextThemeWrapper ctw;
                // Tablets get the larger popup text style through a themed context.
                if (Device_info.isTablet(context)) {
                    ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
                } else {
                    ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
                }
                PopupMenu popupMenu = new PopupMenu(ctw, holder.pop_menu);
                popupMenu.getMenuInflater().inflate(R.menu.playlist_menu, popupMenu.getMenu());
                popupMenu.setGravity(Gravity.END);

                // The share and watch-later entries are always hidden in this list.
                popupMenu.getMenu().findItem(R.id.share_list).setVisible(false);
                popupMenu.getMenu().findItem(R.id.save_watch_later).setVisible(false);

                ArrayList<TopicVideo> topicVideos = playlistModels.get(position).getPlaylist_content_data();
                // One entry per counted type "5" video: true if the local database already holds
                // it for this user.
                ArrayList<Boolean> check = new ArrayList<>();
                boolean checkVideoType = false;
                if (topicVideos != null && topicVideos.size() > 0) {
                    // content type "5" marks downloadable videos
                    if(isFilter){
                        // With filtering on, only selected items are checked, which matches what
                        // the row displays.
                        for (int cnt = 0; cnt < topicVideos.size(); cnt++) {
                            if (topicVideos.get(cnt).isSelected()) {
                                if ("5".equalsIgnoreCase(topicVideos.get(cnt).getContent_type_id())) {
                                    check.add(dbhlpr.checkvideoexists(String.valueOf(topicVideos.get(cnt).getVideo_id()),UserId));
                                    checkVideoType = true;
                                }
                            }
                        }



                    }else {
                        for (int cnt = 0; cnt < topicVideos.size(); cnt++) {
                            if ("5".equalsIgnoreCase(topicVideos.get(cnt).getContent_type_id())) {
                                check.add(dbhlpr.checkvideoexists(String.valueOf(topicVideos.get(cnt).getVideo_id()),UserId ));
                                checkVideoType = true;
                            }
                        }
                    }

                    // Example: items of types "5", "5" and "2", with only the first video stored,
                    // give check = [true, false]. Since false is present, the entry reads
                    // "Download Learnlist" and isVideoDownload becomes true. With both videos
                    // stored, it reads "Downloaded" and the flag is false.
                    if (checkVideoType) {
                        if (check.size() > 0) {
                            if (check.contains(false)) {
                                popupMenu.getMenu().findItem(R.id.download_list).setTitle("Download Learnlist");
                                isVideoDownload = true;
                            } else {
                                popupMenu.getMenu().findItem(R.id.download_list).setTitle("Downloaded");
                                isVideoDownload = false;
                            }
                        }
                    } else {
                        // No type "5" video in the list, so the download entry is hidden, as it is
                        // below for a missing or empty list.
                        popupMenu.getMenu().findItem(R.id.download_list).setVisible(false);
                    }
                } else {
                    popupMenu.getMenu().findItem(R.id.download_list).setVisible(false);
                }


                // Uses the model's own category id, not the adapter's playlist_category.
                // Categories "2", "3" and "4" get the report entry and lose edit and delete. Other
                // categories have report hidden and keep edit and delete as the menu resource
                // defines them.
                if (playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("2") || playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("3") || playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("4")) {
                    popupMenu.getMenu().findItem(R.id.report_list).setVisible(true);
                } else {
                    popupMenu.getMenu().findItem(R.id.report_list).setVisible(false);
                }

                if (playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("2") || playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("3") || playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("4")) {
                    popupMenu.getMenu().findItem(R.id.edit_list).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.delete_list).setVisible(false);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.download_list) {
                            // Reads isVideoDownload as it was last set, when this menu was opened.
                            if (isVideoDownload) {
                                // The access rule is checked first and then the storage
                                // permission. If the permission check fails, nothing more happens
                                // here; if access is denied, an expiry popup is shown instead.
                                if (new ApplicationAccessRules().isVideoDownload(context)) {
                                    if (FilePermission.checkPermissionWriteStorage(context)) {
                                        downloadConfirmPopuop(position);
                                    }
                                } else {
                                    new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.download_access_denied, 1);
                                }
                            } else {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.AlreadyDownload, 1, 0);
                            }
                        }

                        if (item.getItemId() == R.id.edit_list) {
                            // On a rename, the dialog calls back with the new title and type.
                            // These are written into the model, and a full refresh then redraws
                            // the row.
                            new RenamePlaylistDialog(context, playlistModels.get(position).getPlaylist_id(), playlistModels.get(position).getPlaylist_title(), playlistModels.get(position).getPlaylist_type(), new RenamePlaylistListener() {
                                @Override
                                public void itemListener(String title, String type) {
                                    playlistModels.get(position).setPlaylist_title(title);
                                    playlistModels.get(position).setPlaylist_type(type);
                                    notifyDataSetChanged();
                                }
                            }).showRenamePlayListDialog();
                        }
                        if (item.getItemId() == R.id.delete_list) {
                            // Deletion goes through a confirmation dialog before any request is
                            // sent.
                            deletePlayList(position);
                        }
                        if (item.getItemId() == R.id.report_list) {
                            // The playlist id must be a decimal integer string; otherwise parseInt
                            // throws NumberFormatException.
                            new PlaylistReportAnIssueDialog().dialog(context, Integer.parseInt(playlistModels.get(position).getPlaylist_id()));
                        }
                        // Returning true marks every menu click as handled.
                        return true;
                    }
                });
                popupMenu.show();

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the current list, so the list must never be null.
        return playlistModels.size();
    }

    @Override
    public long getItemId(int position) {
        // The default returns NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that later binds reuse
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_playlist_title;
        private TextView item_playlist_created;
        private RecyclerView recyler_playlist_item;
        private ImageView img_add_user_playlist;
        private TextView txt_add_user_playlist;
        private LinearLayout linear_created_by;
        private TextView item_playlist_created_by;
        private ImageView pop_menu;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.item_playlist_title = itemView.findViewById(R.id.item_playlist_title);
            this.item_playlist_created = itemView.findViewById(R.id.item_playlist_created);
            this.recyler_playlist_item = itemView.findViewById(R.id.recyler_playlist_item);
            this.img_add_user_playlist = itemView.findViewById(R.id.img_add_user_playlist);
            this.txt_add_user_playlist = itemView.findViewById(R.id.txt_add_user_playlist);
            this.linear_created_by = itemView.findViewById(R.id.linear_created_by);
            this.item_playlist_created_by = itemView.findViewById(R.id.item_playlist_created_by);
            this.pop_menu = itemView.findViewById(R.id.pop_menu);

        }
    }


    /**
     * Swaps in a new list reference and category, then redraws every row; isFilter keeps the value
     * given to the constructor.
     */
    public void updateList(ArrayList<PlaylistModel> list, String playlist_category) {
        playlistModels = list;
        this.playlist_category = playlist_category;
        notifyDataSetChanged();


    }

    private void deletePlayList(int position) {
        // Shows a yes/no confirmation. Only "yes" starts the RemovePlaylist server call, and the
        // list changes only after the response is parsed.
        Dialog dialog;
        // Tablets use a different dialog style; the transparent window background lets the
        // layout's own background show through.
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Dialog_pre);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.delete_confirmation, null);
        dialog.setContentView(view);
        // Outside taps do not close the dialog, so one of its two buttons must be pressed.
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_delete_confirmation = view.findViewById(R.id.txt_delete_confirmation);
        txt_delete_confirmation.setText(LanguageConstants.deletePlaylistconfirm);
        Button btn_delete_yes = (Button) view.findViewById(R.id.btn_delete_yes);
        Button btn_delete_no = (Button) view.findViewById(R.id.btn_delete_no);
        btn_delete_no.setText(LanguageConstants.no);
        btn_delete_yes.setText(LanguageConstants.yes);
        btn_delete_yes.setOnClickListener(v -> {
            // The dialog closes before the request starts; the callback receives the raw response
            // string.
            utilCommon.cancelDialog(dialog);
            new RemovePlaylist(context, playlistModels.get(position).getPlaylist_id(), playlistModels.get(position).getPlaylist_title(), response -> {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status stays 0 when the key is absent, and optInt also yields 0 for a value
                    // that is not a number.
                    int status = 0;
                    if (jsonObject.has("status")) {
                        status = jsonObject.optInt("status");
                    }
                    if (status == 1) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.learnlist_remove, 1, 0);
                    // The row is dropped only on status 1; a missing status counts as 0. The full
                    // refresh rebinds every row, so the positions captured by click listeners
                    // match the shifted list. On a JSONException the row stays.
                    playlistModels.remove(position);
                    notifyDataSetChanged();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        });

        btn_delete_no.setOnClickListener(v -> utilCommon.cancelDialog(dialog));
        dialog.show();


    }

    // method to download all videos in play list
    private void downloadList(int position) {

        // Queues one background download for each type "5" item in the playlist's full content
        // list, whether or not filtering is on. A missing or empty list shows a no-items toast
        // instead.
        if (playlistModels.get(position).getPlaylist_content_data() != null && playlistModels.get(position).getPlaylist_content_data().size() > 0) {
            // Shown once before the loop, even if no item turns out to be a video.
            Toast.makeText(context, LanguageConstants.Downloading, Toast.LENGTH_SHORT).show();
            ArrayList<TopicVideo> topicVideos = playlistModels.get(position).getPlaylist_content_data();
            for (int a = 0; a < topicVideos.size(); a++) {
                if (topicVideos.get(a).getContent_type_id().equalsIgnoreCase("5")) {
                    TopicVideo topicVideo = topicVideos.get(a);
                    // Each job's input carries the video's subject, faculty, paths, rating, title,
                    // type and language for DownloadplayList to read.
                    Data.Builder builder = new Data.Builder();
                    builder.putString("subject_id", topicVideo.getSubject_id());
                    builder.putString("subject_name", topicVideo.getSubject_name());
                    builder.putString("faculty_id", topicVideo.getFacultyId());
                    builder.putString("faculty_name", topicVideo.getFacultyName());
                    builder.putString("video_path", topicVideo.getVideoPath());
                    builder.putInt("video_id", topicVideo.getVideo_id());
                    builder.putString("video_rating", topicVideo.getVideo_rating());
                    builder.putString("pdf_path", topicVideo.getPdfpath());
                    builder.putString("title_name", topicVideo.getTitle());
                    builder.putInt("video_type", topicVideo.getVideo_type());
                    // When no master video id is set, the video's own id is sent in its place; for
                    // example, video_id 42 with an empty master id sends "42".
                    if (topicVideo.getMaster_video_id() != null && !topicVideo.getMaster_video_id().isEmpty()) {
                        builder.putString("master_video_id", topicVideo.getMaster_video_id());
                    } else {
                        builder.putString("master_video_id", String.valueOf(topicVideo.getVideo_id()));
                    }
                    builder.putString("language_id",topicVideo.getLanguage_id());
                    builder.putString("language_name",topicVideo.getLanguage_name());
                    WorkManager workManager = WorkManager.getInstance();
                    Data data = builder.build();
                    // Each job waits until a network connection is available before WorkManager
                    // runs it.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(DownloadplayList.class).setConstraints(constraints).setInputData(data).build();
                    // Each video gets its own independent job, with no chaining between jobs.
                    workManager.enqueue(oneTimeWorkRequest);
                }
            }
        } else {
            Toast.makeText(context, LanguageConstants.no_item_found, Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadConfirmPopuop(int position) {
        // Confirmation step between the menu's download entry and downloadList; "no" only closes
        // the dialog.
        Dialog dialog;
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Dialog_pre);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.download_confirm_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_download_title = view.findViewById(R.id.txt_download_title);
        TextView txt_download_confirmation = view.findViewById(R.id.txt_download_confirmation);
        txt_download_title.setText(LanguageConstants.downloading_learnlists);
        txt_download_confirmation.setText(LanguageConstants.downloading_learnlists_conform_text);
        Button btn_delete_yes = (Button) view.findViewById(R.id.btn_delete_yes);
        Button btn_delete_no = (Button) view.findViewById(R.id.btn_delete_no);
        btn_delete_no.setText(LanguageConstants.no);
        btn_delete_yes.setText(LanguageConstants.yes);
        // The dialog closes before the downloads are queued.
        btn_delete_yes.setOnClickListener(v -> {
            utilCommon.cancelDialog(dialog);
            downloadList(position);
        });
        btn_delete_no.setOnClickListener(v -> {
            utilCommon.cancelDialog(dialog);
        });
        dialog.show();

    }
}
