/*
 * Both public methods build their dialog through newDialog, which fixes a non-cancelable,
 * centered, wrap-content window with a style chosen by screen size, and then wire one or two views
 * to the DialogCallbackListener. Neither Back nor an outside tap closes the dialog, so the shown
 * buttons are the only exits, and each reports to the callback before cancelling. A null callback
 * is allowed; the dialog then simply closes.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.ChangeSlotAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * The two dialogs of an EYSE exam slot change, built like the crash course's
 * BatchSwitchConfirmationDialog: the guidelines to confirm before the slot screen opens, and the
 * message after the server took the new slot.
 */
public class SlotSwitchConfirmationDialog {

    /**
     * Shows the slot-change guidelines. The callback gets proceedtobuy(true) on confirm and
     * proceedtobuy(false) on close.
     */
    public void batchChangeConfirmation(Context context, ArrayList<ChangeSlotModel> changeSlotModels, DialogCallbackListener callbackListener) {
        // Returns at once after showing; the answer arrives later through the callback.
        final Dialog dialog = newDialog(context, R.layout.dialog_batch_switch);
        TextView confirm_now = dialog.findViewById(R.id.confirm_now);
        ImageView im_close = dialog.findViewById(R.id.im_close);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_batch_instruction);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new ChangeSlotAdapter(context, changeSlotModels));

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback fires before cancel, so the listener sees the choice while the
                // dialog is still up.
                if (callbackListener != null) {
                    callbackListener.proceedtobuy(false);
                }
                dialog.cancel();
            }
        });
        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null) {
                    callbackListener.proceedtobuy(true);
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shows the new exam date ("yyyy-MM-dd") and slot. Its button reports proceedtobuy(false) and
     * closes.
     */
    public void slotChangesSucess(Context context, String date, String slot, DialogCallbackListener callbackListener) {
        final Dialog dialog = newDialog(context, R.layout.dialog_batch_switch_sucess);
        TextView confirm_now = dialog.findViewById(R.id.confirm_now);
        TextView tv_access_text2 = dialog.findViewById(R.id.tv_access_text2);
        TextView tv_batch_lang = dialog.findViewById(R.id.tv_batch_lang);
        TextView tv_batch_date = dialog.findViewById(R.id.tv_batch_date);

        tv_access_text2.setText("Your Exam Slot has been changed Successfully");
        tv_batch_lang.setText(slot);
        // Stays empty if the date fails to parse, leaving the date line blank.
        String txt = "";
        try {
            // Two colored font spans: the label, then the date as formatted by
            // DateUtility.parseDateformate.
            txt = "<font color=#101010>" + "New Exam Date:" + "</font> <font color=#FF4A36>" + DateUtility.parseDateformate(date) + "</font>";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Html.fromHtml turns the font tags into colored spans for the TextView.
        tv_batch_date.setText(Html.fromHtml(txt));
        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null) {
                    // Reports false, the same value that closing the guidelines dialog sends.
                    callbackListener.proceedtobuy(false);
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private Dialog newDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context, Device_info.isTablet(context) ? R.style.Instruction_Dialog_tab2 : R.style.Dialog_pre);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Inflated with a null parent, so the root's layout params are ignored; setLayout below
        // sizes the window instead.
        dialog.setContentView(LayoutInflater.from(context).inflate(layout, null));
        // Set after setContentView, sizing the window to wrap its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }
}
