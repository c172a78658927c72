/*
 * Shows a package's description as HTML in a WebView. The markup is taken from
 * Singleton.packageDetails, its escaped angle brackets are restored, and it is wrapped in a full
 * HTML page and loaded with JavaScript enabled. Nothing is loaded when the stored text is empty.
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
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class PackDetailsFragment  extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs an analytics event every time the view is created, so returning to this fragment
        // records the event again.
        StaticUtilCommon.setFireBaseEvents("package_details","User clicks on \"package tile\"", getClass().getSimpleName(), "");
        View rootview = inflater.inflate(R.layout.pack_details_fragment, container, false);
        PreventScreenCapture preventscreenCapture = new PreventScreenCapture(getActivity());

        WebView mWebView = (WebView) rootview.findViewById(R.id.webView);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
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
        // The overrides only call the defaults, but setting a WebViewClient keeps link navigation
        // inside this WebView instead of passing it to another app.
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
        String data = Singleton.getInstance().packageDetails;
        if (!data.equalsIgnoreCase("")) {
            // Clears cached resources before each load of new details.
            mWebView.clearCache(true);
            // Only &lt; and &gt; are decoded: for example "&lt;b&gt;Hi&lt;/b&gt;" becomes
            // "<b>Hi</b>", while other entities such as &amp; are left for the WebView to
            // interpret.
            data = data.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            // The CDN base URL with a trailing slash lets relative image and link paths inside the
            // description resolve against the CDN.
            mWebView.loadDataWithBaseURL(PPUConstants.CDN_PATH + "/", PrepareHTML(data), "text/html", "UTF-8", "");
        }

        return rootview;
    }

    /**
     * Wraps the body markup in a minimal HTML document; the data is inserted unchanged between the
     * body tags.
     */
    private String PrepareHTML(String data) {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Page Title</title>\n" +
                "</head>\n" +
                "<body>\n" +
                data +
                "</body>\n" +
                "</html>";
    }
}
