/*
 * Shows a web page in a WebView under a header with a subject name and a chapter name, all three
 * values taken from the launching Intent's extras. initView wires the back button, fills both
 * titles, then loads the page only when the URL extra is non-null and non-empty. setWebView
 * installs a client that keeps http and https navigation inside the WebView and hands links with
 * any other scheme to an external ACTION_VIEW activity. The back image routes through onClick to
 * onBackPressed.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

/**
 * this activity is used to show sessions of live webviews
 */

public class ActivitySessionLiveNewDesign extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mivinex_sessions_live_webview_new_design);
        // The layout must be set first, because initView looks up every view by id.
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back_img_btn).setOnClickListener(this);

        WebView wv_session_live = findViewById(R.id.wv_session_live);
        TextView txt_title_subject_name = findViewById(R.id.txt_title_subject_name);
        TextView txt_title_chapter_name = findViewById(R.id.txt_title_chapter_name);

        txt_title_subject_name.setText(getIntent().getStringExtra(PPUConstants.SESSIONS_LIVE_WV_SUBJECT_NAME));
        txt_title_chapter_name.setText(getIntent().getStringExtra(PPUConstants.SESSIONS_LIVE_WV_CHAPTER_NAME));

        String url = getIntent().getStringExtra(PPUConstants.SESSIONS_LIVE_WV_URL);// link of webview

        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (url != null && !url.isEmpty()) {
            setWebView(wv_session_live, url);
        }
    }

    /**
     * set a web view with a given url
     *
     * @param webView1 webview to set the url
     * @param url      url to load in the webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(WebView webView1, String url) {
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //links that are not http(s) are handed to another app
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    try {//open link with a matching app
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // When no app can handle the scheme, startActivity throws; returning true
                        // still stops the WebView from trying to load a scheme it cannot display.
                        return true;
                    }

                }
                return false;
            }
        });
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        webView1.getSettings().setJavaScriptEnabled(true);
        webView1.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Only the back image id is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.iv_back_img_btn:
                onBackPressed();
                break;
        }
    }
}
