/*
 * Builds and shows a modal, title-less dialog from the dialog_answer_push layout, with its style
 * chosen by Device_info.isTablet. Because the dialog ignores outside touches and the back key, the
 * close icon and the confirm text are the only ways to leave it. Each of them reports
 * proceedtobuy(true) to the optional DialogCallbackListener and then cancels the dialog, so the
 * caller gets the same signal whichever one is tapped.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

public class AnswerpushDialog {

    public void ShowOnSubmissionDialog(Context context, DialogCallbackListener callbackListener) {

        Dialog download;
        // The style is picked before the Dialog is built because a Dialog's theme can only be
        // given to its constructor.
        if (Device_info.isTablet(context)) {
            download = new Dialog(context, com.Mivinex.neetaiimspreparation.R.style.Instruction_Dialog_tab2);
        } else {
            download = new Dialog(context, com.Mivinex.neetaiimspreparation.R.style.Instruction_Dialog);
        }
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // feature requests once content has been added.
        download.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (download.getWindow() != null)
            download.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        download.setCanceledOnTouchOutside(false);
        download.setCancelable(false);

        // The layout is inflated with a null parent, so the root layout params in the XML are not
        // applied. The window is instead sized to wrap content and centred explicitly.
        View download_view = LayoutInflater.from(context).inflate(com.Mivinex.neetaiimspreparation.R.layout.dialog_answer_push, null);
        download.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        download.getWindow().setGravity(Gravity.CENTER);
        download.setContentView(download_view);

        // These lookups only find the views because they run after setContentView. The two
        // tv_access_text views are fetched but not changed here.
        TextView confirmNow = (TextView) download.findViewById(R.id.confirm_now);
        TextView tvaccesstext3 = (TextView) download.findViewById(R.id.tv_access_text3);
        ImageView imclose = (ImageView) download.findViewById(R.id.im_close);
        TextView tvaccesstext2 = (TextView) download.findViewById(R.id.tv_access_text2);


        imclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null) {
                    callbackListener.proceedtobuy(true);
                }

                if (download != null && download.isShowing()) {
                    download.cancel();
                }

            }
        });

        confirmNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (callbackListener != null) {
                    callbackListener.proceedtobuy(true);
                }

                if (download != null && download.isShowing()) {
                    download.cancel();
                }

            }
        });

        download.show();

    }

}
