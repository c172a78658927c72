/*
 * Shared base for the app's activities, giving subclasses helpers that recolour the status bar,
 * lock orientation by screen size and hide the soft keyboard. The status-bar helpers need API 21
 * or later, so callers check the SDK level before using them.
 */
package com.torvirix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setWhiteStatusBar() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.WHITE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setBlueStatusBar(){
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_blue));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setOrangeStatusBar(){
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.sin_color));
    }

    /**
     * Tablets are locked to landscape and phones to portrait; any exception from the request is
     * printed and otherwise ignored.
     */
    public void setOrientation(Activity activity){
        try {
            if(isTablet(activity)){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isTablet(Context context) {
        try {
            if (context != null) {
                // Masks out the screen-size bits and treats large and xlarge as tablets, so a
                // normal-size phone returns false and a large screen returns true. A null context
                // or any exception also gives false.
                return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            }
        }catch (Exception e){
            return false;
        }

        return false;
    }

    /**
     * The focused view supplies the window token the input method needs; with nothing focused the
     * keyboard is left as it is.
     */
    public void hideKeyBoard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
