/*
 * Hosts the homework or worksheet subject list. onCreate applies UtilCommon configuration, then
 * initView binds the header views and calls loadSubjectFragment. That method copies the serviceId,
 * batchId and homework_or_worksheet extras into a Bundle for a HomeworkSubjectFragment and picks
 * the header texts from the mode. The fragment goes on the back stack, but onBackPressed finishes
 * the activity after the default handling, so one back press leaves the screen.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.fragments.HomeworkSubjectFragment;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class HomeAssignmentActivity extends AppCompatActivity {

    private TextView tv_sub_header, tv_header;
    private String batchId;
    private String homeworkServiceId;
    /**
     * Defaults to "unknown", which falls into the worksheet branch when the extra is absent.
     */
    private String homework_or_worksheet = "unknown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_assignment);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);
        initView();
    }


    private void initView() {
        tv_sub_header = findViewById(R.id.tvSubHeader);
        tv_header = findViewById(R.id.tvHeader);
        ImageView iv_back = findViewById(R.id.back);
        iv_back.setOnClickListener(view -> onBackPressed());
        loadSubjectFragment();
    }


    private void loadSubjectFragment() {
        // Missing extras leave batchId and homeworkServiceId null, and those nulls are passed on
        // in the bundle.
        if (getIntent().hasExtra("serviceId")) {
            homeworkServiceId = getIntent().getStringExtra("serviceId");
            StaticUtilCommon.printLoge("EM", "HomeAssignmentActivity  ServiceId  " + homeworkServiceId);
        }
        if (getIntent().hasExtra("batchId")) {
            batchId = getIntent().getStringExtra("batchId");
        }
        if (getIntent().hasExtra("homework_or_worksheet")) {
            homework_or_worksheet = getIntent().getStringExtra("homework_or_worksheet");
        }

        // Only "homework", in any letter case, selects the homework texts; every other value shows
        // the worksheet texts.
        if (homework_or_worksheet.equalsIgnoreCase("homework")) {
            tv_header.setText(LanguageConstants.homework);
            tv_sub_header.setText(LanguageConstants.homeworkSubheading);
        } else {
            tv_header.setText(LanguageConstants.work_sheet);
            tv_sub_header.setText(LanguageConstants.workSheetSubheading);
        }
        Bundle bundle = new Bundle();
        bundle.putString("batchId", batchId);
        bundle.putString("serviceId", homeworkServiceId);
        bundle.putString("homework_or_worksheet", homework_or_worksheet);
        Fragment fragment = new HomeworkSubjectFragment();
        fragment.setArguments(bundle);
        // The fragment is added rather than replaced, with slide animations, into R.id.container.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, fragment).commit();
    }


    @Override
    public void onBackPressed() {
        // super pops the fragment back-stack entry first; finish then closes the activity anyway.
        // The slide-right transition replaces the default exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }


}
