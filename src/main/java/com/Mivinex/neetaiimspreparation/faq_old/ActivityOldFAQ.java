/*
 * Lists FAQ categories and, once one is chosen, the questions inside it, using a single
 * RecyclerView whose adapter is swapped between the two views. initialize sends a GET request to
 * the URL from getFAQURL, and onPostExecute parses the reply into modelFAQResponse, from which
 * every later view is built. isFirstScreenFAQ and prePosition record which view is showing and
 * which category is open. changeAdapterData sets them when switching to the question view, and
 * onBackPressed returns to the categories. A search box filters either titles or questions, by
 * case-insensitive substring, as the text changes.
 */
package com.Mivinex.neetaiimspreparation.faq_old;

import android.text.Editable;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.faq_old.adapter.AdapterTitleScreenOldFAQ;
import com.Mivinex.neetaiimspreparation.faq_old.model.ModelFAQListResponseOld;
import com.Mivinex.neetaiimspreparation.faq_old.model.ModelFAQResponseOld;
import com.Mivinex.neetaiimspreparation.faq_old.model.ModelQuestionListResponseOld;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromGetAPI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOldFAQ extends BaseActivityOldFAQ {
    
    private RecyclerView rv_list;
    /**
     * The full parsed reply, set in onPostExecute; the filtered lists below and every unfiltered
     * view are rebuilt from it.
     */
    private ModelFAQResponseOld modelFAQResponse;
    
    /**
     * True for the category view, false for the question view of category prePosition.
     */
    private boolean isFirstScreenFAQ = true;
    private int prePosition;
    
    private ImageView iv_search;
    private EditText et_search;
    private ImageView iv_search_close;
    
    //for search
    private ModelFAQResponseOld modelFAQResponseSearched = new ModelFAQResponseOld();
    private ArrayList<ModelFAQListResponseOld> faqListSearched = new ArrayList<>();
    private ArrayList<ModelQuestionListResponseOld> questionListSearch = new ArrayList<>();
    TextView txt_title;
    
    @Override
    void findViewByIds() {
        
        ((ViewStub) findViewById(R.id.vs_main)).inflate();
        findViewById(R.id.img_btn_back).setOnClickListener(this);
        rv_list = findViewById(R.id.rv_list_old);
        iv_search = findViewById(R.id.iv_search);
        et_search = findViewById(R.id.et_search);
        iv_search_close = findViewById(R.id.iv_search_close);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.help);
        et_search.setHint(LanguageConstants.search_here);
    }
    
    @Override
    void initialize() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        // This activity serves as both the context and the listener, so the reply comes back to
        // onPostExecute.
        new GetDataFromGetAPI(ActivityOldFAQ.this, getFAQURL(), ActivityOldFAQ.this);
        
    }
    
    @Override
    void onClickListeners() {
        iv_search.setOnClickListener(this);
        iv_search_close.setOnClickListener(this);
        et_search.addTextChangedListener(this);
    }
    
    @Override
    void search() {
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            
            case R.id.img_btn_back:
                onBackPressed();
                break;
            
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                iv_search_close.setVisibility(View.VISIBLE);
                search();
                break;
            
            // When text is present, the first tap only clears it, which restores the full list
            // through onTextChanged; a second tap on the now-empty field collapses the search box
            // back to the icon.
            case R.id.iv_search_close:
                if (et_search.getText().toString().isEmpty()) {
                    iv_search.setVisibility(View.VISIBLE);
                    et_search.setVisibility(View.GONE);
                    iv_search_close.setVisibility(View.GONE);
                } else {
                    et_search.setText("");
                }
                break;
        }
        
        
    }
    
    @Override
    public void onBackPressed() {
        // On the question view, back returns to the category view instead of leaving the activity
        // and rebuilds the full category list. The search box is reopened when it still holds
        // text, because changeAdapterData collapses it without clearing it.
        if (isFirstScreenFAQ) {
            super.onBackPressed();
        } else {
            if (!et_search.getText().toString().isEmpty()) {
                iv_search.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                iv_search_close.setVisibility(View.VISIBLE);
            }
            isFirstScreenFAQ = true;
            AdapterTitleScreenOldFAQ adapterTitleScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                    modelFAQResponse, true);
            rv_list.setAdapter(adapterTitleScreenFAQ);
            
        }
    }
    
    @Override
    public void onPostExecute(String response) {
        try {
            // A null or empty reply, or one without a status key, leaves the list untouched.
            if (response != null && !response.isEmpty()) {
                JSONObject jsonRootObject = new JSONObject(response);
                if (jsonRootObject.has("status")) {
                    ArrayList<ModelFAQListResponseOld> faq_list = new ArrayList<>();
                    // Each optional key falls back to an empty string or 0 when absent, so only
                    // status is required.
                    int status_text = jsonRootObject.optInt("status");
                    String message_text = "";
                    String call_on = "";
                    if (jsonRootObject.has("message")) {
                        message_text = jsonRootObject.optString("message");
                    }
                    if (jsonRootObject.has("call_on")) {
                        call_on = jsonRootObject.optString("call_on");
                    }
                    if (jsonRootObject.has("faq_list")) {
                        JSONArray faqArray = jsonRootObject.optJSONArray("faq_list");
                        if (faqArray.length() > 0) {
                            // Worked case:
                            // {"status":1,"faq_list":[{"title":"Fees","question_list":[]}]} yields
                            // one category titled Fees with an empty question list, and because
                            // faq_list.size() is 1 an adapter is set.
                            for (int i = 0; i < faqArray.length(); i++) {
                                ArrayList<ModelQuestionListResponseOld> questionList = new ArrayList<>();
                                JSONObject faqObj = faqArray.optJSONObject(i);
                                String title = "";
                                if (faqObj.has("title")) {
                                    title = faqObj.optString("title");
                                }
                                if (faqObj.has("question_list")) {
                                    JSONArray question_list = faqObj.optJSONArray("question_list");
                                    if (question_list.length() > 0) {
                                        for (int j = 0; j < question_list.length(); j++) {
                                            JSONObject questionObj = question_list.optJSONObject(j);
                                            String question = "";
                                            String answer = "";
                                            int question_id = 0;
                                            if (questionObj.has("question_id")) {
                                                question_id = questionObj.optInt("question_id");
                                            }
                                            if (questionObj.has("question")) {
                                                question = questionObj.optString("question");
                                            }
                                            if (questionObj.has("answer")) {
                                                answer = questionObj.optString("answer");
                                            }
                                            questionList.add(new ModelQuestionListResponseOld(question_id, question, answer));
                                        }
                                    }
                                }
                                // A category is added even when it has no question_list key, with
                                // an empty list.
                                faq_list.add(new ModelFAQListResponseOld(title, questionList));
                            }
                        }
                    }
                    // modelFAQResponse is replaced even when no categories were parsed; only
                    // setting the adapter depends on there being at least one.
                    modelFAQResponse = new ModelFAQResponseOld(status_text, message_text, call_on, faq_list);
                    if (faq_list.size() > 0) {
                        AdapterTitleScreenOldFAQ adapterTitleScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                                modelFAQResponse, isFirstScreenFAQ);
                        rv_list.setAdapter(adapterTitleScreenFAQ);
                    }
                    
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void changeAdapterData(int position, boolean isFirstScreenFAQ) {
        this.isFirstScreenFAQ = isFirstScreenFAQ;
        this.prePosition = position;
        if (!this.isFirstScreenFAQ) {
            iv_search.setVisibility(View.VISIBLE);
            et_search.setVisibility(View.GONE);
            iv_search_close.setVisibility(View.GONE);
            // This adapter overload takes the category's question list, its index and the server's
            // call_on value instead of the whole reply.
            AdapterTitleScreenOldFAQ adapterQuestionScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                    modelFAQResponse.getFaq_list().get(position).getQuestion_list(), position,
                    modelFAQResponse.getCall_on());
            rv_list.setAdapter(adapterQuestionScreenFAQ);
            
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs against whichever view is showing: the category titles when
        // isFirstScreenFAQ is true, otherwise the questions of category prePosition.
        if (isFirstScreenFAQ) {
            if (s.length() != 0) {
                faqListSearched.clear();
                ArrayList<ModelFAQListResponseOld> faq_list = modelFAQResponse.getFaq_list();
                if (faq_list.size() > 0) {
                    for (ModelFAQListResponseOld modelFAQListResponse : faq_list) {
                        // Case-insensitive substring match: typing "PAY" is lowercased to "pay",
                        // which matches a title "Payments" but not "Login".
                        if (modelFAQListResponse.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            faqListSearched.add(modelFAQListResponse);
                        }
                    }
                    modelFAQResponseSearched.setFaq_list(faqListSearched);
                }
                AdapterTitleScreenOldFAQ adapterTitleScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                        modelFAQResponseSearched, true);
                rv_list.setAdapter(adapterTitleScreenFAQ);
                
            } else {
                AdapterTitleScreenOldFAQ adapterTitleScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                        modelFAQResponse, true);
                rv_list.setAdapter(adapterTitleScreenFAQ);
            }
            
            
        } else {
            if (s.length() != 0) {
                ArrayList<ModelFAQListResponseOld> faq_list = modelFAQResponse.getFaq_list();
                if (faq_list.size() > 0) {
                    // Only the category opened last, recorded in prePosition, is searched.
                    ArrayList<ModelQuestionListResponseOld> question_list = faq_list.get(prePosition).getQuestion_list();
                    if (question_list.size() > 0) {
                        questionListSearch.clear();
                        
                        for (ModelQuestionListResponseOld modelQuestionListResponse : question_list) {
                            if (modelQuestionListResponse.getQuestion().toLowerCase().contains(s.toString().toLowerCase())) {
                                questionListSearch.add(modelQuestionListResponse);
                            }
                        }
                    }
                }
                // The filtered questions keep the real category index and call_on, so the adapter
                // gets the same context as it does for the unfiltered list.
                AdapterTitleScreenOldFAQ adapterQuestionScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                        questionListSearch, prePosition,
                        modelFAQResponse.getCall_on());
                rv_list.setAdapter(adapterQuestionScreenFAQ);
                
            } else {
                // Clearing the text on the question view restores that category's full question
                // list.
                AdapterTitleScreenOldFAQ adapterQuestionScreenFAQ = new AdapterTitleScreenOldFAQ(ActivityOldFAQ.this, this,
                        modelFAQResponse.getFaq_list().get(prePosition).getQuestion_list(), prePosition,
                        modelFAQResponse.getCall_on());
                rv_list.setAdapter(adapterQuestionScreenFAQ);
            }
            
            
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        
    }
}
