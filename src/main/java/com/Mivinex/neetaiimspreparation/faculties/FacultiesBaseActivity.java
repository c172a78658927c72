/*
 * Base screen that sets a shared layout in onCreate and then calls three hooks in a fixed order:
 * find views, initialize, attach listeners.
 */
package com.Mivinex.neetaiimspreparation.faculties;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;

public abstract class FacultiesBaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chapter);
        // Views are looked up first, so initialize and the listener hook can safely use the fields
        // it fills.
        findViewByIds();
        initialize();
        onClickListeners();
    }

    abstract void findViewByIds();

    abstract void initialize();

    abstract void onClickListeners();

}
