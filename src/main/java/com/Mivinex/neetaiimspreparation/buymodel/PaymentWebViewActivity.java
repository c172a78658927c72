/*
 * Shows a web page or an SWF movie in a WebView, but only after a network check passes. onCreate
 * calls IntView first to bind the views and configure the WebView. It then reads the WEB_URL and
 * title_name extras and sends the URL either to startSwfPlayer, which wraps it in generated HTML,
 * or to startWebView, which loads it directly. Both install a client that switches between the
 * progress bar with status text and the page with its title. Downloads the page starts go to the
 * system DownloadManager, and both back paths leave with a slide animation after checking flags on
 * the shared Singleton.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.Interface.OnPaymentStatus;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

/**
 * This class shows a payment page, or an SWF file, in a WebView.
 */

public class PaymentWebViewActivity extends Activity {

    /**
     * Shown while a page is starting and hidden on a load error or when nothing can be loaded.
     */
    private ProgressBar progressbar_one_one_free;
    /**
     * show_mess_free carries the waiting and connection-problem texts; page_name receives the
     * title extra once a resource loads or the page finishes.
     */
    private TextView show_mess_free, page_name;
    private WebView webview;
    private ImageView btn_back;
    /**
     * Set to this activity in IntView and used for the network check and the cookie domain lookup.
     */
    private Context _context;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.act_webview);

        // Must run before everything below, because it assigns webview, btn_back, the progress bar
        // and the text views; without it the branches and listener setup would hit null fields.
        IntView();

        // When offline the page is never loaded, but the download and back listeners below are
        // still attached.
        if (CheckConnection.checkingMyNetworkConncetion(_context)) {

            Bundle extras = getIntent().getExtras();
            // With no extras at all, neither branch runs, and the progress bar and message keep
            // their layout state.
            if (extras != null) {
                if (extras.containsKey("WEB_URL")) {
                    String webUrl = extras.getString("WEB_URL");
                    String title=extras.getString("title_name");
                    // A null URL is skipped silently, leaving the screen as it was first laid out.
                    if (webUrl != null) {
                        // The match is a substring test, so a URL such as host/movie.swf?x=1 also
                        // takes the SWF route; every other URL is loaded as a normal page.
                        if (webUrl.contains(".swf")) { //SWF File
                            startSwfPlayer(webUrl,title);
                        } else {
                            startWebView(webUrl,title);
                        }
                    }
                } else {
                    // Extras that lack WEB_URL are handled the same way as having no connection.
                    progressbar_one_one_free.setVisibility(View.GONE);
                    show_mess_free.setText(LanguageConstants.internet_problem);
                }
            }
        } else {
            progressbar_one_one_free.setVisibility(View.GONE);
            show_mess_free.setText(LanguageConstants.internet_problem);
        }

        // Downloads triggered by the page are queued with the system DownloadManager, which shows
        // a notification on completion; every file is written to the public Downloads directory
        // under the same fixed name, download.
        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "download");
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // getSystemService can return null, and in that case the download request is
                // dropped without any message.
                if(dm!=null){
                    dm.enqueue(request);
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All three branches do the same thing: pause the WebView, load about:blank to
                // stop its content, finish, and slide out. The only difference is that when
                // from_practise and isendTest are both set, isendTest is cleared first.
                if (Singleton.getInstance().from_practise) {
                    if (Singleton.getInstance().isendTest) {
                        Singleton.getInstance().isendTest = false;
                        webview.onPause();
                        webview.loadUrl("about:blank");
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        webview.onPause();
                        webview.loadUrl("about:blank");
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    }
                } else {
                    webview.onPause();
                    webview.loadUrl("about:blank");
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }

        });

    }

    /**
     * Method used to start swf player in this class
     *
     * @param webUrl web url
     */
    private void startSwfPlayer(String webUrl,final String title) {
        // The SWF URL is never loaded directly; it is only embedded in the generated page that is
        // loaded below.
        StringBuilder html = htmlForNonTempSwf(webUrl);
        // These callbacks keep the WebView hidden from page start until the first resource load or
        // page finish, showing the progress bar and the wait text in between.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webview.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(LanguageConstants.oops_please_chaeck_your_connection);
                webview.setVisibility(View.GONE);
                progressbar_one_one_free.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                // onLoadResource fires for each resource, so the WebView becomes visible and
                // titled as soon as the first one loads, which can be before onPageFinished.
                page_name.setText(title);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);

                page_name.setText(title);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar_one_one_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(LanguageConstants.please_wait);
                webview.setVisibility(View.GONE);
            }

        });
        // The generated markup is loaded as inline data rather than fetched from a URL.
        webview.loadData(html.toString(), "text/html", "UTF-8");
    }

    /**
     * Method used to get html code for non-temp swf files
     *
     * @param webUrl web url
     * @return html code
     */
    private StringBuilder htmlForNonTempSwf(String webUrl) {
        // webUrl is placed twice, as the object's movie parameter and as the embed's src, both
        // sized to 95%; the fullScreen and minScreen script functions both set that same 95% size.
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\"><head>" + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">" + "<title>Mivinex Player Service</title>" + "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>" + "<script type=\"text/javascript\">" + "   function fullScreen() {" + "   document.getElementById(\"swf_object\").style.width=\"95%\";" + "   document.getElementById(\"swf_object\").style.height=\"95%\";" + "}" + "   function minScreen() {" + "   document.getElementById(\"swf_object\").style.width=\"95%\";" + "   document.getElementById(\"swf_object\").style.height=\"95%\";" + "}" + "</script>" + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>" + "</head>" + "<body>" + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"95%\" height=\"95%\">" + "<param name=\"movie\" value=\"" + webUrl + "\">" + "<param name=\"quality\" value=\"high\">" + "<param name=\"wmode\" value=\"opaque\">" + "<embed id=\"embed_obj\" src=\"" + webUrl + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\"95%\" height=\"95%\" ></embed>" + "</object>" + "</div>" + "</body>" + "</html>");
        return html;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void IntView() {

        // Assigned before anything else, because the cookie domain lookup at the end of this
        // method reads it.
        _context=PaymentWebViewActivity.this;
        webview = (WebView) findViewById(R.id.mybrowser);

        // Registered below as the JavaScript object named Android, so scripts in any page loaded
        // here can call its exposed methods.
        OnPaymentStatus myWebClient = new OnPaymentStatus(this);

        // Cache and history are cleared both before and after the settings are applied, so each
        // launch starts without earlier page data.
        webview.clearCache(true);
        webview.clearHistory();
        webview.getSettings().setJavaScriptEnabled(true);

        btn_back = (ImageView) findViewById(R.id.btn_back);

        progressbar_one_one_free = (ProgressBar) findViewById(R.id.progressbar_one_one_free);
        show_mess_free = (TextView) findViewById(R.id.show_mess_free);

        // Plugin support is turned on for the embedded SWF object built by htmlForNonTempSwf.
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().getDomStorageEnabled();
        webview.clearCache(true);
        webview.clearHistory();

        final WebSettings webSettings = webview.getSettings();
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setPadding(0, 0, 0, 0);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        // The call here is the one that enables DOM storage; the earlier getDomStorageEnabled only
        // reads the setting.
        webSettings.setDomStorageEnabled(true);
        webview.addJavascriptInterface(myWebClient, "Android");

        CookieManager cookieManager = CookieManager.getInstance();

        // The cookie is set on the domain from fetchPrefixDomainNameDUP before any load starts, so
        // the first request to that domain can already carry it.
        cookieManager.setCookie(PPUConstants.fetchPrefixDomainNameDUP(_context), "key=value");

        page_name = (TextView) findViewById(R.id.page_name);

    }

    /**
     * Method used to start web view
     *
     * @param webUrl web
     */
    private void startWebView(String webUrl, final String title) {
        // Handles visibility and title the same way as the SWF client, but here the real URL is
        // fetched.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webview.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(LanguageConstants.oops_please_chaeck_your_connection);
                webview.setVisibility(View.GONE);
                progressbar_one_one_free.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                page_name.setText(title);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);

                page_name.setText(title);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar_one_one_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(LanguageConstants.please_wait);
                webview.setVisibility(View.GONE);
            }

        });
        webview.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed() {
        // In the practise flow, isend is checked and cleared before isendTest, so when both are
        // set only isend is reset. The WebView is destroyed when either flag is set, and the
        // activity simply finishes when neither is. Outside that flow the WebView is paused and
        // blanked, not destroyed.
        if (Singleton.getInstance().from_practise) {
            if (Singleton.getInstance().isend) {
                Singleton.getInstance().isend = false;
                // The WebView is destroyed before super.onBackPressed, so no later code in this
                // path may touch it.
                webview.destroy();
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            } else {
                if (Singleton.getInstance().isendTest) {
                    Singleton.getInstance().isendTest = false;
                    webview.destroy();
                    super.onBackPressed();
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    super.onBackPressed();
                }

            }

        } else {
            // Here super.onBackPressed runs first, and the WebView is then paused and blanked
            // while the activity is already finishing.
            super.onBackPressed();
            webview.onPause();
            webview.loadUrl("about:blank");
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onPause() {
        // Only the activity is paused here; webview.onPause is called only from the back paths.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes any webview.onPause made by the back handlers when the activity comes back to the
        // front.
        webview.onResume();
    }

}
