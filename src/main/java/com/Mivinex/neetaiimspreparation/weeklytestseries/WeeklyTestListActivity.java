/*
 * Shows a single-column list of the user's upcoming and previous weekly test papers, or a
 * placeholder when there are none. onCreate blocks screen capture, inflates the layout and sets up
 * views. onResume starts a fresh GetUpcommingPaperList fetch each time the screen comes to the
 * foreground, passing this activity as the listener. The fetch calls back into
 * getUpCommingPaperList, which either sets a new adapter or shows the empty layout.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.weeklytestseries.adapters.WeeklyTestListAdapter;
import com.Mivinex.neetaiimspreparation.weeklytestseries.interfaces.WeeklyUpcommingPaperList;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingPreviousPaperModel;

import java.util.ArrayList;

public class WeeklyTestListActivity extends AppCompatActivity implements View.OnClickListener, ChangeWeeklyTestResultListener, WeeklyUpcommingPaperList {

    private RecyclerView weeklyTestRecyclerView;
    private ImageView  header_icon;
    private RelativeLayout noPaperLayout;
    private TextView txt_title,weekly_test_info;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(WeeklyTestListActivity.this);

        setContentView(R.layout.activity_weekly_test_list);
        inItView();

        // Status bar colouring needs API 21 or later. Clearing the translucent flag and enabling
        // system bar backgrounds lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.yellow_status));
        }
    }

    private void inItView() {
        weeklyTestRecyclerView = findViewById(R.id.rv_weekly_test);
        ImageView img_back = findViewById(R.id.img_back);
        txt_title = findViewById(R.id.txt_title);
        noPaperLayout = findViewById(R.id.no_paper_layout);
        TextView txtDateAnnounced = findViewById(R.id.txt_date_annunced);
        weekly_test_info= findViewById(R.id.weekly_test_info);
        header_icon = findViewById(R.id.header_icon);
        // Hidden until a callback reports an empty list. If the fetch never calls back (offline,
        // unparseable reply or missing status), neither view changes.
        noPaperLayout.setVisibility(View.GONE);
        txt_title.setText(LanguageConstants.national_level_weekly_test_series);
        txtDateAnnounced.setText(LanguageConstants.date_to_be_announced_soon);
        weekly_test_info.setText(LanguageConstants.weekly_test_info);

        // A one-column grid behaves as a vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        weeklyTestRecyclerView.setLayoutManager(linearLayoutManager);

        img_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = SharedPrefrences.getPreferences(this);
        String class_id = prefs.getString(PPUConstants.USER_CLASS_ID, "");
        String board_id = prefs.getString(PPUConstants.USER_BOARD_ID, "");

        // Runs on every resume, so returning to this screen reloads both lists. Board and class
        // come from USER_BOARD_ID and USER_CLASS_ID. Paper type "10" and a null course planner id
        // are sent as given, and false selects the non-crash-course endpoint and request fields.
        new GetUpcommingPaperList(this, false, "10",
                null, board_id, class_id, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise > modelReportSubjectWiseArrayList) {

    }

    @Override
    public void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels, String currentTime) {
        if (upcomingPreviousPaperModels.size() == 0) {
            noPaperLayout.setVisibility(View.VISIBLE);
            weeklyTestRecyclerView.setVisibility(View.GONE);
        } else {
            noPaperLayout.setVisibility(View.GONE);
            weeklyTestRecyclerView.setVisibility(View.VISIBLE);

            WeeklyTestListAdapter weeklyTestListAdapter = new WeeklyTestListAdapter(this,
                    upcomingPreviousPaperModels, currentTime, false,
                    "10", "", false);
            weeklyTestRecyclerView.setAdapter(weeklyTestListAdapter);
            weeklyTestListAdapter.notifyDataSetChanged();
        }
    }

}
