/*
 * Loads the URL extra into a WebView that has a default WebViewClient, so links open inside the
 * view instead of another app. The screen title comes from the TITLE extra. A missing URL leaves
 * the view empty, and the back icon finishes the activity.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;

/**
 * Shows the page named by the extra "URL" under the title in the extra "TITLE".
 */
public class TermsAndPrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_privacy);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        WebView webview = findViewById(R.id.webview);
        tv_title.setText(getIntent().getStringExtra("TITLE"));
        iv_back.setOnClickListener(v -> finish());
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            webview.loadUrl(url);
        }
    }
}
