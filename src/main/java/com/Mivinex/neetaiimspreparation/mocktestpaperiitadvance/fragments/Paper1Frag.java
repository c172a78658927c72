/*
 * Shows the instructions and maximum marks of an advanced mock test paper and lets the user start
 * it. The paper is fetched asynchronously, either from the three-argument constructor or from
 * onCreateView when the fragment was made through the no-argument constructor with saved
 * arguments. The reply may arrive before the views exist, so it is parked in pendingData and
 * pendingListener and handled at the end of onCreateView. A successful reply is kept in
 * jsonObject. The Start test button needs it before it posts a second request and hands the
 * returned paper ID to GetQuestionsData.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.datamodel.GetMockTestPapersAdvance;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Paper1Frag extends Fragment {

    /**
     * Keys written only by newInstance; onCreateView looks for ARG_PAPER_ID, so a fragment built
     * that way starts no fetch.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Keys the three-argument constructor stores so onCreateView can read the IDs back when
     * mContext is null.
     */
    private static final String ARG_PAPER_ID = "paperId";
    private static final String ARG_SERVICE_ID = "serviceId";

    /**
     * Null after the no-argument constructor until onCreateView fills it from getContext(); that
     * null is how onCreateView detects the case.
     */
    private Context mContext;
    private String paperId;
    private String serviceId;
    private TextView lbl_maxmarks, txt_maxmarks;
    private WebView webView;
    private TextView txtStartTest;
    /**
     * Reply from the last successful fetch, or null; the Start test button does nothing while it
     * lacks mock_test_paper.paper_id.
     */
    private JSONObject jsonObject;
    /**
     * Doubles as the inflated-views marker: the fetch callback parks its reply while this is null.
     */
    TextView lbl_no_test_found_1;
    /**
     * Course ID from shared preferences, sent with the fetch and later passed to GetQuestionsData.
     */
    private int courseTypeID;
    /**
     * A reply that arrived before the views existed, with the callback that must process it; both
     * are cleared once handled.
     */
    private String pendingData;
    private GetDataFromPostAPIListener pendingListener;


    public Paper1Frag() {
        // Required empty public constructor
    }

    /**
     * The fetch starts here, during construction. onCreateView starts it only when the fragment
     * was rebuilt from its saved arguments.
     */
    @SuppressLint("ValidFragment")
    public Paper1Frag(String paperId, String serviceId, Context mContext) {
        this.mContext = mContext;
        this.serviceId = serviceId;
        this.paperId = paperId;
        Bundle args = new Bundle();
        args.putString(ARG_PAPER_ID, paperId);
        args.putString(ARG_SERVICE_ID, serviceId);
        setArguments(args);
        // Read after mContext is assigned because the preference lookup needs it, and the fetch
        // below uses both.
        courseTypeID = SharedPrefrences.getUserCourseID(mContext);
        // The request starts before the fragment is attached, so its reply can come back before
        // onCreateView has run.
        getAdvanceMockPapersAPI(paperId, String.valueOf(courseTypeID));

    }

    public static Paper1Frag newInstance(String param1, String param2) {
        Paper1Frag fragment = new Paper1Frag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_paper1, container, false);
        webView = v.findViewById(R.id.web_instructions);
        webView.setWebChromeClient(new WebChromeClient());
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setInitialScale(100);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        // Tablets get a default font size of 22, other devices 35.
        if (Device_info.isTablet(getActivity())) {
            webView.getSettings().setDefaultFontSize(22);
        } else {
            webView.getSettings().setDefaultFontSize(35);
        }

        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);

        lbl_maxmarks = v.findViewById(R.id.lbl_maxmarks);
        txt_maxmarks = v.findViewById(R.id.txt_maxmarks);
        lbl_maxmarks.setText(LanguageConstants.maximum_marks);
        lbl_no_test_found_1 = v.findViewById(R.id.lbl_no_test_found_1);
        if (jsonObject != null && jsonObject.has("mock_test_paper") && jsonObject.optJSONObject("mock_test_paper").has("paper_id")) {
            String paperid = jsonObject.optJSONObject("mock_test_paper").optString("paper_id");
        }

        txtStartTest = v.findViewById(R.id.btn_statTest);
        txtStartTest.setText(LanguageConstants.start_test);
        txtStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fetch that returned a paper with a paper_id enables the start flow;
                // before that, or after a failed status, a tap is ignored.
                if (jsonObject != null && jsonObject.has("mock_test_paper") && jsonObject.optJSONObject("mock_test_paper").has("paper_id")) {
                    String paperid = jsonObject.optJSONObject("mock_test_paper").optString("paper_id");
                    // Second request, to DASHBOARD_IIT_JEE_ADVANCE, built by TakeTestCommon from
                    // the paperId field with the fixed value 2; its reply decides which paper
                    // GetQuestionsData loads.
                    new GetDataFromPostAPI(mContext, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            return TakeTestCommon.createJsonMockTestAdvance(mContext, "mock_test_instructions", 2, paperId).toString();
                        }

                        @Override
                        public void onPostExecute(String data) {
                            JSONObject mocktestpaper;
                            try {
                                if (data != null && !data.isEmpty()) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // optString turns a numeric 1 into "1", so both a number and a
                                    // string status pass; a reply without mock_test_paper does
                                    // nothing.
                                    if (jsonObject.optString("status").equalsIgnoreCase("1") && jsonObject.has("mock_test_paper")) {
                                        mocktestpaper = jsonObject.optJSONObject("mock_test_paper");
                                        // The reply can arrive after the fragment has been
                                        // detached, so the test is started only while it is still
                                        // added.
                                        if (isAdded())
                                            new GetQuestionsData(mContext, "", "mock_test", mocktestpaper.optString("paper_id"), courseTypeID).execute();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, false);

                }
            }
        });

        // Reached only after the no-argument constructor. The IDs come back from the arguments and
        // the fetch starts here, after the views above exist.
        if (mContext == null && getArguments() != null && getArguments().containsKey(ARG_PAPER_ID)) {
            mContext = getContext();
            paperId = getArguments().getString(ARG_PAPER_ID);
            serviceId = getArguments().getString(ARG_SERVICE_ID);
            courseTypeID = SharedPrefrences.getUserCourseID(mContext);
            getAdvanceMockPapersAPI(paperId, String.valueOf(courseTypeID));
        }

        // Placed after every view lookup so the parked callback passes its null check this time.
        // The field is cleared before the call so the same reply is handled once.
        if (pendingListener != null) {
            GetDataFromPostAPIListener listener = pendingListener;
            pendingListener = null;
            listener.onPostExecute(pendingData);
        }

        return v;
    }


    /**
     * courseTypeID arrives as a decimal string and is parsed again inside
     * GetMockTestPapersAdvance; offline, only a toast is shown.
     */
    private void getAdvanceMockPapersAPI(String paperid, String courseTypeID) {
        if (CheckConnection.checkingMyNetworkConncetion(mContext)) {
            // One builder per request; it both signs the body and filters the reply in
            // onPostExecuteWork.
            GetMockTestPapersAdvance getMockTestPapersAdvance = new GetMockTestPapersAdvance(mContext, paperid, courseTypeID);
            // This fetch uses DASHBOARD_IIT_JEE_ADVANCE2, while the start button posts to
            // DASHBOARD_IIT_JEE_ADVANCE.
            new GetDataFromPostAPI(mContext, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return getMockTestPapersAdvance.returnJSONObjectToPost().toString();
                }

                @Override
                public void onPostExecute(String data) {
                    if (lbl_no_test_found_1 == null) {
                        // The views are not inflated yet; onCreateView replays this response.
                        pendingData = data;
                        // this is the anonymous listener itself, so onCreateView can call its
                        // onPostExecute later.
                        pendingListener = this;
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
                            lbl_no_test_found_1.setVisibility(View.GONE);
                            // onPostExecuteWork checks status again; it is already 1 here, so its
                            // toast is not shown. A null result means mock_test_paper was missing,
                            // which leaves the start button inactive.
                            Paper1Frag.this.jsonObject = getMockTestPapersAdvance.onPostExecuteWork(new JSONObject(data));
                            if (Paper1Frag.this.jsonObject != null && Paper1Frag.this.jsonObject.has("mock_test_paper") && Paper1Frag.this.jsonObject.optJSONObject("mock_test_paper").has("instruction")) {
                                String strData = Paper1Frag.this.jsonObject.optJSONObject("mock_test_paper").optString("instruction");
                                // SERVER_NAME is the base URL, so relative links and images in the
                                // instruction HTML resolve against it.
                                webView.loadDataWithBaseURL(PPUConstants.SERVER_NAME, strData, "text/html", "UTF-8", "");
                            }

                            if (Paper1Frag.this.jsonObject != null && Paper1Frag.this.jsonObject.has("mock_test_paper") && Paper1Frag.this.jsonObject.optJSONObject("mock_test_paper").has("max_marks")) {
                                String strData = Paper1Frag.this.jsonObject.optJSONObject("mock_test_paper").optString("max_marks");
                                txt_maxmarks.setText(strData);
                            }
                        } else {
                            // Any status other than 1 swaps the paper details for the no-mock-test
                            // message and hides the start button and marks.
                            lbl_no_test_found_1.setText(LanguageConstants.no_mock_test_found);
                            txtStartTest.setVisibility(View.GONE);
                            lbl_maxmarks.setVisibility(View.GONE);
                            txt_maxmarks.setVisibility(View.GONE);
                            lbl_no_test_found_1.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the views stay as inflated.
                        e.printStackTrace();
                    }
                }
            });
        } else {

            // No request is made, so no reply ever arrives and the views keep their layout
            // defaults.
            Custom_Toast.sucess_pop_up(mContext, LanguageConstants.internet_problem, 5, 0);
        }
    }

}
