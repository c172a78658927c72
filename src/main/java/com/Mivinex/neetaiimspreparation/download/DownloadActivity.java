/*
 * Shows the user's downloaded videos offline in four fixed subject tabs, with a search box in the
 * options menu. onCreate loads subjects, the user's download rows and faculty from DbManager.
 * addTabsOffline then matches each tab label to a subject id and groups the download rows into one
 * DownloadModel per tab for DownloadSubjectAdapter. Search text is forwarded, with the current
 * page index, to the OnSearch listener registered through passVal. The tab strip is hidden while
 * searching and shown again when a tab is selected.
 */
package com.Mivinex.neetaiimspreparation.download;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.database.model.DownloadData;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.database.model.ModelSubject;
import com.Mivinex.neetaiimspreparation.download.adapters.DownloadSubjectAdapter;
import com.Mivinex.neetaiimspreparation.download.models.DownloadModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class DownloadActivity extends AppCompatActivity {

    ImageView btn_back;
    TextView tv_title;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Fixed tab labels. Their order sets the order of the DownloadModel entries, the adapter pages
     * and the page index passed to OnSearch.
     */
    public String[] chapterName;
    DbManager dbhlpr;
    private SharedPreferences sharedPreferences;

    private ArrayList<DownloadData> download_list;
    private ArrayList<Faculty> fac_list;
    private ArrayList<ModelSubject> list;
    public DownloadSubjectAdapter adapter = null;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    private OnSearch search_listener;
    private ArrayList<DownloadModel> downloadModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        new PreventScreenCapture(this);
        chapterName = new String[]{
                LanguageConstants.physicss,
                LanguageConstants.chemistryy,
                LanguageConstants.botany,
                LanguageConstants.zoology
        };
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        btn_back = findViewById(R.id.btn_back);
        tv_title = findViewById(R.id.tv_title);
        // Online, the title comes from LanguageConstants. Offline, it comes from string resources
        // picked by the stored language code: "2" gives the Hindi text and any other non-empty
        // value gives the English text. An empty stored code leaves the layout's own title.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            tv_title.setText(LanguageConstants.my_downloads);
        } else {
            String userLang = SharedPrefrences.getPreferences(this).getString(PPUConstants.USER_APP_LANGUAGE, "");
            if (userLang != null && !userLang.isEmpty()) {
                if (userLang.equalsIgnoreCase("1")) {
                    tv_title.setText(getResources().getString(R.string.download_text_englis));
                } else if (userLang.equalsIgnoreCase("2")) {
                    tv_title.setText(getResources().getString(R.string.download_text_hindi));
                } else {
                    tv_title.setText(getResources().getString(R.string.download_text_englis));
                }
            }
        }

        // The field is still null on a fresh create, so addTabsOffline appends to a new, empty
        // list.
        if(downloadModelArrayList == null){
            downloadModelArrayList = new ArrayList<>();
        }

        dbhlpr = new DbManager(this);
        sharedPreferences = SharedPrefrences.getPreferences(this);


        // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);


        // Subjects are filtered by the user's course id and download rows by the stored user id.
        list = dbhlpr.fetchDownloadedVideoSubjectList(String.valueOf(SharedPrefrences.getUserCourseID(this)));
        download_list = dbhlpr.fetchdownloaddata(sharedPreferences.getString(PPUConstants.USERID,""));
        fac_list = dbhlpr.fetchDownloadedVideofaculty();
        // A null subject list becomes empty, so every tab still gets a model, each with an empty
        // subject id.
        if (list == null) list = new ArrayList<>();

        // The adapter is set here, before setupWithViewPager, so the tabs are built from its four
        // pages.
        addTabsOffline(viewPager, list);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the query listeners hide the tabs. Selecting a tab restores them, rebuilds
                // the options menu and clears the search focus.
                if (tabLayout.getVisibility() == View.GONE) {
                    tabLayout.setVisibility(View.VISIBLE);
                    invalidateOptionsMenu();
                    searchView.clearFocus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setCurrentItem(0);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * For each label, the first subject whose trimmed name matches it, ignoring case, supplies the
     * subject id; later matches are ignored because subjectId is no longer empty. For example,
     * with subjects "Physics " id 3 and "physics" id 9, the Physics tab gets id 3. Download rows
     * whose subject id equals that id, ignoring case, become TopicVideo entries. A label with no
     * match keeps an empty id and collects only rows whose subject id is empty.
     */
    private void addTabsOffline(ViewPager pager, ArrayList<ModelSubject> list) {

        for (int i = 0; i < chapterName.length; i++) {
            String subjectId = "";
            for (int j = 0; j < list.size(); j++) {
                if (subjectId.isEmpty() && chapterName[i].equalsIgnoreCase(list.get(j).getSubjectName().trim())) {
                    subjectId = list.get(j).getSubjectId();
                }
            }
            ArrayList<TopicVideo> topicVideoArrayList = new ArrayList<>();
                topicVideoArrayList.clear();
                for (int j = 0; j < download_list.size(); j++) {
                    if (subjectId.equalsIgnoreCase(download_list.get(j).getSubject_id())) {
                        // The video id is parsed with Integer.parseInt, so a non-numeric id throws
                        // NumberFormatException and stops the tab setup. The "", "sd" and 0
                        // arguments are the same for every row.
                        topicVideoArrayList.add(new TopicVideo(download_list.get(j).getVideo_title(),
                                download_list.get(j).getSubject_id(), download_list.get(j).getFaculty_id(),
                                download_list.get(j).getFaculty_name(), "", "sd", "",
                                download_list.get(j).getDow_video_rating(),Integer.parseInt(download_list.get(j).getVideo_id()),0,
                                download_list.get(j).getVideo_langauge(),download_list.get(j).getVideo_langauge_code(),download_list.get(j).getLast_video_played_sec()));
                    }
                }

            DownloadModel downloadModel = new DownloadModel();
            downloadModel.setSubjectName(chapterName[i]);
            downloadModel.setSubjectId(subjectId);
            downloadModel.setDownload_list(topicVideoArrayList);
            downloadModelArrayList.add(downloadModel);
        }
        // One adapter page per DownloadModel, so four pages in label order.
        adapter = new DownloadSubjectAdapter(getSupportFragmentManager(), downloadModelArrayList);

        pager.setAdapter(adapter);
    }

    /**
     * Replaces each tab's view with the custom layout and sets its tv_label to the matching label.
     * Indexes with no tab are skipped by the null checks.
     */
    private void setupTabIconsCustom() {
        View tab;
        for (int i = 0; i < chapterName.length; i++) {
            if (tabLayout.getTabAt(i) != null) {
                TabLayout.Tab mainTab = tabLayout.getTabAt(i);
                if (mainTab != null) {
                    tab = mainTab.setCustomView(R.layout.live_chapter_list_icon_title_new_design).getCustomView();
                    if (tab != null) {
                        TextView tvLabel = tab.findViewById(R.id.tv_label);
                        tvLabel.setText(chapterName[i]);
                    }
                }
            }
        }
    }


    /**
     * Stores a single listener, and a later call replaces the earlier one. It must be set before
     * the first query change, because both query callbacks call it without a null check.
     */
    public void passVal(OnSearch val) {
        search_listener = val;
    }

    /**
     * Receives the query text and the index of the page on screen, which is also the label's
     * position in chapterName.
     */
    public interface OnSearch {
        void onsearch(String trim, int pos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_actions, menu);
        searchMenuItem = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setQueryHint(LanguageConstants.search);
        // Takes the searchable configuration declared for this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);

        // listening to search query text change
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {

                // filter the current page as the query changes
                search_listener.onsearch(query, viewPager.getCurrentItem());
                tabLayout.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting repeats the change handling, so a typed query can reach the listener
                // once per edit and again on submit.
                search_listener.onsearch(query, viewPager.getCurrentItem());
                tabLayout.setVisibility(View.GONE);
                // filter recycler view when query submitted
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The home action acts like the back button and returns true as handled; any other
            // item is passed to the superclass.
            case android.R.id.home:
                // back icon from actionbar is clicked
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
