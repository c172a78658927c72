/*
 * Runs the subject-selection step for asking a doubt or requesting a live session. onCreate blocks
 * screen capture and locks the orientation to suit tablets or phones. It then reads the subject
 * list and a screen key from the launching intent, picks the title from that key, and places
 * DoubtSelectSubjectFragment in the container with the same extras bundle. Faculty choices that
 * arrive through SendFaculty are passed on to the fragment then in the container when it is a
 * TopicSelectionFragment.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.doubtsession.fragments.DoubtSelectSubjectFragment;
import com.Mivinex.neetaiimspreparation.doubtsession.fragments.TopicSelectionFragment;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SendFaculty;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;

public class RequestDoubtSessionSubjectActivity extends AppCompatActivity implements View.OnClickListener,
        SendFaculty {


    //Data Member
    private String screen;
    /**
     * Filled from the "chapter_bundle_list_key" extra; stays null when the intent carries no
     * extras.
     */
    public ArrayList<SubjectListModel> modelPracticeTestServices_listForSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(RequestDoubtSessionSubjectActivity.this);
        // Tablets are forced to landscape and every other device to portrait, requested before the
        // layout is inflated.
        if (Device_info.isTablet(RequestDoubtSessionSubjectActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_request_doubt_session_subject);

        //Reference
        TextView txt_title = findViewById(R.id.txt_title);
        LinearLayout btn_back = findViewById(R.id.img_btn_back);
        btn_back.setOnClickListener(this);
        //get all the data
        Bundle b = getIntent().getExtras();

        if (b != null) {
            // At runtime only the ArrayList type is checked by this cast; the element type is not.
            modelPracticeTestServices_listForSubject = (ArrayList<SubjectListModel>) b.getSerializable("chapter_bundle_list_key");
            screen = b.getString("screen_key");

        }

        // The literal is the receiver, so a missing screen key (null) does not throw and falls
        // through to the live-session title.
        if("request_doubt_session".equalsIgnoreCase(screen))
            txt_title.setText(LanguageConstants.ask_your_doubt);
        else
            txt_title.setText(LanguageConstants.request_live_session);

        // The whole extras bundle, which may be null, goes to the fragment factory, so the
        // fragment reads the same keys itself.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, DoubtSelectSubjectFragment.newInstance(b))
                .commit();
    }

    @Override
    public void onClick(View view) {
        int v = view.getId();
        if (v == R.id.img_btn_back)
            onBackPressed();
    }

    @Override
    public void selectedFaculty(Faculty faculty) {
        try {
            // If the container holds another fragment type the cast throws, and the catch below
            // prints it, so that faculty choice goes nowhere.
            TopicSelectionFragment frag = (TopicSelectionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (frag != null) {
                frag.selectedFaculty(faculty);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
