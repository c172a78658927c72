package com.Mivinex.neetaiimspreparation.surveymonkey;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyAPICall;

/**
 * A survey page in a WebView (extra "serveyModelURL"). Once the page moves on from the survey
 * form (the form was sent), the survey counts as taken: an EYSE test survey (extra
 * "IS_EYSE_TEST_SURVEY") is remembered in pref EYSE_TEST_SURVEY, an app survey (extra
 * SURVEY_ID) is reported to the server.
 */
public class DisplaySurveyActivity extends AppCompatActivity {

    static final String SURVEY_ID = "survey_id";

    private String surveyUrl;
    private boolean surveyTaken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_survey);
        surveyUrl = getIntent().getStringExtra("serveyModelURL");
        final boolean isEyseTestSurvey = getIntent().getBooleanExtra("IS_EYSE_TEST_SURVEY", false);
        final String surveyId = getIntent().getStringExtra(SURVEY_ID);

        findViewById(R.id.img_btn_back).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webview_survey);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!surveyTaken && url != null && !url.equals(surveyUrl)) {
                    surveyTaken = true;
                    if (isEyseTestSurvey) {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(DisplaySurveyActivity.this);
                        editor.putBoolean(PPUConstants.EYSE_TEST_SURVEY, true);
                        editor.commit();
                    } else if (surveyId != null) {
                        new SurveyAPICall(DisplaySurveyActivity.this, surveyId,
                                SharedPrefrences.getPreferences(DisplaySurveyActivity.this).getString(PPUConstants.USERID, ""), 1);
                    }
                }
            }
        });
        webView.loadUrl(surveyUrl);
    }
}
