/*
 * Shows the weekly test list screen. onCreate sets a fixed header and subheader and wires the back
 * arrow to onBackPressed. It then places a CrashCourseTestFragment into the container view, built
 * from the launching intent's extras.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.fragments.CrashCourseTestFragment;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public class CrashCourseWeeklyTestListActivity extends AppCompatActivity {

    public static final String DASHBOARD_INFO_KEY = "dashboard_info_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_crash_course_weekly_test_list);

        ImageView ivback = findViewById(R.id.back);
        TextView tvHeader = findViewById(R.id.tvHeader);
        TextView tvSubheader=findViewById(R.id.tvSubHeader);
        tvSubheader.setVisibility(View.VISIBLE);
        tvHeader.setText("Weekly Test Series");
        tvSubheader.setText("Weekly test to check your preparedness");
        ivback.setOnClickListener(view -> onBackPressed());

        if (getIntent() != null){
            // The paper type and batch id are read as strings and are null when the extra is
            // absent. The purchase flag defaults to false when missing. These three values are the
            // fragment's only inputs.
            CrashCourseTestFragment crashCourseTestFragment = CrashCourseTestFragment.newInstance(getIntent().getStringExtra("paper_type_key"),getIntent().getStringExtra("batch_id_key")
                    ,getIntent().getBooleanExtra("is_purchase_course_key",false) );
            getSupportFragmentManager().beginTransaction().add(R.id.container, crashCourseTestFragment).commit();
        }

    }


}
