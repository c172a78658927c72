/*
 * Builds and shows two modal dialogs for switching a study batch, and reports the user's choice
 * through DialogCallbackListener.proceedtobuy. batchChangeConfirmation lists the supplied
 * instruction models in a RecyclerView. It passes true when the user confirms and false when they
 * close it. sucessbatchChange shows the chosen language and the formatted new start date, and
 * passes false when the user acknowledges it. Both methods set up the window the same way, and
 * neither dialog can be cancelled by back press or outside touch. So the buttons are the only way
 * out, and each button both notifies the listener and cancels the dialog.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.fragments;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchinstructionModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters.BatchInstructionAdapter;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.text.ParseException;
import java.util.ArrayList;

public class BatchSwitchConfirmationDialog {


    /**
     * The listener may be null, and either button still closes the dialog in that case.
     * BatchModels is handed to the adapter as is, so an empty list just shows no instruction rows.
     */
    public void batchChangeConfirmation(Context context, ArrayList<BatchinstructionModel> BatchModels, DialogCallbackListener callbackListener) {

        Dialog dialog;

        // Tablets get a different dialog style from phones; the rest of the setup is the same for
        // both.
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);

        } else {

            dialog = new Dialog(context, R.style.Dialog_pre);

        }


        // FEATURE_NO_TITLE must be requested before setContentView, which throws if content is
        // already set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null)

        {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        // With outside touch and back press both disabled, the listener is only ever notified
        // through the buttons below.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_batch_switch, null);


        // Size and centring are applied to the window before the content view is set. WRAP_CONTENT
        // in both directions lets the inflated layout decide how big the dialog is.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.setContentView(view);
        TextView confirm_now = dialog.findViewById(R.id.confirm_now);
        ImageView im_close = dialog.findViewById(R.id.im_close);

        TextView tv_access_text2 = dialog.findViewById(R.id.tv_access_text2);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_batch_instruction);

        BatchInstructionAdapter instructionAdapter =
                new BatchInstructionAdapter(context, BatchModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));


        // Nested scrolling is turned off so the enclosing NestedScrollView scrolls the list
        // together with the rest of the dialog content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(instructionAdapter);


        instructionAdapter.notifyDataSetChanged();

        NestedScrollView nested_batch = dialog.findViewById(R.id.nested_batch);

        // Resets the scroll position so the dialog opens at the top of its content.
        nested_batch.scrollTo(0, 0);

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (callbackListener != null) {
                    // Closing reports false, meaning the user declined the switch.
                    callbackListener.proceedtobuy(false);
                }
                if (dialog != null && dialog.isShowing())
                    dialog.cancel();
            }
        });
        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (callbackListener != null) {
                    // Confirming reports true before the dialog is cancelled, so the listener runs
                    // while the dialog is still showing.
                    callbackListener.proceedtobuy(true);
                }
                if (dialog != null && dialog.isShowing())
                    dialog.cancel();
            }
        });

        dialog.show();


    }

    /**
     * date must be in a form DateUtility.parseDateformate accepts; lang is shown exactly as given.
     */
    public void sucessbatchChange(Context context, String date, String lang, DialogCallbackListener callbackListener) {
        Dialog dialog;

        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);


        } else {

            dialog = new Dialog(context, R.style.Dialog_pre);

        }


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null)

        {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_batch_switch_sucess, null);


        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.setContentView(view);
        TextView confirm_now = dialog.findViewById(R.id.confirm_now);
        TextView tv_access_text2 = dialog.findViewById(R.id.tv_access_text2);

        TextView tv_batch_lang = dialog.findViewById(R.id.tv_batch_lang);
        TextView tv_batch_date = dialog.findViewById(R.id.tv_batch_date);

        tv_access_text2.setText("Your Batch has been switched Successfully");


        tv_batch_lang.setText(lang);


        String txt = "";
        // The label and the date are wrapped in font tags so they get two colours in one TextView.
        // If parsing throws, txt stays empty and the date line is left blank instead of the dialog
        // failing.
        try {
            txt = "<font color=#101010>" + "New Batch Start Date:" + "</font> <font color=#FF4A36>" + DateUtility.parseDateformate(date) + "</font>";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_batch_date.setText(Html.fromHtml(txt));
        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (callbackListener != null) {
                    // The success dialog only acknowledges, so it always reports false, the same
                    // value the confirmation dialog reports on close.
                    callbackListener.proceedtobuy(false);
                }
                if (dialog != null && dialog.isShowing())
                    dialog.cancel();
            }
        });

        dialog.show();
    }
}
