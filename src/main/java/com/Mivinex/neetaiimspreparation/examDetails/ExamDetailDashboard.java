/*
 * Hosts the exam-details screen: a custom back button and title bar above a container that starts
 * with ExamYearDetailFragment. A back press closes the whole activity while ExamYearSucessFragment
 * is showing. Otherwise it pops the fragment back stack when that stack has entries, and falls
 * back to the default behaviour when it is empty.
 */
package com.Mivinex.neetaiimspreparation.examDetails;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.examDetails.fragment.ExamYearDetailFragment;
import com.Mivinex.neetaiimspreparation.examDetails.fragment.ExamYearSucessFragment;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class ExamDetailDashboard extends AppCompatActivity {
    TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail_dashboard);

        new PreventScreenCapture(this);


        LinearLayout backButton = findViewById(R.id.img_btn_back);
        txt_title = findViewById(R.id.txt_title);
        // The toolbar button goes through the same onBackPressed logic as the system back key.
        backButton.setOnClickListener(v -> onBackPressed());

        setActionBarTitle("Exam Details");
        ExamYearDetailFragment examYearDetailFragment = ExamYearDetailFragment.newInstance();
        // Added without addToBackStack, so this first fragment is not a back-stack entry, and a
        // back press with nothing pushed finishes the activity.
        getSupportFragmentManager().beginTransaction().add(R.id.container_exam_detail, examYearDetailFragment).commit();
    }

    public void setActionBarTitle(String title) {
        txt_title.setText(title);
    }

    @Override
    public void onBackPressed() {
        int countFragment = getSupportFragmentManager().getBackStackEntryCount();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_exam_detail);
        StaticUtilCommon.printLoge("EM", "On BackPress fragment " + fragment);
        // This check comes first, so the activity finishes even when entries remain on the back
        // stack.
        if (fragment instanceof ExamYearSucessFragment) {
            StaticUtilCommon.printLoge("EM", "On BackPress ExamYearSucessFragment");
            finish();
        } else if (countFragment == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the title on every resume, overwriting any title a fragment set through
        // setActionBarTitle.
        setActionBarTitle("Exam Details");
    }
}
