/*
 * Base class for the FAQ list screen. onCreate constructs PreventScreenCapture for this activity,
 * sets the list layout and calls findViewByIds, initialize and onClickListeners in that order, so
 * views exist before initialize loads data. Subclasses receive click, GET-reply, adapter-callback
 * and text-change events through the implemented interfaces. It also builds the signed GET URL for
 * fetching the FAQ questions.
 */
package com.Mivinex.neetaiimspreparation.faq_old;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.faq_old.interfacefaq.InterfaceOldFAQ;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromGetAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public abstract class BaseActivityOldFAQ extends AppCompatActivity implements View.OnClickListener, GetDataFromGetAPIListener, InterfaceOldFAQ, TextWatcher {
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(BaseActivityOldFAQ.this);
        setContentView(R.layout.activity_faq_old);
        findViewByIds();
        initialize();
        onClickListeners();
    }
    
    abstract void findViewByIds();
    
    abstract void initialize();
    
    abstract void onClickListeners();
    
    abstract void search();
    
    String getFAQURL() {
        StringBuilder stringBuilder = new StringBuilder();
        // The query starts right after the base URL with nothing inserted, so any ? separator has
        // to be part of PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE. The result reads as the base URL,
        // then action=get_faq_question&app_name=(app code)&apikey=(key)&checksum=(hash).
        stringBuilder.append(PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE)
                .append("action")
                .append("=")
                .append("get_faq_question");
        stringBuilder.append("&");
        stringBuilder.append("app_name")
                .append("=")
                .append(PPUConstants.IIT_APP_BASE_CODE);
        stringBuilder.append("&");
        stringBuilder.append("apikey")
                .append("=")
                .append(PPUConstants.API_KEY_NAME);
        stringBuilder.append("&");
        stringBuilder.append("checksum")
                .append("=")
                .append(getFAQChecksum());
        return stringBuilder.toString();
    }
    
    String getFAQChecksum() {
        StringBuilder stringBuilder = new StringBuilder();
        // The hashed input is get_faq_question:(app code):(api key):(salt), which is the same
        // action, app code and key sent in the query plus the salt, and the salt itself is never
        // sent.
        stringBuilder.append("get_faq_question")
                .append(":")
                .append(PPUConstants.IIT_APP_BASE_CODE)
                .append(":")
                .append(PPUConstants.API_KEY_NAME)
                .append(":")
                .append(PPUConstants.SALT_NAME);
        return WebUtils.getMD5EncryptedString(stringBuilder.toString());
    }
}
