/*
 * Lets the user pick course types and subjects to filter the continue-watching list and returns
 * the choice to the calling screen. Apply passes only when at least one of the six boxes is
 * checked. It then puts one boolean extra per box in a result intent, sets the result code
 * ContinueWatchVideoActivity.APPLY_FILTER and finishes. Reset unchecks everything without leaving,
 * and back leaves with no result, which the caller sees as cancelled.
 */
package com.Mivinex.neetaiimspreparation.continueWachVideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;

public class ContinueWatchFilterActivity extends AppCompatActivity {
    private ImageView btn_back;
    private TextView tv_title;
    private TextView reset_all_text;
    private Button apply_filter_button;
    private CheckBox short_term_checkbox;
    private CheckBox long_term_checkbox;
    private CheckBox topic_wise_checkbox;
    private CheckBox physics_checkbox;
    private CheckBox chemistry_checkbox;
    private CheckBox maths_checkbox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_watch_filter);
        btn_back = findViewById(R.id.btn_back);
        tv_title = findViewById(R.id.tv_title);
        reset_all_text = findViewById(R.id.reset_all_text);
        apply_filter_button = findViewById(R.id.apply_filter_button);
        short_term_checkbox = findViewById(R.id.short_term_checkbox);
        long_term_checkbox = findViewById(R.id.long_term_checkbox);
        topic_wise_checkbox = findViewById(R.id.topic_wise_checkbox);
        physics_checkbox = findViewById(R.id.physics_checkbox);
        chemistry_checkbox = findViewById(R.id.chemistry_checkbox);
        maths_checkbox = findViewById(R.id.maths_checkbox);
        btn_back.setOnClickListener(onClickListener);
        reset_all_text.setOnClickListener(onClickListener);
        apply_filter_button.setOnClickListener(onClickListener);

    }

    /**
     * One listener serves the back, reset and apply views, dispatching on view id.
     */
    View.OnClickListener onClickListener = v -> {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.reset_all_text) {
            resetAll();
        } else if (v.getId() == R.id.apply_filter_button) {
            applyFilter();
        }
    };

    private void applyFilter(){
        if (filterValidate()){
            Intent intent = new Intent();
            // These extra keys must match the ones ContinueWatchVideoActivity.onActivityResult
            // reads; a key it cannot find reads there as false.
            intent.putExtra("IS_SHORT_TERM",short_term_checkbox.isChecked());
            intent.putExtra("IS_LONG_TERM",long_term_checkbox.isChecked());
            intent.putExtra("IS_TOPIC_WISE",topic_wise_checkbox.isChecked());

            intent.putExtra("IS_PHYSICS",physics_checkbox.isChecked());
            intent.putExtra("IS_CHEMISTRY",chemistry_checkbox.isChecked());
            intent.putExtra("IS_MATHS",maths_checkbox.isChecked());
            // The result code is the caller's request-code constant rather than RESULT_OK; the
            // caller treats any result other than RESULT_CANCELED as a filter.
            setResult(ContinueWatchVideoActivity.APPLY_FILTER,intent);
            finish();
        }
        else{
            // Shown only when nothing is checked; a single course type or a single subject is
            // enough to pass.
            Toast.makeText(this, "Please choose Courses and Subjects", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when any box is checked, e.g. only Physics checked gives true; course and subject boxes
     * are not required together.
     */
    private boolean filterValidate(){
        return (short_term_checkbox.isChecked() ||
                long_term_checkbox.isChecked()|| topic_wise_checkbox.isChecked()||
                physics_checkbox.isChecked()|| chemistry_checkbox.isChecked()||
                maths_checkbox.isChecked());
    }


    /**
     * Only clears the boxes; the screen stays open and nothing is returned until Apply or back.
     */
    private void resetAll(){
        short_term_checkbox.setChecked(false);
        long_term_checkbox.setChecked(false);
        topic_wise_checkbox.setChecked(false);

        physics_checkbox.setChecked(false);
        chemistry_checkbox.setChecked(false);
        maths_checkbox.setChecked(false);
    }
}
