/*
 * Screen where the user picks papers from grouped previous-year papers to build one combined
 * practice test. The groups arrive in the launching intent and feed the main list adapter. Each
 * paper's check flag mirrors whether it sits in selectedPaperListItemArrayList, the shared
 * selection that drives the horizontal strip of chosen papers, the select-all and deselect-all
 * boxes and the start button's style. Adapter callbacks and the two checkbox handlers all update
 * that list, then refresh the same views. Starting needs at least two papers, whose ids are joined
 * and passed to GetTestData.
 */
package com.Mivinex.neetaiimspreparation.PYP.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.adapter.PYPCustomListAdapter;
import com.Mivinex.neetaiimspreparation.PYP.adapter.PaperCustomListAdapter;
import com.Mivinex.neetaiimspreparation.PYP.adapter.SelectedCustomPYPListAdapter;
import com.Mivinex.neetaiimspreparation.PYP.models.PaperListItem;
import com.Mivinex.neetaiimspreparation.PYP.models.PreviousPaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.util.ArrayList;

public class CreateCustomPYPActivity extends AppCompatActivity implements PaperCustomListAdapter.SelectPaperListener, SelectedCustomPYPListAdapter.RemoveSelectedListListener {

    private RecyclerView rvPapersList, rvSelectedPaper;
    private PYPCustomListAdapter pypListAdapter;
    /**
     * Groups of papers read from the intent; each group's getPaperList holds the items whose check
     * flags the handlers set.
     */
    private ArrayList<PreviousPaperListItem> previousPaperListItemArrayList;
    private LinearLayout llCustomText;
    private String boardId, classId, userId;
    private CheckBox selectAll, deSelectAll;
    private TextView tvHeader, tvSubHeader;
    private ImageView back;
    /**
     * Current selection, kept in step with the items' check flags; a size above one enables
     * starting the test.
     */
    private ArrayList<PaperListItem> selectedPaperListItemArrayList = new ArrayList<>();
    private SelectedCustomPYPListAdapter selectedCustomPYPListAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_custom_pyp);

        // Must run before setId, which builds the main adapter from the list read here.
        getIntentData();

        UtilCommon.setConfigurations(this);

        SharedPreferences pref = SharedPrefrences.getPreferences(this);

        userId = pref.getString(PPUConstants.USERID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");

        setId();

    }

    private void getIntentData() {
        if (getIntent() != null) {
            // Stays null if the intent has no list_data extra; setId and the checkbox handlers
            // iterate this list, so callers are expected to supply it.
            previousPaperListItemArrayList = getIntent().getParcelableArrayListExtra("list_data");
        }
    }

    private void setId() {
        llCustomText = findViewById(R.id.llCustomText);
        rvPapersList = findViewById(R.id.rvPapersList);
        rvSelectedPaper = findViewById(R.id.rvSelectedPaper);
        selectAll = findViewById(R.id.selectAll);
        deSelectAll = findViewById(R.id.deSelectAll);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        back = findViewById(R.id.back);

        tvHeader.setText("Create Custom Test");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("Practice Questions from Previous Year Papers");


        LinearLayoutManager layoutManager = new LinearLayoutManager(CreateCustomPYPActivity.this);
        rvPapersList.setLayoutManager(layoutManager);
        pypListAdapter = new PYPCustomListAdapter(CreateCustomPYPActivity.this, previousPaperListItemArrayList);
        rvPapersList.setAdapter(pypListAdapter);


        LinearLayoutManager lManager = new LinearLayoutManager(CreateCustomPYPActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvSelectedPaper.setLayoutManager(lManager);
        // Starts empty; it is filled through updateListData whenever the selection changes.
        selectedCustomPYPListAdapter = new SelectedCustomPYPListAdapter(CreateCustomPYPActivity.this);
        rvSelectedPaper.setAdapter(selectedCustomPYPListAdapter);

        setClickListener(this);

    }

    private void setClickListener(PaperCustomListAdapter.SelectPaperListener selectPaperListener) {
        CreateCustomPYPActivity activity = this;
        llCustomText.setOnClickListener(v -> {


            // Requires two or more selected papers; with zero or one, only a toast is shown.
            if (activity.selectedPaperListItemArrayList.size() > 1) {
                // Log Firebase event
                StaticUtilCommon.setFireBaseEvents("custom_pyp_test", "user start the custom pyp test", activity.getClass().getSimpleName(), "su9e45");
                SharedPreferences pref = SharedPrefrences.getPreferences(activity);
                String userId = pref.getString(PPUConstants.USERID, "");
                String userName = pref.getString(PPUConstants.USERNAME, "");

                // These locals shadow the fields read in onCreate; the request uses the fixed
                // board and class constants instead.
                String boardId = PPUConstants.JUVETUS_BOARD_ID;
                String classId = PPUConstants.JUVETUS_CLASS_ID;

                String paperIds = "";
                // Each id is prepended with a comma, so the order reverses: selecting A then B
                // gives B,A, after the loop, and the trailing comma is then cut to give B,A.
                for (PaperListItem item : activity.selectedPaperListItemArrayList) {
                    paperIds = item.getPaperId() + "," + paperIds;
                }

                if (paperIds.endsWith(",")) {
                    paperIds = paperIds.substring(0, paperIds.length() - 1);
                }

                // Hands the joined ids to GetTestData in normal engine mode with the custom PYP
                // module type, then runs it.
                GetTestData getTestData = new GetTestData(activity, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId, classId, "60", paperIds, TestEngineMode.NORMAL_MODE, PaperModuleType.CUSTOM_PYP);
                getTestData.execute();
            } else {
                Toast.makeText(activity, "please select at least two papers!", Toast.LENGTH_SHORT).show();
            }


        });

        back.setOnClickListener((view) -> activity.onBackPressed());

        selectAll.setOnClickListener((view) -> {

            // Clearing first keeps papers already chosen from being added twice when every paper
            // is added below.
            if (MvpUtils.doesCollectionContainData(activity.selectedPaperListItemArrayList)) {
                activity.selectedPaperListItemArrayList.clear();
            }

            for (int i = 0; i < activity.previousPaperListItemArrayList.size(); i++) {
                ArrayList<PaperListItem> paperListItem = activity.previousPaperListItemArrayList.get(i).getPaperList();
                for (PaperListItem item : paperListItem) {
                    item.setCheck(true);
                }
                activity.selectedPaperListItemArrayList.addAll(paperListItem);
            }

            activity.pypListAdapter.notifyDataSetChanged();
            activity.selectedCustomPYPListAdapter.updateListData(activity.selectedPaperListItemArrayList);

            activity.handleSelectedPaperRecyclerVisibility();

            // Select-all is locked until deselect-all or a single toggle re-enables it, so it
            // cannot be pressed again while everything is selected.
            activity.selectAll.setClickable(false);
            activity.selectAll.setEnabled(false);

            activity.deSelectAll.setClickable(true);
            activity.deSelectAll.setEnabled(true);
            activity.deSelectAll.setChecked(false);

            activity.handleCreatePracticeTestButton();


        });

        deSelectAll.setOnClickListener((view) -> {

            for (int i = 0; i < activity.previousPaperListItemArrayList.size(); i++) {
                ArrayList<PaperListItem> paperListItem = activity.previousPaperListItemArrayList.get(i).getPaperList();
                for (PaperListItem item : paperListItem) {
                    item.setCheck(false);
                }
                // removeAll drops every matching entry, duplicates included, so the selection ends
                // empty when all its papers came from these groups.
                activity.selectedPaperListItemArrayList.removeAll(paperListItem);
            }

            activity.pypListAdapter.notifyDataSetChanged();
            activity.selectedCustomPYPListAdapter.updateListData(activity.selectedPaperListItemArrayList);

            activity.handleSelectedPaperRecyclerVisibility();

            // Deselect-all is locked in turn, and select-all is reopened with its tick cleared.
            activity.deSelectAll.setClickable(false);
            activity.deSelectAll.setEnabled(false);

            activity.selectAll.setClickable(true);
            activity.selectAll.setEnabled(true);
            activity.selectAll.setChecked(false);

            activity.handleCreatePracticeTestButton();

        });

    }


    @Override
    public void onPaperSelected(PaperListItem paperListItem) {

        if (paperListItem.isCheck()) {
            selectedPaperListItemArrayList.add(paperListItem);
        } else {
            selectedPaperListItemArrayList.remove(paperListItem);
        }

        selectedCustomPYPListAdapter.updateListData(selectedPaperListItemArrayList);
        handleSelectedPaperRecyclerVisibility();
        handleCreatePracticeTestButton();
        handleSelectAndDeselectButton();
    }

    /**
     * After any single change both boxes are reopened; the tick is cleared on deselect-all when
     * something remains selected, otherwise on select-all.
     */
    private void handleSelectAndDeselectButton() {
        if (MvpUtils.doesCollectionContainData(selectedPaperListItemArrayList)) {
            deSelectAll.setChecked(false);
        } else {
            selectAll.setChecked(false);
        }

        deSelectAll.setClickable(true);
        deSelectAll.setEnabled(true);

        selectAll.setClickable(true);
        selectAll.setEnabled(true);
    }

    /**
     * Only the background changes; the click handler itself rechecks the size before starting.
     */
    private void handleCreatePracticeTestButton() {
        if (selectedPaperListItemArrayList.size() > 1) {
            llCustomText.setBackgroundResource(R.drawable.rounded_corners_rectangle_button_bg);
        } else {
            llCustomText.setBackgroundResource(R.drawable.rounded_corners_rectangle_button_bg_unselected);
        }
    }

    @Override
    public void onSelectedPaperRemoved(PaperListItem paperListItem) {
        selectedPaperListItemArrayList.remove(paperListItem);
        handleSelectedPaperRecyclerVisibility();
        handleCreatePracticeTestButton();
        handleSelectAndDeselectButton();

        for (int i = 0; i < previousPaperListItemArrayList.size(); i++) {
            ArrayList<PaperListItem> paperListItems = previousPaperListItemArrayList.get(i).getPaperList();
            for (PaperListItem item : paperListItems) {
                if (item.getPaperId().equalsIgnoreCase(paperListItem.getPaperId())) {
                    item.setCheck(false);
                    // i is the group's position, so the whole group row is redrawn, not a single
                    // paper.
                    pypListAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * The strip is hidden when nothing is selected so it takes no space.
     */
    private void handleSelectedPaperRecyclerVisibility() {
        if (selectedPaperListItemArrayList.size() > 0) {
            rvSelectedPaper.setVisibility(View.VISIBLE);
        } else {
            rvSelectedPaper.setVisibility(View.GONE);
        }
    }


}
