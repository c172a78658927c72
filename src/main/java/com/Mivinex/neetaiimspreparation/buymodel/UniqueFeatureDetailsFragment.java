/*
 * Shows the package's unique-feature text, held as escaped HTML in Singleton.packageUniqeDetails,
 * inside a WebView with JavaScript enabled. onCreateView configures the view, turns the escaped
 * angle brackets back into tags and wraps the markup into a full document with PrepareHTML. It
 * then loads that document with CDN_PATH as the base URL. An empty stored string leaves the
 * WebView blank on its white background.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

public class UniqueFeatureDetailsFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.unique_feature_details_fragment, container, false);
        PreventScreenCapture prevent = new PreventScreenCapture(getActivity());

        WebView mWebView = (WebView) v.findViewById(R.id.webView);
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.requestFocus();
        mWebView.setClickable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setFocusable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));


        // Setting a WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app; both overrides only defer to the default behaviour.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        if (!Singleton.getInstance().packageUniqeDetails.equalsIgnoreCase("")) {
            String scrlText = "";
            // The cache is cleared before loading, so resources referenced from the markup are
            // fetched again rather than served from an earlier page.
            mWebView.clearCache(true);
            scrlText = Singleton.getInstance().packageUniqeDetails;
            // Only &lt; and &gt; are turned back into angle brackets so the stored markup renders
            // as tags. Other entities are passed through unchanged.
            scrlText = scrlText.replaceAll("&lt;", "<");
            scrlText = scrlText.replaceAll("&gt;", ">");
            final String PrepareHTML = PrepareHTML(scrlText);
            // The trailing slash makes relative paths in the markup resolve under CDN_PATH, so
            // src="img/a.png" loads CDN_PATH/img/a.png.
            mWebView.loadDataWithBaseURL(PPUConstants.CDN_PATH +"/", PrepareHTML, "text/html", "UTF-8", "");
        }

        return v;
    }


    /**
     * Places the text unescaped between fixed head and body tags; the text must already be valid
     * body markup, since nothing here escapes or checks it.
     */
    private String PrepareHTML(String scrl_text) {

        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Page Title</title>\n" +
                "</head>\n" +
                "<body>\n");

        htmlBuilder.append(scrl_text);
        htmlBuilder.append("</body>\n" +
                "</html>");

        return htmlBuilder.toString();
    }
}
