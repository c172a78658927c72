/*
 * Hosts the refer-a-friend screen as two tabs, invite and how-it-works, backed by a view pager.
 * Tabs and pages are linked both ways: the page-change listener moves the tab indicator when the
 * user swipes, and the tab listener sets the pager's current item when a tab is tapped. The
 * adapter takes its page count from the tab count, so the tabs must exist before the adapter is
 * built. Screen-capture prevention is set up right after the content view.
 */
package com.Mivinex.neetaiimspreparation.referfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.tabs.TabLayout;

public class ReferFriendActivity extends AppCompatActivity {
    ViewPager viewPager;

    ImageView img_btn_back;
    TextView txt_title;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refer_friend);

        new PreventScreenCapture(this);

        tabLayout = findViewById(R.id.tabs_refer);

        // The order of these two tabs must match the adapter's positions, 0 for invite and 1 for
        // how-it-works.
        tabLayout.addTab(tabLayout.newTab().setText(LanguageConstants.invite));
        tabLayout.addTab(tabLayout.newTab().setText(LanguageConstants.how_it_work));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.refer_a_friend);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count is read at this point, so the two addTab calls above must come first. With
        // no tabs, the pager would have no pages.
        final Adapter adapter = new Adapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager. The page listener above then keeps the tab in
                // step when the user swipes instead.
                viewPager.setCurrentItem(tab.getPosition());

                if (tab.getPosition() == 0) {
                    Fragment page = new ReferInviteFragment();

                } else if (tab.getPosition() == 1) {
                    Fragment page = new HowItWorkFragment();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        img_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves like the system back button.
                onBackPressed();
            }
        });


    }

    /**
     * Creates a new fragment for each position: 0 is the invite page and 1 is how-it-works. Any
     * other position returns null, so the count passed in must not be more than 2.
     */
    static class Adapter extends FragmentPagerAdapter {
        int mNumOfTabs;

        public Adapter(FragmentManager fm, int numOfTabs) {
            super(fm);
            mNumOfTabs = numOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    ReferInviteFragment tab1 = new ReferInviteFragment();
                    return tab1;
                case 1:
                    HowItWorkFragment tab2 = new HowItWorkFragment();
                    return tab2;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // The count is the tab count captured at construction, so tabs added later do not add
            // pages.
            return mNumOfTabs;
        }
    }
}
