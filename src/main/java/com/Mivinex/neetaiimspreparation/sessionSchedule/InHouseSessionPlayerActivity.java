/*
 * Shows a live class page inside a WebView, under a header holding the session title and subject
 * from the launching intent. The back button only finishes the activity. onCreate sets everything
 * up once. It turns on JavaScript and autoplay, keeps page navigation inside the WebView and
 * answers the page's permission requests through the chrome client, and only then loads the URL.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

/**
 * Plays an in-house live class: the class page (web_url_key, the student's in-house URL) in a
 * WebView. The callers have obtained camera and microphone permissions, which the page's own
 * requests are granted with.
 */
public class InHouseSessionPlayerActivity extends AppCompatActivity {
    /**
     * Intent extra key under which callers pass the page URL, which is read after the WebView is
     * set up.
     */
    public static final String WEB_URL_KEY = "web_url_key";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_house_session_player);
        TextView txt_title = findViewById(R.id.txt_title);
        TextView txt_subject = findViewById(R.id.txt_subject);
        txt_title.setText(getIntent().getStringExtra(PPUConstants.Session_title));
        txt_subject.setText(getIntent().getStringExtra(PPUConstants.Session_subject));
        findViewById(R.id.img_btn_back).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the class stream start playing without a tap inside the page.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants exactly the resources the page listed in its request, with no prompt
                // shown here.
                request.grant(request.getResources());
            }
        });
        String url = getIntent().getStringExtra(WEB_URL_KEY);
        // With a missing or empty extra nothing is loaded, and the screen shows only the header.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
