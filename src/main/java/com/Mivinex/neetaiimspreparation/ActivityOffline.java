/*
 * Shows an offline screen whose message and button labels depend on the stored app language, then
 * routes the user elsewhere. The layout is inflated first, then the views are looked up and
 * localised, and only then are click listeners attached, because each step needs the views from
 * the one before. Retry restarts the splash screen and the downloads button opens the download
 * list; both close this screen. Back press hands off to an exit dialog.
 */
package com.Mivinex.neetaiimspreparation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.ExitDailog;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;

public class ActivityOffline extends AppCompatActivity implements View.OnClickListener{
    private Button btn_retry;
    private Button btn_my_download;
    TextView txt_offline;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        // Must run after setContentView and before onClickListeners, or the lookups return null
        // and setting the listeners would fail.
        findViewByIds();
        onClickListeners();
    }

    private void findViewByIds() {
        btn_retry = (Button) findViewById(R.id.btn_retry);
        txt_offline = (TextView) findViewById(R.id.txt_offline);
        btn_my_download = (Button) findViewById(R.id.btn_my_download);

        // Stored language code: "1" is English, "2" is Hindi
        String currentLang = SharedPrefrences.getPreferences(this).getString(PPUConstants.USER_APP_LANGUAGE, "");
        // A missing or empty code takes the outer else branch, which sets the same texts as code
        // "1". For code "2", only the message changes and the buttons keep their layout text.
        if (currentLang!=null&&!currentLang.isEmpty()){
            if (currentLang.equalsIgnoreCase("1")){
                btn_my_download.setText(getResources().getString(R.string.my_downloads_english));
                txt_offline.setText(getResources().getString(R.string.offline_txt_english));
            }else if (currentLang.equalsIgnoreCase("2")){
                txt_offline.setText(getResources().getString(R.string.offline_txt_hindi));
            }else{
                btn_retry.setText(getResources().getString(R.string.retry_english));
                txt_offline.setText(getResources().getString(R.string.offline_txt_english));
            }
        }else{
            btn_my_download.setText(getResources().getString(R.string.my_downloads_english));
            txt_offline.setText(getResources().getString(R.string.offline_txt_english));
        }
    }

    private void onClickListeners() {
        btn_my_download.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back never simply closes this screen.
        new ExitDailog().exit(ActivityOffline.this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and do nothing.
        switch (v.getId()){
            case R.id.btn_retry:
                startActivity(new Intent(ActivityOffline.this, SplashActivity.class));
                // Finishing removes this screen from the back stack, so pressing back from the
                // next screen does not return here.
                finish();
                break;
            case R.id.btn_my_download:
                startActivity(new Intent(ActivityOffline.this, DownloadActivity.class));
                finish();
                break;
        }
    }
}
