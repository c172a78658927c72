/*
 * Shows a bottom sheet telling the user they have used up their allowed batch switches, with a
 * close button that dismisses it. Each time the dialog is shown, its window background is made
 * transparent and the sheet is forced open to its expanded state. This way the whole message is
 * visible at once rather than starting as a partly peeking sheet.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class CountExceedBottomSheet extends BottomSheetDialogFragment {
    Context context;

    public CountExceedBottomSheet(Context context) {

        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Runs every time the dialog is shown. requireNonNull makes a missing window fail right
        // here instead of later.
        dialog.setOnShowListener(d -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
            Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setupFullHeight(bottomSheetDialog);
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.count_exceed_layout, container, false);

        ImageView im_close = view.findViewById(R.id.im_close);

        TextView tv_oops = view.findViewById(R.id.tv_oops);

        TextView tv_oops_meassage = view.findViewById(R.id.tv_oops_meassage);

        // The limit text is built as HTML so the count can be coloured and italicised apart from
        // the rest of the sentence.
        tv_oops_meassage.setText(Html.fromHtml("<font color=#101010>" + "You can switch your batch only " + "</font> <font color=#FF4A36><i>" + " twice " + "</i></font>" + "<font color=#101010>" + "in a period of 3 months." + "</font>"));

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Dismissing the fragment also removes its dialog; this button is the only close
                // action this class sets up.
                dismiss();
            }
        });
        return view;
    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        bottomSheet.setLayoutParams(layoutParams);
        // STATE_EXPANDED opens the sheet at its full content height instead of stopping at the
        // peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
