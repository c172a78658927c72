/*
 * Shows the user's playlists as cards in a RecyclerView and handles opening, deleting and renaming
 * them. onBindViewHolder fills each card from the PlaylistModel at its position. The playlist
 * category decides the label, the owner name, and whether the three-dot button shows. Tapping a
 * card opens SinglePlaylistitem with the playlist's category, title and id. The three-dot popup
 * offers delete, which asks for confirmation and then runs RemovePlaylist, and rename, which opens
 * RenamePlaylistDialog; both change the same list the caller passed in and then rebind all rows
 * with notifyDataSetChanged.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.SinglePlaylistitem;
import com.Mivinex.neetaiimspreparation.playlist.Task.RemovePlaylist;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.RenamePlaylistListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.RenamePlaylistDialog;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardPlaylistAdapter extends RecyclerView.Adapter<DashboardPlaylistAdapter.MyViewHolder> {


    /**
     * Used for image loading, starting activities, inflating dialog layouts and the tablet checks.
     */
    private Context context;
    /**
     * The caller's own list, not a copy: the deletions and renames below change it directly, so
     * the caller sees them too.
     */
    private ArrayList<PlaylistModel> playlistModels;
    private UtilCommon utilCommon;

    public DashboardPlaylistAdapter(Context context, ArrayList<PlaylistModel> playlistModels) {
        this.context = context;
        this.playlistModels = playlistModels;
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here. utilCommon is only used to close the delete confirmation dialog.
        utilCommon = new UtilCommon((Activity) context);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView can add the inflated row to the parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_playlist_item_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        if (playlistModels.get(position).getPlaylist_title() != null && !playlistModels.get(position).getPlaylist_title().isEmpty()) {

            // Titles of three or more characters keep only their first letter upper case, e.g. "my
            // NOTES" becomes "My notes"; one- or two-character titles are shown unchanged.
            if (playlistModels.get(position).getPlaylist_title().length() > 2) {

                String cap_playlist = playlistModels.get(position).getPlaylist_title().substring(0, 1).toUpperCase() + playlistModels.get(position).getPlaylist_title().substring(1).toLowerCase();
                holder.tv_playlist_name.setText(cap_playlist);

            } else {

                holder.tv_playlist_name.setText(playlistModels.get(position).getPlaylist_title());

            }


        } else {

            holder.tv_playlist_name.setText("Learnlist");
        }


        StaticUtilCommon.printLog("value", "1" + playlistModels.get(position).getPlaylist_category());


        if (playlistModels.get(position).getPlaylist_category() != null && !playlistModels.get(position).getPlaylist_category().isEmpty()) {

            // Category 1 is the only case that shows the three-dot button, so only these playlists
            // can be deleted or renamed from this screen. Categories 2 and 3 show the
            // recommended-by name and 4 the creator name; any other non-empty value sets none of
            // the three views.
            if (playlistModels.get(position).getPlaylist_category().equalsIgnoreCase("1")) {

                holder.img_action_more.setVisibility(View.VISIBLE);
                holder.tv_recommended_name.setText(LanguageConstants.created_by + ": ");
                holder.tv_createdby_name.setText(playlistModels.get(position).getPlaylist_created_by());
            } else if (playlistModels.get(position).getPlaylist_category().equalsIgnoreCase("2")) {

                holder.img_action_more.setVisibility(View.GONE);
                holder.tv_recommended_name.setText(LanguageConstants.recommended_by + ": ");
                holder.tv_createdby_name.setText(playlistModels.get(position).getPlaylist_recommended_by());

            } else if (playlistModels.get(position).getPlaylist_category().equalsIgnoreCase("3")) {

                holder.img_action_more.setVisibility(View.GONE);
                holder.tv_recommended_name.setText(LanguageConstants.recommended_by + ": ");
                holder.tv_createdby_name.setText(playlistModels.get(position).getPlaylist_recommended_by());

            } else if (playlistModels.get(position).getPlaylist_category().equalsIgnoreCase("4")) {

                holder.img_action_more.setVisibility(View.GONE);
                holder.tv_recommended_name.setText(LanguageConstants.created_by + ": ");
                holder.tv_createdby_name.setText(playlistModels.get(position).getPlaylist_created_by());
            }

        } else {

            // A missing or empty category falls back to a recommended-by label with the fixed
            // LanguageConstants.mivinex name.
            holder.img_action_more.setVisibility(View.GONE);
            holder.tv_recommended_name.setText(LanguageConstants.recommended_by + ": ");
            holder.tv_createdby_name.setText(LanguageConstants.mivinex);


        }





        // The default playlist drawable is used both while the thumbnail loads and when loading
        // fails.
        Picasso.with(context).
                load(playlistModels.get(position).getPlaylist_thumbnail()).error(R.drawable.deafult_playlists)
                .placeholder(R.drawable.deafult_playlists)
                .into(holder.im_playlis_icon);


        holder.rel_playlistcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SinglePlaylistitem.class);
                // The extras are read from the list at tap time, so they reflect any rename made
                // since the row was bound.
                intent.putExtra("playlist_category", playlistModels.get(position).getPlaylist_category());
                intent.putExtra("playlist_title", playlistModels.get(position).getPlaylist_title());
                intent.putExtra("playlist_id", playlistModels.get(position).getPlaylist_id());
                context.startActivity(intent);
            }
        });


        /**
         * When click on the three dot action button on a playlist
         */
        holder.img_action_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tablets get the larger popup text style, phones the smaller one.
                ContextThemeWrapper wrapper;

                if (Device_info.isTablet(context)) {

                    wrapper = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);

                } else {

                    wrapper = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);

                }


                PopupMenu popupMenu = new PopupMenu(wrapper, holder.img_action_more);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.paper_playlist_option, popupMenu.getMenu());
                popupMenu.setGravity(Gravity.END);
                // Titles come from LanguageConstants and replace whatever text the menu resource
                // defines.
                popupMenu.getMenu().findItem(R.id.item_remove_paper_playlist).setTitle(LanguageConstants.deletePlaylist);
                popupMenu.getMenu().findItem(R.id.item_rename_playlist).setTitle(LanguageConstants.renameplaylist);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        if (menuItem.getItemId() == R.id.item_remove_paper_playlist) {


                            final Dialog confirm_delete;
                            if (Device_info.isTablet(context)) {
                                confirm_delete = new Dialog(context, R.style.Instruction_Dialog_tab2);
                            } else {
                                confirm_delete = new Dialog(context, R.style.Dialog_pre);
                            }
                            // The window background is made transparent so only the inflated
                            // layout's own background shows; getWindow can return null, hence the
                            // check.
                            if (confirm_delete.getWindow() != null) {
                                confirm_delete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                            }
                            View view = LayoutInflater.from(context).inflate(R.layout.delete_confirmation, null);
                            confirm_delete.setContentView(view);
                            // Outside touches no longer dismiss the dialog, so the user has to
                            // answer with Yes or No.
                            confirm_delete.setCanceledOnTouchOutside(false);
                            TextView txt_delete_confirmation = view.findViewById(R.id.txt_delete_confirmation);
                            txt_delete_confirmation.setText(LanguageConstants.deletePlaylistconfirm);

                            Button btn_delete_yes = view.findViewById(R.id.btn_delete_yes);
                            Button btn_delete_no = view.findViewById(R.id.btn_delete_no);

                            btn_delete_no.setText(LanguageConstants.no);
                            btn_delete_yes.setText(LanguageConstants.yes);


                            btn_delete_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog closes first, and the model is captured as an
                                    // object so the later removal uses remove(Object), matching by
                                    // equals rather than by index.
                                    utilCommon.cancelDialog(confirm_delete);
                                    final PlaylistModel selectedPlaylist = playlistModels.get(position);
                                    // RemovePlaylist gets the id and title; only its success
                                    // callback is handled here, and the response it passes is
                                    // parsed as a JSON object.
                                    RemovePlaylist RemovePlaylist = new RemovePlaylist(context, playlistModels.get(position).getPlaylist_id(), playlistModels.get(position).getPlaylist_title(), new SuccessResponseDialog() {
                                        @Override
                                        public void onSuccess(String response) {

                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                String msg = "";
                                                // Without a message key the toast shows an empty
                                                // string.
                                                if (jsonObject.has("message")) {
                                                    msg = jsonObject.optString("message");
                                                }


                                                // The toast appears for any parsed response,
                                                // whatever its status.
                                                Custom_Toast.sucess_pop_up(context, msg, 1, 0);
                                                // On status 1 this removes the entry that was selected
                                                // when delete was confirmed. notifyDataSetChanged
                                                // then rebinds every row.
                                                if (jsonObject.optInt("status") == 1) {
                                                playlistModels.remove(selectedPlaylist);
                                                notifyDataSetChanged();
                                                }


                                            } catch (JSONException e) {
                                                // A response that is not valid JSON shows no toast
                                                // and leaves the list unchanged.
                                                e.printStackTrace();
                                            }


                                        }
                                    });

                                }
                            });

                            btn_delete_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    utilCommon.cancelDialog(confirm_delete);
                                }
                            });

                            /**
                             * when click on the delete playlist
                             */
                            confirm_delete.show();


                        } else if (menuItem.getItemId() == R.id.item_rename_playlist) {


                            // The dialog is given the current id, title and type. Its listener
                            // writes the new name and type back into the model at this position
                            // and rebinds, so the new title passes through the capitalisation rule
                            // above.
                            RenamePlaylistDialog renamePlaylistDialog = new RenamePlaylistDialog(context, playlistModels.get(position).getPlaylist_id(), playlistModels.get(position).getPlaylist_title(), playlistModels.get(position).getPlaylist_type(), new RenamePlaylistListener() {
                                @Override
                                public void itemListener(String playlist_name, String playlist_type) {

                                    playlistModels.get(position).setPlaylist_title(playlist_name);
                                    playlistModels.get(position).setPlaylist_type(playlist_type);

                                    notifyDataSetChanged();

                                }
                            });

                            /**
                             * when open a dialog for renaming playlist
                             */
                            renamePlaylistDialog.showRenamePlayListDialog();


                        }
                        // Returning true marks the click as handled for every menu item.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        if (playlistModels != null && playlistModels.size() > 0) {
            return playlistModels.size();
        } else {
            return 0;
        }

    }

    /**
     * Both overrides defer to RecyclerView's defaults: one view type for every row and no stable
     * ids.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int id) {
        return super.getItemId(id);
    }

    /**
     * Looks up the card's views once per inflated row so binding only sets their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView im_playlis_icon, img_action_more;
        TextView tv_playlist_name, tv_createdby_name, tv_recommended_name;
        RelativeLayout rel_playlistcard;

        public MyViewHolder(View itemView) {
            super(itemView);

            im_playlis_icon = itemView.findViewById(R.id.im_playlis_icon);
            img_action_more = itemView.findViewById(R.id.img_action_more);
            tv_playlist_name = itemView.findViewById(R.id.tv_playlist_name);
            tv_recommended_name = itemView.findViewById(R.id.tv_recommended_name);
            tv_createdby_name = itemView.findViewById(R.id.tv_createdby_name);
            rel_playlistcard = itemView.findViewById(R.id.rel_playlistcard);
        }


    }


}
