/*
 * First step of collecting exam details. The user types an application number and picks a date of
 * birth. On Next, both are validated and the container is replaced with ExamPhotoFragment carrying
 * the trimmed values; the transaction is added to the back stack so Back returns here. A text
 * watcher updates the hint under the number as the user types. The date picker accepts only dates
 * before today and writes them into tv_dob as MM/dd/yyyy.
 */
package com.Mivinex.neetaiimspreparation.examDetails.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ExamNumberDetailFragment extends Fragment {

    public static ExamNumberDetailFragment newInstance() {
        return new ExamNumberDetailFragment();
    }

    private Button btn_next_number;

    private EditText ed_application_number;

    private TextView tv_dob, tv_exam_detail_year;
    private ImageView im_dob;
    private TextView view_number_hint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_number_details, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(getActivity());

        if (view != null) {
            btn_next_number = view.findViewById(R.id.btn_next_number);

            ed_application_number = view.findViewById(R.id.ed_application_number);

            tv_dob = view.findViewById(R.id.tv_dob);
            im_dob = view.findViewById(R.id.im_dob);
            view_number_hint = view.findViewById(R.id.view_number_hint);
            tv_exam_detail_year = view.findViewById(R.id.tv_exam_detail_year);

            tv_exam_detail_year.setText("Please take a moment to share your details");

            im_dob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dobPickerDialog();
                }
            });

            btn_next_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: empty number, then length under 12, then empty date of
                    // birth. Only the first failure is shown. The length check counts untrimmed
                    // text, so eleven digits plus a trailing space pass, and the trimmed
                    // eleven-digit value is handed on.
                    if (ed_application_number.getText().toString().trim().equalsIgnoreCase("") || ed_application_number.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getContext(), "Please enter application number", Toast.LENGTH_SHORT).show();
                    } else if (ed_application_number.getText().toString().length() < 12) {
                        Toast.makeText(getContext(), "Please enter valid application number", Toast.LENGTH_SHORT).show();
                    } else if (tv_dob.getText().toString().trim().equalsIgnoreCase("") || tv_dob.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getContext(), "Please enter date of birth", Toast.LENGTH_SHORT).show();
                    } else {
                        ExamPhotoFragment examPhotoFragment = ExamPhotoFragment.newInstance(ed_application_number.getText().toString().trim(), tv_dob.getText().toString().trim());

                        // Replaces whatever is in container_exam_detail. The back-stack name
                        // "ExamPhoto" lets a later pop by name return to this screen.
                        FragmentTransaction fragmentTransaction = getFragmentManager()
                                .beginTransaction();
                        fragmentTransaction.replace(R.id.container_exam_detail, examPhotoFragment);
                        fragmentTransaction.addToBackStack("ExamPhoto");
                        fragmentTransaction.commit();
                    }
                }
            });

            ed_application_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Under 12 characters, the label text is cleared so its hint shows. At 12 or
                    // more, the label text is shown instead.
                    if (editable.length() < 12) {
                        view_number_hint.setText("");
                        view_number_hint.setHint("Enter a valid application number");
                    } else {
                        view_number_hint.setText("Application Number for NEET 2021 exam");
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a date picker set to today. The listener rejects today and any future date.
     */
    private void dobPickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int yearDob, int monthDob, int dayOfMonth) {
                    // Today is formatted to "d-M-yyyy" and parsed back, which drops the time of
                    // day. Both dates then compare at midnight, so picking today gives equal dates
                    // and is rejected.
                    SimpleDateFormat dateFormatCurrent = new SimpleDateFormat("d-M-yyyy");

                    String dateEntered = dateFormatCurrent.format(calendar.getTime());
                    // The picker's month is zero-based, so 1 is added before parsing.
                    String dobEntered = dayOfMonth + "-" + (monthDob + 1) + "-" + yearDob;

                    try {
                        Date dateCurrent = dateFormatCurrent.parse(dateEntered);
                        Date dateEnteredObj = dateFormatCurrent.parse(dobEntered);

                        // Only a strictly earlier date is accepted. Both a future date and today
                        // show the same invalid-date toast.
                        if (dateCurrent.after(dateEnteredObj)) {
                            try {
                                String dayChanged = "";
                                String monthChanged = "";
                                // Day and month are padded to two digits. For example, dayOfMonth
                                // 7 and monthDob 2 give "03/07/" followed by the year.
                                if (dayOfMonth < 10) {
                                    dayChanged = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    dayChanged = String.valueOf(dayOfMonth);
                                }
                                if ((monthDob + 1) < 10) {
                                    monthChanged = "0" + String.valueOf((monthDob + 1));
                                } else {
                                    monthChanged = String.valueOf((monthDob + 1));
                                }

                                tv_dob.setText(monthChanged + "/" + dayChanged + "/" + String.valueOf(yearDob));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (dateCurrent.before(dateEnteredObj)) {
                            Toast.makeText(getContext(), LanguageConstants.enter_valid_date_of_birth, Toast.LENGTH_LONG).show();
                        } else if (dateCurrent.equals(dateEnteredObj)) {
                            Toast.makeText(getContext(), LanguageConstants.enter_valid_date_of_birth, Toast.LENGTH_LONG).show();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, year, month, day);
            // Cancelling just dismisses the dialog and leaves tv_dob unchanged.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
