/*
 * Hosts two report tabs in one frame: the overall report and the previous test reports. Each tab
 * button swaps the matching fragment into frame_layout and restyles both buttons, giving the
 * chosen one the gradient background and white text. The screen opens on the overall report, and
 * the header back icon calls onBackPressed.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.fragment.OverallReportFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.fragment.PreviousTestReportsFragment;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class OverAllReportAndPreviousTestActivity extends AppCompatActivity implements View.OnClickListener
{

    private LinearLayout layout_main;
    private Button buttonOverAllReport,buttonPreviousTestReport;
    private FrameLayout frame_layout;
    private RelativeLayout layoutMenu;
    private ImageView back;
    private TextView tvHeader;
    private TextView tvSubHeader;
    /**
     * bindViews must run before setListner and setUIDetails, which use the bound fields. The
     * overall report tab is selected last so the frame is never empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_all_report_and_previous_test);
        UtilCommon.setConfigurations(this);
        bindViews();
        setListner();
        setUIDetails();
        onclickOverAllReport();
    }

    private void setUIDetails() {
        // Fixed header text. The subheader is made visible but left empty.
        tvHeader.setText("Previous Test Reports");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("");
        back.setOnClickListener(this);
    }

    private void setListner() {
        buttonOverAllReport.setOnClickListener(view -> onclickOverAllReport());
        buttonPreviousTestReport.setOnClickListener(view -> onCLickPreviousTestReport());
    }

    private void bindViews() {
        layout_main= findViewById(R.id.layout_main);
        buttonOverAllReport=findViewById(R.id.buttonOverAllReport);
        buttonPreviousTestReport=findViewById(R.id.buttonPreviousTestReport);
        frame_layout=findViewById(R.id.frame_layout);
        layoutMenu=findViewById(R.id.layoutMenu);
        back=findViewById(R.id.back);
        tvHeader=findViewById(R.id.tvHeader);
        tvSubHeader=findViewById(R.id.tvSubHeader);
    }

    /**
     * replace keeps a single fragment in the frame. Nothing is added to the back stack, so back
     * leaves the activity instead of returning to the other tab.
     */
    private void onCLickPreviousTestReport() {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, PreviousTestReportsFragment.newInstance(null,null)).commit();
        buttonPreviousTestReport.setBackgroundResource(R.drawable.rectange_blue_gradient_with_less_corner);
        buttonOverAllReport.setBackgroundResource(R.drawable.rectangle_shape_with_stroke);
        buttonOverAllReport.setTextColor(getResources().getColor(R.color.average_area));
        buttonPreviousTestReport.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Mirror of onCLickPreviousTestReport, with the two buttons' styles swapped.
     */
    private void onclickOverAllReport() {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, OverallReportFragment.newInstance(null,null)).commit();
        buttonPreviousTestReport.setBackgroundResource(R.drawable.rectangle_shape_with_stroke);
        buttonOverAllReport.setBackgroundResource(R.drawable.rectange_blue_gradient_with_less_corner);
        buttonOverAllReport.setTextColor(getResources().getColor(R.color.white));
        buttonPreviousTestReport.setTextColor(getResources().getColor(R.color.average_area));
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is routed here, because the tab buttons use their own lambdas.
        switch (view.getId()){
            case R.id.back: onBackPressed();break;
        }
    }
}
