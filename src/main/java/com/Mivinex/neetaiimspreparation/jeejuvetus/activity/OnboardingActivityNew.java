/*
 * Shows an auto-advancing banner carousel above Sign In and Create Account buttons, and loads the
 * banners and the user's location settings from the server. On create it starts a background
 * thread that reads a remote force-update flag, then chains two AsyncTasks. GetBannerData asks the
 * server for the client's IP address, and RequsetToServer sends that IP with an MD5 checksum to
 * the location endpoint. The response is parsed into banners, PPUConstants globals and location
 * preferences. The banner list is then reversed and passed to pagerInit, which binds the adapter,
 * draws indicator dots and starts a SliderTimer. The timer and manual swipes share currentPage and
 * onboarding_bannerArrayList, and touching the pager cancels the timer until the finger lifts.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.force_update.ForceUpdateActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.banner.CustomPageAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.banner.Onboarding_banner;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnboardingActivityNew extends AppCompatActivity implements View.OnClickListener
{

    public ViewPager viewPager;
    LinearLayout viewPagerIndicatorIconsLayout;
    Button btnSignIn, btnCreateAccount;
    TextView tvMsg, tvMsg2, tvHindi, tvBangla, tvselectlang, tv_select_lang;
    RelativeLayout rl_select_language;
    LinearLayout lin_main;
    /**
     * Rebuilt on every addBottomDots call, with one TextView per banner.
     */
    private TextView[] dots;
    /**
     * Index the next timer tick will show. onPageSelected sets it and SliderTimer post-increments
     * it, so it can briefly equal the list size until the next tick wraps it to 0.
     */
    int currentPage = 0;
    /**
     * Stays null until RequsetToServer's background work assigns a new list, which is reversed
     * before it reaches the pager.
     */
    private ArrayList<Onboarding_banner> onboarding_bannerArrayList;
    /**
     * Written by the touch listener just before timerschelude reads it to choose between pause and
     * resume.
     */
    boolean isPause = false;
    int pos = -1;
    /**
     * Set to null while paused and recreated on resume, so every use checks for null first.
     */
    private Timer timer = new Timer();
    private Gson gson;

    Context context;

    Dialog dialog;

    private String language_code = "";
    private String languageFilePath = "";
    private String languageName = "";
    private String languageCode = "";
    private Dialog dialog_progress;


    ImageView firstDotImageView;
    ImageView secondDotImageView;
    ImageView thirdDotImageView;
    ImageView fourDotImageView;
    ImageView fiveDotImageView;
    ImageView sixDotImageView;

    /**
     * Only on Lollipop and later, the window draws its own system bar background and the status
     * bar colour is made transparent.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarGradiant(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Sets or clears the given bits in the window flags. Example: flags 0x5, bits 0x4 and on=false
     * gives 0x5 & ~0x4 = 0x1.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on)
    {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on)
        {
            winParams.flags |= bits;
        }
        else
        {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initView()
    {
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        // The selected state is what lets a TextView with marquee ellipsizing scroll.
        tvMsg.setSelected(true);
        tvMsg2 = (TextView) findViewById(R.id.tvMsg2);
        rl_select_language = (RelativeLayout) findViewById(R.id.rl_select_language);

        tv_select_lang = (TextView) findViewById(R.id.tv_select_lang);
        tvselectlang = (TextView) findViewById(R.id.tvselectlang);
        lin_main = (LinearLayout) findViewById(R.id.lin_main);
        // Alpha is set to 0 before AnimateView so the fade-in starts from invisible rather than
        // flashing the layout first.
        lin_main.setAlpha(0);
        AnimateView(lin_main);
        tvHindi = (TextView) findViewById(R.id.tvHindi);
        tvBangla = (TextView) findViewById(R.id.tvBangla);
        tvBangla.setSelected(true);
        viewPagerIndicatorIconsLayout = (LinearLayout) findViewById(R.id.viewPagerIndicatorIconsLayout);
        btnSignIn = (Button) findViewById(R.id.btnSignIn);
        btnCreateAccount = (Button) findViewById(R.id.btnCreateAccount);
        gson = new Gson();
    }

    private void setonClick()
    {
        btnSignIn.setOnClickListener(this);
        btnCreateAccount.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views must exist before apiCall, because pagerInit later uses them. Any exception here
        // is only printed, which can leave the screen partly set up.
        try
        {
            // Prevent activity screenshot
            new PreventScreenCapture(this);
            setContentView(R.layout.onboarding_new);
            context = OnboardingActivityNew.this;
            setStatusBarGradiant(OnboardingActivityNew.this);
            ScreenUtils.setStatusBar(OnboardingActivityNew.this);
            initView();
            // Process-wide flag stored in PPUConstants, where other screens can read it.
            PPUConstants.IS_NEW_DASHBOARD = "1";
            // Reads PPUConstants.CDN_PATH when its thread runs, which can be before
            // RequsetToServer replaces that value, so it uses whatever path is set at that moment.
            checkForceUpdate();
            apiCall();
            setonClick();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void apiCall()
    {
        new GetBannerData(OnboardingActivityNew.this).execute();
    }

    private void setStatusBarGradiant()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Both buttons open the same screen. The shared LOGINTYPE value, set before navigating, is
        // what tells the two cases apart.
        switch (view.getId())
        {
            case R.id.btnSignIn:
                PPUConstants.LOGINTYPE = "Login";
                moveToNext();
                break;
            case R.id.btnCreateAccount:
                PPUConstants.LOGINTYPE = "Signup";
                moveToNext();
                StaticUtilCommon.setFireBaseEvents("sign_up_new_user", "when user click on create account",
                        getClass().getSimpleName(), "310y9c");
                break;
        }
    }

    /**
     * Puts the English message of the given page into tvMsg, rebuilds one dot per banner and
     * highlights the dot at that index. Example: with 3 banners and index 3, get throws and the
     * first catch swallows it, the length check then skips highlighting, and all three dots stay
     * inactive.
     */
    private void addBottomDots(int currentPage)
    {
        try
        {
            if (onboarding_bannerArrayList != null && onboarding_bannerArrayList.get(currentPage) != null)
            {
                tvMsg.setText(onboarding_bannerArrayList.get(currentPage).getMsg_english());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // With a null list the previous dots array is reused, or the loop is skipped if there
        // never was one.
        if (onboarding_bannerArrayList != null)
        {
            dots = new TextView[onboarding_bannerArrayList.size()];
        }
        viewPagerIndicatorIconsLayout.removeAllViews();
        if (dots != null)
            for (int i = 0; i < dots.length; i++)
            {
                dots[i] = new TextView(this);
                dots[i].setText(Html.fromHtml("&#8226;"));
                // Tablets get slightly narrower dots, 40 px against 45 px.
                if (Device_info.isTablet(OnboardingActivityNew.this))
                {
                    dots[i].setWidth(40);
                    dots[i].setHeight(5);
                }
                else
                {
                    dots[i].setWidth(45);
                    dots[i].setHeight(5);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);
                dots[i].setLayoutParams(params);
                dots[i].setBackground(getResources().getDrawable((R.drawable.inactive_onboarding)));

                viewPagerIndicatorIconsLayout.addView(dots[i]);
            }

        try
        {
            if (dots != null && dots.length > currentPage)
            {
                dots[currentPage].setBackground(getResources().getDrawable(R.drawable.res_active_onboarding));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The adapter, dots, caption and page listener are set up only for a non-empty list. The touch
     * listener and timer are attached in every case.
     */
    private void pagerInit(ArrayList<Onboarding_banner> data)
    {
        if (data != null && data.size() > 0)
        {
            CustomPageAdapter customPageAdapter = new CustomPageAdapter(OnboardingActivityNew.this, data);
            viewPager.setAdapter(customPageAdapter);
            customPageAdapter.notifyDataSetChanged();
            addBottomDots(0);
            tvMsg.setText(data.get(0).getMsg_english());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                }

                @Override
                public void onPageSelected(int position)
                {
                    // Keeps currentPage in step with manual swipes, so the next timer tick
                    // continues from the page the user chose.
                    currentPage = position;
                    addBottomDots(position);
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {
                }
            });
        }

        /* After setting the adapter use the timer */

        /**
         * Pauses the slider timer while the pager is touched and resumes it on release.
         */
        viewPager.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        isPause = true;
                        timerschelude();
                        break;

                    case MotionEvent.ACTION_UP:
                        isPause = false;
                        timerschelude();
                        break;

                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works while
                // the timer is paused.
                return false;
            }
        });

        // First tick after 10000 ms, then one every 3000 ms.
        timer.scheduleAtFixedRate(new SliderTimer(), 10000, 3000);
    }

    /**
     * The activity is not finished, so pressing back on the next screen returns here.
     */
    private void moveToNext()
    {
        Intent intent = new Intent(OnboardingActivityNew.this, SignInAndUserSignUpActivity.class);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        startActivity(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    /**
     * Plays the slide_up animation resource while an AnimatorSet fades alpha from 0 to 1, both
     * over 1000 ms.
     */
    private void AnimateView(View view)
    {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideUp.setDuration(1000);
        view.startAnimation(slideUp);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f);
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeOut);

        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    private void timerschelude()
    {
        // A cancelled java.util.Timer cannot schedule again, so pausing drops it completely and
        // resuming builds a new one.
        if (isPause)
        {
            Log.e("Action", "pause");
            if (timer != null)
            {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
        else
        {
            if (timer == null)
            {
                Log.e("Action", "resume resume");
                timer = new Timer();
                // Resuming restarts the 10000 ms initial delay rather than continuing the old
                // schedule.
                timer.scheduleAtFixedRate(new SliderTimer(), 10000, 3000);
            }
        }

    }

    /**
     * First stage of the chain: resolves the client IP in the background, then hands it to
     * RequsetToServer.
     */
    class GetBannerData extends AsyncTask<Void, Void, String>
    {
        Context context;

        public GetBannerData(Context context)
        {
            this.context = context;
        }


        @Override
        protected String doInBackground(Void... voids)
        {
            // If getIPP throws, the empty string is passed on as the IP.
            String ip_add = "";
            try
            {
                ip_add = getIPP(context);
                // Removes every "//" and trims, so " //x " becomes "x".
                if (ip_add.contains("//"))
                {
                    ip_add = ip_add.replace("//", "").trim();
                }
                else
                {
                    ip_add = ip_add.trim();

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return ip_add;
        }
        /**
         * Fetches /checkip, converts the HTML reply to plain text and returns the part after the
         * first colon. Example: "IP: x" yields " x", which the caller trims, and "a:b:c" yields
         * only "b". A reply containing "time out" returns a fixed fallback address instead, and a
         * reply without a colon returns "".
         */
        private String getIPP(Context context)
        {
            String final_result = "";
            HttpConnector http_connect = new HttpConnector(context, PPUConstants.SERVER_ADDRESS + "/checkip", 1);
            String ipp_response_string = http_connect.fetchData(context, "location");
            System.out.println("IPP response " + Html.fromHtml(ipp_response_string));
            ipp_response_string = stripHtml(ipp_response_string);
            System.out.println("IPP final_result " + final_result);
            if (ipp_response_string.contains("time out"))
            {
                final_result = "203.0.113.10";
            }
            else if (ipp_response_string != null)
            {
                String[] ipp_responseArray_string = ipp_response_string.split(":");
                if (ipp_responseArray_string != null && ipp_responseArray_string.length > 0 && ipp_responseArray_string.length > 1)
                {
                    final_result = ipp_responseArray_string[1];
                    System.out.println("IPP final_result " + final_result);
                }
            }
            else
            {
                final_result = "203.0.113.10";
            }
            return final_result;
        }

        /**
         * On API 24 and later the overload with mode flags is used. The flagless fromHtml is used
         * on older versions.
         */
        private String stripHtml(String html)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
            }
            else
            {
                return Html.fromHtml(html).toString();
            }
        }


        /**
         * Runs on the UI thread, so the second request only starts after the IP lookup has
         * finished.
         */
        @Override
        protected void onPostExecute(String aVoid)
        {
            super.onPostExecute(aVoid);
            new RequsetToServer(context, aVoid).execute();
        }
    }

    private class RequsetToServer extends AsyncTask<String, String, String>
    {
        Context context;
        String serverName, city;
        String ip_add = "", url;

        public RequsetToServer(Context context, String ip_add)
        {
            this.ip_add = ip_add;
            this.context = context;
        }

        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params)
        {
            // call the webservice here
            try
            {
                // The resolved IP doubles as the first checksum component and as the IPREFERENCE
                // query value.
                String API_KEY = ip_add.trim();
                StringBuilder InputToEncrypt = new StringBuilder();
                // Checksum input has the form "ip:apiKeyName:salt", hashed with MD5 by WebUtils.
                InputToEncrypt.append(API_KEY).append(":").append(PPUConstants.API_KEY_NAME).append(":").append(PPUConstants.SALT_NAME);

                String inputForCheckSum = InputToEncrypt.toString();
                String finalCheckSum = WebUtils.getMD5EncryptedString(inputForCheckSum);

                //url get from domain info
                String domainName = PPUConstants.fetchDomainName(context);
                // The query string is appended to the domain returned by fetchDomainName.
                url = "iplocationapi?" + "IPREFERENCE=" + API_KEY + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + finalCheckSum;
                url = domainName + url;
                StaticUtilCommon.printLog("CheckLocation", "url " + url);
                HttpConnector http_connect = new HttpConnector(context, url, 1);
                String response_string = http_connect.fetchData(context, "location");
                System.out.println("IP ADDRESS res " + response_string);

                Log.e("EM", "contentServerName response :::: " + response_string);
                // Skip parsing when the response is missing or empty.
                if (response_string != null && !TextUtils.isEmpty(response_string))
                {
                    JSONObject response_jsonobject = new JSONObject(response_string);
                    String key = "onboarding_banners";
                    JSONArray asArray = response_jsonobject.optJSONArray(key);
                    // A new list replaces any old one even when the banner array is absent,
                    // leaving it empty. An empty list makes pagerInit skip the adapter.
                    onboarding_bannerArrayList = new ArrayList<Onboarding_banner>();
                    for (int i = 0; asArray != null && i < asArray.length(); i++)
                    {
                        JSONObject jsonObject = asArray.getJSONObject(i);
                        String banner_url = jsonObject.optString("banner_url");
                        // Keys "01", "02" and "03" fill the English, Hindi and Bengali setters
                        // respectively.
                        String msg_hindi = jsonObject.optString("02");
                        String msg_english = jsonObject.optString("01");
                        String msg_bengali = jsonObject.optString("03");
                        Onboarding_banner onboarding_banner = new Onboarding_banner();
                        onboarding_banner.setBanner_url(banner_url);
                        onboarding_banner.setMsg_english(msg_english);
                        onboarding_banner.setMsg_hindi(msg_hindi);
                        onboarding_banner.setMsg_bengali(msg_bengali);
                        onboarding_bannerArrayList.add(onboarding_banner);
                    }

                    // Status "0" clears the stored country. Any other status copies the server,
                    // CDN, socket and city values into PPUConstants globals and persists them in
                    // the location preferences.
                    if (response_jsonobject.optString("status").equalsIgnoreCase("0"))
                    {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(context);
                        editor.putString(PPUConstants.LOCATION_COUNTRY, null);
                        editor.commit();
                    }
                    else
                    {
                        String countrySHORT = response_jsonobject.optString("countrySHORT");
                        serverName = response_jsonobject.optString("serverName");
                        city = response_jsonobject.optString("city");
                        PPUConstants.CDN_PATH = response_jsonobject.optString("contentServerName");
                        PPUConstants.USER_IPLOCATION_CITY_REQUEST = response_jsonobject.optString("city");
                        PPUConstants.SOCKET_SERVER_URL = response_jsonobject.optString("socketServerName");
                        Log.e("check_location", "contentServerName::::" + PPUConstants.CDN_PATH + "     " + serverName);
                        Log.e("check_location", "Socket server url  ::::" + PPUConstants.SOCKET_SERVER_URL);

                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(context);
                        // Both SERVER_NAME and DOMAIN_NAME receive the same serverName value.
                        PPUConstants.SERVER_NAME = serverName;
                        PPUConstants.DOMAIN_NAME = serverName;
                        editor.putString(PPUConstants.LOCATION_SERVERNAME, serverName);
                        editor.putString(PPUConstants.LOCATION_COUNTRY, countrySHORT);
                        editor.putString(PPUConstants.LOCATION_CONTENT_SERVERNAME, PPUConstants.CDN_PATH);
                        editor.putString(PPUConstants.USER_CITY, city);
                        editor.commit();

                    }
                }

            }
            catch (Exception e)
            {
                // A network or JSON failure also clears the stored country. The banner list may
                // then be null or only partly filled.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(context);
                editor.putString(PPUConstants.LOCATION_COUNTRY, null);
                editor.commit();
                e.printStackTrace();
            }
            // Always null: results reach the UI through the shared banner field, not through this
            // return value.
            return null;
        }

        /**
         * If the list is still null, reverse throws and the catch skips pagerInit, so neither the
         * adapter nor the slider timer is set up.
         */
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            try
            {
                Collections.reverse(onboarding_bannerArrayList);
                pagerInit(onboarding_bannerArrayList);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Advances the carousel one page per tick, wrapping to the first page after the last.
     */
    private class SliderTimer extends TimerTask
    {

        @Override
        public void run()
        {

            // Timer ticks run on the Timer's own thread, while views may only be changed on the UI
            // thread.
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (onboarding_bannerArrayList != null)
                    {
                        // Wraps past the end. Example: with 3 banners, ticks show pages 0, 1 and
                        // 2, then currentPage is 3, which resets it to 0.
                        if (currentPage == onboarding_bannerArrayList.size())
                        {
                            currentPage = 0;
                        }
                        addBottomDots(currentPage);
                        // Post-increment shows the current index and leaves currentPage pointing
                        // at the next page.
                        viewPager.setCurrentItem(currentPage++, true);
                    }
                }
            });

        }
    }

    /**
     * Network reads are not allowed on the main thread, hence the plain background thread. Only
     * when today is after a fixed cutoff date does a line equal to "1" in the remote file post a
     * launch of ForceUpdateActivity. Each such line posts its own launch.
     */
    private void checkForceUpdate()
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    Calendar calendar = Calendar.getInstance();
                    Date currentDate = calendar.getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    // Formatting and re-parsing drops the time of day, so compareTo compares
                    // calendar dates only.
                    Date currentDateStr = simpleDateFormat.parse(simpleDateFormat.format(currentDate));
                    Date fixedDateStr = simpleDateFormat.parse("11-11-2021");
                    int isDateExpire = currentDateStr.compareTo(fixedDateStr);
                    URL url = new URL(PPUConstants.CDN_PATH + "/emcontent/uploads/Force_update/force_neet_android.txt");
                    StaticUtilCommon.printLog("force update cdn url::::::", "--->" + url);
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(url.openStream()));
                    StaticUtilCommon.printLog("force update cdn buffer reader", "-->" + in);
                    String inputLine;
                    while ((inputLine = in.readLine()) != null)
                    {
                        if (isDateExpire > 0)
                        {
                            if (inputLine.equals("1"))
                            {
                                StaticUtilCommon.printLog("force update cdn response::::::", "--->" + inputLine);
                                // The launch is posted to the main looper after 100 ms rather than
                                // started from this worker thread.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        Intent i = new Intent(OnboardingActivityNew.this, ForceUpdateActivity.class);
                                        startActivity(i);
                                    }
                                }, 100);
                            }
                        }
                    }
                    in.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    StaticUtilCommon.printLog("force update cdn4::::::", "exception");
                }
            }
        }).start();
    }
}
