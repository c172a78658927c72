/*
 * Builds and shows a modal dialog telling the user that access has expired, with the given
 * message, a picture chosen by subscription type and a button that opens BuyPackageActivity. Both
 * the buy button and the close icon dismiss the dialog through UtilCommon.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

public class AccessExpirePopUp {

    private Dialog no_download_dialog;
    UtilCommon utilCommon;


    public void accessExpirePopUp(Context context, String message, int subscriptionType) {


        // The context is cast to Activity, so passing any other Context throws ClassCastException
        // before the dialog is built.
        utilCommon= new UtilCommon((Activity) context);


        // Tablets get a separate dialog style from phones.
        if (Device_info.isTablet(context)) {
            no_download_dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            no_download_dialog = new Dialog(context, R.style.Dialog_pre);
        }


        if (no_download_dialog.getWindow() != null) {
            no_download_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }


        View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_premimum_number, null);

        no_download_dialog.setContentView(convertView);
        // Touches outside the dialog are ignored, so the only ways to close it from its own views
        // are the two click handlers below.
        no_download_dialog.setCanceledOnTouchOutside(false);


        TextView title = (TextView) no_download_dialog.findViewById(R.id.text_meassage);
        title.setText(message);


        Button ok = (Button) no_download_dialog.findViewById(R.id.btn_buynow);
        ok.setText(LanguageConstants.buy_packages);

        ImageView cancelDialog = no_download_dialog.findViewById(R.id.cancel_premimum_dialog);
        ImageView subImage = no_download_dialog.findViewById(R.id.im_images_sub);


        // Types 1, 2 and 3 each pick their own image, and any other value keeps whatever image the
        // layout defines.
        if (subscriptionType == 1) {
            subImage.setImageResource(R.drawable.ic_video_subscription);
        } else if (subscriptionType == 2) {
            subImage.setImageResource(R.drawable.buy_pkg);
        } else if (subscriptionType == 3) {
            subImage.setImageResource(R.drawable.deafult_playlists);
        }


        // The purchase screen is started before the dialog is dismissed.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the buy package screen
                Intent i = new Intent(context, BuyPackageActivity.class);
                context.startActivity(i);
                utilCommon.cancelDialog(no_download_dialog);
            }
        });

        // The close icon only dismisses the dialog and starts nothing.
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.cancelDialog(no_download_dialog);

            }
        });

        no_download_dialog.show();
    }
}
