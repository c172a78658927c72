/*
 * Lets the user pick a filter type with a radio group (lecture or test), shows the matching panel
 * of checkboxes, and returns the choice to the calling screen. onCreate wires the views and starts
 * with both panels hidden and Apply disabled. Selecting a type in the radio group re-enables
 * Apply. Apply joins the labels of the ticked boxes with getData and hands them back as an
 * activity result before finishing. Reset All clears every selection and returns the screen to its
 * starting state.
 */
package com.Mivinex.neetaiimspreparation.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public class FilterPlaylistActivity extends AppCompatActivity {

    /**
     * Holds exactly one choice at a time, and its listener is what reveals the lecture or test
     * panel.
     */
    private RadioGroup filter_radio_group;
    private Button apply_filter_button;

    TextView tv_title;
    ImageView btn_back;
    TextView txt_reset_all;
    /**
     * Test papers use the first two boxes and lecture subjects use the rest; getData only reads
     * the group that belongs to the checked radio button.
     */
    CheckBox previous_year_paper_checkbox,predefined_paper_checkbox, physics_lec_checkbox, chemistry_lec_checkbox, mathematics_lec_checkbox, zooogy_lec_checkbox, botany_lec_checkbox;
    private RadioButton lec_filter, test_filter;
    private LinearLayout test_filter_layout, lec_filter_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        setContentView(R.layout.activity_filter_playlist);
        apply_filter_button = findViewById(R.id.apply_filter_button);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(LanguageConstants.filters);
        btn_back = findViewById(R.id.btn_back);

        test_filter_layout = findViewById(R.id.test_filter_layout);
        lec_filter_layout = findViewById(R.id.lec_filter_layout);
        lec_filter = findViewById(R.id.lec_filter);
        test_filter = findViewById(R.id.test_filter);
        txt_reset_all = findViewById(R.id.txt_reset_all);


        // The listener is attached before anything is checked, so it first fires on user input or
        // on clearCheck during reset.
        filter_radio_group = findViewById(R.id.filter_radio_group);
        filter_radio_group.setOnCheckedChangeListener(filterRadioGroupListener);

        test_filter_layout.setVisibility(View.GONE);
        lec_filter_layout.setVisibility(View.GONE);

        apply_filter_button.setOnClickListener(onClickListener);
        btn_back.setOnClickListener(onClickListener);
        txt_reset_all.setOnClickListener(onClickListener);

        previous_year_paper_checkbox = findViewById(R.id.previous_year_paper_checkbox);
        predefined_paper_checkbox = findViewById(R.id.predefined_paper_checkbox);
        physics_lec_checkbox = findViewById(R.id.physics_lec_checkbox);
        chemistry_lec_checkbox = findViewById(R.id.chemistry_lec_checkbox);
        mathematics_lec_checkbox = findViewById(R.id.mathematics_lec_checkbox);
        zooogy_lec_checkbox = findViewById(R.id.zooogy_lec_checkbox);
        botany_lec_checkbox = findViewById(R.id.botany_lec_checkbox);

        // Apply stays disabled until a filter type is chosen, because with no type selected
        // getData can only return an empty string.
        filterButtonListener(false);

        apply_filter_button.setText(LanguageConstants.apply);
        txt_reset_all.setText(LanguageConstants.reset_all);

        // On tablets the radio labels get a leading space; otherwise the same text is used.
        if (Device_info.isTablet(this)) {
            lec_filter.setText(" " + LanguageConstants.lecture);
            test_filter.setText(" " + LanguageConstants.test);
        } else {
            lec_filter.setText(LanguageConstants.lecture);
            test_filter.setText(LanguageConstants.test);
        }

    }


    /**
     * Builds the result by appending each ticked label followed by "_", in the fixed order shown
     * below. For example, if physics and botany are ticked under lecture, the result is the
     * physics label, "_", the botany label, "_", with a trailing underscore. The result is an
     * empty string when nothing is ticked or no type is selected.
     */
    private String getData() {
        String data = "";
        if (test_filter.isChecked()) {
            // The first match assigns instead of appending, which is equivalent because data is
            // still empty at that point.
            if (previous_year_paper_checkbox.isChecked())
                data = previous_year_paper_checkbox.getText().toString() + "_";
            if (predefined_paper_checkbox.isChecked())
                data = data + predefined_paper_checkbox.getText().toString() + "_";
        }
        else if(lec_filter.isChecked()) {
            if(physics_lec_checkbox.isChecked())
                data = physics_lec_checkbox.getText().toString() + "_";
            if(chemistry_lec_checkbox.isChecked())
                data = data + chemistry_lec_checkbox.getText().toString() + "_";
            if(mathematics_lec_checkbox.isChecked())
                data = data + mathematics_lec_checkbox.getText().toString() + "_";
            // Botany is appended before zoology, so the order here differs from the order of the
            // field declarations.
            if(botany_lec_checkbox.isChecked())
                data = data + botany_lec_checkbox.getText().toString() + "_";
            if(zooogy_lec_checkbox.isChecked())
                data = data + zooogy_lec_checkbox.getText().toString() + "_";
        }

        return data;
    }

    private RadioGroup.OnCheckedChangeListener filterRadioGroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // During reset, clearCheck reports the ID -1, which matches no view, so this guard
            // keeps Apply disabled after a reset.
            RadioButton radioButton = group.findViewById(checkedId);
            if(null != radioButton) {
                filterButtonListener(true);
                if(checkedId == R.id.test_filter) {
                    test_filter_layout.setVisibility(View.VISIBLE);
                    lec_filter_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.lec_filter) {
                    botany_lec_checkbox.setVisibility(View.VISIBLE);
                    zooogy_lec_checkbox.setVisibility(View.VISIBLE);

                    // In lecture mode the mathematics box is hidden while botany and zoology are
                    // shown, so the user can only tick physics, chemistry, botany or zoology.
                    mathematics_lec_checkbox.setVisibility(View.GONE);

                    lec_filter_layout.setVisibility(View.VISIBLE);
                    test_filter_layout.setVisibility(View.GONE);
                }
            }
        }

    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.apply_filter_button) {

                if (getData() == null || getData().isEmpty()) {   // Error Message when No checklists has tick
                    // An empty selection shows a paper error in test mode and a lecture error in
                    // any other mode.
                    if (test_filter.isChecked())
                        Toast.makeText(FilterPlaylistActivity.this, LanguageConstants.select_paper_error, Toast.LENGTH_SHORT).show();
                    else {
                        Toast.makeText(FilterPlaylistActivity.this, LanguageConstants.select_lecture_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent();
                    // The caller reads the type flag and the joined labels under these two keys,
                    // and must test for result code 116 rather than RESULT_OK.
                    intent.putExtra("is_test_filter_key", test_filter.isChecked());
                    intent.putExtra("filter_data_key", getData());
                    Log.e("DEBUG_FILTER_DATA", getData());
                    setResult(116, intent);
                    finish();
                }
            } else if (v.getId() == R.id.btn_back) {
                // Going back finishes the activity without calling setResult, so no filter extras
                // reach the caller.
                onBackPressed();
            } else if (v.getId() == R.id.txt_reset_all) {
                // Both radio buttons are unchecked and the group's selection is cleared, which
                // leaves neither selected, and Apply is disabled again until a new type is picked.
                test_filter.setSelected(false);
                test_filter.setChecked(false);
                lec_filter.setSelected(false);
                lec_filter.setChecked(false);
                filter_radio_group.clearCheck();
                filterButtonListener(false);
                // Boxes in both panels are cleared, so a later switch of type does not carry over
                // old ticks.
                previous_year_paper_checkbox.setChecked(false);
                predefined_paper_checkbox.setChecked(false);
                physics_lec_checkbox.setChecked(false);
                chemistry_lec_checkbox.setChecked(false);
                mathematics_lec_checkbox.setChecked(false);
                zooogy_lec_checkbox.setChecked(false);
                botany_lec_checkbox.setChecked(false);

                test_filter_layout.setVisibility(View.GONE);
                lec_filter_layout.setVisibility(View.GONE);

                Toast.makeText(FilterPlaylistActivity.this, LanguageConstants.filter_reset_txt, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Dims the button to half opacity while it is disabled, in addition to blocking clicks.
     */
    private void filterButtonListener(boolean isEnable) {
        if(isEnable) {
            apply_filter_button.setAlpha(1f);
            apply_filter_button.setEnabled(true);
        } else {
            apply_filter_button.setAlpha(.5f);
            apply_filter_button.setEnabled(false);
        }
    }
}
