/*
 * Hosts the first step of raising a request. It reads the mode from the launching intent, sets the
 * title and adds a fragment to the container, passing the whole extras bundle on to that fragment.
 * A doubt session starts with SubjectSelectionFragment and a live lecture with
 * RequestDoubtFragment. The back control only calls onBackPressed.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.fragments.RequestDoubtFragment;
import com.Mivinex.neetaiimspreparation.doubtsession.fragments.SubjectSelectionFragment;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public class RequestDoubtSessionActivity extends AppCompatActivity {

    /**
     * Holds the mode extra; it stays null when the intent has no extras, and then no fragment is
     * added.
     */
    private String screen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(RequestDoubtSessionActivity.this);
        //Set Orientation
        if (Device_info.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        new PreventScreenCapture(RequestDoubtSessionActivity.this);
        setContentView(R.layout.request_doubt_session_layout);

        TextView title = findViewById(R.id.txt_title);
        LinearLayout back = findViewById(R.id.img_btn_back);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            screen = extras.getString(RaisedRequestActivity.SCREEN_KEY);
        }

        // A mode string that matches neither constant also leaves the container empty and keeps
        // the layout's default title.
        if (screen != null) {
            if (screen.equalsIgnoreCase(RaisedRequestActivity.REQUEST_DOUBT_SESSION)) {
                title.setText(LanguageConstants.ask_your_doubt);
                // The extras bundle, including the subject list sent by RaisedRequestActivity,
                // goes to the fragment's factory method unchanged.
                getSupportFragmentManager().beginTransaction().
                        add(R.id.container, SubjectSelectionFragment.newInstance(extras)).commit();
            } else if (screen.equalsIgnoreCase(RaisedRequestActivity.REQUEST_LIVE_LECTURE)) {
                title.setText(LanguageConstants.request_live_lecture);
                getSupportFragmentManager().beginTransaction().
                        add(R.id.container, RequestDoubtFragment.newInstance(extras)).commit();
            }
        }
        back.setOnClickListener(OnClickListener);

    }

    /**
     * One listener instance, stored in a field, serves the back control and only delegates to
     * onBackPressed.
     */
    private View.OnClickListener OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

}
