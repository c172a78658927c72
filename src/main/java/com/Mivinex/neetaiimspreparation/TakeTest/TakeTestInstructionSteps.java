/*
 * Shows a full-screen dialog that walks the user through a series of instruction screens by
 * swapping the layout inside one dialog. onCreateDialog builds the dialog on the first layout,
 * colours the three legend labels, sets dialogPos to 1 and wires "got it" to changeView and
 * "abort" to dismiss. Each changeView call picks the next layout from dialogPos, advances the
 * field and wires the buttons again on the new views, and a tap after the last screen dismisses.
 * spannableStyling colours and bolds each label up to its colon. sequenceDialogs is a separate
 * path that replaces the dialog with a fresh one on each step.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.neetaiimspreparation.R;

public class TakeTestInstructionSteps extends DialogFragment {

    /**
     * Number of the next screen changeView will show: 1 to 3 pick a layout, and anything above 3
     * dismisses. onCreateDialog sets it to 1, and each changeView that swaps a layout adds one.
     */
    private int dialogPos;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)

    {
       // The no-title feature is requested before setContentView because Android rejects feature
       // requests once content has been added.
       Dialog dialog = new Dialog(getActivity(), R.style.Dialog_pre_fullscreen);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.quiz_educative_screen);

        // A transparent window background lets only the layout's own drawing show behind the
        // content.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        try {
            TextView tvAttempted = (TextView) dialog.findViewById(R.id.tv_attempted);
            TextView tvActive = (TextView) dialog.findViewById(R.id.tv_active);
            TextView tvSkipped = (TextView) dialog.findViewById(R.id.tv_skipped);

            // Each legend line keeps its label before the colon in #FFC353 bold and leaves the
            // rest of the sentence in the layout's colour.
            spannableStyling(tvAttempted, "Attempted : This Dot denotes you have attempted the question.", "#FFC353");
            spannableStyling(tvActive, "Active : This indicates current question that you have to attempt.", "#FFC353");
            spannableStyling(tvSkipped, "Skipped : This dot indicates the questions that you haven’t attempted.", "#FFC353");
            // Set only after the first screen is styled, so the first "got it" tap moves to
            // quiz_educative_screen1. Building the dialog again resets the sequence here.
            dialogPos = 1;

            TextView tvGotIt = (TextView) dialog.findViewById(R.id.tv_got_it);
            tvGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the tap happens, so the value passed is whatever
                    // earlier taps have advanced it to.
                    changeView(dialogPos,dialog);
                }
            });

            TextView tvAbort = (TextView) dialog.findViewById(R.id.tv_abort);
            tvAbort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });



        }catch(Exception e) {
            // Any exception, such as a null view from a missing id, is logged here and the rest of
            // the wiring in this block is skipped. The dialog is still returned.
            e.printStackTrace();

        }

        return dialog;
    }

    /**
     * The parameter shadows the field: branches test the value passed in, while this.dialogPos++
     * advances the shared field for the next tap. Trace: taps pass 1, 2, 3 and 4 in turn, showing
     * screen1, screen2 and screen3 and leaving the field at 4, and the fourth tap dismisses. A
     * value of 0 or below matches no branch and does nothing.
     */
    private void changeView(int dialogPos, Dialog dialog) {
        if (null != dialog){
            try {
                    if (dialogPos == 1){
                        // setContentView replaces every view, so the listeners set on the previous
                        // layout are gone. Each branch must look up and wire "got it" and "abort"
                        // again.
                        dialog.setContentView(R.layout.quiz_educative_screen1);
                        this.dialogPos++;


                        TextView tvGotIt = (TextView) dialog.findViewById(R.id.tv_got_it);
                        tvGotIt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeView(TakeTestInstructionSteps.this.dialogPos,dialog);
                            }
                        });

                        TextView tvAbort = (TextView) dialog.findViewById(R.id.tv_abort);
                        tvAbort.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    } else if (dialogPos == 2){
                        // Screen 2 also styles its legend lines. The note label is bold white
                        // rather than #FFC353.
                        dialog.setContentView(R.layout.quiz_educative_screen2);
                        this.dialogPos++;

                        TextView tvGotIt = (TextView) dialog.findViewById(R.id.tv_got_it);

                        TextView tvNote = (TextView) dialog.findViewById(R.id.tv_note);
                        TextView tvMarkAns = (TextView) dialog.findViewById(R.id.tv_mark_answer);
                        TextView tvMarkReview = (TextView) dialog.findViewById(R.id.tv_mark_review);

                        spannableStyling(tvMarkAns, "Answered & Mark for Review : This symbol denotes all the questions that you have marked for review.", "#FFC353");
                        spannableStyling(tvMarkReview, "Mark for Review : This symbol denotes all the questions that you have marked for review.", "#FFC353");

                        spannableStyling(tvNote, "Note : All ‘Answered & Mark for Review ‘ will be considered in evaluation that is scores.", "#FFFFFF");


                        tvGotIt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeView(TakeTestInstructionSteps.this.dialogPos,dialog);
                            }
                        });

                        TextView tvAbort = (TextView) dialog.findViewById(R.id.tv_abort);
                        tvAbort.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No null check is needed here because changeView only reaches
                                // this branch after checking that dialog is not null.
                                dialog.dismiss();
                            }
                        });

                    }else if (dialogPos == 3){
                        dialog.setContentView(R.layout.quiz_educative_screen3);
                        this.dialogPos++;


                        TextView tvGotIt = (TextView) dialog.findViewById(R.id.tv_got_it);
                        tvGotIt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeView(TakeTestInstructionSteps.this.dialogPos,dialog);
                            }
                        });

                        TextView tvAbort = (TextView) dialog.findViewById(R.id.tv_abort);
                        tvAbort.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    } else if (dialogPos > 3) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }

                    }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always dismisses the given dialog first, then builds, shows and wires a new dialog for step
     * 1 or 2. Any other position leaves only the dismissal.
     */
    private void sequenceDialogs(Dialog dialog, int dialogPos)
    {
        if (null != dialog) {
            dialog.dismiss();
        }

        if (dialogPos == 1){
            final Dialog stepDialog = new Dialog(getActivity(),R.style.Dialog_pre_fullscreen);
            stepDialog.setContentView(R.layout.quiz_educative_screen1);
            TextView tvMarked = (TextView) stepDialog.findViewById(R.id.tv_marked);
            tvMarked.setText("This will mark the question to review it later , and will not take you to the next question automatically.");

            stepDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            stepDialog.show();


            TextView tvGotIt = (TextView) stepDialog.findViewById(R.id.tv_got_it);
            tvGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Got it" from either step calls back with 2. Each tap dismisses the current
                    // dialog and shows a fresh step-2 dialog on the same layout.
                    sequenceDialogs(stepDialog,2) ;
                }
            });

            TextView tvAbort = (TextView) stepDialog.findViewById(R.id.tv_abort);
            tvAbort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stepDialog.dismiss();
                }
            });


        }else if (dialogPos == 2){
            final Dialog stepDialog = new Dialog(getActivity(),R.style.Dialog_pre_fullscreen);
            stepDialog.setContentView(R.layout.quiz_educative_screen1);
            TextView tvMarked = (TextView) stepDialog.findViewById(R.id.tv_marked);
            tvMarked.setText("This will mark the question to review it later , and will not take to you the next question automatically.");
            stepDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            stepDialog.show();

            TextView tvGotIt = (TextView) stepDialog.findViewById(R.id.tv_got_it);
            tvGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sequenceDialogs(stepDialog,2) ;
                }
            });

            TextView tvAbort = (TextView) stepDialog.findViewById(R.id.tv_abort);
            tvAbort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stepDialog.dismiss();
                }
            });

        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Colours and bolds the span from index 0 up to, but not including, the first colon. In
     * "Attempted : This Dot…" the colon is at index 10, so "Attempted " is styled. A null TextView
     * is skipped.
     */
    private void spannableStyling(TextView tv, String text, String color) {
        if (null != tv){
            try {
                // With no colon, upto is -1 and setSpan throws. The catch then logs it, and the
                // TextView keeps its previous text. A colour string that Color.parseColor cannot
                // read is handled the same way.
                int upto = text.indexOf(":");
                String drawableText = text;
                Spannable wordToSpan = new SpannableString(drawableText);
                wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, upto, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, upto, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordToSpan);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
