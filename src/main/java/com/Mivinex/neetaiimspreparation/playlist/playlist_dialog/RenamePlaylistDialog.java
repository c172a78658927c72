/*
 * Builds and shows a modal dialog that lets the user rename a playlist and choose its privacy. The
 * constructor only stores the playlist id, current name, current type and listener.
 * showRenamePlayListDialog inflates the layout, fills the title, labels and spinner, and wires the
 * listeners. The spinner listener writes selected_playlist_type, and the text watcher turns the
 * done button on and off through doneButtonListener. The done click passes the typed name and that
 * type to RenamePlaylist, then calls renamePlaylistListener back if the response parses as JSON.
 */
package com.Mivinex.neetaiimspreparation.playlist.playlist_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.CustomSpinerAdapter;
import com.Mivinex.neetaiimspreparation.playlist.Task.RenamePlaylist;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.RenamePlaylistListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RenamePlaylistDialog {

    private Context context;
    private String playListId;
    private Dialog dialog;
    private UtilCommon utilCommon;
    private TextView doneButton;
    private RenamePlaylistListener renamePlaylistListener;
    private String playlist_name,playlist_type;
    /**
     * Set only by the spinner's selection listener: "1" for the public entry and "2" for the
     * private one. It stays null until that listener runs.
     */
    private String selected_playlist_type;

    public RenamePlaylistDialog(Context context, String playListId,String playlist_name,String  playlist_type,RenamePlaylistListener renamePlaylistListener) {
        this.context = context;
        this.playListId = playListId;
        this.renamePlaylistListener = renamePlaylistListener;
        // The cast requires the passed context to be an Activity; any other Context throws
        // ClassCastException here.
        utilCommon = new UtilCommon((Activity) context);
        this.playlist_name=playlist_name;
        this.playlist_type=playlist_type;

    }

    public void showRenamePlayListDialog()
    {

        // Tablets get a different dialog style from phones.
        if(Device_info.isTablet(context) == true)
            dialog = new Dialog(context,R.style.Instruction_Dialog_tab2);
        else
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        if (dialog.getWindow() != null) {

            // With a transparent window background, only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.rename_play_list_dialog,null);
        dialog.setContentView(view);
        // Touching outside does not close the dialog; the Update and Cancel handlers below close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        TextView title=dialog.findViewById(R.id.title);
        if(playlist_name!=null && !playlist_name.isEmpty()) {
            // Names longer than two characters are shown in sentence case, so "mY LIST" becomes
            // "My list". Names of one or two characters are shown unchanged, and a null or empty
            // name falls back to "Rename Playlist".
            if (playlist_name.length() > 2) {
                title.setText(playlist_name.substring(0, 1).toUpperCase() + playlist_name.substring(1).toLowerCase());
            } else {
                title.setText(playlist_name);
            }
        }
            else
            {
                title.setText("Rename Playlist");
        }
        EditText rename_playlist_edit_text = dialog.findViewById(R.id.rename_playlist_edit_text);
        doneButton = dialog.findViewById(R.id.done_button);
        final TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        doneButton.setText(LanguageConstants.update);
        btn_cancel.setText(LanguageConstants.cancel);
        TextView privacy = (TextView) dialog.findViewById(R.id.privacy);
        privacy.setText(LanguageConstants.playlist_privacy);
        rename_playlist_edit_text.setHint(LanguageConstants.renameplaylist);

        // doneButton must be assigned above before this call, because doneButtonListener uses it.
        // The button starts disabled until some text is typed.
        doneButtonListener(false);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_privacy);
        new ArrayList<String>();
        int icon2[];
        String spinnerArray2[] ;

        // The current privacy is placed at position 0. Type "1" puts public first, any other
        // non-empty type puts private first, and a missing type defaults to public first. This
        // order must match the position-to-type mapping in onItemSelected.
        if(playlist_type!=null && !playlist_type.isEmpty()) {
            if (playlist_type.equalsIgnoreCase("1")) {
                spinnerArray2 = new String[]{LanguageConstants.public_txt, LanguageConstants.private_txt};
                icon2 = new int[]{
                        R.drawable.public_playlist,
                        R.drawable.private_playlist
                };
            } else {
                spinnerArray2 = new String[]{LanguageConstants.private_txt, LanguageConstants.public_txt};
                icon2 = new int[]{
                        R.drawable.private_playlist,
                        R.drawable.public_playlist
                };
            }

        }
        else
        {
            spinnerArray2 = new String[]{ LanguageConstants.public_txt,LanguageConstants.private_txt};
            icon2 = new int[]{
                    R.drawable.public_playlist,
                    R.drawable.private_playlist
            };
        }
        CustomSpinerAdapter adapter = new CustomSpinerAdapter(
                context, icon2,
                spinnerArray2);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Log.e("EM",position+"");
                // Maps the position back to a type code using the same ordering as the arrays
                // above. For example, with current type "2", position 0 (private) gives "2" and
                // position 1 (public) gives "1".
                if(playlist_type!=null && !playlist_type.isEmpty()) {
                    if (playlist_type.equalsIgnoreCase("1")) {
                        if (position == 0) {

                            selected_playlist_type = "1";
                        } else if (position == 1) {
                            selected_playlist_type = "2";
                        }
                    } else {

                        if (position == 0) {
                            selected_playlist_type = "2";
                        } else if (position == 1) {
                            selected_playlist_type = "1";
                        }
                    }
                }
                else
                {
                    if (position == 0) {

                        selected_playlist_type = "1";
                    } else if (position == 1) {
                        selected_playlist_type = "2";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rename_playlist_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text, even only spaces, enables the done button; clearing the
                // field disables it again.
                if(s.length() > 0)
                    doneButtonListener(true);
                else
                    doneButtonListener(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtilCommon.printLog("EM","Rename Playlist "+selected_playlist_type);
                StaticUtilCommon.printLog("EM","Rename Playlist "+playListId);



                 // Sends the typed name and the selected type. selected_playlist_type is still
                 // null here if the spinner listener has not fired.
                 new RenamePlaylist(context,playListId, rename_playlist_edit_text.getText().toString(),selected_playlist_type,new SuccessResponseDialog() {
                     @Override
                     public void onSuccess(String response) {

                         try {
                             // The parsed object is discarded. Parsing only decides whether the
                             // toast and listener run, so a non-JSON response skips both and just
                             // prints the stack trace.
                             new JSONObject(response);
                             Custom_Toast.sucess_pop_up(context, LanguageConstants.rename_sucess_txt, 1,0);
                             // The name is read again from the edit text rather than reused from
                             // the value that was sent.
                             renamePlaylistListener.itemListener(rename_playlist_edit_text.getText().toString(),selected_playlist_type);

                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                     }

                 });
                // The dialog is cancelled as soon as the request is handed off, without waiting
                // for the response.
                utilCommon.cancelDialog(dialog);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                utilCommon.cancelDialog(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Half alpha together with the disabled state marks the button as unavailable; full alpha
     * comes back with re-enabling.
     */
    private void doneButtonListener(boolean isChecked)
    {
        if(isChecked)
        {
            doneButton.setAlpha(1f);
            doneButton.setEnabled(true);
        }
        else
        {
            doneButton.setAlpha(.5f);
            doneButton.setEnabled(false);
        }
    }
}
