/*
 * Lists the user's live-lecture or doubt requests, grouped by subject into ViewPager tabs, with a
 * date and schedule filter and a button for raising a new request. The intent's screen extra picks
 * the mode and the request type. Two tasks then report back: raisedRequestData receives the
 * request list, sorted here by subject order, and onSuccess receives the subject, chapter and
 * topic tree as JSON. Both callbacks lead into setAdapter, and raisedRequestData waits until the
 * subject list exists. A filter result puts a reduced copy of the list into the pager, and back or
 * the reset control restores the full list before any real exit.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.RaisedViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SendRaisedRequest;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtSubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.GetRaisedRequest;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.GetSubjectList;
import com.Mivinex.neetaiimspreparation.surveymonkey.LASurveyMonkey;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own SendRaisedRequest and SuccessResponseDialog callback, so both tasks
 * report to this instance.
 */
public class RaisedRequestActivity extends AppCompatActivity implements SendRaisedRequest, View.OnClickListener, SuccessResponseDialog {
    /**
     * Holds the full request list, sorted by subject order; filtering never changes it, so a reset
     * can restore it.
     */
    private List<DoubtSubjectListModel> raisedRequestList;
    /**
     * screen is the SCREEN_KEY extra, and requestType is "01" for live lectures and "02"
     * otherwise; the type is sent to the request task and the pager adapter.
     */
    private String screen, requestType;
    private SendRaisedRequest raisedRequestCallback;
    private RaisedViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Stays null until the subject response arrives, and raisedRequestData uses that null to wait.
     * The list also bounds the tab-label loop, sets the pager's offscreen limit and is passed to
     * the request screens.
     */
    private ArrayList<SubjectListModel> subjectListModels;
    public static final String SCREEN_KEY = "screen_key";
    public static final String REQUEST_LIVE_LECTURE = "request_live_lecture";
    public static final String REQUEST_DOUBT_SESSION = "request_doubt_session";
    public static final String CHAPTER_LIST_BUNDLE_KEY = "chapter_bundle_list_key";
    public static final String DATE_FILTER_KEY = "date_filter_key";
    public static final String SCHEDULE_FILTER_KEY = "schedule_filter_key";
    /**
     * Request code for the filter screen, matched in onActivityResult.
     */
    public static final int DATE_PICK_FILTER = 107;
    public static final String IS_CRASH_COURSE = "is_crash_course";
    /**
     * True while the pager shows a filtered copy; it turns the filter control into a reset and
     * makes back restore the full list instead of exiting.
     */
    private boolean isDataFilter;
    private FrameLayout filter_layout;
    private TextView no_data_text, filter_text;
    /**
     * Static, so every instance shares them; isHelpfulFeedback triggers a one-time refetch in
     * onResume, and isCrashCourse is reloaded from each launch's extras.
     */
    public static boolean isHelpfulFeedback, isCrashCourse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(RaisedRequestActivity.this);
        //Set Orientation
        if (Device_info.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before getData, because getData looks up the title view.
        setContentView(R.layout.activity_raised_request);
        getData();

        LinearLayout back = findViewById(R.id.img_btn_back);
        no_data_text = findViewById(R.id.no_data_text);
        filter_text = findViewById(R.id.filter_text);
        filter_text.setText(LanguageConstants.filter);
        viewPager = findViewById(R.id.viewpager);
        FloatingActionButton floatingButton = findViewById(R.id.add_doubt_session);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        filter_layout = findViewById(R.id.filter_layout);
        floatingButton.setOnClickListener(this);
        back.setOnClickListener(this);
        filter_layout.setOnClickListener(this);
    }

    /**
     * Reads the mode from the extras and starts both fetches; with no extras nothing is fetched
     * and screen stays null. Any screen value other than REQUEST_LIVE_LECTURE is treated as a
     * doubt session.
     */
    private void getData() {
        TextView title = findViewById(R.id.txt_title);
        raisedRequestCallback = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            screen = extras.getString(SCREEN_KEY);
            isCrashCourse = extras.getBoolean(IS_CRASH_COURSE);
            if (screen.equalsIgnoreCase(REQUEST_LIVE_LECTURE)) {
                title.setText(LanguageConstants.request_live_session);
                // setAdapter and the filter's empty-result message both test this value against
                // "02".
                requestType = "01";
            } else {
                title.setText(LanguageConstants.ask_your_doubt);
                requestType = "02";
            }

            // The two tasks report to raisedRequestData and onSuccess, and setAdapter runs
            // correctly whichever of them reports first.
            new GetRaisedRequest(this, requestType, raisedRequestCallback, isCrashCourse);
            new GetSubjectList(this, this, isCrashCourse);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so the reload of both lists runs once each time it is set.
        if (isHelpfulFeedback) {
            isHelpfulFeedback = false;
            new GetRaisedRequest(this, requestType, raisedRequestCallback, isCrashCourse);
            new GetSubjectList(this, this, isCrashCourse);
        }
    }

    /**
     * Sorts the incoming list in place by numeric subject order and stores it. Tabs are built now
     * only if the subjects have already arrived; otherwise onSuccess builds them.
     */
    @Override
    public void raisedRequestData(List<DoubtSubjectListModel> list) {
        Log.e("raisedRequestList", "" + list.size());
        Collections.sort(list, new Comparator<DoubtSubjectListModel>() {

            @Override
            public int compare(DoubtSubjectListModel firstSubject, DoubtSubjectListModel secondSubject) {


                // An empty order is rewritten to "0" on the model itself before parsing, so blank
                // subjects sort first: orders "2", "" and "1" come out as "0", "1", "2".
                if (firstSubject.getSubjectOrder().equalsIgnoreCase(""))
                    firstSubject.setSubjectOrder("0");

                if (secondSubject.getSubjectOrder().equalsIgnoreCase(""))
                    secondSubject.setSubjectOrder("0");

                // The comparison is numeric, so "10" sorts after "9", where a text comparison
                // would put it before.
                return Integer.valueOf(firstSubject.getSubjectOrder()).compareTo(Integer.valueOf(secondSubject.getSubjectOrder()));


            }


        });
        raisedRequestList = list;
        if (subjectListModels != null) setAdapter();
    }

    /**
     * Gives each tab a custom view labelled with the matching subject's name, pairing tab i with
     * subject i. A subject index with no tab is skipped.
     */
    private void setupTabIconsCustom() {
        for (int i = 0; i < subjectListModels.size(); i++) {
            if(tabLayout.getTabAt(i) != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    // setCustomView returns the tab, so getCustomView yields the inflated label
                    // layout.
                    View substiqueTabView = tab.setCustomView(R.layout.live_chapter_list_icon_title_new_design).getCustomView();
                    if (substiqueTabView != null) {
                        TextView tv = substiqueTabView.findViewById(R.id.tv_label);
                        tv.setText(subjectListModels.get(i).getSubjectName());
                    }
                }
            }
        }
    }

    /**
     * Handles the add button, the back button and the filter/reset control.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_doubt_session) {
            // With an empty subject list, the add button shows a toast instead of opening a
            // request screen.
            if (subjectListModels.size() == 0) {
                Toast.makeText(this, LanguageConstants.no_subject_available, Toast.LENGTH_SHORT).show();
            } else if (screen.equalsIgnoreCase(REQUEST_LIVE_LECTURE)) {
                // Live lectures are gated on today's live-session count and doubts on today's
                // doubt count; when the rule refuses, the expiry popup opens instead of the
                // request screen.
                if (new ApplicationAccessRules().doubtSolvingAccessRule(this, PPUConstants.today_live_session_count)) {
                    StaticUtilCommon.setFireBaseEvents("request_for_live_Lecture", "When user requests for live lecture", RaisedRequestActivity.this.getClass().getSimpleName(), "");
                    Intent intent = new Intent(this, RequestDoubtSessionSubjectActivity.class);
                    Bundle bundle = new Bundle();
                    // The subject tree goes to the next screen as a Serializable extra, together
                    // with the mode.
                    bundle.putSerializable(CHAPTER_LIST_BUNDLE_KEY, subjectListModels);
                    bundle.putString(SCREEN_KEY, REQUEST_LIVE_LECTURE);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    new AccessExpirePopUp().accessExpirePopUp(this, LanguageConstants.doubt_expire, 3);
                }

            } else if (screen.equalsIgnoreCase(REQUEST_DOUBT_SESSION)) {
                if(new ApplicationAccessRules().doubtSolvingAccessRule(this, PPUConstants.today_doubt_count) ){
                    StaticUtilCommon.setFireBaseEvents("raise_doubt_request", "When clicked on + button", RaisedRequestActivity.this.getClass().getSimpleName(), "");
                    Intent intent = new Intent(this, RequestDoubtSessionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CHAPTER_LIST_BUNDLE_KEY, subjectListModels);
                    // putExtra and putExtras both write into the same intent extras, so the next
                    // screen reads the mode and the subjects from one bundle.
                    intent.putExtra(SCREEN_KEY, REQUEST_DOUBT_SESSION);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    new AccessExpirePopUp().accessExpirePopUp(this, LanguageConstants.doubt_expire, 3);
                }

            }
        } else if (v.getId() == R.id.img_btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.filter_layout) {
            // While a filter is active the control reads reset, and it resets through
            // onBackPressed, which restores the full list instead of leaving.
            if (isDataFilter){
                onBackPressed();
            } else {
                Intent intent = new Intent(this, DoubtFilterActivity.class);
                // The result returns to onActivityResult under DATE_PICK_FILTER.
                startActivityForResult(intent, DATE_PICK_FILTER);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current list unchanged.
        if (resultCode == RESULT_CANCELED)
            return;

        if (requestCode == DATE_PICK_FILTER) {
            // Either extra may be absent or empty; the branches below use whichever are present,
            // and when both are empty no doubt matches.
            String filterDate = data.getStringExtra(DATE_FILTER_KEY);
            String filterSchedule = data.getStringExtra(SCHEDULE_FILTER_KEY);
            Log.d("debug filter", filterDate);
            // The flag is set before filtering, so the control becomes a reset even when nothing
            // matches.
            isDataFilter = true;
            filterListener();
            String date;

            // One new model is created for each subject whose doubt list is non-empty; the source
            // models stay untouched so a reset can reuse them.
            List<DoubtSubjectListModel> dataFilterList = new ArrayList<>();
            if (raisedRequestList != null && raisedRequestList.size() > 0) {
                for (int i = 0; i < raisedRequestList.size(); i++) {
                    DoubtSubjectListModel subjectListModel = new DoubtSubjectListModel();
                    List<DoubtListModel> items = new ArrayList<>();
                    if (raisedRequestList.get(i).getDoubts() != null && raisedRequestList.get(i).getDoubts().size() > 0) {
                        for (int j = 0; j < raisedRequestList.get(i).getDoubts().size(); j++) {
                            // Each request date is converted to the day-month-year form of the
                            // filter string, and the two are compared trimmed and
                            // case-insensitively.
                            date = DateUtility.dateModifyDD_MM_YY(raisedRequestList.get(i).getDoubts().get(j).getRequestDate());
                            String liveStatus = raisedRequestList.get(i).getDoubts().get(j).getLiveStatus();
                            // When both filters are present a doubt must match both; otherwise the
                            // one present filter decides.
                            if (filterDate != null && !TextUtils.isEmpty(filterDate) && filterSchedule != null && !TextUtils.isEmpty(filterSchedule)) {
                                // The schedule test is substring containment, so a liveStatus of
                                // "1" matches any filter string that contains "1".
                                if (date.trim().equalsIgnoreCase(filterDate.trim()) && filterSchedule.contains(liveStatus)) { // Date and live status

                                    items.add(raisedRequestList.get(i).getDoubts().get(j));
                                    // setDoubts is called only on a match, so a subject with no
                                    // matching doubt is still added, but its doubts are never set
                                    // here.
                                    subjectListModel.setDoubts(items);
                                }
                            } else if (filterDate != null && !TextUtils.isEmpty(filterDate)) {
                                if (date.trim().equalsIgnoreCase(filterDate.trim())) {

                                    items.add(raisedRequestList.get(i).getDoubts().get(j));
                                    subjectListModel.setDoubts(items);
                                }
                            } else if (filterSchedule != null && !TextUtils.isEmpty(filterSchedule)) {
                                if (filterSchedule.contains(liveStatus)) { // Live status

                                    items.add(raisedRequestList.get(i).getDoubts().get(j));
                                    subjectListModel.setDoubts(items);
                                }
                            }

                        }

                        // Subject identity and display fields are copied so the filtered tabs
                        // carry the same labels and styling.
                        subjectListModel.setSubjectId(raisedRequestList.get(i).getSubjectId());
                        subjectListModel.setSubjectName(raisedRequestList.get(i).getSubjectName());
                        subjectListModel.setColorCode(raisedRequestList.get(i).getColorCode());
                        subjectListModel.setSubjectIcon(raisedRequestList.get(i).getSubjectIcon());
                        subjectListModel.setSubjectOrder(raisedRequestList.get(i).getSubjectOrder());

                        dataFilterList.add(subjectListModel);
                    }
                }
            }

            if (dataFilterList.size() > 0) {
                // Only the pager adapter is replaced here; the full subject list still drives the
                // tabs, and their labels are reapplied afterwards.
                adapter = new RaisedViewPagerAdapter(getSupportFragmentManager(), dataFilterList, requestType, subjectListModels);
                viewPager.setAdapter(adapter);
                setupTabIconsCustom();
                no_data_text.setVisibility(View.GONE);
            } else {
                // An empty result shows the mode's empty message but leaves the previous pager
                // adapter in place.
                if (requestType.equalsIgnoreCase("02"))
                    no_data_text.setText(LanguageConstants.you_have_not_asked_any_doubt);
                else
                    no_data_text.setText(LanguageConstants.you_have_not_request_for_live_session);
                no_data_text.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The stored ask_doubt_status value decides below whether leaving may open the survey.
        SharedPreferences doubt = getSharedPreferences("ask_doubt_status", Context.MODE_PRIVATE);
        String status = doubt.getString("doubt_status", "");
        // An active filter is undone first. Otherwise, when the stored status is "1", the first
        // survey model is marked for display and the survey is not complete, the survey opens
        // instead of leaving. Every other case leaves normally.
        if (isDataFilter) {
            isDataFilter = false;
            // Rebuilds the pager from the full list and reapplies the tab labels.
            adapter = new RaisedViewPagerAdapter(getSupportFragmentManager(), raisedRequestList, requestType, subjectListModels);
            viewPager.setAdapter(adapter);
            setupTabIconsCustom();
            tabLayout.setVisibility(View.VISIBLE);
            filterListener();
        } else if (status != null && status.equalsIgnoreCase("1")) {
            if (PPUConstants.surveyModels != null && PPUConstants.surveyModels.size() > 0) {
                if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus() == 1) {
                    if (!PPUConstants.IsSurveyComplete) {
                        LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this);
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches the control between a reset label with no icon and the filter label with the filter
     * icon, following isDataFilter.
     */
    private void filterListener() {
        if (isDataFilter) {
            filter_text.setText(LanguageConstants.reset);
            filter_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            filter_text.setText(LanguageConstants.filter);
            filter_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_filter, 0, 0, 0);
        }
    }

    /**
     * Parses the subject tree into subjectListModels, replacing any earlier list, and then calls
     * setAdapter.
     */
    @Override
    public void onSuccess(String response) {

        // The list is reset before parsing, so a response whose status is not "1" leaves an empty
        // list rather than null, and raisedRequestData will then build tabs.
        subjectListModels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject subjectObject = jsonArray.optJSONObject(i);

                    SubjectListModel subjectListRackItem = new SubjectListModel();


                    // getString throws on a missing key. The JSONException caught below ends the
                    // parse and skips setAdapter, keeping only the subjects completed so far.
                    subjectListRackItem.setSubjectId(subjectObject.getString("rack_id"));
                    subjectListRackItem.setRackTypeId(subjectObject.getString("rack_type_id"));
                    subjectListRackItem.setRackTypeName(subjectObject.getString("rack_type_name"));
                    subjectListRackItem.setSubjectName(subjectObject.getString("rack_name"));
                    subjectListRackItem.setColorCode(subjectObject.getString("color_code"));
                    subjectListRackItem.setSubjectIcon(subjectObject.getString("icon"));
                    subjectListRackItem.setSubjectOrder(subjectObject.getString("order"));

                    // Chapters nest under each subject, and topics under each chapter, in a
                    // "rack_childs" array at every level.
                    JSONArray chapterArray = subjectObject.optJSONArray("rack_childs");

                    ArrayList<ChapterListModel> chapterListModels = new ArrayList<>();
                    // A subject is added only when it has at least one chapter, so a subject with
                    // no chapters gets no tab.
                    if (chapterArray != null && chapterArray.length() > 0) {
                        for (int j = 0; j < chapterArray.length(); j++) {
                            JSONObject chapterObject = chapterArray.optJSONObject(j);


                            ChapterListModel chapterListRackItem = new ChapterListModel();
                            chapterListRackItem.setChapterId(chapterObject.getString("rack_id"));
                            chapterListRackItem.setRackTypeId(chapterObject.getString("rack_type_id"));
                            chapterListRackItem.setRackTypeName(chapterObject.getString("rack_type_name"));
                            chapterListRackItem.setChapterName(chapterObject.getString("rack_name"));
                            chapterListRackItem.setColorCode(chapterObject.getString("color_code"));
                            chapterListRackItem.setChapterIcon(chapterObject.getString("icon"));
                            chapterListRackItem.setChapterOrder(chapterObject.getString("order"));

                            JSONArray topicArray = chapterObject.optJSONArray("rack_childs");
                            ArrayList<TopicListModel> topicListModels = new ArrayList<>();

                            for (int t = 0; t < topicArray.length(); t++) {
                                JSONObject topicObject = topicArray.optJSONObject(t);
                                TopicListModel topicListRackItem = new TopicListModel();
                                topicListRackItem.setTopicId(topicObject.getString("rack_id"));
                                topicListRackItem.setRackTypeId(topicObject.getString("rack_type_id"));
                                topicListRackItem.setRackTypeName(topicObject.getString("rack_type_name"));

                                topicListRackItem.setTopicName(topicObject.getString("rack_name"));
                                topicListModels.add(topicListRackItem);
                            }
                            chapterListRackItem.setTopicList(topicListModels);
                            chapterListModels.add(chapterListRackItem);

                        }
                        subjectListRackItem.setChapterList(chapterListModels);
                        subjectListModels.add(subjectListRackItem);
                    }

                }
            }
            // If the requests have not arrived yet, setAdapter shows the empty message until
            // raisedRequestData calls it again.
            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the pager from the full request list when it has entries. Otherwise it shows the
     * mode's empty message and hides the filter control while keeping its space in the layout.
     */
    private void setAdapter() {
        if (raisedRequestList != null && raisedRequestList.size() > 0) {
            adapter = new RaisedViewPagerAdapter(getSupportFragmentManager(), raisedRequestList, requestType, subjectListModels);
            viewPager.setAdapter(adapter);
            // Keeps subject pages alive off screen: with five subjects the limit is five, so
            // switching tabs tears no page down.
            viewPager.setOffscreenPageLimit(subjectListModels.size());
            // Binding the tabs to the pager creates one tab per page, and setupTabIconsCustom then
            // relabels them.
            tabLayout.setupWithViewPager(viewPager);
            setupTabIconsCustom();
            no_data_text.setVisibility(View.GONE);
            filter_layout.setVisibility(View.VISIBLE);
        } else {
            if (requestType.equalsIgnoreCase("02"))
                no_data_text.setText(LanguageConstants.you_have_not_asked_any_doubt);
            else
                no_data_text.setText(LanguageConstants.you_have_not_request_for_live_session);
            no_data_text.setVisibility(View.VISIBLE);
            filter_layout.setVisibility(View.INVISIBLE);
        }
    }
}
