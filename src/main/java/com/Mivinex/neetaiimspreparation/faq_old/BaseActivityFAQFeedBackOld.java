/*
 * Base class for the FAQ feedback screen. onCreate constructs PreventScreenCapture for this
 * activity, sets the answer layout, then calls findViewByIds, initialize and onClickListeners in
 * that order, so subclasses can use their views in initialize and attach listeners last. It also
 * builds the JSON body for the faq_feedback request, signed with a checksum.
 */
package com.Mivinex.neetaiimspreparation.faq_old;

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

public abstract class BaseActivityFAQFeedBackOld extends AppCompatActivity implements View.OnClickListener, GetDataFromPostAPIListener {
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(BaseActivityFAQFeedBackOld.this);
        setContentView(R.layout.activity_faq_answer_old);
        findViewByIds();
        initialize();
        onClickListeners();
    }
    
    abstract void findViewByIds();
    
    abstract void initialize();
    
    abstract void onClickListeners();
    
    String getPostData(int questionId, int isHelpful, String comment) throws JSONException {
        JSONObject requestBody = new JSONObject();
        requestBody.put("action", "faq_feedback");
        requestBody.put("question_id", questionId);
        requestBody.put("is_helpful", isHelpful);
        requestBody.put("comment", comment);
        // The checksum covers the same question id, helpful flag and comment that are placed in
        // the body.
        requestBody.put("checksum", getFAQChecksum(questionId, isHelpful, comment));
        requestBody.put("apikey", PPUConstants.API_KEY_NAME);
        return requestBody.toString();
    }
    
    String getFAQChecksum(int questionId, int isHelpful, String comment) {
        // Hashes the colon-joined string: for question 7, helpful 1 and comment ok it is
        // faq_feedback:7:1:ok: followed by the API key, a colon and the salt. The salt is only
        // hashed and is never put in the body.
        return WebUtils.getMD5EncryptedString("faq_feedback" + ":"
                + questionId + ":" + isHelpful + ":" + comment + ":"
                + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
    }
}
