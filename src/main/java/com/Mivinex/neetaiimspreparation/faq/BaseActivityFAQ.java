/*
 * Shared base for the FAQ list screen. onCreate locks the orientation, applies the app
 * configuration and inflates the FAQ layout. It then calls the subclass hooks to bind views, set
 * up state and attach listeners, in that order. The class also builds the GET URL for the FAQ
 * question list and signs its query with an MD5 checksum over the same fields plus a salt. It
 * declares the click, GET-response, FAQ and text-watcher interfaces, but leaves their methods, and
 * search, to subclasses.
 */
package com.Mivinex.neetaiimspreparation.faq;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.faq.interfacefaq.InterfaceFAQ;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromGetAPIListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

/**
 * ABSTRACT BASE ACTIVITY CLASS FOR FAQ MODULE.
 */

public abstract class BaseActivityFAQ extends AppCompatActivity implements View.OnClickListener, GetDataFromGetAPIListener, InterfaceFAQ, TextWatcher {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientation();
        UtilCommon.setConfigurations(this);
        setContentView(R.layout.activity_faq);
        // findViewByIds must follow setContentView because subclass lookups need the inflated
        // layout; initialize and the listener setup then rely on those bound views.
        findViewByIds();
        initialize();
        onClickListeners();
    }

    public void setOrientation() {
        // Tablets are locked to landscape and phones to portrait; if the check or the request
        // throws, the stack trace is printed and the default orientation stays.
        try {
            if (Device_info.isTablet(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setStatusBarGradiant(Activity activity, String finalColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect once the window draws the system-bar
            // backgrounds, so the flag is added first; parseColor throws on a malformed color
            // string, and nothing here catches it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(finalColor));
        }

    }

    public static void setWindowFlag(Activity activoty, final int bits, boolean on) {
        Window window = activoty.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Only the given bits change and every other window flag is kept: on ORs them in, and off
        // clears them with flags & ~bits.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    String getFAQURL(Context context) {
        String url = PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE
                + "action=get_faq_question"
                + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE
                + "&app_version=" + UtilCommon.getPackageName(context)
                + "&apikey=" + PPUConstants.API_KEY_NAME
                + "&checksum=" + getFAQChecksum(context);
        return url;
    }

    String getFAQChecksum(Context context) {
        // The digest input joins the action, base code, package name and API key with colons and
        // then appends the salt, so its fields and order must match what getFAQURL sends.
        return WebUtils.getMD5EncryptedString("get_faq_question:" +
                PPUConstants.IIT_APP_BASE_CODE + ":" +
                UtilCommon.getPackageName(context) + ":" +
                PPUConstants.API_KEY_NAME + ":" +
                PPUConstants.SALT_NAME);
    }

    abstract void findViewByIds();
    abstract void initialize();
    abstract void onClickListeners();
    abstract void search();
}
