/*
 * Hosts the EYSE report screens in one frame_container. It starts with the dashboard fragment and
 * swaps in detail fragments when the fragments call back through EyseReportsListener. The board,
 * class, reward, voucher and certificate extras from the intent are copied into one Bundle that
 * all bundle-based fragments share.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.fragments.EyseReportsDashboardFragment;
import com.Mivinex.neetaiimspreparation.eyseReport.fragments.QuestionWiseAnalysisFragment;
import com.Mivinex.neetaiimspreparation.eyseReport.fragments.SubjectDetailAnalysisFragment;
import com.Mivinex.neetaiimspreparation.eyseReport.listeners.EyseReportsListener;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public class EyseReportActivity extends AppCompatActivity implements EyseReportsListener {

    private ImageView img_btn_back;
    private TextView txt_title;
    /**
     * One Bundle instance is reused for the dashboard and for every subject-analysis fragment.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_eyse_report);
        img_btn_back = findViewById(R.id.img_btn_back);
        txt_title = findViewById(R.id.txt_title);
        String board_id = getIntent().getStringExtra("board_id");
        String class_id = getIntent().getStringExtra("class_id");
        String reward_message = getIntent().getStringExtra("reward_message");
        String voucher_code = getIntent().getStringExtra("voucher_code");
        String certificate_key = getIntent().getStringExtra("CERTIFICATE_KEY");
        bundle.putString("board_id", board_id);
        bundle.putString("class_id", class_id);
        bundle.putString("reward_message", reward_message);
        bundle.putString("voucher_code", voucher_code);
        bundle.putString("CERTIFICATE_KEY", certificate_key);
        // The dashboard is added without a back-stack entry, so Back from the dashboard closes the
        // activity, while Back from a detail screen pops back to the screen below it.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, EyseReportsDashboardFragment.newInstance(bundle)).commit();
        txt_title.setText("EYSE Test Report");
        img_btn_back.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = (View v) -> {
        switch (v.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
        }
    };

    @Override
    public void showDetailedSubjectAnalysis(String assign_auto_id) {
        // The key is written into the shared bundle, so each call overwrites the previous
        // assign_auto_id.
        bundle.putString("assign_auto_id", assign_auto_id);
        replaceFragment(SubjectDetailAnalysisFragment.newInstance(bundle));
    }

    @Override
    public void showQuestionWiseAnalysis(QuestionWiseAnalysisModel question) {
        replaceFragment(QuestionWiseAnalysisFragment.newInstance(question));
    }


    /**
     * Replaces the current fragment and records the change on the back stack under the activity's
     * class name, so the system Back button, or the back image, undoes one step at a time.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment, EyseReportActivity.class.getName());
            transaction.addToBackStack(EyseReportActivity.class.getName());
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
