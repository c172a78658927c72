/*
 * Shows the previous-year paper list. On creation it posts a checksummed request on a background
 * task, parses the JSON reply into year entries that each hold their papers, and hands them to a
 * PYPListAdapter. The parsed list_data is shared: the filter dialog and the custom-paper screen
 * both receive it, and getFilterValue reads it to build a filtered copy for a fresh adapter.
 * Parsing also fills similarPaperId, which every list adapter built here receives. The filter row
 * must be tapped before a year choice can come back, since getFilterValue calls into the dialog
 * created by that tap.
 */
package com.Mivinex.neetaiimspreparation.PYP.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.adapter.PYPFilterListAdapter;
import com.Mivinex.neetaiimspreparation.PYP.adapter.PYPListAdapter;
import com.Mivinex.neetaiimspreparation.PYP.models.PaperListItem;
import com.Mivinex.neetaiimspreparation.PYP.models.PreviousPaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogfragment.FilterDialogFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PYPNewActivity extends AppCompatActivity implements PYPFilterListAdapter.FilterValue {

    private RecyclerView rvPapersList;
    private LinearLayoutManager recyclerViewLayoutManager;
    private RelativeLayout llCustomText, filter_layout;
    private ImageView filterBtn, back_img_btn;
    private String boardId, classId, userId;
    private TextView txtExamYear, tvNoDataFound;
    private TextView tvHeader;
    private TextView tvSubHeader;
    private FilterDialogFragment filterDialogFragment;

    /**
     * Year entries from the last parse. The parser replaces this list wholesale, and it is changed
     * in place when a leading All entry is removed before the custom screen opens.
     */
    private ArrayList<PreviousPaperListItem> list_data = new ArrayList<>();
    /**
     * Subset of list_data for the chosen year, rebuilt on every filter callback.
     */
    private ArrayList<PreviousPaperListItem> list_data_New;
    /**
     * Every paper_id across all years in reply order, passed unchanged to each PYPListAdapter.
     */
    private ArrayList<String> similarPaperId;
    private ArrayList<PaperListItem> paperListItems = new ArrayList<>();
    private View root_layout;
    private boolean filterList = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pyp);

        UtilCommon.setConfigurations(this);
        // Falls back to an empty user id when none is stored, and that empty id is still sent in
        // the request.
        userId = SharedPrefrences.getPreferences(this).getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;

        // setId has to run first because it binds tvHeader and tvSubHeader, which setTexts writes
        // to.
        setId();
        setTexts();

    }

    private void setTexts() {
        tvHeader.setText("Previous Year Papers");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("Practice Questions from Previous Year Papers");
    }

    public void setId() {
        root_layout = findViewById(R.id.root_layout);
        filterBtn = findViewById(R.id.filterBtn);
        filter_layout = findViewById(R.id.filter_layout);
        rvPapersList = findViewById(R.id.rvPapersList);
        llCustomText = findViewById(R.id.llCustomText);
        back_img_btn = findViewById(R.id.back);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        txtExamYear = findViewById(R.id.txtExamYear);

        recyclerViewLayoutManager = new LinearLayoutManager(PYPNewActivity.this);
        rvPapersList.setLayoutManager(recyclerViewLayoutManager);

        // The fetch starts before the click listeners are attached, but onPostExecute runs on the
        // main thread, so the result is applied only after onCreate returns.
        AsyncTaskPYP asyncTaskPYP = new AsyncTaskPYP(PYPNewActivity.this);
        asyncTaskPYP.execute();

        onClickListener();

    }

    private void onClickListener() {
        back_img_btn.setOnClickListener(view -> finish());

        llCustomText.setOnClickListener(view -> {
            Intent intent = new Intent(PYPNewActivity.this, CreateCustomPYPActivity.class);
            // Drops a leading All entry so the custom screen gets only real years. Because
            // list_data itself is changed, a filter dialog opened afterwards also sees the list
            // without it.
            if(MvpUtils.doesCollectionContainData(list_data) && list_data.get(0).getYear().equals("All")){
                list_data.remove(0);
            }
            intent.putExtra("list_data",list_data);
            startActivity(intent);
        });

        filter_layout.setOnClickListener(view -> {
            // The dialog is kept in a field so getFilterValue can reach it, and it is handed the
            // activity's own list_data reference.
            filterDialogFragment = FilterDialogFragment.newInstance(PYPNewActivity.class.getName(),
                    list_data, null, 0);
            filterDialogFragment.show(getSupportFragmentManager(), FilterDialogFragment.class.getName());
        });
    }

    /**
     * Callback from PYPFilterListAdapter with the tapped year. It relabels the year header, tells
     * the dialog that the pick changed, and swaps in an adapter over the matching entries.
     * filterDialogFragment must already be set, which happens only when the filter row is tapped.
     */
    @Override
    public void getFilterValue(String year) {
        // The label check ignores case but the filter below compares All exactly. So all and All
        // both reset the label, yet only All keeps every entry.
        if("All".equalsIgnoreCase(year)){
            txtExamYear.setText("Select Exam Year");
        }else{
            txtExamYear.setText("JEE "+year+" Papers");

        }
        filterDialogFragment.onPYPFilterItemChanged();
        list_data_New = new ArrayList<>();
        for (int i = 0; i < list_data.size(); i++) {
            // Matching is by substring: picking 2019 keeps the 2019 entry and any other year text
            // that contains 2019.
            if (list_data.get(i).getYear().contains(year) || year.equals("All")) {
                list_data_New.add(list_data.get(i));
            }
        }
        // The first element is read directly, so at least one entry is expected to match. A
        // leading All entry is removed so it never shows as a paper row.
        if (list_data_New.get(0).getYear().equals("All")) {
            list_data_New.remove(0);
        }
        // A new adapter replaces the old one, and it still carries the full similarPaperId list
        // whatever year was picked.
        PYPListAdapter pypListAdapter = new PYPListAdapter(PYPNewActivity.this, list_data_New, similarPaperId);
        rvPapersList.setAdapter(pypListAdapter);

    }

    public class AsyncTaskPYP extends AsyncTask<String, Void, String> {
        /**
         * Shadows the activity's list_data inside the task; after onPostExecute both refer to the
         * list the parser returns.
         */
        ArrayList<PreviousPaperListItem> list_data = new ArrayList<>();
        private Context context;
        private Dialog dialog;

        public AsyncTaskPYP(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected String doInBackground(String... param) {
            // Stays empty if building or sending the request throws, and the parser then turns an
            // empty reply into an empty list.
            String response = "";
            try {
                // checksum is the MD5 of the upper-cased request parameters joined with the API credentials
                String urlParam = boardId + ":" + classId + ":previous_year_paper_list:15:API_KEY_PLACEHOLDER:API_SECRET_PLACEHOLDER";

                urlParam = urlParam.toUpperCase();
                String encryptedString = WebUtils.getMD5EncryptedString(urlParam);
                org.json.JSONObject requestJson = new org.json.JSONObject();
                try {
                    requestJson.put("board_id", boardId);
                    requestJson.put("class_id", classId);
                    requestJson.put("action", "previous_year_paper_list");
                    requestJson.put("paper_type", "15");
                    // user_id is sent in the body but is not part of the checksum text.
                    requestJson.put("user_id", userId);
                    requestJson.put("checksum", encryptedString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                response = WebUtils.getPostResponce(requestJson.toString(), PPUConstants.JUVETUS_BASE_URL + "/previous_year_paper_list");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                // The parser also reassigns the activity's list_data and similarPaperId, so the
                // adapter below and later clicks all see this reply.
                list_data = getPreviousPaperListData(response);
                UtilCommon.hideProgressLoader(dialog);

                // An empty reply, a failed parse and a list with no year entries all land in the
                // else branch, which hides the filter and custom-paper controls.
                if (list_data != null && list_data.size() > 0) {
                    tvNoDataFound.setVisibility(View.GONE);
                    filter_layout.setVisibility(View.VISIBLE);
                    llCustomText.setVisibility(View.VISIBLE);

                    PYPListAdapter pypListAdapter = new PYPListAdapter(PYPNewActivity.this, list_data, similarPaperId);
                    rvPapersList.setAdapter(pypListAdapter);

                } else {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    llCustomText.setVisibility(View.GONE);
                    filter_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a reply whose previous_paper_list array holds year objects with year, paper_subtitle
     * and a paper_list array. list_data and similarPaperId are reset first, so after a failure
     * they hold only the entries read before it.
     */
    public ArrayList<PreviousPaperListItem> getPreviousPaperListData(String response) {

        list_data = new ArrayList<>();
        similarPaperId = new ArrayList<>();
        try {
            org.json.JSONObject mainObj = new org.json.JSONObject(response);
            String status = mainObj.optString("status");
            // A missing previous_paper_list makes getJSONArray throw, leaving both lists empty.
            // The optString fields instead default to empty strings.
            JSONArray array = mainObj.getJSONArray("previous_paper_list");

            for (int i = 0; i < array.length(); i++) {
                PreviousPaperListItem previousPaperListItem = new PreviousPaperListItem();
                JSONObject object = array.optJSONObject(i);
                previousPaperListItem.setYear(object.optString("year"));
                previousPaperListItem.setPaperSubtitle(object.optString("paper_subtitle"));
                // A year without paper_list throws here, which drops that year and every later
                // one.
                JSONArray paperListArray = object.getJSONArray("paper_list");
                ArrayList<PaperListItem> paperListItems = new ArrayList<>();

                for (int pl = 0; pl < paperListArray.length(); pl++) {

                    PaperListItem paperListItem = new PaperListItem();
                    JSONObject Obj = paperListArray.optJSONObject(pl);
                    paperListItem.setPaperId(Obj.optString("paper_id"));
                    paperListItem.setPaperTitle(Obj.optString("paper_title"));
                    paperListItem.setMaxMarks(Obj.optString("max_marks"));
                    paperListItem.setMaxTime(Obj.optString("max_time"));
                    paperListItem.setInstruction(Obj.optString("instruction"));
                    paperListItem.setSet(Obj.optString("set"));

                    paperListItems.add(paperListItem);

                    // Two years of three papers each leave six ids here, in reply order.
                    similarPaperId.add(Obj.optString("paper_id"));
                }

                previousPaperListItem.setPaperList(paperListItems);

                list_data.add(previousPaperListItem);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list_data;
    }

}
