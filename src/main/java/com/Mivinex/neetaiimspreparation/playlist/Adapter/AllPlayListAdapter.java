/*
 * Shows a list of playlist groups, where each row has a heading, an inner RecyclerView of that
 * group's items and, for some categories, controls to create a playlist. Each group's category id
 * string picks the row's look: "1" gets the add-learnlist control, "2" hides its heading when it
 * has no items, and other ids show an empty-state image and text. Rows with more than visibleCount
 * items start collapsed, and a toggle swaps in a new inner adapter over either the short or the
 * full list, saving the choice per position in isViewMoreClicked.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.playlist.Model.AllPlaylistData;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.CreatePlaylistdialog;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllPlayListAdapter extends RecyclerView.Adapter<AllPlayListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<AllPlaylistData> playlistModels;
    /**
     * Holds whichever inner adapter was created most recently, across all rows; each row's
     * RecyclerView keeps its own adapter through setAdapter, so this field is only a working slot.
     */
    private AllPlayListItemAdapter playListItemAdapter;
    /**
     * Rebuilt as a fresh ArrayList each time a collapsed list is needed, so the list handed to one
     * row's adapter is not changed when another row is bound.
     */
    private ArrayList<PlaylistModel> itemPlaylist;
    /**
     * Expanded state per adapter position: true after an expand click, false after a collapse;
     * positions never clicked have no entry, and the click handler treats them as collapsed.
     */
    private Map<Integer, Boolean> isViewMoreClicked = new HashMap<>();
    // number of items shown while a playlist is collapsed
    private int visibleCount = 2;
    /**
     * Passed unchanged to every inner adapter created here.
     */
    private boolean isFilter;

    /**
     * Receives itemListener(true) after a playlist is created from either the add image or the
     * add-learnlist layout.
     */
    WatchListItemListener watchListItemListener;

    public AllPlayListAdapter(Context context, ArrayList<AllPlaylistData> allplaylistModel, WatchListItemListener watchListItemListener, boolean isFilter) {
        this.context = context;
        this.playlistModels = allplaylistModel;
        this.isFilter = isFilter;
        this.watchListItemListener = watchListItemListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_all_playlist_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Heading, divider and sub-heading visibility are reset on every bind because holders are
        // recycled and an earlier category "2" row may have hidden them.
        holder.playlist_heading.setText((playlistModels.get(position).getPlaylist_title()));
        holder.playlist_heading.setVisibility(View.VISIBLE);
        holder.view_user_playlist.setVisibility(View.VISIBLE);
        holder.playlist_sub_heading.setVisibility(View.GONE);
        // The category id must be non-null since equalsIgnoreCase is called on it; only category
        // "1" shows the add-learnlist control.
        if (playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("1")) {
            holder.add_learnlist_layout.setVisibility(View.VISIBLE);
        } else {
            holder.add_learnlist_layout.setVisibility(View.GONE);
        }


        // Rows with item data get an inner vertical list and hide the empty-state image and text,
        // which a recycled holder may still be showing.
        if (playlistModels.get(position).getPlaylist_data() != null && playlistModels.size() > 0) {
            playListItemAdapter = new AllPlayListItemAdapter(context, playlistModels.get(position).getPlaylist_data()
                    , playlistModels.get(position).getPlaylist_category_id(), isFilter);
            LinearLayoutManager manager = new LinearLayoutManager(holder.recyler_all_playlist.getContext());
            holder.recyler_all_playlist.setLayoutManager(manager);
            holder.recyler_all_playlist.setAdapter(playListItemAdapter);
            holder.img_add_user_playlist.setVisibility(View.GONE);
            holder.txt_add_user_playlist.setVisibility(View.GONE);

            // The label is reset to view more because every bind starts the row collapsed.
            holder.view_more_button.setText(LanguageConstants.view_more);

            // With 5 items and visibleCount 2, items 0 and 1 are copied and the toggle shows; with
            // exactly 2 items the whole list is shown and the toggle stays hidden.
            if (playlistModels.get(position).getPlaylist_data().size() > visibleCount) {
                itemPlaylist = new ArrayList<>();
                for (int i = 0; i < visibleCount; i++) {
                    itemPlaylist.add(playlistModels.get(position).getPlaylist_data().get(i));
                }
                holder.view_more_button.setVisibility(View.VISIBLE);
                playListItemAdapter = new AllPlayListItemAdapter(context, itemPlaylist
                        , playlistModels.get(position).getPlaylist_category_id(), isFilter);
                holder.recyler_all_playlist.setAdapter(playListItemAdapter);
            } else {
                holder.view_more_button.setVisibility(View.GONE);
                playListItemAdapter = new AllPlayListItemAdapter(context, playlistModels.get(position).getPlaylist_data()
                        , playlistModels.get(position).getPlaylist_category_id(), isFilter);
                holder.recyler_all_playlist.setAdapter(playListItemAdapter);

            }


        } else {
            // With no item data there is nothing to expand, so the toggle is hidden.
            holder.view_more_button.setVisibility(View.GONE);
            // With no data, category "2" hides its heading and divider, so the row shows no
            // content; any other category shows an image chosen by whether it is "1", plus the
            // NoPlaylist text.
            if (!playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("2")) {

                if (playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("1")) {
                    holder.img_add_user_playlist.setImageResource(R.drawable.add_playlist);
                } else {
                    holder.img_add_user_playlist.setImageResource(R.drawable.no_playlist);
                }

                holder.img_add_user_playlist.setVisibility(View.VISIBLE);
                holder.txt_add_user_playlist.setVisibility(View.VISIBLE);
                holder.txt_add_user_playlist.setText(LanguageConstants.NoPlaylist);
            } else {

                holder.playlist_heading.setVisibility(View.GONE);
                holder.playlist_sub_heading.setVisibility(View.GONE);
                holder.view_user_playlist.setVisibility(View.GONE);

            }
        }

        // The lambdas capture this bind's position value and look up the group at that index when
        // clicked.
        holder.playlist_heading.setOnClickListener(v -> {
            displayinformation(playlistModels.get(position).getPlaylist_category_id());
        });

        // Only category "1" opens the create dialog; for other categories a tap on the image does
        // nothing.
        holder.img_add_user_playlist.setOnClickListener(view -> {
            if (playlistModels.get(position).getPlaylist_category_id().equalsIgnoreCase("1")) {
                CreatePlaylistdialog createPlaylistdialog = new CreatePlaylistdialog(context, new SuccessResponseDialog() {
                    @Override
                    public void onSuccess(String response) {
                        watchListItemListener.itemListener(true);
                    }
                });
                createPlaylistdialog.showCreatePlayListDialog();
            }
        });

        // The stored state decides the action: a stored true collapses, while a stored false or no
        // entry expands, and the label is set to the action the next click will take.
        holder.view_more_button.setOnClickListener(view -> {
            if (isViewMoreClicked.containsKey(position)) {
                if (isViewMoreClicked.get(position)) {
                    holder.view_more_button.setText(LanguageConstants.view_more);
                    isViewMore(holder, false, position);
                } else {
                    holder.view_more_button.setText(LanguageConstants.view_less);
                    isViewMore(holder, true, position);
                }
            } else {
                holder.view_more_button.setText(LanguageConstants.view_less);
                isViewMore(holder, true, position);
            }
        });
        // Works the same as the category "1" image tap, but this layout is only visible for
        // category "1" rows.
        holder.add_learnlist_layout.setOnClickListener(v -> {
            CreatePlaylistdialog createPlaylistdialog = new CreatePlaylistdialog(context, new SuccessResponseDialog() {
                @Override
                public void onSuccess(String response) {
                    watchListItemListener.itemListener(true);
                }
            });
            createPlaylistdialog.showCreatePlayListDialog();
        });

    }

    /**
     * Saves the new state and then replaces the row's inner adapter: true builds one over the
     * group's full list, false one over a fresh copy of its first visibleCount items. Collapsing
     * reads indexes 0 to visibleCount-1, so it needs at least that many items; this holds because
     * the toggle is only visible when the list is longer than visibleCount.
     */
    private void isViewMore(MyViewHolder holder, boolean isViewMore, int position) {
        isViewMoreClicked.put(position, isViewMore);
        if (isViewMore) {
            playListItemAdapter = new AllPlayListItemAdapter(context, playlistModels.get(position).getPlaylist_data()
                    , playlistModels.get(position).getPlaylist_category_id(), isFilter);
            holder.recyler_all_playlist.setAdapter(playListItemAdapter);
        } else {
            itemPlaylist = new ArrayList<>();
            for (int i = 0; i < visibleCount; i++) {
                itemPlaylist.add(playlistModels.get(position).getPlaylist_data().get(i));
            }
            playListItemAdapter = new AllPlayListItemAdapter(context, itemPlaylist
                    , playlistModels.get(position).getPlaylist_category_id(), isFilter);
            holder.recyler_all_playlist.setAdapter(playListItemAdapter);
        }
    }

    /**
     * Builds and shows an info dialog whose texts depend on the category id; any exception is
     * caught and printed, so a failure means no dialog appears instead of a crash.
     */
    private void displayinformation(String id) {
        try {
            Dialog dialog;

            // Tablets get their own dialog style, so the same layout can be sized differently.
            if (Device_info.isTablet(context)){
                dialog = new Dialog(context,R.style.Instruction_Dialog_tab);
            }else {
                dialog = new Dialog(context,R.style.Instruction_Dialog);
            }

            // getWindow may return null, so the check is needed; the transparent window background
            // lets the inflated layout's own background show.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Inflated with a null parent because setContentView attaches it to the dialog.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.nd_weekly_test_analysis_info_dialog, null);
            dialog.setContentView(dialogView);

            TextView infoDescText = dialogView.findViewById(R.id.info_desc_text);
            TextView infoText = dialogView.findViewById(R.id.txt_info);

            ImageView crossButton = dialogView.findViewById(R.id.cross_btn);

            // Ids other than "1" to "4" match no case, so the texts stay as the layout defines
            // them.
            switch (id) {
                case "1":
                    infoDescText.setText(LanguageConstants.User_Learnlist_txt);
                    infoText.setText(LanguageConstants.User_learnlist_txt_heading);
                    break;
                case "2":
                    infoDescText.setText(LanguageConstants.Trending_Learnlist_txt);
                    infoText.setText(LanguageConstants.Trending_learnlist_txt_heading);
                    break;
                case "3":
                    infoDescText.setText(LanguageConstants.Recommended_Learnlist_txt);
                    infoText.setText(LanguageConstants.Recommended_learnlist_txt_heading);
                    break;
                case "4":
                    infoDescText.setText(LanguageConstants.Public_Learnlist_txt);
                    infoText.setText(LanguageConstants.Public_learnlist_txt_heading);
                    break;
            }

            // A final reference lets the lambda capture the dialog; it is cancelled only while
            // still showing.
            final Dialog dialogToCancel = dialog;
            crossButton.setOnClickListener(view -> {
                if ((dialogToCancel != null) && (dialogToCancel.isShowing())) {
                    dialogToCancel.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the group list passed in; a null list would throw here.
        return playlistModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Finds each row's views once when the row is inflated, so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView playlist_heading;
        private TextView playlist_sub_heading, txt_add_user_playlist;
        private RecyclerView recyler_all_playlist;
        private Button view_more_button;
        private View view_user_playlist;
        private ImageView img_add_user_playlist;
        private LinearLayout add_learnlist_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            playlist_heading = itemView.findViewById(R.id.playlist_heading);
            playlist_sub_heading = itemView.findViewById(R.id.playlist_sub_heading);
            txt_add_user_playlist = itemView.findViewById(R.id.txt_add_user_playlist);
            img_add_user_playlist = itemView.findViewById(R.id.img_add_user_playlist);
            view_more_button = itemView.findViewById(R.id.view_more_button);
            recyler_all_playlist = (RecyclerView) itemView.findViewById(R.id.recyler_all_playlist);
            view_user_playlist = itemView.findViewById(R.id.view_user_playlist);
            add_learnlist_layout = itemView.findViewById(R.id.add_learnlist_layout);

            // The toggle stays hidden until a bind finds more than visibleCount items.
            view_more_button.setVisibility(View.GONE);
        }
    }
}
