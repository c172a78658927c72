/*
 * Builds and shows a modal summary before a test starts, with title, question count, duration in
 * minutes and instructions rendered as styled text. The caller passes a StartTestListener, which
 * is invoked only when the user taps the start button; the cross icon closes the dialog without
 * calling it.
 */
package com.torvirix;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.TestEngineModel;
import com.torvirix.utils.UtilsFunction;

import java.util.concurrent.TimeUnit;

public class StartTestDialog {


    public void showStartTestDialog(Context context, TestEngineModel model,TestEngineMode mode,StartTestListener startTestListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The style depends on device class, matching the terms popup used in InstructionActivity.
        if (UtilsFunction.isTabletDevice(context)){
            dialog = new Dialog(context, R.style.TabLayoutDialog);
        }else{
            dialog = new Dialog(context, R.style.MobileDialog);
        }
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        View v = LayoutInflater.from(context).inflate(R.layout.dialog_start_test, null);
        // Wrap-content size with centre gravity keeps the dialog compact and centred rather than
        // full-width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(v);

        TextView titleTV = dialog.findViewById(R.id.txt_title);
        TextView subjectTV = dialog.findViewById(R.id.txt_sub_subject);
        TextView totalQuestionTv = dialog.findViewById(R.id.txt_total_questions);
        TextView totalMarksTv = dialog.findViewById(R.id.txt_min);
        TextView instructionTv = dialog.findViewById(R.id.instructions_text);
        LinearLayout attemptLayout = dialog.findViewById(R.id.layer_two);

        // Html.fromHtml turns the instruction markup into spanned text in a plain TextView, not a
        // WebView.
        instructionTv.setText(Html.fromHtml(model.getPaperJsonModel().getInstruction()));

        // Both adaptive modes hide the layer_two block. Every other mode leaves it visible.
        if (mode==TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || mode==TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE){
            attemptLayout.setVisibility(View.GONE);
        }

        titleTV.setText(model.getPaperJsonModel().getTitle());
        totalQuestionTv.setText(String.valueOf(model.getPaperJsonModel().getTotalQuestion()));
        // The duration is read as milliseconds and truncated to whole minutes, so 5,400,000 shows
        // 90 and 119,999 shows 1.
        totalMarksTv.setText("" + TimeUnit.MILLISECONDS.toMinutes(model.getPaperJsonModel().getTimeDuration()));
        subjectTV.setVisibility(View.GONE);

        Dialog finalDialog = dialog;
        ((ImageView) v.findViewById(R.id.cross_icon)).setOnClickListener(view -> {
            finalDialog.dismiss();
        });



        ((TextView) dialog.findViewById(R.id.start_test)).setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, so it is gone by the time the
            // listener starts the test.
            finalDialog.dismiss();
            startTestListener.startTest();
        });

        if (!dialog.isShowing()) {
            dialog.show();
            // Gravity is set again after show, so the window is still centred once it is
            // displayed.
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Callback for the start button, invoked at most once per tap after the dialog closes.
     */
    public interface StartTestListener {
        void startTest();
    }

}
