/*
 * Shows session schedules in one ViewPager tab per subject and lets the user narrow the current
 * tab's list through a filter bottom sheet. onCreate reads the intent extras and builds the tab
 * titles: four fixed subject labels, or the supplied subject names for a crash course. findViewIds
 * then builds one fragment per title and wires the pager and tabs to each other. The filter's
 * date, time, faculty and session-kind values live in fields of this activity and change through
 * onClick and the radio listener. Applying the filter casts the current tab's fragment to
 * FragmentCommunicator and passes those values to it.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.InterfaceGetFacultyDetail;
import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.FragmentCommunicator;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.UpdateVideoList;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.FacultyDetails;
import com.Mivinex.neetaiimspreparation.recordedLecture.tasks.AsyncTaskGetFacultyDetail;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter.LiveSessionViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Dialog.FilterOpenDialog;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Fragment.LiveChapterListFragment;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Serves as click listener for its own views and for the filter dialog's views, whose ids the
 * switch in onClick handles. It also receives fragment callbacks that toggle the filter button and
 * the faculty-data callbacks from AsyncTaskGetFacultyDetail.
 */
public class SessionListActivity extends AppCompatActivity implements View.OnClickListener, LiveChapterListFragment.showFilterOption, InterfaceGetFacultyDetail {

    /**
     * Intent extra key for a serializable ArrayList<SubjectListModel>; onCreate casts the bundle
     * value to that type without checking it.
     */
    public static final String SUBJECT_LIST_DATA_KEY = "subject_list_data_key";
    public static final String VIDEO_CATEGORY_ID_KEY = "video_category_id_key";
    /**
     * Read with a default of false; when true, the tab titles are taken from the subject list
     * instead of the four fixed labels.
     */
    public static final String IS_CRASH_COURSE = "is_crash_course";
    public static final String IS_BATCH_PURCHASE = "is_batch_purchase";
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LiveSessionViewPagerAdapter adapter = null;
    public ArrayList<SubjectListModel> subjectListModels;
    public ArrayList<String> chapterName;
    public ArrayList<FacultyDetails> facultyDetailsArrayList;
    public LinearLayout ll_filter;
    public TextView filter_txt;
    /**
     * Read from the "screen_number" extra with a default of 0; only the value 1 creates tabs, adds
     * the page listener and lets fragments toggle the filter button.
     */
    private int screenNumber;
    private String videoCategory, batchId, batchName;
    private boolean isCrashCourse, isBatchPurchase;
    public FragmentCommunicator fragmentCommunicatorObj;
    public UpdateVideoList videoListCallback;
    /**
     * Date chosen in the filter; empty means no date, and rel_date fills it as year-month-day with
     * the month padded to two digits.
     */
    public String dateChoosed = "";
    public String timeChoosed = "";
    public DateUtility dateUtility = new DateUtility();
    public boolean flagFacultyFound = false;
    public boolean flagDatePickerOpen = false;
    /**
     * One-element final arrays used as mutable toggles for the date and faculty sections; true
     * means the section is currently expanded.
     */
    public final boolean[] clickedFaculty = {false};
    public final boolean[] clickedDate = {false};
    /**
     * Created with this activity as the field initialiser, so the dialog object exists before
     * onCreate runs; its pickers, text fields and radio group are read and changed directly from
     * onClick.
     */
    private FilterOpenDialog filterOpenBottomSheetDialog = new FilterOpenDialog(this);
    RadioGroup radioGroup;
    /**
     * Session-kind code passed to the fragment on apply; it stays empty until a radio choice or
     * facultyDetailsArrayListSizeGreaterThanZero sets it.
     */
    private String isSessionLive = "";
    private int radioButtonId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructed only for its effect on this activity; the instance is not kept.
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_live_chapter);
        ViewStub tabLayoutStub = findViewById(R.id.vs_tab_layout);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(LanguageConstants.session_schedule);
        // A missing extra gives 0, which makes findViewIds skip creating any tabs.
        screenNumber = getIntent().getIntExtra("screen_number", 0);
        videoCategory = getIntent().getStringExtra(VIDEO_CATEGORY_ID_KEY);
        batchId = getIntent().getStringExtra("batch_id_key");
        batchName = getIntent().getStringExtra("batch_name_key");
        isCrashCourse = getIntent().getBooleanExtra(IS_CRASH_COURSE, false);
        isBatchPurchase = getIntent().getBooleanExtra(IS_BATCH_PURCHASE, false);

        // Inflated before the lookups below and in findViewIds, so any views that the stub layout
        // holds can be found.
        tabLayoutStub.inflate();

        ll_filter = findViewById(R.id.ll_filter);
        filter_txt = findViewById(R.id.filter_txt);
        ll_filter.setVisibility(View.VISIBLE);
        filter_txt.setText(LanguageConstants.filter);
        ll_filter.setOnClickListener(this);
        findViewById(R.id.btn_back1).setOnClickListener(this);

        if (chapterName == null) {
            chapterName = new ArrayList<>();
        }

        // The order of these titles is the tab order; addTabs matches each title against subject
        // names to find the subject id for that tab.
        chapterName.add(LanguageConstants.physicss);
        chapterName.add(LanguageConstants.chemistryy);
        chapterName.add(LanguageConstants.botany);
        chapterName.add(LanguageConstants.zoology);

        // If the intent has no extras, subjectListModels stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
           subjectListModels = (ArrayList<SubjectListModel>) bundle.getSerializable(SUBJECT_LIST_DATA_KEY);

        // For a crash course the fixed labels are dropped and every subject name becomes a title.
        // Tab i then matches subject i by name, unless two subjects share a name.
        if(isCrashCourse){
            chapterName.clear();
            for(int i=0; i < subjectListModels.size(); i++){
                chapterName.add(subjectListModels.get(i).getSubjectName());
            }
        }
        findViewIds();
    }


    private void findViewIds() {

        viewPager = findViewById(R.id.viewpager);
        SharedPrefrences.getPreferences(this);
        // Keeps up to three pages on each side of the current one alive. With four tabs every page
        // stays created, so getRegisteredFragment can return any of them.
        viewPager.setOffscreenPageLimit(3);

        // Without screen 1 the pager gets no adapter, so setupWithViewPager below creates no tabs.
        if (screenNumber == 1)
            addTabs(viewPager);

        if (screenNumber == 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    LiveChapterListFragment fragment = null;
                    LiveSessionViewPagerAdapter pagerAdapter = (LiveSessionViewPagerAdapter) viewPager.getAdapter();

                    if (pagerAdapter != null) {
                        fragment = (LiveChapterListFragment) pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                    }

                    // Shows the filter button only when the current fragment has at least one
                    // subject whose first entry holds a non-empty online-classes list. For
                    // example, a fragment that has not been created yet, or one with an empty
                    // list, hides it.
                    if (fragment == null || fragment.sessionSchduleSubjectsArrayList == null ||
                            fragment.sessionSchduleSubjectsArrayList.size() <= 0) {
                        ll_filter.setVisibility(View.GONE);
                    } else {
                        if (fragment.sessionSchduleSubjectsArrayList == null
                                || fragment.sessionSchduleSubjectsArrayList.size() <= 0
                                || fragment.sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList() == null
                                || fragment.sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList().size() <= 0) {
                            ll_filter.setVisibility(View.GONE);
                        } else {
                            ll_filter.setVisibility(View.VISIBLE);
                        }
                    }
                    // Logs on every scroll callback, which fires many times during one swipe.
                    Log.e("position1", position + "");
                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("position2", position + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.e("position3", state + "");

                }
            });
        }

        // setupWithViewPager creates one tab per adapter page; the page titles are empty strings,
        // so setupTabIconsCustom adds the visible labels afterwards.
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIconsCustom();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sends the "TAG_REFRESH" action on select and on reselect; receivers must listen
                // for that exact action string.
                LocalBroadcastManager.getInstance(SessionListActivity.this).sendBroadcast(new Intent("TAG_REFRESH"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting moves the pager to the tab again before sending the refresh
                // broadcast.
                viewPager.setCurrentItem(tab.getPosition());
                LocalBroadcastManager.getInstance(SessionListActivity.this).sendBroadcast(new Intent("TAG_REFRESH"));
            }
        });
        viewPager.setCurrentItem(0);
    }


    /**
     * Gives each tab a custom view whose label is the title at the same index. Titles with no
     * matching tab are skipped, for example when no adapter was set, so a list longer than the tab
     * count causes no error.
     */
    private void setupTabIconsCustom() {


        for (int i = 0; i < chapterName.size(); i++) {

            if (tabLayout.getTabAt(i) == null)
                continue;

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null)
                continue;

            tab.setCustomView(R.layout.live_chapter_list_icon_title_new_design);
            View customView = tab.getCustomView();
            if (customView == null)
                continue;
            TextView tv_label = customView.findViewById(R.id.tv_label);
            tv_label.setText(chapterName.get(i));
        }


    }

    /**
     * For each title, looks for the first subject whose trimmed name equals the title ignoring
     * case and takes its id. For example, the title "Botany" matches a subject named " botany ".
     * If nothing matches, the fragment gets "" as its subject id. Each fragment is registered at
     * index i so getRegisteredFragment can find it later.
     */
    private void addTabs(ViewPager viewPager) {

        adapter = new LiveSessionViewPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < chapterName.size(); i++) {
            String subjectId = "";
            for (int j = 0; j < subjectListModels.size(); j++) {
                // The isEmpty test keeps the first matching subject's id; later subjects with the
                // same name are ignored.
                if (subjectId.isEmpty() &&
                        chapterName.get(i).equalsIgnoreCase(subjectListModels.get(j).getSubjectName().trim())) {
                    subjectId = subjectListModels.get(j).getSubjectId();
                }
            }
            adapter.addFrag(LiveChapterListFragment.newInstance(subjectId, videoCategory, batchId, batchName, isCrashCourse, isBatchPurchase), "", i);

        }

        viewPager.setAdapter(adapter);
    }

    /**
     * Makes the view visible first so the slide-in animation has something to show.
     */
    private void animateView(View defaultView) {
        defaultView.setVisibility(View.VISIBLE);
        Animation animFromLeftToRight = AnimationUtils.loadAnimation(SessionListActivity.this, R.anim.slide_in_right);
        defaultView.startAnimation(animFromLeftToRight);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_filter:

                // With faculty data already cached, clears date and time and opens the sheet at
                // once. Otherwise it starts AsyncTaskGetFacultyDetail with this activity as
                // callback, and the sheet then opens through
                // facultyDetailsArrayListSizeGreaterThanZero.
                if (facultyDetailsArrayList != null && facultyDetailsArrayList.size() > 0) {
                    dateChoosed = "";
                    timeChoosed = "";
                    filterOpenBottomSheetDialog.openBottomSheetDialog();
                } else {
                    new AsyncTaskGetFacultyDetail(SessionListActivity.this).execute();
                }
                break;

            case R.id.btn_back1:
                onBackPressed();
                break;

            case R.id.ll_filter_bottom:
                // Applying with nothing chosen (picker closed, no faculty text, no session kind)
                // only closes the sheet.
                if (!flagDatePickerOpen && filterOpenBottomSheetDialog.autotextview_faculty.getText().toString().trim().isEmpty() &&
                        isSessionLive.isEmpty()) {
                    filterOpenBottomSheetDialog.mBottomSheetDialog.dismiss();
                } else {

                    // If the picker is open and no date was recorded, the date is built straight
                    // from the picker without padding and with a trailing space. For example,
                    // month index 2 and day 5 give year "-3-5 ". The later trim removes the space
                    // before the date is passed on.
                    if (flagDatePickerOpen) {
                        flagDatePickerOpen = false;
                        if (dateChoosed.trim().isEmpty())
                            dateChoosed = filterOpenBottomSheetDialog.datePicker1.getYear() +
                                    "-" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) +
                                    "-" + filterOpenBottomSheetDialog.datePicker1.getDayOfMonth()
                                    + " ";

                    }
                    // The parsed result is not stored.
                    dateUtility.parseDateOnlyToddMMyyyy(dateChoosed);

                    String dateTime = "";
                    // A combined date-time is built only when both date and time are non-empty;
                    // otherwise "" is passed.
                    if (!dateChoosed.isEmpty() && !timeChoosed.isEmpty())
                        dateTime = dateUtility.parseDateToddMMyyyy(dateChoosed,
                                timeChoosed);

                    String facultyName = filterOpenBottomSheetDialog.autotextview_faculty.getText().toString().trim();

                    int currentTabIndex = viewPager.getCurrentItem();
                    // The current tab's fragment must implement both FragmentCommunicator and
                    // UpdateVideoList, or these casts throw ClassCastException. The captured
                    // callback is reused later by reset and close.
                    Fragment fragmentObj = adapter.getRegisteredFragment(currentTabIndex);

                    fragmentCommunicatorObj = (FragmentCommunicator) fragmentObj;
                    videoListCallback = (UpdateVideoList) fragmentObj;


                    // A typed faculty name must equal one of the dialog's faculty names, ignoring
                    // case, or a toast is shown and the sheet stays open. Text made only of spaces
                    // also takes this branch, with an empty trimmed name.
                    if (!filterOpenBottomSheetDialog.autotextview_faculty.getText().toString().isEmpty()) {
                        flagFacultyFound = false;
                        for (int i = 0; i < filterOpenBottomSheetDialog.facultyNamesArrayList.size(); i++) {
                            if (facultyName.trim().equalsIgnoreCase(filterOpenBottomSheetDialog.facultyNamesArrayList.get(i)))
                                flagFacultyFound = true;
                        }

                        if (flagFacultyFound) {
                            fragmentCommunicatorObj.passDataToFragment(dateChoosed.trim(), timeChoosed,
                                    dateTime, facultyName.trim(),  isSessionLive, SessionListActivity.this);
                            filterOpenBottomSheetDialog.mBottomSheetDialog.dismiss();
                        } else {
                            Toast.makeText(this, LanguageConstants.no_faculty_found, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Without a faculty, the filter is passed with an empty faculty name and
                        // the sheet closes.
                        fragmentCommunicatorObj.passDataToFragment(dateChoosed.trim(), timeChoosed,
                                dateTime, facultyName.trim(), isSessionLive, SessionListActivity.this);
                        filterOpenBottomSheetDialog.mBottomSheetDialog.dismiss();
                    }
                }
                break;

            case R.id.tv_resetAll:
                // Restores the full list only if an earlier apply captured a fragment callback.
                if (videoListCallback != null)
                    videoListCallback.sendVideoList();
                // Time.month is zero-based like DatePicker's month, so it can be passed to
                // updateDate unchanged.
                Time time = new Time();
                time.setToNow();
                filterOpenBottomSheetDialog.datePicker1.updateDate(time.year,
                        time.month,time.monthDay);
                filterOpenBottomSheetDialog.searchDate.setText("");
                dateChoosed = "";
                flagDatePickerOpen = false;
                filterOpenBottomSheetDialog.autotextview_faculty.setText("");
                RadioButton radioButtonLiveSession = filterOpenBottomSheetDialog.search_categerory_radio_group.findViewById(R.id.select_all);
                // Checking select_all fires the radio listener, if chooseOneSession has attached
                // it and the check changes, which sets isSessionLive to "012".
                radioButtonLiveSession.setChecked(true);
                filterOpenBottomSheetDialog.searchName.setText(LanguageConstants.all);
                filterOpenBottomSheetDialog.searchFacultyName.setText("");
                radioButtonId = -1;
                break;

            // The first click records the picker's current date, shows it, attaches a change
            // listener, reveals the picker with an animation and shows an up arrow. The next click
            // only hides the picker and shows a down arrow.
            case R.id.rel_date:
                if (!clickedDate[0]) {
                    // The month is zero-padded below 10 but the day never is. For example, month
                    // index 2 and day 5 give year "-03-5".
                    if (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1 < 10)
                        dateChoosed = filterOpenBottomSheetDialog.datePicker1.getYear()
                                + "-0" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) +
                                "-" + filterOpenBottomSheetDialog.datePicker1.getDayOfMonth();
                    else
                        dateChoosed = filterOpenBottomSheetDialog.datePicker1.getYear()
                                + "-" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) +
                                "-" + filterOpenBottomSheetDialog.datePicker1.getDayOfMonth();
                    // The displayed date is day-month-year with no padding, which differs from the
                    // stored format.
                    filterOpenBottomSheetDialog.searchDate.setText(filterOpenBottomSheetDialog.datePicker1.getDayOfMonth() + "-" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) + "-" + filterOpenBottomSheetDialog.datePicker1.getYear());
                    // init keeps the current date and replaces the change listener, so every later
                    // change rewrites both the stored and the displayed date in the same formats.
                    filterOpenBottomSheetDialog.datePicker1.init(filterOpenBottomSheetDialog.datePicker1.getYear(), filterOpenBottomSheetDialog.datePicker1.getMonth(),
                            filterOpenBottomSheetDialog.datePicker1.getDayOfMonth(), new DatePicker.OnDateChangedListener() {

                                @Override
                                public void onDateChanged(DatePicker datePicker, int year, int month, int day) {

                                    if (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1 < 10)
                                        dateChoosed = filterOpenBottomSheetDialog.datePicker1.getYear()
                                                + "-0" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) +
                                                "-" + filterOpenBottomSheetDialog.datePicker1.getDayOfMonth();
                                    else
                                        dateChoosed = filterOpenBottomSheetDialog.datePicker1.getYear()
                                                + "-" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) +
                                                "-" + filterOpenBottomSheetDialog.datePicker1.getDayOfMonth();
                                    filterOpenBottomSheetDialog.searchDate.setText(filterOpenBottomSheetDialog.datePicker1.getDayOfMonth() + "-" + (filterOpenBottomSheetDialog.datePicker1.getMonth() + 1) + "-" + filterOpenBottomSheetDialog.datePicker1.getYear());

                                }


                            });

                    animateView(filterOpenBottomSheetDialog.datePicker1);
                    flagDatePickerOpen = true;
                    clickedDate[0] = true;
                    // Arrow drawables differ between tablet and phone layouts.
                    if (Device_info.isTablet(getApplication()))
                        filterOpenBottomSheetDialog.selectDate.setImageResource(R.drawable.up_arrow);
                    else
                        filterOpenBottomSheetDialog.selectDate.setImageResource(R.mipmap.ic_up_arrow);
                } else {
                    clickedDate[0] = false;
                    filterOpenBottomSheetDialog.datePicker1.setVisibility(View.GONE);
                    if (Device_info.isTablet(getApplication()))
                        filterOpenBottomSheetDialog.selectDate.setImageResource(R.drawable.down_arrow);
                    else
                        filterOpenBottomSheetDialog.selectDate.setImageResource(R.drawable.ic_down_arrow);
                }
                break;

            // Toggles the faculty search panel and its arrow; clickedFaculty[0] tracks which state
            // is showing.
            case R.id.faculty_search_layout:
                if (!clickedFaculty[0]) {
                    if (Device_info.isTablet(getApplication()))
                        filterOpenBottomSheetDialog.img_faculty.setImageResource(R.drawable.up_arrow);
                    else
                        filterOpenBottomSheetDialog.img_faculty.setImageResource(R.mipmap.ic_up_arrow);
                    clickedFaculty[0] = true;
                    filterOpenBottomSheetDialog.rel_faculty_detail.setVisibility(View.VISIBLE);
                } else {
                    if (Device_info.isTablet(getApplication()))
                        filterOpenBottomSheetDialog.img_faculty.setImageResource(R.drawable.down_arrow);
                    else
                        filterOpenBottomSheetDialog.img_faculty.setImageResource(R.drawable.ic_down_arrow);
                    clickedFaculty[0] = false;
                    filterOpenBottomSheetDialog.rel_faculty_detail.setVisibility(View.GONE);
                }
                break;

            // Toggles the session-kind radio group. Expanding it attaches the radio listener, so
            // radio changes made before the first expand are not recorded.
            case R.id.rel_search_by:
                if (filterOpenBottomSheetDialog.isSearchByStatus) {
                    filterOpenBottomSheetDialog.isSearchByStatus = false;
                    filterOpenBottomSheetDialog.search_categerory_radio_group.setVisibility(View.GONE);
                } else {
                    filterOpenBottomSheetDialog.isSearchByStatus = true;
                    filterOpenBottomSheetDialog.search_categerory_radio_group.setVisibility(View.VISIBLE);
                    chooseOneSession(filterOpenBottomSheetDialog.search_categerory_radio_group);
                }
                break;

            // Closing the sheet also restores the fragment's full list if a callback was captured
            // by an earlier apply.
            case R.id.img_cross_filter:
                filterOpenBottomSheetDialog.mBottomSheetDialog.dismiss();
                if (videoListCallback != null)
                    videoListCallback.sendVideoList();
                break;
        }
    }


    /**
     * Records the checked id and sets isSessionLive and the label for the chosen kind. Within each
     * case the later assignments win, so the final values are: all gives "012" and "All", live
     * gives "01" and "Live Sessions", and doubt gives "2" and "Doubt Sessions".
     */
    private void chooseOneSession(RadioGroup radioGroup1) {
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Switches on the group's checked id, which is the same as checkedId once the
                // change has happened.
                switch (group.getCheckedRadioButtonId()) {

                    case R.id.select_all:
                        RadioButton radioButtonAll = group.findViewById(checkedId);
                        radioButtonAll.setChecked(true);
                        radioButtonId = checkedId;
                        isSessionLive = "";
                        filterOpenBottomSheetDialog.searchName.setText(LanguageConstants.all);
                        isSessionLive = "012";
                        filterOpenBottomSheetDialog.searchName.setText("All");
                        break;
                    case R.id.select_live_session:
                        RadioButton radioButtonLiveSession = group.findViewById(checkedId);
                        radioButtonLiveSession.setChecked(true);
                        radioButtonId = checkedId;
                        isSessionLive = "0";
                        filterOpenBottomSheetDialog.searchName.setText(LanguageConstants.live_session);
                        isSessionLive = "01";
                        filterOpenBottomSheetDialog.searchName.setText("Live Sessions");
                        break;

                    case R.id.select_doubt_session:
                        RadioButton radioButtonDoubt = group.findViewById(checkedId);
                        radioButtonDoubt.setChecked(true);
                        radioButtonId = checkedId;
                        isSessionLive = "1";
                        filterOpenBottomSheetDialog.searchName.setText(LanguageConstants.all_doubt_session);
                        isSessionLive = "2";
                        filterOpenBottomSheetDialog.searchName.setText("Doubt Sessions");
                        break;

                }
            }
        });
    }

    /**
     * Lets a fragment show or hide the filter button; the request is ignored unless this is screen
     * 1.
     */
    @Override
    public void showFilterOption(boolean show) {
        if (screenNumber == 1) {
            if (show)
                ll_filter.setVisibility(View.VISIBLE);
            else
                ll_filter.setVisibility(View.GONE);
        }
    }

    /**
     * The names go to the dialog for matching what the user types; a non-empty details list makes
     * later filter taps open the sheet directly.
     */
    @Override
    public void getFacultyDetailData(ArrayList<String> facultyNames, ArrayList<FacultyDetails> facultyDetailsArrayList) {
        filterOpenBottomSheetDialog.facultyNamesArrayList = facultyNames;
        this.facultyDetailsArrayList = facultyDetailsArrayList;
    }

    /**
     * Starts a fresh filter: no date, no time, and session kind "012", which is the same code the
     * "All" choice sets, then opens the sheet.
     */
    @Override
    public void facultyDetailsArrayListSizeGreaterThanZero() {
        timeChoosed = "";
        dateChoosed = "";
        isSessionLive = "012";
        filterOpenBottomSheetDialog.openBottomSheetDialog();
    }
}
