/*
 * Shows a web address passed in by intent inside a WebView, with the title and loading path chosen
 * by the SCREEN_KEY extra. For "show_pdf_notes", "view_paper" and "answer_key" the address is
 * loaded through the Google Docs viewer, with a progress bar tied to page start and finish.
 * "eyse_test_eroll" and any other value load the address directly, after a network check, with
 * JavaScript and a bridge named AndroidMsg whose getValue opens the package purchase screen.
 * Screen orientation is fixed by device type before the layout is set.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class CrashCourseWebView extends AppCompatActivity {
    /**
     * Intent extra keys: SCREEN_KEY picks the title and loading path, and WEB_URL_KEY supplies the
     * address.
     */
    public static final String SCREEN_KEY = "screen_key";
    public static final String TITLE_KEY = "title_key";
    public static final String WEB_URL_KEY = "web_url_key";
    private String webUrl;
    private WebView webView;
    private LinearLayout img_btn_back;
    private String fromScreen;
    private ProgressBar progressbar;
    private TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(CrashCourseWebView.this);
        /*Disable landscape mode forcefully for handsets*/
        if (Device_info.isTablet(CrashCourseWebView.this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_crash_course_web_view);
        // The SCREEN_KEY extra is required, since onCreate calls equalsIgnoreCase on it directly.
        fromScreen = getIntent().getStringExtra(SCREEN_KEY);
        webUrl = getIntent().getStringExtra(WEB_URL_KEY);

        img_btn_back = findViewById(R.id.img_btn_back);
        webView = findViewById(R.id.webview);
        progressbar = findViewById(R.id.progressbar);
        txt_title = findViewById(R.id.txt_title);


        // Matching ignores letter case; any value not listed falls to the crash course branch.
        if (fromScreen.equalsIgnoreCase("show_pdf_notes")) {
            txt_title.setText(LanguageConstants.lecture_notes);
            showLectNote();
        } else if (fromScreen.equalsIgnoreCase("eyse_test_eroll")) {

            txt_title.setText("EYSE Registration");
            setWebView(webView);

        } else if (fromScreen.equalsIgnoreCase("view_paper")) {

            txt_title.setText(LanguageConstants.view_paper);
            showLectNote();

        } else if (fromScreen.equalsIgnoreCase("answer_key")) {

            txt_title.setText(LanguageConstants.answer_key);
            showLectNote();

        } else {
            txt_title.setText(LanguageConstants.crash_course_);
            setWebView(webView);

        }
        img_btn_back.setOnClickListener(onClickListener);
        Log.d("WEB_URL:", webUrl);

    }


    /**
     * Only the back container is wired to this listener; clicks from any other view id do nothing.
     */
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.img_btn_back:
                CrashCourseWebView.this.finish();
                break;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(WebView webView) {
        if (!CheckConnection.checkingMyNetworkConncetion(CrashCourseWebView.this)) {
            Toast.makeText(CrashCourseWebView.this, LanguageConstants.errtitle_internet_not_availablee,
                    Toast.LENGTH_LONG).show();
            return;
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Passing true also removes cached files on disk, so every open fetches the page fresh.
        webView.clearCache(true);
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        // A scale of 1 together with wide viewport and overview mode makes the page start zoomed
        // out.
        webView.setInitialScale(1);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // These calls come after the earlier ones that turned scrollbars off, so scrollbars end up
        // enabled.
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Page scripts reach the bridge as window.AndroidMsg; it is registered before loadUrl so
        // it exists when the page loads.
        webView.addJavascriptInterface(new WebAppInterface(), "AndroidMsg");
        webView.loadUrl(webUrl);

    }

    /**
     * Loads the address inside the Google Docs viewer without a network check; the address is
     * appended to the query unencoded. Only this path attaches a WebViewClient, which shows the
     * progress bar when a page starts and hides it when it finishes.
     */
    private void showLectNote() {


        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + webUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * getValue is called by page JavaScript on a WebView background thread. It logs an analytics
     * event, opens BuyPackageActivity and finishes this screen.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void getValue() {

            StaticUtilCommon.setFireBaseEvents("crash_course_buy_now", "JEE Crash Course - Buy Now click", CrashCourseWebView.this.getClass().getSimpleName(), "");
            Intent intent = new Intent(CrashCourseWebView.this, BuyPackageActivity.class);
            startActivity(intent);
            finish();
        }

    }

}
