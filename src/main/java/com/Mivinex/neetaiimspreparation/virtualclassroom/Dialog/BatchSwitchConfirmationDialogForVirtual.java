/*
 * Builds and shows three modal dialogs for the virtual-classroom batch switch flow: a confirmation
 * that lists batch instructions, a success notice with the new batch's start date, and a notice
 * that free demo access was already used. Each method creates its own Dialog, inflates a layout
 * and fills its views. It then wires buttons that report the user's choice through
 * DialogCallbackListener.proceedtobuy(boolean) before cancelling the dialog. No state is shared
 * between calls, so the methods can be called in any order.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchinstructionModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.BatchInstructionAdapterForVirtual;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Holds no fields, so one instance can serve any number of calls, and every call builds and shows
 * a fresh Dialog.
 */
public class BatchSwitchConfirmationDialogForVirtual {

    /**
     * Shows the instructions in a vertical list. The close icon reports false and the confirm
     * button reports true, and both then cancel the dialog.
     */
    public void batchChangeConfirmation(Context context, ArrayList<BatchinstructionModel> batchinstructionModels, int old_batch, final DialogCallbackListener callbackListener) {

        final Dialog batchDialog = new Dialog(context, R.style.DialogTheme);
        // Window features must be requested before setContentView adds content, so this runs
        // first.
        batchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (batchDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            batchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With outside touch and the back key both disabled, the two buttons below are the only
        // way to close this dialog. This means the callback always gets an answer.
        batchDialog.setCanceledOnTouchOutside(false);
        batchDialog.setCancelable(false);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_batch_switch, null);
        // WRAP_CONTENT on both axes sizes the window to the inflated layout, and CENTER keeps it
        // mid-screen.
        batchDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        batchDialog.getWindow().setGravity(Gravity.CENTER);
        batchDialog.setContentView(v);

        ImageView imageView = (ImageView) batchDialog.findViewById(R.id.im_close);
        TextView dialog_batch_button = (TextView) batchDialog.findViewById(R.id.confirm_now);
        TextView congrats_text = (TextView) batchDialog.findViewById(R.id.tv_access_text2);
        RecyclerView recycler_instruction = (RecyclerView) batchDialog.findViewById(R.id.recycler_batch_instruction);

        BatchInstructionAdapterForVirtual batchInstructionAdapter = new BatchInstructionAdapterForVirtual(context, batchinstructionModels);
        recycler_instruction.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // NestedScrollView rather than inside it.
        recycler_instruction.setNestedScrollingEnabled(false);
        recycler_instruction.setAdapter(batchInstructionAdapter);
        batchInstructionAdapter.notifyDataSetChanged();

        NestedScrollView nested_batch = (NestedScrollView) batchDialog.findViewById(R.id.nested_batch);
        // Resets the scroll position so the first instruction is visible when the dialog opens.
        nested_batch.scrollTo(0, 0);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is null-checked, so a caller may pass null and the dialog still
                // closes.
                if (callbackListener != null)
                    callbackListener.proceedtobuy(false);

                // The isShowing check keeps cancel from acting on a dialog that is already closed.
                if (batchDialog != null && batchDialog.isShowing())
                    batchDialog.cancel();


            }
        });

        dialog_batch_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // True is the only value that signals the user confirmed the switch.
                if (callbackListener != null)
                    callbackListener.proceedtobuy(true);

                if (batchDialog != null && batchDialog.isShowing())
                    batchDialog.cancel();

            }
        });

        // Shown last, after every view and listener is wired.
        batchDialog.show();
    }


    /**
     * Shows batch_name and the formatted start date. The single button reports false and then
     * closes the dialog, which cannot be dismissed any other way.
     */
    public void sucessbatchChange(Context context, String batch_start_date, String batch_name, int status_batch, final DialogCallbackListener callbackListener) {

        final Dialog successFullyDialog = new Dialog(context, R.style.DialogTheme);
        successFullyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (successFullyDialog.getWindow() != null) {
            successFullyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        successFullyDialog.setCanceledOnTouchOutside(false);
        successFullyDialog.setCancelable(false);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_batch_switch_sucess, null);
        successFullyDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        successFullyDialog.getWindow().setGravity(Gravity.CENTER);
        successFullyDialog.setContentView(v);

        TextView dialog_batch_button = (TextView) successFullyDialog.findViewById(R.id.confirm_now);
        // A status_batch of 1 keeps the layout's button colour. Any other value, such as 0 or 2,
        // paints the button with the hex colour below.
        if (status_batch != 1) {
            String appPrimaryColor2 = "#FFAE1F";
            dialog_batch_button.setBackgroundColor(Color.parseColor(appPrimaryColor2));
        }
        TextView tv_access_text2 = (TextView) successFullyDialog.findViewById(R.id.tv_access_text2);
        TextView tv_batch_lang = (TextView) successFullyDialog.findViewById(R.id.tv_batch_lang);
        TextView tv_batch_date = (TextView) successFullyDialog.findViewById(R.id.tv_batch_date);

        tv_access_text2.setText("Success");
        tv_batch_lang.setText(batch_name);
        // If parsing throws ParseException, spannedStr stays empty, so the date line shows no text
        // instead of crashing.
        String spannedStr = "";
        try {
            // The font tags colour the label dark and the date red-orange, and Html.fromHtml turns
            // them into styled text.
            spannedStr = "<font color=#101010>New Batch Start Date:</font> <font color=#FF4A36>" + DateUtility.parseDateformate(batch_start_date) + "</font>";
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tv_batch_date.setText(Html.fromHtml(spannedStr));

        dialog_batch_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (callbackListener != null)
                    callbackListener.proceedtobuy(false);

                if (successFullyDialog != null && successFullyDialog.isShowing())
                    successFullyDialog.cancel();

            }
        });

        successFullyDialog.show();
    }


    /**
     * Tells the user that demo access for batch_lang was already used. Only the enroll button
     * calls the listener, passing false.
     */
    public void showAlreadyAcessFreeTrailDialog(Context context, String batch_lang, int status_batch, final DialogCallbackListener callbackListener) {

        final Dialog successFullyDialog = new Dialog(context, R.style.DialogTheme);
        successFullyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (successFullyDialog.getWindow() != null) {
            successFullyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Unlike the other two dialogs, this one closes on an outside touch or the back key. No
        // cancel listener is set, so dismissing it that way never reaches the callback.
        successFullyDialog.setCanceledOnTouchOutside(true);
        successFullyDialog.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_already_free, null);
        successFullyDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        successFullyDialog.getWindow().setGravity(Gravity.CENTER);
        successFullyDialog.setContentView(v);

        TextView dialog_batch_button = (TextView) successFullyDialog.findViewById(R.id.tv_enroll_batch);
        TextView tv_access_text1 = (TextView) successFullyDialog.findViewById(R.id.tv_access_text1);
        TextView tv_access_text2 = (TextView) successFullyDialog.findViewById(R.id.tv_access_text2);
        TextView tv_batch_date = (TextView) successFullyDialog.findViewById(R.id.tv_batch_date);
        // For example, a batch_lang of "11" gives "You have already availed free demo access for
        // Class 11."
        tv_access_text2.setText("You have already availed free demo access for Class " + batch_lang + ".");

        dialog_batch_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null) {
                    // Reports false, the same value the confirmation dialog's close icon sends.
                    callbackListener.proceedtobuy(false);
                }

                if (successFullyDialog != null && successFullyDialog.isShowing())
                    successFullyDialog.cancel();

            }
        });

        successFullyDialog.show();
    }

}
