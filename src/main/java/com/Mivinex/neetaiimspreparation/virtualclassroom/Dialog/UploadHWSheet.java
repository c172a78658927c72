/*
 * Shows a bottom sheet with a cancel control and three source choices, and reports the tap to the
 * listener passed to the constructor. Once shown, the window background is cleared and the sheet
 * is forced fully expanded. Each tap dismisses the sheet and then calls proceedtoupload with a
 * flag and a code: cancel sends false and 0, and the linear_camera, linear_photo and
 * linear_file_manager views send true with 1, 2 and 3. On every resume a key listener is installed
 * so that the back key also dismisses the sheet.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.HwDialogCallbackListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.paytm.pgsdk.Log;

import java.util.Objects;

public class UploadHWSheet extends BottomSheetDialogFragment {

  /**
   * Receives the choice. It stays null when the no-argument constructor is used, and then taps
   * only dismiss the sheet.
   */
  private HwDialogCallbackListener hwDialogCallbackListener;

  /**
   * Used when the framework recreates the fragment. No listener is set here, so later choices are
   * not reported.
   */
  public UploadHWSheet() {
  }

  public UploadHWSheet(HwDialogCallbackListener hwDialogCallbackListener) {
    this.hwDialogCallbackListener = hwDialogCallbackListener;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Runs only after the dialog is shown, when the design_bottom_sheet container exists.
    // Expanding it stops the sheet from opening at its collapsed peek height.
    dialog.setOnShowListener(dialogInterface -> {
      BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
      // Throws if the dialog has no window, which ends this show callback before the sheet is
      // expanded.
      Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    });
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.fragment_expire, container, false);
    RelativeLayout rel_cancel = (RelativeLayout) view.findViewById(R.id.rel_cancel);
    LinearLayout linear_camera = (LinearLayout) view.findViewById(R.id.linear_camera);
    LinearLayout linear_phoro = (LinearLayout) view.findViewById(R.id.linear_photo);
    LinearLayout linear_file_manager = (LinearLayout) view.findViewById(R.id.linear_file_manager);

    rel_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Dismissing comes before the callback, so the sheet is already closing when the listener
        // runs. The other three handlers keep the same order.
        dismiss();
        if (hwDialogCallbackListener != null) hwDialogCallbackListener.proceedtoupload(false, 0);
      }
    });

    linear_camera.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
        if (hwDialogCallbackListener != null) hwDialogCallbackListener.proceedtoupload(true, 1);
      }
    });

    linear_phoro.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
        if (hwDialogCallbackListener != null) hwDialogCallbackListener.proceedtoupload(true, 2);
      }
    });

    linear_file_manager.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
        if (hwDialogCallbackListener != null) hwDialogCallbackListener.proceedtoupload(true, 3);
      }
    });

    return view;
  }


  @Override public void onResume() {
    super.onResume();

    // If getDialog returns null, requireNonNull throws and the catch only logs it, so the back key
    // keeps its default behaviour.
    try {
      Objects.requireNonNull(getDialog()).setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Returning true consumes the back key after dismissing. Any other key returns false and
          // is handled as usual.
          if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
          }
          return false;
        }
      });
    } catch (Exception e) {
      Log.e("EM", e.getMessage());
    }
  }
}
