/*
 * Bottom sheet that lets the user put one resource into their playlists and, for videos, toggle a
 * watch-later mark, then sends only the net changes. The constructor takes the item's current
 * state: its watch-later value and a map from each playlist it already sits in to its entry id
 * there. getUserPlaylist fills the list, and each checkbox tap edits addItemList or removeItemList
 * against that map. On Done the sheet turns those lists into JSON arrays and runs the watch-later
 * request first when needed, chaining the playlist request from its callback. It then reports to
 * playlistItemListener and dismisses; when offline it only shows a notice and dismisses.
 */
package com.Mivinex.neetaiimspreparation.playlist.playlist_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.UserPlayListItemAdapter;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.Task.AddItemPlaylist;
import com.Mivinex.neetaiimspreparation.playlist.Task.AsynTaskWatchlistTransactions;
import com.Mivinex.neetaiimspreparation.playlist.Task.GetUserViewplaylists;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddItemListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddPlaylistItemListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.PlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddItemInPlaylistBottomSheet  extends BottomSheetDialogFragment {
    private LinearLayout linear_add_learnlist;
    private RecyclerView recycler_user_playlist;

    private ProgressBar pb_switch;
    private CheckBox check_box_watch_later;

    private TextView txt_playlist_done;
    private RelativeLayout rel_watch;

    /**
     * A value of 1 means the item is already on the watch-later list; Done compares the checkbox
     * against this to decide whether a request is needed.
     */
    private int watchLaterValue ;
    /**
     * Passed as a string to the watch-later task and parsed with Integer.parseInt whenever a
     * playlist change is sent, so it must hold a decimal integer or Done throws
     * NumberFormatException.
     */
    private String resourseId;
    private TextView  tv_text_save;
    /**
     * Type 5 is a video and is the only type that shows the watch-later row; 15 and 23 only change
     * the sheet title.
     */
    private int resourseTypeId;
    private Context context;

    private AddPlaylistItemListener playlistItemListener;


    /**
     * Every playlist loaded so far, appended on each non-empty load and handed to the
     * create-playlist dialog.
     */
    private ArrayList<PlaylistModel> UserPlaylistData;

    /**
     * Maps each playlist id the item is already in to its playlist_item_id, which the remove
     * request needs; containsKey on it decides whether a tap is an add or a removal.
     */
    private HashMap<String ,String > playlistItemTagging;
    /**
     * Pending changes: ids unticked among already-tagged playlists go to removeItemList, ids
     * ticked among untagged ones go to addItemList, and a reverse tap cancels the entry.
     */
    private ArrayList<String> removeItemList;
    private ArrayList<String> addItemList;

    /**
     * Computed on Done, not on tap: whether a watch-later request and a playlist request must go
     * out.
     */
    private boolean  hitWatchLaterApi = false;
    private boolean hitplaylistApi = false;


    /**
     * Request bodies built on Done from the pending lists; add entries carry playlist_id, and
     * remove entries also carry playlist_item_id.
     */
    private JSONArray add_playlist_id;
    private JSONArray remove_playlist_id;
    private String content_id ;
    /**
     * Target watch-later state chosen on Done and passed to the watch-later task.
     */
    private boolean  isAddWatchList = false ;


    /**
     * Keeps the caller's state as given and starts with empty pending lists and request arrays;
     * nothing loads until onActivityCreated.
     */
    public AddItemInPlaylistBottomSheet(Context context, int watchlter_value, String resourseId,
                                        final int resourseTypeId, HashMap<String,String> playlistItemTagging, AddPlaylistItemListener playlistItemListener) {
        this.context = context;
        this.watchLaterValue = watchlter_value;
        this.resourseId = resourseId ;
        this.resourseTypeId =  resourseTypeId;
        this.playlistItemListener =  playlistItemListener;
        this.playlistItemTagging =  playlistItemTagging;


        UserPlaylistData = new ArrayList<>();


        removeItemList = new ArrayList<>() ;
        addItemList = new ArrayList<>() ;
        add_playlist_id = new JSONArray();
        remove_playlist_id = new JSONArray();

    }

    /**
     * Used only when the system makes the sheet again (rotation or process restore). The caller's
     * context, item and listener are not kept, so onActivityCreated closes such a sheet.
     */
    public AddItemInPlaylistBottomSheet() {
    }



    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window and the sheet view exist only once the dialog is shown, so transparency and
        // full expansion are applied from the show listener.
        dialog.setOnShowListener(dialogInterface -> {
            final BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setupFullHeight(d);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_add_item_playlist_sheet, container, false);
        linear_add_learnlist = v.findViewById(R.id.linear_add_learnlist);
        recycler_user_playlist = v.findViewById(R.id.recycler_user_playlist);
        pb_switch = v.findViewById(R.id.pb_switch);
        check_box_watch_later = v.findViewById(R.id.check_box_watch_later);
        txt_playlist_done = v.findViewById(R.id.txt_playlist_done);
        rel_watch = v.findViewById(R.id.rel_watch);
        tv_text_save=v.findViewById(R.id.tv_text_save);


        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning right after dismiss keeps the setup below from using the null context, views'
        // data and lists of a rebuilt sheet.
        if (playlistItemListener == null) {
            dismiss();
            return;
        }
        // The spinner stays up until getUserPlaylist's callback hides it.
        pb_switch.setVisibility(View.VISIBLE);

        recycler_user_playlist.setLayoutManager(new LinearLayoutManager(context));
        recycler_user_playlist.setNestedScrollingEnabled(false);

        // The title follows the resource type: 5 is video, 15 previous year paper, 23 predefined
        // test, and anything else gets a generic title.
        if (resourseTypeId==5){
                tv_text_save.setText("Save video to...");
        }else if(resourseTypeId==15){
            tv_text_save.setText("Save previous year paper to...");
        }else if(resourseTypeId==23){
            tv_text_save.setText("Save predefined test  to...");
        } else{
            tv_text_save.setText("Save to...");
        }

          // For non-video types the row is hidden, so the checkbox keeps the state set below. Done
          // then finds it unchanged and sends no watch-later request.
          if(resourseTypeId!=5){
                  rel_watch.setVisibility(View.GONE);
                  hitWatchLaterApi = false;
          }

        // The checkbox starts from the stored value so that Done can detect a change against
        // watchLaterValue.
        if (watchLaterValue ==1){
            check_box_watch_later.setChecked(true);
        }else{
            check_box_watch_later.setChecked(false);
        }
        getUserPlaylist();



        linear_add_learnlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a separate create dialog with the known playlists; only a non-null,
                // non-empty response triggers a fresh load so the new playlist appears.
                new CreatePlaylistdialog(context, UserPlaylistData, new SuccessResponseDialog() {
                    @Override
                    public void onSuccess(String response) {
                        if(response!=null && !response.isEmpty()){
                            getUserPlaylist();
                        }
                    }
                }).showCreatePlayListDialog();
            }
        });

        txt_playlist_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There are four cases. With watchLaterValue 1 and the box unticked, a remove
                // request goes out (hit true, target false). With value 0 and the box ticked, an
                // add request goes out. An unchanged state sends nothing.
                if (check_box_watch_later.isChecked()){
                   if (watchLaterValue==1){
                      // it was already marked as wathclist
                       hitWatchLaterApi = false ;
                       isAddWatchList = true ;

                   }else{
                       hitWatchLaterApi = true;
                       isAddWatchList = true ;
                   }
                }else{
                      if (watchLaterValue==1){
                          hitWatchLaterApi = true;
                          isAddWatchList = false ;
                      }else{
                          hitWatchLaterApi = false;
                          isAddWatchList = false ;
                      }
                }

                // Any pending add or removal means the playlist request goes out; with both lists
                // empty, only the watch-later change, if any, is sent.
                if ((addItemList!=null && addItemList.size()>0) || (removeItemList!=null && removeItemList.size()>0)){
                    hitplaylistApi = true ;
                }else{
                    hitplaylistApi = false ;
                }


                StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet hitWatchLaterApi "+hitWatchLaterApi) ;
                StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet isAddWatchList "+isAddWatchList) ;
                StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet hitplaylistApi "+hitplaylistApi) ;



                // Each non-empty pending id becomes an object with playlist_id; for example,
                // addItemList [7, 9] yields two objects in add_playlist_id.
                if(addItemList!=null && addItemList.size()>0){

                    for (int i=0; i<addItemList.size(); i++){
                        if (addItemList.get(i)!=null && !addItemList.get(i).isEmpty()){
                            JSONObject jsonObject =  new JSONObject();
                            try {
                                jsonObject.put("playlist_id" ,addItemList.get(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            add_playlist_id.put(jsonObject);
                            StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet  addItemList "+addItemList.get(i)) ;
                        }
                    }

                }else{
                    StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet  addItemList blank") ;
                }



                // Removal needs the item's entry id, so ids missing from playlistItemTagging are
                // skipped. For example, tagging {3: 41} and removeItemList [3] yield playlist_id 3
                // with playlist_item_id 41.
                if(removeItemList!=null && removeItemList.size()>0) {
                    for (int i=0; i<removeItemList.size(); i++){
                        if(removeItemList.get(i)!=null && !removeItemList.get(i).isEmpty()
                        && playlistItemTagging.containsKey(removeItemList.get(i))){

                            JSONObject jsonObject =  new JSONObject();
                            try {
                                jsonObject.put("playlist_id" ,removeItemList.get(i));
                                jsonObject.put("playlist_item_id" ,playlistItemTagging.get(removeItemList.get(i)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            remove_playlist_id.put(jsonObject);
                            StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet  removeItemList "+removeItemList.get(i)) ;
                        }
                    }
                }else{
                    StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet  removeItemList blank") ;
                }


                // When offline, no request runs and playlistItemListener is not called; the sheet
                // only shows a notice and closes.
                if (CheckConnection.checkingMyNetworkConncetion(context)){

                    if (hitWatchLaterApi){
                        // The watch-later request goes first, with its type fixed at 5. The
                        // playlist request starts only from its callback, so the two never run at
                        // the same time.
                        new AsynTaskWatchlistTransactions(context, resourseId, String.valueOf(5),isAddWatchList,false,false, new WatchListItemListener() {
                            @Override
                            public void itemListener(boolean isAddWatchList) {

                               // The isAddWatchList here is the callback's parameter, which hides
                               // the field, so the listener receives the status the task reports.
                               if(hitplaylistApi){
                                   // The playlist request is chained after the watch-later one;
                                   // the listener gets the watch-later and playlist flags both
                                   // true plus the maps the task returns.
                                   new AddItemPlaylist(context, add_playlist_id, remove_playlist_id,
                                           Integer.parseInt(resourseId), resourseTypeId, new AddItemListener() {
                                       @Override
                                       public void itemListener(boolean isSucess, HashMap<String, String> added_playlists_list, HashMap<String, String> removed_playlists_list) {
                                            AddItemInPlaylistBottomSheet.this.playlistItemListener.itemListener(true,isAddWatchList,true, added_playlists_list,removed_playlists_list);
                                            AddItemInPlaylistBottomSheet .this.dismiss();
                                       }
                                   });
                               }else{
                                   // Only the watch-later request ran, so the playlist flag is
                                   // false and both maps are null.
                                   AddItemInPlaylistBottomSheet.this.playlistItemListener.itemListener(true,isAddWatchList,false,null,null);
                                   StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet No changes");
                                   AddItemInPlaylistBottomSheet.this.dismiss();
                               }
                            }
                        }).execute();
                    }else{
                        // With no watch-later change, the playlist request runs alone and both
                        // watch-later flags go out as false.
                        if(hitplaylistApi){
                            new AddItemPlaylist(context,add_playlist_id,remove_playlist_id,Integer.parseInt(resourseId),resourseTypeId,new AddItemListener(){

                                @Override
                                public void itemListener(boolean isSucess, HashMap<String,String> added_playlists_list , HashMap<String,String> removed_playlists_list) {
                                    // The confirmation shows only when the task reports at least
                                    // one added playlist; removals alone show nothing.
                                    if(added_playlists_list!=null && added_playlists_list.size()>0){
                                        Toast.makeText(context, "Added successfully.", Toast.LENGTH_LONG).show();
                                    }
                                    playlistItemListener.itemListener(false , false, true , added_playlists_list ,removed_playlists_list);
                                    AddItemInPlaylistBottomSheet .this.dismiss();
                                }
                            });
                        }else{
                            // Nothing changed, so all flags are false and both maps null;
                            // listeners must accept null maps.
                            playlistItemListener.itemListener(false,false,false,null ,null);
                            StaticUtilCommon.printLoge("EM" ,"AddItemInPlaylistBottomSheet No changes");
                            AddItemInPlaylistBottomSheet .this.dismiss();
                        }
                    }

                }else{
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                    AddItemInPlaylistBottomSheet .this.dismiss();
                }



            }
        });

    }



    /**
     * Re-applies the transparent background and the sheet's own current layout params, then forces
     * STATE_EXPANDED so the sheet opens fully rather than at its peek height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Fetches the user's playlists asynchronously and sets a new adapter on each non-empty result,
     * so a reload after creating a playlist replaces the shown rows.
     */
    private void getUserPlaylist(){
        new GetUserViewplaylists(context, new PlayListSuccessListener() {
            @Override
            public void allPlaylistData(ArrayList<PlaylistModel> mPlaylistModel) {
                // A null or empty result leaves the list as it was; the spinner is hidden either
                // way.
                if(mPlaylistModel!=null && mPlaylistModel.size()>0){
                    UserPlaylistData.addAll(mPlaylistModel);
                    // The adapter gets only this response and the tagging map; its click callback
                    // reports a playlist id and the new checked state.
                    UserPlayListItemAdapter userPlayListItemAdapter = new UserPlayListItemAdapter(context, mPlaylistModel,playlistItemTagging, new UserPlayListItemAdapter.ItemClickListener() {
                        @Override
                        public void onClick(int pos, String playlistId, boolean isChecked) {

                            StaticUtilCommon.printLog("Em" ,"pos  "+pos);
                            StaticUtilCommon.printLog("Em" ,"playlist Id  "+playlistId);
                            StaticUtilCommon.printLog("Em" ,"isChecked "+isChecked);

                            // Track pending changes relative to the playlists the item is already tagged in
                            if(isChecked){
                                // Ticking an already-tagged playlist only undoes a pending
                                // removal, while ticking an untagged one queues an add. For
                                // example, with the item tagged in A, unticking A and then ticking
                                // it again takes removeItemList from [A] to [].
                                if( playlistItemTagging!=null && playlistItemTagging.size()>0
                                 && playlistItemTagging.containsKey(playlistId)){

                                    // Only the first case-insensitive match is dropped, and return
                                    // leaves onClick at once.
                                    if (removeItemList!=null && removeItemList.size()>0 && removeItemList.contains(playlistId)){
                                        for (int i=0;  i<removeItemList.size(); i++){
                                             if (removeItemList.get(i).equalsIgnoreCase(playlistId)){
                                                 removeItemList.remove(i);
                                                 return;
                                             }
                                        }
                                    }

                                }else{
                                    addItemList.add(playlistId);
                                }

                            }else{

                                // Unticking a tagged playlist queues a removal, while unticking an
                                // untagged one cancels its pending add; for example, ticking B and
                                // then unticking B leaves addItemList empty.
                                if( playlistItemTagging!=null && playlistItemTagging.size()>0
                                        && playlistItemTagging.containsKey(playlistId)){
                                    removeItemList.add(playlistId);
                                }
                                else{

                                    // The search compares ids case-insensitively and stops at the
                                    // first match by returning from onClick.
                                    if (addItemList!=null && addItemList.size()>0 && addItemList.contains(playlistId)){
                                        for (int i=0;  i<addItemList.size(); i++){
                                            if (addItemList.get(i).equalsIgnoreCase(playlistId)){
                                                addItemList.remove(i);
                                                return;
                                            }
                                        }
                                    }
                                }


                            }


                        }
                    });
                    recycler_user_playlist.setAdapter(userPlayListItemAdapter);

                }
                // Hidden whether or not any playlists came back, so an empty result leaves an
                // empty list with no spinner.
                pb_switch.setVisibility(View.GONE);
            }
        });
    }

}
