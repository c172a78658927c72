/*
 * Runs one startup sequence for adaptive report screens. onCreate blocks screen capture, inflates
 * the subclass layout, then calls the subclass hooks in a set order, so each hook can rely on the
 * work of the hooks before it.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public abstract class AdaptiveReportBaseActivity extends AppCompatActivity {

    public abstract int getContentLayout();

    public abstract void initComponents();

    public abstract void populateView(Bundle savedInstanceState);

    public abstract void initListener();

    public abstract void attachPresenter();

    public abstract void getIntentData();

    public abstract void callApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(getContentLayout());
        initComponents();
        getIntentData();
        initListener();
        attachPresenter();
        populateView(savedInstanceState);
        // Runs last, so the request starts only after views, intent data, listeners and presenter
        // are all set up.
        callApi();
    }
}
