/*
 * Lets the user move an exam to another date and time slot chosen from options passed in by the
 * caller, then submits the change. onCreate reads the slot options and the current start and end
 * times from the intent, shows the current date and time, and fills a date spinner with a
 * placeholder row followed by one formatted date per option. Choosing a date rebuilds the slot
 * spinner from that option's slots. Choosing a slot enables the confirm button, which sends the
 * raw date and slot through UpdateEyseExamSlot. On success it shows a confirmation dialog whose
 * callback closes the screen.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.dialog.SlotSwitchConfirmationDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SlotModel;
import com.Mivinex.neetaiimspreparation.eyseReport.tasks.UpdateEyseExamSlot;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.text.ParseException;
import java.util.ArrayList;

public class EyseChangeExamSlotActivity extends AppCompatActivity {
    /**
     * One entry per selectable date, in the same order as the date spinner rows that follow its
     * placeholder.
     */
    private ArrayList<AvailableSlotsModel> slotsModelArrayList;
    private Button confirm_now;
    /**
     * selected_date keeps the model's raw exam date, not the formatted spinner text, and
     * selected_slot keeps the slot string; both stay null until the user picks, and the confirm
     * handler checks both.
     */
    private String start_date, end_date, selected_date, selected_slot;
    private Spinner spinner_exam_slot;
    /**
     * Backing list of the slot spinner, rebuilt on each date choice, with its placeholder always
     * at index 0.
     */
    private ArrayList<String> slotlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyse_change_exam_slot);
        new PreventScreenCapture(this);

        ArrayList<String> datelist = new ArrayList<>();
        slotlist = new ArrayList<>();
        LinearLayout img_btn_back = (LinearLayout) findViewById(R.id.img_btn_back);
        TextView tv_current_exam_date = (TextView) findViewById(R.id.tv_current_exam_date);
        TextView tv_current_exam_slot = (TextView) findViewById(R.id.tv_current_exam_slot);
        confirm_now = (Button) findViewById(R.id.confirm_now);
        Spinner spinner_date = (Spinner) findViewById(R.id.spinner_date);
        spinner_exam_slot = (Spinner) findViewById(R.id.spinner_exam_slot);
        // Starts empty so the list exists when the extra is absent; the size check further down
        // also guards a null coming from the extra.
        slotsModelArrayList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("availableSlotsModels")) {
                // Unchecked cast: the caller must put a serializable ArrayList of
                // AvailableSlotsModel under this key.
                slotsModelArrayList = (ArrayList<AvailableSlotsModel>) intent.getSerializableExtra("availableSlotsModels");
            }
            if (intent.hasExtra("start_date")) {
                start_date = intent.getStringExtra("start_date");
                StaticUtilCommon.printLog("EM", "EyseChangeExamSlotActivity start_date " + start_date);
            }
            if (intent.hasExtra("end_date")) {
                end_date = intent.getStringExtra("end_date");
                StaticUtilCommon.printLog("EM", "EyseChangeExamSlotActivity end_date " + end_date);
            }
        }

        // The confirm button starts dimmed and disabled until a real slot is chosen.
        filterButtonListener(false);

        // The current date and time labels are filled only when both start and end are non-empty;
        // otherwise they keep the layout's text.
        if (start_date != null && !start_date.isEmpty()) {
            if (end_date != null && !end_date.isEmpty()) {
                tv_current_exam_date.setText(setEysePaperdate(start_date, end_date));
                tv_current_exam_slot.setText(setEysePapertime(start_date, end_date));
            }

        }

        // With no slot options, the date spinner gets no adapter and nothing can be selected.
        if (slotsModelArrayList != null && slotsModelArrayList.size() > 0) {
            datelist.clear();
            datelist.add("Select Date");
            for (int i = 0; i < slotsModelArrayList.size(); i++) {
                // A date that fails to parse is printed and gets no spinner row.
                try {
                    datelist.add(DateUtility.parseDateformate(slotsModelArrayList.get(i).getExam_date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            ArrayAdapter<String> course_spinner_adapter_date = new ArrayAdapter<>(this, R.layout.custom_spinner_dropdown_item, datelist);
            course_spinner_adapter_date.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
            spinner_date.setAdapter(course_spinner_adapter_date);
            spinner_date.setClickable(true);
            spinner_date.setEnabled(true);
            // The slot spinner stays off until a real date is chosen, since it has no rows yet.
            spinner_exam_slot.setEnabled(false);
            spinner_exam_slot.setClickable(false);
        }

        spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the "Select Date" placeholder
                if (i > 0) {
                    // Position i maps to list entry i - 1 because of the placeholder; for example,
                    // picking row 1 reads slotsModelArrayList.get(0).
                    selected_date = slotsModelArrayList.get(i - 1).getExam_date();
                    // selected_date is already set at this point, even when this date has no
                    // slots; in that case the slot spinner keeps whatever adapter and state it had
                    // before.
                    if (slotsModelArrayList.get(i - 1) != null && slotsModelArrayList.get(i - 1).getSlotModels() != null && slotsModelArrayList.get(i - 1).getSlotModels().size() > 0) {
                        // Setting a fresh adapter puts the slot spinner back on its placeholder
                        // row.
                        slotlist.clear();
                        slotlist.add("Select Exam Slot");
                        for (int slot = 0; slot < slotsModelArrayList.get(i - 1).getSlotModels().size(); slot++) {
                            slotlist.add(slotsModelArrayList.get(i - 1).getSlotModels().get(slot).getSlot());
                        }
                        ArrayAdapter<String> course_spinner_adapter_slot = new ArrayAdapter<>(EyseChangeExamSlotActivity.this, R.layout.custom_spinner_dropdown_item, slotlist);
                        course_spinner_adapter_slot.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
                        spinner_exam_slot.setAdapter(course_spinner_adapter_slot);
                        spinner_exam_slot.setEnabled(true);
                        spinner_exam_slot.setClickable(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_exam_slot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    filterButtonListener(true);
                    // The slot spinner's positions match slotlist directly, so index i needs no
                    // offset, unlike the date spinner.
                    selected_slot = slotlist.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        img_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either selection is missing or empty, the click does nothing.
                if (selected_date != null && !selected_date.isEmpty() && selected_slot != null && !selected_slot.isEmpty()) {
                    new UpdateEyseExamSlot(EyseChangeExamSlotActivity.this, selected_date, selected_slot, new SuccessResponseDialog() {
                        @Override
                        public void onSuccess(String result) {
                            SlotSwitchConfirmationDialog slotSwitchConfirmationDialog = new SlotSwitchConfirmationDialog();
                            // The screen closes once the dialog calls back, whatever value
                            // isProceed has.
                            slotSwitchConfirmationDialog.slotChangesSucess(EyseChangeExamSlotActivity.this, selected_date, selected_slot, new DialogCallbackListener() {
                                @Override
                                public void proceedtobuy(Boolean isProceed) {
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opacity 1.0 marks the button active and 0.5 marks it disabled, alongside its enabled state.
     */
    private void filterButtonListener(boolean enable) {
        if (enable) {
            confirm_now.setAlpha(1.0f);
            confirm_now.setEnabled(true);
        } else {
            confirm_now.setAlpha(0.5f);
            confirm_now.setEnabled(false);
        }
    }

    /**
     * Builds the time-of-day text from start and end via DateUtility; on a ParseException it
     * returns an empty string, so the label goes blank.
     */
    private String setEysePapertime(String start_date, String end_date) {
        String formattdate = "";
        try {
            formattdate = DateUtility.dateFormatTime(start_date, end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattdate;
    }

    /**
     * Same as setEysePapertime, but returns only the date part; it also returns an empty string
     * when parsing fails.
     */
    private String setEysePaperdate(String start_date, String end_date) {
        String formattdate = "";
        try {
            formattdate = DateUtility.dateFormatOnlyDate(start_date, end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattdate;
    }
}
