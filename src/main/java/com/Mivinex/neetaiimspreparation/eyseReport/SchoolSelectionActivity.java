/*
 * Lets the user pick a school. Typing three or more characters into the search box schedules a
 * delayed call to a school search endpoint, and its results feed an autocomplete dropdown. The
 * background task refills the shared modelList. When it finishes, it either rebuilds the adapter
 * or, when nothing came back, reveals a free-text field and a next button for a school that is not
 * listed. Picking a dropdown item or confirming a typed name stores the school in shared
 * preferences, returns it to the caller with result code 2, or both, depending on which intent
 * extra started the screen.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.AutoCompleteSchoolAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SchoolModel;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles its own clicks for the back, clear and next views through onClick. The search box,
 * dropdown and free-text views are wired in initView and setListeners, which onCreate calls in
 * that order after inflating the layout.
 */
public class SchoolSelectionActivity extends AppCompatActivity implements View.OnClickListener {


    AutoCompleteTextView autoCompleteTextView;
    AutoCompleteSchoolAdapter adapter;
    /**
     * True when the search box is empty. setOther reads it to decide whether the clear icon stays
     * visible after the free-text option is hidden.
     */
    boolean hide_cross = false;
    /**
     * Search results. SchoolDataAsyncTask clears and refills this list on its background thread,
     * while the adapter and the item click listener read it on the UI thread. A dropdown position
     * is used directly as an index into it.
     */
    ArrayList<SchoolModel> modelList;
    ArrayList<SchoolModel> modelListFromAdapter = new ArrayList<>();
    RelativeLayout header4;
    Button btn_bext;
    ImageView img_cancel;
    SharedPreferences.Editor edit;
    EditText editTextOtherSchool;
    ProgressBar progress_map;
    ImageView img_back;
    View view_new;
    ArrayList<String> schoolNames = new ArrayList<>();
    private boolean isApiProgress = true;
    /**
     * Wait in milliseconds between the latest edit and the search. afterTextChanged posts the
     * search this long after each qualifying edit.
     */
    long delay = 1000;
    /**
     * Time of the latest qualifying edit, compared against delay in input_finish_checker.
     */
    long last_text_edit = 0;
    Handler handler = new Handler();
    TextView tvSchoolHeader;
    TextView tvOtherSchools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_selection);
        initView();
        setListeners();

    }

    private void setListeners() {
        img_back.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        btn_bext.setOnClickListener(this);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke cancels the pending search, so only the last edit in a burst of
                // typing can start one.
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The clear icon shows exactly when the box holds text, and hide_cross records
                    // the opposite.
                    if (s.length() > 0) {
                        hide_cross = false;
                        img_cancel.setVisibility(View.VISIBLE);
                    } else {
                        hide_cross = true;
                        img_cancel.setVisibility(View.GONE);

                    }
                    // Searching needs at least three characters. Shorter text only updates the
                    // clear icon and does not reschedule the search cancelled in onTextChanged.
                    // With no connection, a toast is shown instead of scheduling.
                    if (s.length() >= 3) {
                        if (CheckConnection.checkingMyNetworkConncetion(SchoolSelectionActivity.this)) {
                            last_text_edit = System.currentTimeMillis();
                            try {
                                handler.postDelayed(input_finish_checker, delay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(SchoolSelectionActivity.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the given list and hides the spinner once it holds at least one school. A null or
     * empty list leaves the spinner as it was.
     */
    public void updateModelList(ArrayList<SchoolModel> modelList) {
        modelListFromAdapter = modelList;
        if (null != modelListFromAdapter && modelListFromAdapter.size() > 0) {
            progress_map.setVisibility(View.GONE);
        }
    }

    /**
     * Any value other than "show", compared case-insensitively, takes the hide branch. "show"
     * reveals header4 and the next button. "hide" removes them and sets the clear icon from
     * hide_cross. The last check forces the clear icon visible whenever the next button is
     * showing.
     */
    public void setOther(String show_hide) {

        if (show_hide.equalsIgnoreCase("show")) {
            progress_map.setVisibility(View.GONE);
            header4.setVisibility(View.VISIBLE);
            btn_bext.setVisibility(View.VISIBLE);
        } else {
            header4.setVisibility(View.GONE);
            btn_bext.setVisibility(View.GONE);
            progress_map.setVisibility(View.GONE);
            if (hide_cross) {
                img_cancel.setVisibility(View.GONE);
            } else {
                img_cancel.setVisibility(View.VISIBLE);
            }
        }
        if (btn_bext.getVisibility() == View.VISIBLE) {
            img_cancel.setVisibility(View.VISIBLE);
            progress_map.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen without setting a result.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_cancel:
                handleImgCancelClick();
                break;

            case R.id.btn_bext:
                handleNextButtonClick();
                break;

            default:
                break;
        }
    }

    /**
     * Reads the free-text field, not the search box. If extra "profile_selection" equals "101",
     * the name is saved to preferences. Otherwise, if extra "school_selection" equals "102", the
     * name is returned under "MESSAGE" with result code 2. If neither extra matches, the click
     * does nothing. An empty name only shows a toast in both branches.
     */
    private void handleNextButtonClick() {
        String schoolName = editTextOtherSchool.getText().toString();
        Intent intent = null;
        // The "101" check is tested first, so when both extras are present the preference branch
        // wins.
        if ("101".equals(getIntent().getStringExtra("profile_selection"))) {

            if (!TextUtils.isEmpty(schoolName)) {
                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(SchoolSelectionActivity.this);
                edit.putString(PPUConstants.SCHOOL_NAME, schoolName);
                // commit writes synchronously, so the name is stored before the screen finishes.
                edit.commit();
                finish();
            } else {
                Toast.makeText(SchoolSelectionActivity.this, PPUConstants.please_type_school_first, Toast.LENGTH_LONG).show();
            }
        } else if ("102".equals(getIntent().getStringExtra("school_selection"))) {

            if (!TextUtils.isEmpty(schoolName)) {
                intent = new Intent();
                intent.putExtra("MESSAGE", schoolName);
                setResult(2, intent);
                finish();
            } else {
                Toast.makeText(SchoolSelectionActivity.this, PPUConstants.please_type_school_first, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Clearing the text also runs the text watcher with length zero, which cancels any pending
     * search and sets hide_cross. The views are then reset with the free-text option hidden.
     */
    private void handleImgCancelClick() {
        autoCompleteTextView.setText("");
        progress_map.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        header4.setVisibility(View.GONE);
        btn_bext.setVisibility(View.GONE);
    }


    /**
     * Builds a fresh adapter over modelList and the current query each time it is called. It does
     * nothing while the list is empty or the box is null, and any exception is only printed.
     */
    private void setSchoolAdapter() {
        try {
            if (modelList != null && modelList.size() > 0 && autoCompleteTextView != null) {
                adapter = new AutoCompleteSchoolAdapter(SchoolSelectionActivity.this, R.layout.item_search_school, modelList, autoCompleteTextView.getText().toString());
                autoCompleteTextView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back key down event is consumed after hiding the soft keyboard, so super never
        // receives it. Other keys fall through to super.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    SchoolSelectionActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    return true;
                }
            }
            break;

            case KeyEvent.ACTION_UP:
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        edit = SharedPrefrences.setPreferences(SchoolSelectionActivity.this);
        view_new = findViewById(R.id.view_new);
        img_cancel = (ImageView) findViewById(R.id.img_cancel);
        img_back = (ImageView) findViewById(R.id.img_back);
        progress_map = (ProgressBar) findViewById(R.id.progress_map);
        tvSchoolHeader = (TextView) findViewById(R.id.tvSchoolHeader);
        tvOtherSchools = (TextView) findViewById(R.id.tvOtherSchools);
        header4 = (RelativeLayout) findViewById(R.id.header4);
        btn_bext = (Button) findViewById(R.id.btn_bext);
        editTextOtherSchool = (EditText) findViewById(R.id.editTextOtherSchool);
        initAutoCompleteTextView();
        modelList = new ArrayList<>();
        // modelList was just created empty, so this call sets no adapter. An adapter is installed
        // only after a search returns results.
        if (!isFinishing()) {
            setSchoolAdapter();
        }
        editTextOtherSchool.setHint(PPUConstants.type_your_own_school);
        tvSchoolHeader.setText(PPUConstants.school);
        tvOtherSchools.setText(PPUConstants.other_schools);
    }

    private void initAutoCompleteTextView() {
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto);
        autoCompleteTextView.setHint(PPUConstants.search_school);
        // The dropdown can filter from two characters, while network searches start at three in
        // afterTextChanged.
        autoCompleteTextView.setThreshold(2);
        autoCompleteTextView.setOnItemClickListener(autocompleteClickListener);
    }

    // Starts the school search once typing has paused long enough
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Runs about delay ms after being posted, so the check normally passes. For example,
            // with last_text_edit at 10000 it runs near 11000, which exceeds 10000 + 1000 - 500 =
            // 10500. It blocks a run that fires less than 500 ms after the latest recorded edit.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                progress_map.setVisibility(View.VISIBLE);
                // The query is read from the box at run time, not when the search was scheduled.
                new SchoolDataAsyncTask(autoCompleteTextView.getText().toString()).execute();
            }
        }
    };

    /**
     * Both branches save the chosen school's name and id to preferences. If extra
     * "school_selection" equals "102", the name and id also go back as "MESSAGE" and "school_id"
     * with result code 2. Otherwise the screen finishes without calling setResult.
     */
    private AdapterView.OnItemClickListener autocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            String schoolName = null;
            String schoolId = null;
            try {
                Toast.makeText(SchoolSelectionActivity.this, PPUConstants.school_added_successfully, Toast.LENGTH_LONG).show();

                if (null == modelList || modelList.size() <= 0) {
                    modelList = modelList;
                }

                if ("102".equals(getIntent().getStringExtra("school_selection"))) {
                    SharedPreferences.Editor edit = SharedPrefrences.setPreferences(SchoolSelectionActivity.this);
                    edit.putString(PPUConstants.SCHOOL_NAME, modelList.get(position).getSchoolName());
                    edit.putString(PPUConstants.SCHOOL_ID, modelList.get(position).getSchoolId());
                    edit.commit();

                    schoolName = modelList.get(position).getSchoolName();
                    schoolId = modelList.get(position).getSchoolId();

                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", schoolName);
                    intent.putExtra("school_id", schoolId);
                    setResult(2, intent);
                    finish();

                } else {
                    SharedPreferences.Editor edit = SharedPrefrences.setPreferences(SchoolSelectionActivity.this);
                    edit.putString(PPUConstants.SCHOOL_NAME, modelList.get(position).getSchoolName());
                    edit.putString(PPUConstants.SCHOOL_ID, modelList.get(position).getSchoolId());
                    edit.commit();

                    Intent intent = new Intent();
                    intent.putExtra("school_name", modelList.get(position).getSchoolName());
                    finish();

                }
            } catch (Exception e) {
                // Any failure, such as a position outside modelList, is printed and only hides the
                // spinner; the screen stays open.
                e.printStackTrace();
                progress_map.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Runs one search for the given text. The request and JSON parsing happen off the UI thread
     * and write straight into modelList. onPostExecute then updates the views on the UI thread.
     */
    private class SchoolDataAsyncTask extends AsyncTask<Void, Void, Void> {
        String search_character = "";
        Exception exception = null;


        SchoolDataAsyncTask(String search_character) {
            // Only spaces are escaped for the query string, so "st mary" becomes "st%20mary".
            // doInBackground turns them back into spaces for the checksum input.
            this.search_character = search_character.replaceAll(" ", "%20");
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Cleared first so each search replaces, rather than extends, the previous
                // results.
                modelList.clear();
                String checkSumType = PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
                String checksum = null;
                String contentType = "10";

                // The checksum input is the search text with spaces restored, then ":::", the
                // content type "10", ":", the API key name, ":" and the salt name. For "st mary"
                // it starts "st mary:::10:" followed by the key and salt names.
                checksum = WebUtils.getMD5EncryptedString(search_character.replaceAll("%20", " ") + ":::" + contentType + ":" + checkSumType);

                // The ipaddress and city parameters are sent empty, and offset is fixed at 10.
                String finalUrl = PPUConstants.Fetch_domainname(SchoolSelectionActivity.this) + "schoolsearch?action=school_search&text=" + search_character + "&ipaddress=&city=&offset=10&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;
                finalUrl = finalUrl.trim();

                final HttpConnector httpConnector = new HttpConnector(finalUrl);
                String result = httpConnector.fetchData(SchoolSelectionActivity.this, "Profile Module", "Profile Page");
                System.out.println("response" + result);
                JSONObject jsoObject = new JSONObject(result);

                String status = jsoObject.optString("status");
                // Only status "1" fills the list. Status "0" or any other value leaves it empty,
                // which makes onPostExecute show the free-text option.
                if (status.equalsIgnoreCase("1")) {
                    JSONArray items = jsoObject.optJSONArray("content");


                    if (items != null && items.length() > 0) {
                        for (int j = 0; j < items.length(); j++) {
                            JSONObject joDuration = items.getJSONObject(j);

                            SchoolModel schoolModel = new SchoolModel();
                            schoolModel.setImage(joDuration.optString("image"));
                            schoolModel.setSchoolId(joDuration.optString("school_id"));
                            schoolModel.setSchoolImage(joDuration.optString("image_school"));
                            // The server's "text" field is stored as the school name that later
                            // goes to preferences and the result intent.
                            schoolModel.setSchoolName(joDuration.optString("text"));
                            schoolModel.setSchool_address(joDuration.optString("school_address"));

                            modelList.add(schoolModel);

                        }
                    }
                } else if (status.equalsIgnoreCase("0")) {
                }

            } catch (Exception e) {
                Log.e("SchoolAdapterDataList", e.getMessage());
                e.printStackTrace();
                // Any network or JSON error ends parsing early, and items added before it stay in
                // modelList.
                exception = e;
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Skips view updates if the activity is finishing, for example after an item was
            // picked while the search ran.
            if (!isFinishing()) {
                // Results lead to a rebuilt adapter with the free-text option hidden. An empty
                // list shows the free-text field and next button instead.
                if (modelList != null && modelList.size() > 0) {
                    setSchoolAdapter();
                    setOther("hide");
                } else {
                    setOther("show");
                }
            }
        }
    }
}
