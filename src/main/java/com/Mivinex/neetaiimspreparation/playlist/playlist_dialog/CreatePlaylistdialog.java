/*
 * Presents a dialog where the user names a new playlist and picks public or private, then asks the
 * server to create it. The user's existing playlists come either from the three-argument
 * constructor or, when absent, from a GetUserViewplaylists fetch started as the dialog opens. That
 * list drives both a case-insensitive duplicate-title check and the count handed to
 * ApplicationAccessRules. Only when the title is new and the access rule allows does
 * CreatePlaylist run; its response goes to the caller's SuccessResponseDialog before the form
 * panel is swapped for the success panel.
 */
package com.Mivinex.neetaiimspreparation.playlist.playlist_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.CustomSpinerAdapter;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.Task.CreatePlaylist;
import com.Mivinex.neetaiimspreparation.playlist.Task.GetUserViewplaylists;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.PlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

/**
 * Holds the dialog and the state that showCreatePlayListDialog's listeners share with the two
 * private helpers.
 */
public class CreatePlaylistdialog {

    /**
     * Both constructors cast this to Activity to build UtilCommon, so any other kind of Context
     * throws ClassCastException at construction.
     */
    private Context context;
    /**
     * Sent to CreatePlaylist as the playlist type; it stays empty until the spinner listener
     * reports a position, then holds "1" or "2".
     */
    private String selected_playlist_type = "";
    private Dialog dialog;
    /**
     * Null means showCreatePlayListDialog will create an empty list and fill it from the server;
     * otherwise the caller's list is used as given.
     */
    private ArrayList<PlaylistModel> userplayList = null;
    private SuccessResponseDialog successResponseDialog;
    /**
     * Kept as a field so doneButtonListener and the text watcher can toggle it after
     * showCreatePlayListDialog looks it up.
     */
    private Button create_button;
    private  UtilCommon utilCommon;

    /**
     * For callers without a playlist list; the dialog then fetches one itself when shown.
     */
    public CreatePlaylistdialog(Context context, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        utilCommon = new UtilCommon((Activity) context);
        this.successResponseDialog = successResponseDialog;
    }

    /**
     * A non-null list here skips the server fetch, and this same list object is read for the
     * duplicate check and the count.
     */
    public CreatePlaylistdialog(Context context, ArrayList<PlaylistModel> userplayList, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        utilCommon =  new UtilCommon((Activity) context);
        this.userplayList = userplayList;
        this.successResponseDialog = successResponseDialog;
    }

    /**
     * Each call builds a new Dialog; the form panel shows first and the success panel stays hidden
     * until a non-empty create response arrives.
     */
    public void showCreatePlayListDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.create_new_play_list_dialog);
        LinearLayout create_playlist_layout = dialog.findViewById(R.id.create_playlist_layout);
        RelativeLayout create_playlist_success = dialog.findViewById(R.id.create_playlist_success);
        TextView successfull_text = dialog.findViewById(R.id.successfull_text);
        successfull_text.setText(LanguageConstants.playlist_created);
        TextView view_text = dialog.findViewById(R.id.view_text);
        view_text.setText(LanguageConstants.view_txt);
        create_playlist_success.setVisibility(View.GONE);

        TextView title = dialog.findViewById(R.id.title);
        TextView privacy = dialog.findViewById(R.id.privacy);
        EditText title_edit_text = dialog.findViewById(R.id.title_edit_text);
        title_edit_text.setHint(LanguageConstants.title_txt);
        Button button = dialog.findViewById(R.id.btn_cancel);
        create_button = dialog.findViewById(R.id.create_button);

        // Must run after create_button is assigned, because doneButtonListener dereferences the
        // field; the button starts dimmed and disabled since the title is empty.
        doneButtonListener(false);

        Spinner spinner = dialog.findViewById(R.id.spinner);
        title.setText(LanguageConstants.new_playlist);
        privacy.setText(LanguageConstants.playlist_privacy);
        button.setText(LanguageConstants.cancel);
        create_button.setText(LanguageConstants.create_playlist);
        String []spinner_text = {LanguageConstants.public_txt,LanguageConstants.private_txt};
        // The icon and text arrays are index-aligned: position 0 is public and position 1 private,
        // which the listener below maps to the type codes.
        CustomSpinerAdapter customSpinerAdapter = new CustomSpinerAdapter(context, new int[]{R.drawable.public_playlist, R.drawable.private_playlist}, spinner_text);
        spinner.setAdapter(customSpinerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // "1" = public, "2" = private, following the spinner order
                if (i == 0) {
                    selected_playlist_type = "1";
                } else if (i==1){
                    selected_playlist_type = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // The fetched entries arrive through the callback, so the duplicate check and the count
        // use only what has been added by the time create is pressed; a null or empty result
        // leaves the list empty.
        if (userplayList == null) {
            userplayList = new ArrayList<>();
            new GetUserViewplaylists(context, new PlayListSuccessListener() {
                @Override
                public void allPlaylistData(ArrayList<PlaylistModel> playlistArrayList) {
                    if (playlistArrayList != null&&playlistArrayList.size() > 0) {
                        userplayList.addAll(playlistArrayList);
                    }
                }
            });
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });

        view_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });

        title_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

              // Any character, spaces included, enables the button; clearing the field disables it
              // again.
              if (charSequence.length() > 0) {
                  doneButtonListener(true);
              } else {
                  doneButtonListener(false);
              }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        create_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with an existing playlist "Physics", typing "physics " trims to
                // "physics", matches ignoring case, and only the toast appears.
                if (title_edit_text.getText().toString().equalsIgnoreCase("")) {
                    return;
                }
                    // The duplicate check uses the trimmed title, while the request below sends
                    // the text as typed.
                    boolean iscreate = ckeckplaylistname(title_edit_text.getText().toString().trim(), userplayList);
                    if(!iscreate){
                        Toast.makeText(context, LanguageConstants.playwith_list_txt +" "+title_edit_text.getText().toString()+" "+LanguageConstants.already_txt, Toast.LENGTH_SHORT).show();
                    } else {
                        // Zero when the list is null or empty, otherwise its size; the access rule
                        // decides from this count whether one more playlist is allowed.
                        int playlistSize = 0;
                        if (userplayList != null && userplayList.size() > 0) {
                            playlistSize = userplayList.size();
                        }
                        StaticUtilCommon.printLog("EM","user playlist size "+playlistSize);
                        StaticUtilCommon.printLog("EM"," selected_playlist_type "+selected_playlist_type);
                        boolean isAllow = new ApplicationAccessRules().accessRulescount(context,playlistSize);
                        if (isAllow) {
                            new CreatePlaylist(context, title_edit_text.getText().toString(), selected_playlist_type, new SuccessResponseDialog() {
                                @Override
                                public void onSuccess(String responseJson) {
                                    // A non-empty response notifies the caller and swaps panels,
                                    // leaving the dialog open until "view" or cancel dismisses it;
                                    // an empty one passes "" on and keeps the form visible.
                                    if (responseJson != null && !responseJson.isEmpty()) {
                                        if (CreatePlaylistdialog.this.successResponseDialog != null) {
                                            CreatePlaylistdialog.this.successResponseDialog.onSuccess(responseJson);
                                        }
                                        create_playlist_layout.setVisibility(View.GONE);
                                        create_playlist_success.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        if (CreatePlaylistdialog.this.successResponseDialog != null) {
                                            CreatePlaylistdialog.this.successResponseDialog.onSuccess("");
                                        }
                                    }
                                }
                            });
                        } else {
                            // When refused, the expiry popup replaces this dialog and no create
                            // request is sent.
                            new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.playlist_expire, 3);
                            utilCommon.dismissDialog(dialog);
                        }
                    }


            }
        });
        utilCommon.showDialog(dialog);
    }

    // Returns false when a playlist with the same title (ignoring case) already exists
    private boolean ckeckplaylistname(String playlist_title, ArrayList<PlaylistModel> userplayList){
        // Returns true, allowing creation, when the title is null or empty or the list is null or
        // empty; otherwise it scans the entries and stops at the first match.
        if(playlist_title != null && !playlist_title.isEmpty()&& userplayList != null) {
            if(userplayList != null && userplayList.size() > 0){
                for (int i = 0; i < userplayList.size(); i++){
                    if(playlist_title.equalsIgnoreCase(userplayList.get(i).getPlaylist_title())){
                        return false;
                    }
                }
            }
        }
        return true;
    }



    /**
     * true gives full opacity and enables the button; false gives half opacity and disables it, so
     * the dimmed look always matches whether it can be clicked.
     */
    private void doneButtonListener(boolean mode){
        if (mode) {
            create_button.setAlpha(1.0f);
            create_button.setEnabled(true);
        } else {
            create_button.setAlpha(0.5f);
            create_button.setEnabled(false);
        }
    }
}
