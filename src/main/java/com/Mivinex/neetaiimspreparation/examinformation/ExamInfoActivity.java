/*
 * Shows exam information from the server as a swipeable pager of text cards, a row of dot
 * indicators, and a WebView that loads the URL of the selected entry. onCreate checks connectivity
 * and, if online, initUI wires up the WebView and pager and starts GetExamInfoDetails. That task
 * builds a checksummed request and parses the JSON reply into allExamInformation. It then hands
 * the list to the adapter, builds the dots and loads the first URL. Later page selections reload
 * the WebView and repaint the dots by index, so the list, the pager pages and btn_array must stay
 * the same length; failures switch to retry layouts that relaunch the activity.
 */
package com.Mivinex.neetaiimspreparation.examinformation;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.NoInternetListenerClass;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own NoInternetInterface and ServerNotRespondingInterface, so the retry screens are
 * shown by methods on this activity.
 */
public class ExamInfoActivity extends AppCompatActivity implements NoInternetInterface, ServerNotRespondingInterface {

    ViewPager mPager;
    ExamInfoAdapter mAdapter;
    /**
     * Filled once by GetExamInfoDetails and read by the pager listener, the dot logic and the
     * adapter, which receives this same list reference.
     */
    private ArrayList<ExamInfoModel> allExamInformation;
    private WebView webView;
    private TextView txtText;
    LinearLayout linear_layout;
    private TextView server_overload, improve_experience;
    View view;
    /**
     * One dot per entry, indexed like allExamInformation; built by initButtons and repainted by
     * btnAction.
     */
    TextView[] btn_array;
    /**
     * Loader shown while a WebView page loads; it is replaced on each page start and hidden on
     * finish.
     */
    Dialog dialog;
    Button tryAgainNoInternet, tryAgainServer;
    RelativeLayout gifLayout, serverLayout;
    /**
     * Points at this activity and is set before initUI starts the fetch, so the task's failure
     * paths can call it.
     */
    ServerNotRespondingInterface serverNotRespondingInterface;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_info_activity);
        serverNotRespondingInterface = this;
        tryAgainNoInternet = (Button) findViewById(R.id.tryAgain_button);
        tryAgainServer = (Button) findViewById(R.id.tryAgain_buttonServer);
        gifLayout = (RelativeLayout) findViewById(R.id.gifLayout);
        serverLayout = (RelativeLayout) findViewById(R.id.serverLayout);
        linear_layout = (LinearLayout) findViewById(R.id.linear_layout);

        tryAgainServer.setText(LanguageConstants.try_again);

        final ImageView imageview = (ImageView) findViewById(R.id.user_pic_editor1);
        final AppBarLayout imgBanner = (AppBarLayout) findViewById(R.id.imgBanner);

        // Hide the profile picture once the app bar is fully collapsed
        imgBanner.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // True while the picture is hidden, so it is made visible again only once, on the
            // first offset change after leaving the fully collapsed state.
            boolean isShow = false;
            int scrollRange = -1;

            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached; -1 marks it as
                // not yet read.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the range, so the sum is
                // 0 only when fully collapsed, e.g. range 300 with offset -300.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;

                    imageview.setVisibility(View.GONE);

                } else if (isShow) {
                    isShow = false;
                    imageview.setVisibility(View.VISIBLE);

                }
            }
        });


        // The UI is built and the fetch started only when a connection is present; offline, no
        // request is made.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            gifLayout.setVisibility(View.GONE);
            findViewById(R.id.imgBanner).setVisibility(View.VISIBLE);
            findViewById(R.id.frame_layout).setVisibility(View.VISIBLE);
            initUI();
        } else {
            // On API 21 and up the check is handed to NoInternetListenerClass and any exception it
            // throws is only logged; older versions just show a toast.
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    NoInternetListenerClass noInternetListenerClass = new NoInternetListenerClass(this);
                    noInternetListenerClass.listenerMethod();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Custom_Toast.sucess_pop_up(this, getResources().getString(R.string.check_internet), 5, 0);

            }
        }
    }

    private void initUI() {
        mPager = (ViewPager) findViewById(R.id.pager);
        // Starts empty; the task appends to it and the adapter shares the same list.
        allExamInformation = new ArrayList<>();
        txtText = (TextView) findViewById(R.id.txtText);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(LanguageConstants.exam_info);
        server_overload = (TextView) findViewById(R.id.server_overload);
        improve_experience = (TextView) findViewById(R.id.improve_experience);
        improve_experience.setText(LanguageConstants.improve_experience_);
        server_overload.setText(LanguageConstants.server_overload_);

        ImageView imgBack = (ImageView) findViewById(R.id.btn_back1);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.webview);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webView.setBackgroundColor(Color.parseColor("#ECF0F1"));
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // setInitialScale takes a percentage; with the default scaleY of 1 this gives 200, so
        // pages open at double scale.
        webView.setInitialScale((int) (200 * webView.getScaleY()));
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        // The WebView is hidden behind a loader from page start until page finish, so a partly
        // drawn page is not shown.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.INVISIBLE);
                // Stored in the field so that onPageFinished hides the same dialog.
                dialog = UtilCommon.showProgressLoader(ExamInfoActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UtilCommon.hideProgressLoader(dialog);
                webView.setVisibility(View.VISIBLE);
                if (webView.getVisibility() != View.VISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs the fetch asynchronously; the pager has no adapter until onPostExecute, so no
        // page-change events arrive before the list is filled.
        new GetExamInfoDetails().execute();

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {


                // All three branches apply the same 52px side padding with clipping off and a 25px
                // gap, so neighbouring pages stay partly visible at the first, middle and last
                // positions.
                if (arg0 == 0) // first page
                {
                    mPager.setClipToPadding(false);
                    mPager.setPadding(52, 0, 52, 0);

                    mPager.setPageMargin(25);

                } else if (arg0 == (allExamInformation.size() - 1)) // last page
                {
                    mPager.setClipToPadding(false);
                    mPager.setPadding(52, 0, 52, 0);
                    mPager.setPageMargin(25);
                } else {
                    mPager.setClipToPadding(false);
                    mPager.setPadding(52, 0, 52, 0);
                    mPager.setPageMargin(25);
                }

                // arg0 indexes both the list and btn_array; the cache and back history are cleared
                // before the new entry's URL loads, and then the dots are repainted to mark arg0.
                if ((allExamInformation != null) && (allExamInformation.size() > 0)) {

                    webView.clearCache(true);
                    webView.clearHistory();
                    setWebViewData(allExamInformation.get(arg0).getExamInfoUrl());
                    btnAction(arg0);

                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // Sets the starting page and the same peek layout that onPageSelected applies, so the
        // first page looks like the others before any swipe.
        mPager.setCurrentItem(0);
        mPager.setClipToPadding(false);
        // set padding manually, the more you set the padding the more you see
        // of prev & next page
        mPager.setPadding(52, 0, 52, 0);
        // sets a margin b/w individual pages to ensure that there is a gap
        // b/w them
        mPager.setPageMargin(25);
    }


    /**
     * Fetches the entries off the UI thread and fills the pager on completion; a loader covers the
     * whole request.
     */
    public class GetExamInfoDetails extends AsyncTask<String, Void, String> {

        private String json_response;
        private Dialog dialogbox;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogbox = UtilCommon.showProgressLoader(ExamInfoActivity.this);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Missing ids default to empty strings and are still sent.
            SharedPreferences prefs = SharedPrefrences.getPreferences(ExamInfoActivity.this);

            String userId = prefs.getString(PPUConstants.USERID, "");
            String classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");
            String boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
            int UserCourseID = SharedPrefrences.getUserCourseID(ExamInfoActivity.this);


            // The checksum input joins action, board, class, user, course, API key and salt name
            // with colons, e.g. board 2, class 11, user 7 and course 1 give
            // exam_info:2:11:7:1:<key>:<salt>. The salt goes only into the hash, not the URL, and
            // changing the field order changes the checksum.
            String complete = "exam_info:" + boardId + ":" + classId + ":" + userId + ":" + UserCourseID + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            // action:board:class:userId:course:apikey:saltname
            String cksum = WebUtils.getMD5EncryptedString(complete);
            // The query carries the same values as the checksum input, minus the salt, plus the
            // checksum itself.
            String url = PPUConstants.SERVER_NAME + "/api/v1.0/getstudentcalendar?action=exam_info&" +
                    "board_id=" + boardId + "&class_id=" + classId + "&user_id=" + userId + "&course_type_id=" + UserCourseID +
                    "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + cksum;
            json_response = HttpConnector.fetchData(url);
            StaticUtilCommon.printLog("Exam_info ", "url " + url);
            return json_response;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty reply counts as a server failure and brings up the server retry
            // layout.
            if (result != null && result.length() > 0) {

                txtText.setVisibility(View.GONE);


                try {
                    JSONObject jobj = new JSONObject(result);
                    // Expects an exam_info array whose items each have info_id, info_type,
                    // info_details and info_url. A missing key or wrong type throws JSONException,
                    // which also leads to the retry layout; entries added before that stay in the
                    // list, but no adapter is set.
                    JSONArray jsonArray = jobj.getJSONArray("exam_info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ExamInfoModel infoModel = new ExamInfoModel();
                        infoModel.setInfo_id(jsonObject.getInt("info_id"));
                        infoModel.setExamInfoType(jsonObject.getString("info_type"));
                        infoModel.setExamInfoDetails(jsonObject.getString("info_details"));
                        infoModel.setExamInfoUrl(jsonObject.getString("info_url"));
                        allExamInformation.add(infoModel);
                    }

                    // The adapter fixes its page count from the list size here, so the list must
                    // be complete first; the dots are built right after to match it.
                    mAdapter = new ExamInfoAdapter(getSupportFragmentManager(), allExamInformation);
                    mPager.setAdapter(mAdapter);
                    initButtons();

                    // With an empty array, no URL is loaded and the pager and dot row stay empty.
                    if (!allExamInformation.isEmpty()) {
                        setWebViewData(allExamInformation.get(0).getExamInfoUrl());
                    }


                } catch (JSONException e) {
                    serverNotRespondingInterface.serverNotResponding();
                    e.printStackTrace();
                }
            } else {
                serverNotRespondingInterface.serverNotResponding();
                txtText.setVisibility(View.GONE);
            }

            // Runs on every path, including both failure paths.
            UtilCommon.hideProgressLoader(dialogbox);


        }
    }

    @Override
    public void noInternet() {
        // Shows the no-internet layout and hides the banner and content; Try Again starts this
        // activity again with its own intent and closes the current instance.
        gifLayout.setVisibility(View.VISIBLE);
        serverLayout.setVisibility(View.GONE);
        findViewById(R.id.imgBanner).setVisibility(View.INVISIBLE);
        findViewById(R.id.frame_layout).setVisibility(View.GONE);
        tryAgainNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void serverNotResponding() {

        // Posts the layout switch to the UI thread so that callers on any thread can report the
        // failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverLayout.setVisibility(View.VISIBLE);
                gifLayout.setVisibility(View.GONE);
                findViewById(R.id.imgBanner).setVisibility(View.GONE);
                findViewById(R.id.frame_layout).setVisibility(View.GONE);
                tryAgainServer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This retry finishes before starting the new copy; either way, a fresh
                        // instance fetches the data again.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                });

            }
        });

    }

    /**
     * Every URL load goes through here and triggers the onPageStarted/onPageFinished loader cycle.
     */
    public void setWebViewData(String url) {
        Log.e("EM", ":::::::::::::Page Url:::::::::" + url);
        webView.loadUrl(url);
    }

    @SuppressWarnings("deprecation")
    private void initButtons() {
        // Removes old dots first, so calling this again rebuilds the row rather than appending to
        // it.
        linear_layout.removeAllViews();
        int buttonNum = 0;
        // An empty list yields a zero-length array and no dots.
        if (allExamInformation.size() > 0) {
            buttonNum = allExamInformation.size();
        }
        btn_array = new 	TextView[buttonNum];
        for (int i = 0; i < buttonNum; i++) {
            view = LayoutInflater.from(this).inflate(R.layout.exam_dot_layout, linear_layout, false);
            final TextView btnNum = (TextView) view.findViewById(R.id.btn1);
            // Gives each inflated dot a distinct id from 1 upward, e.g. dot 0 gets id 1.
            btnNum.setId(i + 1);
            // Only the first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                setButton(btnNum, 25, 25, R.drawable.draw_circle);
            } else {
                setButton(btnNum, 25, 25, R.drawable.rounded_celll);
            }

            btn_array[i] = btnNum;
            linear_layout.addView(view);

        }

    }

    private void setButton(TextView btn_pagination, int hieght, int width, int drawable) {

        // Size is in raw pixels, and layout params and background are both reset on every repaint.
        RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(width, hieght);
        btn_pagination.setLayoutParams(rel_btn);
        btn_pagination.setBackground(getResources().getDrawable(drawable));
    }

    /**
     * Repaints every dot, giving index side the selected circle and the rest the unselected cell;
     * btn_array must already hold at least as many dots as the list has entries.
     */
    private void btnAction(int side) {
        int buttonNum = 0;
        if (allExamInformation.size() > 0) {
            buttonNum = allExamInformation.size();
        }
        for (int i = 0; i < buttonNum; i++) {
            if (i == side) {
                setButton(btn_array[i], 25, 25, R.drawable.draw_circle);// selected
                // button
            } else {
                setButton(btn_array[i], 25, 25, R.drawable.rounded_celll);// unselected
                // button
            }
        }
    }

}
