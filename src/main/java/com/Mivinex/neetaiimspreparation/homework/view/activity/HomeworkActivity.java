/*
 * Shows a student's homework grouped by subject as swipeable tabs. onCreate reads the stored user
 * id, access token, username and password from shared preferences, then initView starts a chain of
 * background tasks: GetToken fetches a token when none is stored, GetUserDetails resolves the user
 * id, and LoadHomework posts both to the homework API. Each task's onPostExecute starts the next
 * one, and the fields mToken and mEmUserId carry results between the steps. updateUI then adds one
 * fragment per subject to the pager adapter and styles the tab views, drawing the first tab as
 * selected; an empty result shows the no-data text instead.
 */
package com.Mivinex.neetaiimspreparation.homework.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.adapter.HomeworkViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.homework.models.Homework;
import com.Mivinex.neetaiimspreparation.homework.models.HomeworkSubjectModel;
import com.Mivinex.neetaiimspreparation.homework.models.HomeworkUser;
import com.Mivinex.neetaiimspreparation.homework.view.fragment.HomeworkListFragment;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomeworkActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Label text is set once in onCreate; updateUI only toggles its visibility.
     */
    private TextView mNoDataFoundText;
    private TabLayout mTabsLayout;
    private ViewPager viewPagerHomeWork;
    /**
     * Built fresh by updateUI whenever the map has entries; the tab styling loop takes each tab's
     * custom view from its getTabView.
     */
    private HomeworkViewPagerAdapter mViewPagerAdapter;
    private ImageView mBackButton;
    /**
     * Read from preferences in onCreate, then overwritten in place by GetToken on the background
     * thread so that later tasks send the new value.
     */
    private String mToken;
    private String mUserName;
    private String mPassword;
    private SharedPreferences sharedPreferences;
    /**
     * Starts as the stored id and is replaced by GetUserDetails after a "200" reply with a
     * non-empty user id.
     */
    private String mEmUserId;
    /**
     * Each task stores its progress dialog here in onPreExecute and hides it in onPostExecute.
     * GetToken and GetUserDetails share gettoken, which works because one task only starts after
     * the other has finished.
     */
    Dialog gethomework, gettoken;
    /**
     * Copies of mToken and mEmUserId taken after each homework load; LoadHomework sends these only
     * when either main field is null.
     */
    private String token;
    private String emUserid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(HomeworkActivity.this);
        mNoDataFoundText = findViewById(R.id.no_data_found_txt);
        viewPagerHomeWork = findViewById(R.id.view_pager_homework);
        mTabsLayout = findViewById(R.id.tabs_layout);
        mBackButton = findViewById(R.id.back_img_btn);
        sharedPreferences = SharedPrefrences.getPreferences(this);
        // A missing key yields an empty string, which initView treats the same as an absent value.
        mEmUserId = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_ID, "");
        mToken = sharedPreferences.getString("auth_access_token", "");
        mUserName = sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "");
        mPassword = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_PASSWORD, "");
        mNoDataFoundText.setText(LanguageConstants.no_homework_assigned);
        TextView titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(LanguageConstants.homework_title);
        initView();

    }

    private void initView()
    {
        mBackButton.setOnClickListener(this);
        viewPagerHomeWork.setCurrentItem(0);
        // The tabs are linked before the pager has an adapter, so they are created from the
        // adapter's pages once updateUI sets one.
        mTabsLayout.setupWithViewPager(viewPagerHomeWork);

        // Fetch a token first if missing, then the user id, then the homework
        if(mToken!=null && !mToken.isEmpty())
        {
            if(mEmUserId != null && !mEmUserId.isEmpty())
            {
                // Both a token and a user id are already stored, so the network chain skips
                // straight to the homework request.
                new LoadHomework().execute();
            }
            else
            {
                new GetUserDetails().execute();
            }
        }
        else
        {
            new GetToken().execute();
        }
    }


    @SuppressLint("ResourceAsColor")
    private void updateUI(HashMap<HomeworkSubjectModel, ArrayList<Homework>> homeworkHashMap)
    {
        try {
            // A null or empty map falls to the else branch and shows the no-data text.
            if (homeworkHashMap != null && homeworkHashMap.size() > 0) {
                mViewPagerAdapter = new HomeworkViewPagerAdapter(getSupportFragmentManager(), this);

            // Each subject entry becomes one page, given the subject id, its name, its homework
            // list and the list size as the tab's count badge. HashMap iteration order is not
            // defined, so tab order is not tied to any subject order.
            for (Map.Entry<HomeworkSubjectModel, ArrayList<Homework>> model : homeworkHashMap.entrySet()) {
                mViewPagerAdapter.addFragment(new HomeworkListFragment(), model.getKey().getSubjectId(), model.getKey().getSubjectName(), model.getValue(), model.getValue().size());
            }
            viewPagerHomeWork.setAdapter(mViewPagerAdapter);
            viewPagerHomeWork.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            mNoDataFoundText.setVisibility(View.GONE);

            if (mTabsLayout != null) {
                // Each tab receives the custom view from the adapter and is styled by index. With
                // three subjects, tab 0 gets the selected look (white title, white count circle,
                // selected background), while tabs 1 and 2 get grey titles, grey circles and the
                // unselected background.
                for (int index = 0; index < mTabsLayout.getTabCount(); index++) {
                    final TabLayout.Tab tabData = mTabsLayout.getTabAt(index);
                    if (tabData != null) {
                        tabData.setCustomView(mViewPagerAdapter.getTabView(index));
                        if (index == 0) {
                            if (tabData.getCustomView() != null) {
                                tabData.getCustomView().setAlpha(1.0f);
                                View VV = tabData.getCustomView();
                                TextView title = (TextView) VV.findViewById(R.id.title);
                                title.setAllCaps(false);
                                title.setTextColor(getResources().getColor(R.color.white));
                                TextView count = (TextView) VV.findViewById(R.id.count);
                                count.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                count.setTextColor(getResources().getColor(R.color.grey_tab));
                                title.setTextColor(ContextCompat.getColor(this, R.color.white));
                                View ll = VV.findViewById(R.id.main_layout);
                                ll.setBackground(getResources().getDrawable(R.drawable.tab_background_selected));
                            } else {
                                tabData.getCustomView().setAlpha(1.0f);
                                View VV = tabData.getCustomView();
                                TextView title = (TextView) VV.findViewById(R.id.title);
                                title.setAllCaps(false);
                                title.setTextColor(getResources().getColor(R.color.grey_tab));
                                TextView count = (TextView) VV.findViewById(R.id.count);
                                count.setBackground(getResources().getDrawable(R.drawable.gray_circle));
                                count.setTextColor(getResources().getColor(R.color.white));
                                title.setTextColor(ContextCompat.getColor(this, R.color.grey_tab));
                                View ll = VV.findViewById(R.id.main_layout);
                                ll.setBackground(getResources().getDrawable(R.drawable.tab_background_unselected));
                            }
                        } else {
                            if (tabData.getCustomView() != null) {
                                tabData.getCustomView().setAlpha(1.0f);
                                View VV = tabData.getCustomView();
                                TextView title = (TextView) VV.findViewById(R.id.title);
                                title.setAllCaps(false);
                                title.setTextColor(getResources().getColor(R.color.grey_tab));
                                TextView count = (TextView) VV.findViewById(R.id.count);
                                count.setBackground(getResources().getDrawable(R.drawable.gray_circle));
                                count.setTextColor(getResources().getColor(R.color.white));
                                title.setTextColor(ContextCompat.getColor(this, R.color.grey_tab));
                                View ll = VV.findViewById(R.id.main_layout);
                                ll.setBackground(getResources().getDrawable(R.drawable.tab_background_unselected));
                            } else {
                                tabData.getCustomView().setAlpha(1.0f);
                                View VV = tabData.getCustomView();
                                TextView title = (TextView) VV.findViewById(R.id.title);
                                title.setAllCaps(false);
                                title.setTextColor(getResources().getColor(R.color.grey_tab));
                                TextView count = (TextView) VV.findViewById(R.id.count);
                                count.setBackground(getResources().getDrawable(R.drawable.gray_circle));
                                count.setTextColor(getResources().getColor(R.color.white));
                                title.setTextColor(ContextCompat.getColor(this, R.color.grey_tab));
                                View ll = VV.findViewById(R.id.main_layout);
                                ll.setBackground(getResources().getDrawable(R.drawable.tab_background_unselected));
                            }
                        }
                    }

                }
                // The tab strip is made visible and slides in only once there is data to show.
                animateView(mTabsLayout);
                // Restyles tabs as the user switches pages, so the selected tab keeps the white
                // look and the previous one goes back to grey, matching the initial pass above.
                mTabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        try {
                            if (tab.getCustomView() != null) {
                                tab.getCustomView().setAlpha(1f);
                            }
                            View VV = tab.getCustomView();
                            TextView title = (TextView) VV.findViewById(R.id.title);
                            title.setAllCaps(false);
                            TextView count = (TextView) VV.findViewById(R.id.count);
                            count.setBackground(getResources().getDrawable(R.drawable.circle_white));
                            count.setTextColor(getResources().getColor(R.color.grey_tab));
                            title.setTextColor(ContextCompat.getColor(HomeworkActivity.this, R.color.white));
                            View ll = VV.findViewById(R.id.main_layout);
                            ll.setBackground(getResources().getDrawable(R.drawable.tab_background_selected));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        try {
                            if (tab.getCustomView() != null) {
                                tab.getCustomView().setAlpha(1f);
                            }
                            View VV = tab.getCustomView();
                            TextView title = (TextView) VV.findViewById(R.id.title);
                            title.setAllCaps(false);
                            TextView count = (TextView) VV.findViewById(R.id.count);
                            count.setTextColor(getResources().getColor(R.color.white));
                            count.setBackground(getResources().getDrawable(R.drawable.grey_circle));

                            title.setTextColor(ContextCompat.getColor(HomeworkActivity.this, R.color.grey_tab));
                            View ll = VV.findViewById(R.id.main_layout);
                            ll.setBackground(getResources().getDrawable(R.drawable.tab_background_unselected));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }
        }
        else
            {
            mNoDataFoundText.setVisibility(View.VISIBLE);
        }
    }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_img_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The slide animation is set right after finish so that it applies to this activity's
        // closing transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

 private void animateView(View subjecListLayout) {
     // The view is made visible before the animation starts so that the slide-in can be seen.
     subjecListLayout.setVisibility(View.VISIBLE);
     Animation slideUpAnim = AnimationUtils.loadAnimation(this,
             R.anim.slide_in_right);
     subjecListLayout.startAnimation(slideUpAnim);
 }

    // fetching the homework data
    public class LoadHomework extends AsyncTask<Void,Void, HashMap<HomeworkSubjectModel, ArrayList<Homework>>>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog shows on the main thread before the request runs in the
            // background.
            gethomework=UtilCommon.showProgressLoader(HomeworkActivity.this);
        }

        @Override
        protected HashMap<HomeworkSubjectModel, ArrayList<Homework>> doInBackground(Void... voids) {
            // If the request throws before assignment, this empty map is returned, so
            // onPostExecute passes it to updateUI and the no-data text appears.
            HashMap<HomeworkSubjectModel, ArrayList<Homework>> homeworkHashMap=new HashMap<>();

            String url= PPUConstants.STUDENT_HOMEWORK_API;
            try
            {
                JSONObject jsonObject=new JSONObject();

                // Normally the fields read in onCreate or set by earlier tasks are sent; the token
                // and emUserid copies are used only when either of them is null.
                if(mEmUserId!=null && mToken!=null)
                {
                    jsonObject.put("user_id",mEmUserId);
                    jsonObject.put("token",mToken);

                }
                else
                {
                    jsonObject.put("user_id",emUserid);
                    jsonObject.put("token",token);
                }


                HttpConnector homeworkDataLoader=new HttpConnector(url);
                // The connector's result replaces the empty map and is handed unchanged to
                // onPostExecute.
                homeworkHashMap=homeworkDataLoader.getAllHomeworkData(HomeworkActivity.this,jsonObject);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return homeworkHashMap;
        }

        @Override
        protected void onPostExecute(HashMap<HomeworkSubjectModel, ArrayList<Homework>> arrayListHashMap) {
            super.onPostExecute(arrayListHashMap);

            try
            {
                // The current values are kept as fallbacks for a later LoadHomework run.
                token=mToken;
                emUserid=mEmUserId;
                UtilCommon.hideProgressLoader(gethomework);

                    // A null result skips updateUI, so neither the pages nor the no-data text are
                    // changed.
                    if(arrayListHashMap!=null)
                    {
                        //update the UI
                        updateUI(arrayListHashMap);
                    }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Get complete user details using user name and password
     */
    private class GetUserDetails extends AsyncTask<Void, Void, HomeworkUser>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            gettoken=UtilCommon.showProgressLoader(HomeworkActivity.this);
        }

        @Override
        protected HomeworkUser doInBackground(Void... voids) {
            // Returned as is if the request throws, so onPostExecute still gets a non-null model.
            HomeworkUser emsccUserModel = new HomeworkUser();
            try
            {
                // Sends the current token along with the stored username and password; mToken may
                // have just been set by GetToken.
                emsccUserModel = HttpConnector.getEmsccUserDetails(HomeworkActivity.this, mToken,mUserName,mPassword);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return emsccUserModel;
        }

        @Override
        protected void onPostExecute(HomeworkUser emsccUserModel) {
            super.onPostExecute(emsccUserModel);

            try
            {
                UtilCommon.hideProgressLoader(gettoken);

                // A "200" reply with a non-empty user id stores the id and loads homework. A "201"
                // whose message mentions a token, case-insensitively, fetches a new token, and
                // GetToken then calls back here. Any other "201" closes the screen, and any other
                // code only hides the loader.
                if (emsccUserModel!=null)
                {
                    if(emsccUserModel.getResponseCode().equals("200"))
                    {
                        if(emsccUserModel.getUser_id()!=null && !emsccUserModel.getUser_id().isEmpty())
                        {
                            mEmUserId=emsccUserModel.getUser_id();
                            new LoadHomework().execute();
                        }
                    }
                    else if(emsccUserModel.getResponseCode().equals("201") && emsccUserModel.getResponseMessage().toLowerCase().contains("token"))
                    {
                        new GetToken().execute();
                    }
                    else if(emsccUserModel.getResponseCode().equals("201"))
                    {
                        finish();
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


    // get the access token, then load the user details
    public class GetToken extends AsyncTask<Void,Void,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            gettoken=UtilCommon.showProgressLoader(HomeworkActivity.this);
        }

        @Override
        protected String doInBackground(Void... voids)
        {
            try
            {
                // The token is written straight into mToken, so the following GetUserDetails call
                // sends it; if the call throws, mToken keeps its previous value and that value is
                // returned.
                mToken=HttpConnector.getAccessToken(HomeworkActivity.this);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();

            }
            return mToken;
        }

        @Override
        protected void onPostExecute(String tokenData)
        {
            super.onPostExecute(tokenData);

            try
            {
                UtilCommon.hideProgressLoader(gettoken);

                // A null or empty token ends the chain here with the loader hidden and no further
                // request.
                if (tokenData!=null && !tokenData.isEmpty())
                {
                    new GetUserDetails().execute();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


}
