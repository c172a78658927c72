/*
 * Builds two small dialogs from the given Context, which must be an Activity because it is cast
 * for the inflater and for UtilCommon. Each dialog has no title, a transparent background and
 * cannot be closed by a tap outside it; its texts come from LanguageConstants. The doubt dialog
 * lists error messages, and its button records a preference flag and opens the doubt-request
 * screen. The mentor dialog shows a message, and its OK button only closes it. Each call replaces
 * the shared dialog, context and view fields.
 */
package com.Mivinex.neetaiimspreparation.chatbot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class Chatbot_Dialog_Dout {

    private TextView  txt_submit;
    private SharedPreferences.Editor pref_editor;
    private Dialog dialog;
    private Context context;
    private UtilCommon utilCommon;
    private View mDialogView;

    public void show_Dialog(Context context) {
        utilCommon = new UtilCommon((Activity) context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        mDialogView = ((Activity) context).getLayoutInflater().
                inflate(R.layout.chatbot_dout_update, null);
        dialog.setContentView(mDialogView);


        this.context = context;

        // Uses the same view id as txt_letter below: txt_letter gets the text and this reference
        // gets the click handler.
        txt_submit = mDialogView.findViewById(R.id.txt_letter);

        TextView message2 = (TextView) dialog.findViewById(R.id.message2);

        TextView tv_doubt_m1 = (TextView) dialog.findViewById(R.id.tv_doubt_m1);
        TextView tv_doubt_m2 = (TextView) dialog.findViewById(R.id.tv_doubt_m2);
        TextView tv_doubt_m3 = (TextView) dialog.findViewById(R.id.tv_doubt_m3);
        TextView tv_doubt_m4 = (TextView) dialog.findViewById(R.id.tv_doubt_m4);
        TextView tv_doubt_m5 = (TextView) dialog.findViewById(R.id.tv_doubt_m5);
        TextView txt_letter = (TextView) dialog.findViewById(R.id.txt_letter);
        tv_doubt_m1.setText(LanguageConstants.alex_error_ms1);
        tv_doubt_m2.setText(LanguageConstants.alex_error_ms2);
        tv_doubt_m3.setText(LanguageConstants.alex_error_ms3);
        tv_doubt_m4.setText(LanguageConstants.alex_error_ms4);
        tv_doubt_m5.setText(LanguageConstants.alex_error_ms5);

        message2.setText(LanguageConstants.ask_doubt);
        txt_letter.setText(LanguageConstants.got_it);

        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref_editor = SharedPrefrences.setPreferences(context);
                // Stores alexDout = 1 and commits it synchronously before the new screen starts.
                pref_editor.putInt("alexDout", 1);
                pref_editor.commit();
                // Closes the dialog before starting RaisedRequestActivity, so it is not left open
                // behind the new screen.
                utilCommon.cancelDialog(dialog);

                Intent intent = new Intent(context, RaisedRequestActivity.class);
                Bundle bundle = new Bundle();
                // The screen_key value tells RaisedRequestActivity which request flow to open.
                bundle.putString("screen_key", "request_doubt_session");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // The animation style is set before showDialog, so it applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        utilCommon.showDialog(dialog);
    }

    public void show_Dialog_For_Mentor(Context context, String message) {
        utilCommon = new UtilCommon((Activity) context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        mDialogView = ((Activity) context).getLayoutInflater().
                inflate(R.layout.chatbot_connect_mentor, null);
        dialog.setContentView(mDialogView);

        this.context = context;

        final TextView messageTextview = mDialogView.findViewById(R.id.message2);

        final TextView submitTextview = mDialogView.findViewById(R.id.txt_letter);
        submitTextview.setText(LanguageConstants.ok_small);
        messageTextview.setText(LanguageConstants.mentor_will_connect_you_shortly);
        // OK only closes the dialog; unlike the doubt dialog, it writes no preference and starts
        // no screen.
        submitTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.cancelDialog(dialog);
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        utilCommon.showDialog(dialog);
    }
}
