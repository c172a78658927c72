/*
 * Builds a dialog that tells the user there is no connection and cannot be dismissed by back or
 * outside taps. The retry button re-checks connectivity and, once online, dismisses the dialog and
 * notifies the context if it implements NoInternetDialogListener. The close icon dismisses without
 * notifying. Each call to create() builds a new dialog and stores it in the field the click
 * handlers read.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.Objects;

public class NoInternetDialog {
    private Context context;
    /**
     * Set by create(); both click handlers read this field when the click happens.
     */
    private AlertDialog dialog = null;
    private NoInternetDialogListener noInternetDialogListener;

    public NoInternetDialog(Context context) {
        this.context = context;
        // The listener is only set when the context implements the interface; otherwise a
        // successful retry still dismisses the dialog but calls back nobody.
        if (context instanceof NoInternetDialogListener){
            noInternetDialogListener = (NoInternetDialogListener) context;
        }
    }

    public interface NoInternetDialogListener {
        void onInternetFound();
    }


    public AlertDialog create() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.force_style);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_no_internet, null);
        builder.setView(view);

        dialog = builder.create();
        // With cancel disabled, the two click handlers below are the only ways the dialog closes.
        dialog.setCancelable(false);

        Button tv_updatenow = view.findViewById(R.id.update_now);
        TextView tv_no_connection = view.findViewById(R.id.tv_no_connection);
        TextView message = view.findViewById(R.id.message);
        TextView message_val5 = view.findViewById(R.id.message_val5);
        TextView message_val3 = view.findViewById(R.id.message_val3);

        // Texts are copied from LanguageConstants when the dialog is built, so later changes to
        // those values do not reach an open dialog.
        tv_updatenow.setText(LanguageConstants.TRY_AGAIN);
        tv_no_connection.setText(LanguageConstants.No_Connection);
        message.setText(LanguageConstants.no_connection_message1);
        message_val5.setText(LanguageConstants.no_connection_message2);
        message_val3.setText(LanguageConstants.no_connection_message3);


        ImageView cancel_icon = view.findViewById(R.id.cancel_icon);

        cancel_icon.setVisibility(View.VISIBLE);
        tv_updatenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While still offline the click does nothing and the dialog stays up.
                if(InternetConnectionReceiver.isConnected(context)){
                    dialog.dismiss();
                    if (noInternetDialogListener != null){
                        noInternetDialogListener.onInternetFound();
                    }
                }
            }
        });

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();

        int screenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Integer math: on a 1080x1920 screen this gives 1080*6/7 = 925 and 1920*4/5 = 1536
            // pixels; requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setLayout((screenWidth * 6 / 7), (screenHeight * 4 / 5));
        }

        cancel_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling onInternetFound, so the caller is not told the connection
                // is back.
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
