/*
 * Base for the FAQ answer and feedback screen. onCreate turns on screen-capture protection,
 * inflates the answer layout and calls the subclass hooks for views, setup and listeners, in that
 * order. getPostData builds the JSON body for the feedback POST and signs it with an MD5 checksum
 * over the same values, the API key and a salt.
 */
package com.Mivinex.neetaiimspreparation.faq;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ABSTRACT BASE ACTIVITY FOR FAQ FEEDBACK FORM.
 */

public abstract class BaseActivityFAQFeedBack extends AppCompatActivity implements View.OnClickListener, GetDataFromPostAPIListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_faq_answer);
        findViewByIds();
        initialize();
        onClickListeners();
    }
    abstract void onClickListeners();
    abstract void initialize();

    abstract void findViewByIds();

    String getPostData(int qustId, int isHelpful, String commentText) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "faq_feedback");
        jsonObject.put("question_id", qustId);
        jsonObject.put("is_helpful", isHelpful);
        jsonObject.put("comment", commentText);
        // The checksum is computed from the same id, flag and comment placed in the body, so the
        // digest stays consistent with what is sent.
        jsonObject.put("checksum", getFAQChecksum(qustId, isHelpful, commentText));
        jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
        return jsonObject.toString();
    }

    String getFAQChecksum(int qustId, int isHelpful, String commentText) {
        // Example: question 7, helpful 1, comment "ok" hashes "faq_feedback:7:1:ok:" followed by
        // the API key, a colon and the salt.
        return WebUtils.getMD5EncryptedString("faq_feedback:" +
                qustId + ":" +
                isHelpful + ":" +
                commentText + ":" +
                PPUConstants.API_KEY_NAME + ":" +
                PPUConstants.SALT_NAME);
    }
}
