/*
 * Fixes the start-up order for every subclass screen. onCreate constructs a PreventScreenCapture
 * on the activity and sets the layout returned by getContentLayout. It then calls the remaining
 * six abstract hooks in a set sequence that ends with callApi.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public abstract class BaseActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        // The layout must be set before initComponents, so views looked up there already exist.
        // attachPresenter runs before populateView and callApi, so whatever it sets up is in place
        // for both.
        setContentView(getContentLayout());
        initComponents();
        getIntentData();
        initListener();
        attachPresenter();
        populateView(savedInstanceState);
        callApi();
    }

    public abstract void attachPresenter();
    public abstract void callApi();
    public abstract int getContentLayout();
    public abstract void initComponents();
    public abstract void getIntentData();
    public abstract void initListener();
    public abstract void populateView(Bundle savedInstanceState);
}
