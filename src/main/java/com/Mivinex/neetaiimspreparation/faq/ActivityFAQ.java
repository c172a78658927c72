/*
 * Help screen that loads FAQ data over GET, parses it into model objects and shows it in one
 * RecyclerView at two levels: section titles, then the questions of a chosen section.
 * isFirstScreenFAQ records the level and prePosition the chosen section. changeAdapterData moves
 * to the question level, and back returns to titles instead of leaving. onTextChanged filters
 * whichever level is shown by a case-insensitive substring match. The screen also offers a phone
 * call, a prefilled email and a request-callback screen.
 */
package com.Mivinex.neetaiimspreparation.faq;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.faq.adapter.AdapterTitleScreenFAQ;
import com.Mivinex.neetaiimspreparation.faq.model.ModelFAQListResponse;
import com.Mivinex.neetaiimspreparation.faq.model.ModelFAQResponse;
import com.Mivinex.neetaiimspreparation.faq.model.ModelQuestionListResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RequestCallBackActivity;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromGetAPI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFAQ extends BaseActivityFAQ {
    private ImageView iv_search, iv_search_close;
    private EditText et_search;
    private int prePosition;
    /**
     * This holds only the filtered section list, which is shown as the title-level search result.
     */
    private ModelFAQResponse modelFAQResponseSearched = new ModelFAQResponse();
    private ArrayList<ModelFAQListResponse> faqListSearched = new ArrayList<>();
    private ArrayList<ModelQuestionListResponse> questionListSearch = new ArrayList<>();
    /**
     * True while section titles are shown, false while one section's questions are shown.
     */
    private boolean isFirstScreenFAQ = true;

    LinearLayout lin_call, lin_email;
    private ModelFAQResponse modelFAQResponse;
    private RecyclerView rv_list;


    TextView tvHeader, tvSubHeader, txt_title;

    @Override
    void findViewByIds() {

        // The stub must be inflated before the lookups below, since views such as rv_list live in
        // the inflated layout.
        ViewStub vsMain = (ViewStub) findViewById(R.id.vs_main);
        vsMain.inflate();

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tvRequestCallback).setOnClickListener(this);
        findViewById(R.id.lin_call).setOnClickListener(this);
        findViewById(R.id.lin_email).setOnClickListener(this);

        rv_list = findViewById(R.id.rv_list);


        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        tvHeader.setText("Help");
        tvSubHeader.setText("Get your queries resolved here!");


    }

    @Override
    void initialize() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


        rv_list.setLayoutManager(linearLayoutManager);

        // This activity is the listener, so the response arrives in onPostExecute.
        new GetDataFromGetAPI(this, getFAQURL(this),

                this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                iv_search_close.setVisibility(View.VISIBLE);
                search();
                break;
            // The first tap on close clears any typed text, and a tap on an empty box hides the
            // search field again.
            case R.id.iv_search_close:
                if (et_search.getText().toString().isEmpty()) {
                    iv_search.setVisibility(View.VISIBLE);
                    et_search.setVisibility(View.GONE);
                    iv_search_close.setVisibility(View.GONE);
                } else {
                    et_search.setText("");
                }
                break;
            case R.id.lin_call:
                // isPermissionGranted asks for CALL_PHONE and returns false when it is missing, so
                // that tap places no call.
                if (isPermissionGranted()) {
                    call_action("1800-000-0000");
                }
                break;
            case R.id.lin_email:
                SharedPreferences preferences = SharedPrefrences.getPreferences(ActivityFAQ.this);
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The rfc822 type limits the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Acme - Request a callback");
                // The body is signed with the stored user name, or with nothing if none is saved.
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Concern,\n\n" +
                        "I want to discuss something with Acme team. Please call me back.\n\n" +
                        "Regards\n" + preferences.getString(PPUConstants.USERNAME,""));

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ActivityFAQ.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvRequestCallback:

                Intent intent = new Intent(ActivityFAQ.this, RequestCallBackActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    @Override
    void search() {

    }

    @Override
    void onClickListeners() {

    }

    /**
     * ACTION_CALL dials at once, so CALL_PHONE is checked again on API 23 and above, and the
     * method returns silently if it is not granted.
     */
    private void call_action(String phone) {

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                // Request code 1 is passed with the permission request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // On the question level, back rebuilds the title adapter from the full response and stays
        // on this screen. Only on the title level does it leave.
        if (isFirstScreenFAQ) {
            super.onBackPressed();
        } else {
            isFirstScreenFAQ = true;
            AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, modelFAQResponse, isFirstScreenFAQ);
            rv_list.setAdapter(adapterTitleScreenFAQ);
        }
    }

    @Override
    public void onPostExecute(String result) {
        try {
            // Parsing happens only for a non-empty result that has a status key. Any other
            // response leaves the list as it was.
            if (result != null && !result.isEmpty()) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("status")) {
                    ArrayList<ModelFAQListResponse> modelFAQListResponses = new ArrayList<>();
                    int status = jsonObject.optInt("status");
                    String message = "";
                    String call_on = "";
                    if (jsonObject.has("message")) {
                        message = jsonObject.optString("message");
                    }
                    if (jsonObject.has("call_on")) {
                        call_on = jsonObject.optString("call_on");
                    }

                    // Missing keys fall back to defaults: title, question and answer become "" and
                    // question_id becomes 0. For example, a faq_list of
                    // [{"title":"Fees","question_list":[{"question":"How?"}]}] gives one section
                    // "Fees" with one question of id 0 and an empty answer.
                    if (jsonObject.has("faq_list")) {
                        JSONArray faq_list = jsonObject.optJSONArray("faq_list");
                        if (faq_list.length() > 0) {
                            for (int j = 0; j < faq_list.length(); j++) {
                                ArrayList<ModelQuestionListResponse> modelQuestionListResponseArrayList = new ArrayList<>();
                                JSONObject subFaqListJson = faq_list.optJSONObject(j);
                                String title = "";
                                if (subFaqListJson.has("title")) {
                                    title = subFaqListJson.optString("title");
                                }

                                if (subFaqListJson.has("question_list")) {
                                    JSONArray question_list = subFaqListJson.optJSONArray("question_list");
                                    if (question_list.length() > 0) {
                                        for (int k = 0; k < question_list.length(); k++) {
                                            JSONObject subQuestionListJson = question_list.optJSONObject(k);

                                            String question = "";
                                            String answer = "";
                                            int question_id;

                                            if (subQuestionListJson.has("question_id")) {
                                                question_id = subQuestionListJson.optInt("question_id");
                                            } else {
                                                question_id = 0;
                                            }
                                            if (subQuestionListJson.has("question")) {
                                                question = subQuestionListJson.optString("question");
                                            }
                                            if (subQuestionListJson.has("answer")) {
                                                answer = subQuestionListJson.optString("answer");
                                            }
                                            modelQuestionListResponseArrayList.add(new ModelQuestionListResponse(question_id, question, answer));
                                        }
                                    }
                                }
                                modelFAQListResponses.add(new ModelFAQListResponse(title, modelQuestionListResponseArrayList));
                            }
                        }
                    }
                    // The parsed response is kept even when it has no sections, because search and
                    // back read it later.
                    modelFAQResponse = new ModelFAQResponse(status, message, call_on, modelFAQListResponses);
                    // The adapter is replaced only when at least one section was parsed.
                    if (modelFAQListResponses.size() > 0) {
                        AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, modelFAQResponse, isFirstScreenFAQ);
                        rv_list.setAdapter(adapterTitleScreenFAQ);
                    }
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    @Override
    public void changeAdapterData(int prePosition, boolean isFirstScreenFAQ) {
        // Both values are stored first, so later search and back work on the chosen section. When
        // the flag is true, only the fields change and the current adapter stays.
        this.isFirstScreenFAQ = isFirstScreenFAQ;
        this.prePosition = prePosition;
        if (!this.isFirstScreenFAQ) {
            // The question adapter gets that section's questions and the call_on value from the
            // response.
            AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, modelFAQResponse.getFaq_list().get(prePosition).getQuestion_list(), prePosition, modelFAQResponse.getCall_on());
            rv_list.setAdapter(adapterTitleScreenFAQ);
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Here count is the number of characters just inserted, so it is 0 on a deletion. A
        // deletion therefore shows the full, unfiltered list, even if some text remains.
        if (isFirstScreenFAQ) {
            if (count != 0) {
                // One shared list is cleared and refilled on each keystroke. For example, with
                // titles "Fees" and "Tests", typing "fe" keeps only "Fees".
                faqListSearched.clear();
                ArrayList<ModelFAQListResponse> faqList = modelFAQResponse.getFaq_list();
                if (faqList.size() > 0) {
                    for (ModelFAQListResponse eachFaqList : faqList) {
                        if (eachFaqList.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            faqListSearched.add(eachFaqList);
                        }
                    }
                    // If there are no sections, the searched model keeps whatever list it held
                    // before.
                    modelFAQResponseSearched.setFaq_list(faqListSearched);
                }

                AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, modelFAQResponseSearched, isFirstScreenFAQ);
                rv_list.setAdapter(adapterTitleScreenFAQ);
            } else {
                AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, modelFAQResponse, isFirstScreenFAQ);
                rv_list.setAdapter(adapterTitleScreenFAQ);
            }
        } else {
            // On the question level, only the questions of section prePosition are matched against
            // the typed text.
            if (count != 0) {
                ArrayList<ModelFAQListResponse> faqList = modelFAQResponse.getFaq_list();
                if (faqList.size() > 0) {
                    ArrayList<ModelQuestionListResponse> question_list = faqList.get(prePosition).getQuestion_list();
                    if (question_list.size() > 0) {
                        // This list is cleared only when the section has questions. With an empty
                        // section, it keeps the results of an earlier search.
                        questionListSearch.clear();
                        for (ModelQuestionListResponse eachFaqList : question_list) {
                            if (eachFaqList.getQuestion().toLowerCase().contains(s.toString().toLowerCase())) {
                                questionListSearch.add(eachFaqList);
                            }
                        }
                    }
                }
                AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, questionListSearch, prePosition, modelFAQResponse.getCall_on());
                rv_list.setAdapter(adapterTitleScreenFAQ);
            } else {
                AdapterTitleScreenFAQ adapterTitleScreenFAQ = new AdapterTitleScreenFAQ(ActivityFAQ.this, ActivityFAQ.this, modelFAQResponse.getFaq_list().get(prePosition).getQuestion_list()
                        , prePosition, modelFAQResponse.getCall_on());
                rv_list.setAdapter(adapterTitleScreenFAQ);

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
