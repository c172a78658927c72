/*
 * Sets up a two-tab screen of exam papers. It reads the paper payloads and the service id from the
 * launching intent, builds one fragment per paper and gives them to a ViewPager, whose tabs come
 * from a TabLayout bound to it. The header title comes from LanguageConstants, and the back image
 * finishes the activity.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.adapter.ViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.fragments.Paper1Frag;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.fragments.Paper2Frag;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MockTestAdvancedActivity extends AppCompatActivity {
    private List<Fragment> mFragments;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    String paper1;
    String paper2;
    /**
     * Each of these fields stays null when its intent extra is absent. The fragments are still
     * built and receive that null.
     */
    String service_id;
    String courseTypeId;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_advanced);
        RelativeLayout mlayout = findViewById(R.id.rel);
        // Built with this activity and the root layout found just above, so
        // activity_mock_test_advanced must contain a view with id rel.
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this, mlayout);
        if (getIntent().hasExtra("mock_test_paper1")) {
            paper1 = getIntent().getStringExtra("mock_test_paper1");
        }

        if (getIntent().hasExtra("mock_test_paper2")) {
            paper2 = getIntent().getStringExtra("mock_test_paper2");
        }

        if (getIntent().hasExtra("service_id")) {
            service_id = getIntent().getStringExtra("service_id");
        }
        if (getIntent().hasExtra("courseTypeId")) {
            courseTypeId = getIntent().getStringExtra("courseTypeId");
        }

        // context must be set before the fragments are built, because both constructors receive
        // it.
        context = this;
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(MockTestAdvancedActivity.this);
        mFragments = new ArrayList<>();
        // The order of this list sets the page order: index 0 is paper 1 and index 1 is paper 2.
        mFragments.add(new Paper1Frag(paper1, service_id, context));
        mFragments.add(new Paper2Frag(paper2, service_id, context));
        mViewPager = findViewById(R.id.vp_fragments_container);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));

        mTabLayout = findViewById(R.id.tl_tabs_container);
        // Binding after setAdapter lets the TabLayout create one tab for each adapter page, two
        // here.
        mTabLayout.setupWithViewPager(mViewPager);
        TextView headerTittle = (TextView) findViewById(R.id.txt_title);
        headerTittle.setText(LanguageConstants.mock_test_advance_tittle);
        ImageView img = findViewById(R.id.back_img_btn);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
