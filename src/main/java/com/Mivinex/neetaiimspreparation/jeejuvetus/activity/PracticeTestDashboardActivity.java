/*
 * Shows the practice-test categories for the current class and routes each paper tap to a test
 * start, a report screen or an upgrade popup. onCreate resolves the class list and the selected
 * class, then builds the list adapter. Each onResume requests dashboard data through
 * GetPracticeDashboard. onSuccess parses that response into a PracticeDashboardModel and passes it
 * to setData, which feeds the adapter. Access decisions read static quota and status strings in
 * PPUConstants, which getFreemiumStatus refreshes when the freemiumInfoReload flag is set.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.NewCustomTestActivity;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetFreemiumResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PracticeTestAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PracticeTestDashboardAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PracticeTestFilterAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogfragment.FilterDialogFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models.CategoryWiseTestModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models.PracticeDashboardModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models.TestModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.DeviceRegisterStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetFreemiumUserStatus;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetPracticeDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTestDashboardActivity extends AppCompatActivity implements
        SuccessResponseDialog,
        PracticeTestAdapter.ItemClickListener,
        PracticeTestFilterAdapter.GetClassIdListener , GetFreemiumResponse,
        FilterDialogFragment.FilterDialogListener {

    private RecyclerView practice_test_recycler_view;
    private RelativeLayout filter_layout;
    private boolean img_hide_show_filterenable = false;
    /**
     * Created once in setTexts with the classId known at that point. Later data goes in through
     * updateList and class changes through updateClassId, so the adapter is never recreated.
     */
    private PracticeTestDashboardAdapter mockTestAdapter;
    private ProgressBar progressBar;
    private NestedScrollView layout_data;
    /**
     * Starts empty so the adapter has a list before any data arrives. setData replaces it with a
     * new list on each response instead of clearing this one.
     */
    private List<TestModel> testModelList = new ArrayList<>();
    /**
     * Starts as PPUConstants.JUVETUS_CLASS_ID. setFilterData may replace it with the selected rack
     * id, and getClassId may replace it again. getData sends whatever value it holds at that
     * moment.
     */
    private String classId;
    /**
     * Scratch list that each non-empty getCategoryWiseTestList call rebuilds and then publishes to
     * PPUConstants.testSeriessimilarPaperIdList. Only the ids from the last parsed category
     * survive.
     */
    private ArrayList<String> similarPaperId;

    private LinearLayout layoutCustomTest;


    /**
     * Holds the dialog shown by the filter button; every click builds a new instance.
     */
    private FilterDialogFragment filterDialogFragment;

    /**
     * Index into arrayClass of the class marked as selected. It is passed to the filter dialog so
     * the dialog can start on that entry.
     */
    private int selectedPos = 0;
    private TextView tvHeader;
    private TextView tvSubHeader;
    private ImageView backBtb;

    /**
     * Class list for the filter, from one of three sources. It is either the same list object held
     * in PPUConstants.arrayclass_filter, a list parsed from the offline database, or the list that
     * DeviceRegisterStatusAsyncTask delivers later.
     */
    private ArrayList<Filter_MOdel> arrayClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup steps share one try block, so an exception in any step skips every step after
        // it while the activity stays open.
        try {


        // The layout must be set before findViews looks up the views.
        setContentView(R.layout.activity_practice_test_dashboard);
        UtilCommon.setOrientation(this);

        // Default class used before the filter list is read; setFilterData can overwrite it with
        // the rack id of the saved class.
        classId = PPUConstants.JUVETUS_CLASS_ID;
        UtilCommon.setConfigurations(this);
        // Order matters here. findViews fills the view fields that setListeners and setTexts
        // dereference, and setFilterData runs before setTexts so the adapter gets the final
        // classId.
        findViews();
        setListeners();
        setFilterData();
        setTexts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTexts() {
        tvSubHeader.setVisibility(View.VISIBLE);
        tvHeader.setText("NEET Practice Test");
        tvSubHeader.setText("Practice and Test to get ahead in your NEET prep");

        // The adapter receives testModelList while it is still empty; rows appear once setData
        // calls updateList.
        mockTestAdapter = new PracticeTestDashboardAdapter(this, testModelList, this, classId);
        practice_test_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        practice_test_recycler_view.setAdapter(mockTestAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is requested on every resume, not only on creation. Coming back from a test or
        // report screen therefore shows the loading state again and triggers a fresh request.
        getData();
        // The flag is cleared before the request, so each time it is set produces one status
        // fetch, however many resumes follow.
        if (PPUConstants.freemiumInfoReload)
        {
            PPUConstants.freemiumInfoReload = false;
            getFreemiumInfo();
        }
    }

    private void getFreemiumInfo() {
        // Subscribed users skip the status request entirely; only unsubscribed users get their
        // quota counters refreshed.
        if (!new ApplicationAccessRules().checkPackSubscribed(PracticeTestDashboardActivity.this)) {


            // userType tells the status request which kind of unsubscribed user this is: "1" for a
            // freemium user, "2" for any other.
            String userType = "";
            if (new ApplicationAccessRules().checkIsFreemiumUser(PracticeTestDashboardActivity.this))
            {

                userType = "1";
            }
            else {

                userType = "2";
            }
            // get user status to decide freemium or prime user
            new GetFreemiumUserStatus(PracticeTestDashboardActivity.this, this, "get_freemium_status", userType);
        }
    }

        private void getData() {
            // Hides the content and shows the progress bar. Only setData reverses both, so a
            // response that never reaches setData leaves the loader showing.
            layout_data.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new GetPracticeDashboard(PracticeTestDashboardActivity.this , classId, this);

    }

    private void setFilterData() {
        String boardId = PPUConstants.JUVETUS_BOARD_ID;
        // The database is only read when PPUConstants holds no cached class list.
        DbManager mDbManager = new DbManager(this);
        mDbManager.openDatabase();
        try {
            // A non-empty cached list takes priority over the offline copy. arrayClass then refers
            // to that same cached list object, so setSelected below also marks the entry in the
            // shared list.
            if (PPUConstants.arrayclass_filter.size() > 0) {
                arrayClass = PPUConstants.arrayclass_filter;
            } else {
                String classData = mDbManager.getLPTOfflineDataLearn(boardId);
                Gson gson = new Gson();
                // Gson converts the stored JSON into Filter_MOdel objects. A null string yields
                // null, and a malformed string throws into the catch below.
                arrayClass = gson.fromJson(classData, new TypeToken<ArrayList<Filter_MOdel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the cached list is checked again. Only when there is none does the code
            // fall back to the asynchronous request in CheckDashBoardStatus.
            if (PPUConstants.arrayclass_filter.size() > 0) {
                arrayClass = PPUConstants.arrayclass_filter;
            } else {
                CheckDashBoardStatus(boardId);
            }
        }
        // Selection only runs when a list with data is already in hand. A list still being fetched
        // by CheckDashBoardStatus is not marked here, and classId keeps its default.
        if (MvpUtils.doesCollectionContainData(arrayClass)){
        String preSelectedClass = SharedPrefrences.
                getPreferences(PracticeTestDashboardActivity.this).
                getString(PPUConstants.USER_CLASS_NAME,"");
        selectedPos=0;
        // Each rack name is tested as a substring of the saved class name, and the last match
        // wins. For a saved "Class 12" with racks "Class 11", "Class 1", "Class 12", indexes 1 and
        // 2 both match, so selectedPos ends at 2. If nothing matches, selectedPos stays 0.
        for (int i=0;i<arrayClass.size();i++){
            if (preSelectedClass!=null && preSelectedClass.contains(arrayClass.get(i).getRack_name())){
                selectedPos = i;
            }
        }
        StaticUtilCommon.printLog(preSelectedClass+"::::::::"+arrayClass.get(selectedPos).getRack_name(),",");
        arrayClass.get(selectedPos).setSelected(true);
        // The selected rack id replaces the default classId, which setTexts then passes to the
        // adapter.
        classId = arrayClass.get(selectedPos).getRack_id();
        }
    }

    private void CheckDashBoardStatus(String boardId) {
        // The task runs asynchronously, and its callback only replaces arrayClass when it
        // finishes. It marks no entry as selected and leaves classId and selectedPos as they were.
        new DeviceRegisterStatusAsyncTask(PracticeTestDashboardActivity.this, boardId, rackList -> arrayClass = rackList).execute();
    }

    /**
     * Looks up every view field used later. findViewById returns null for an id missing from the
     * layout, and that field would then fail at its first use in setListeners or setTexts.
     */
    private void findViews() {
        backBtb = (ImageView) findViewById(R.id.back);
        tvHeader = (TextView) findViewById(R.id.tvHeader);
        tvSubHeader = (TextView) findViewById(R.id.tvSubHeader);
        layoutCustomTest = (LinearLayout) findViewById(R.id.layoutCustomTest);
        layout_data = (NestedScrollView) findViewById(R.id.layout_data);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        practice_test_recycler_view = (RecyclerView) findViewById(R.id.practice_test_recycler_view);
        filter_layout = (RelativeLayout) findViewById(R.id.filter_layout);




    }
    private void setListeners() {
        backBtb.setOnClickListener(v -> PracticeTestDashboardActivity.this.onBackPressed());

        layoutCustomTest.setOnClickListener(v -> onCustomTestLayoutClicked());

        filter_layout.setOnClickListener(v -> {
            // Each click builds a fresh dialog from the current arrayClass and selectedPos, so it
            // reflects whichever class list is held at that moment.
            filterDialogFragment = FilterDialogFragment.newInstance(PracticeTestDashboardActivity.class.getName(), null, arrayClass, selectedPos);
            filterDialogFragment.show(getSupportFragmentManager(), FilterDialogFragment.class.getName());
        });
    }

    private void onCustomTestLayoutClicked() {


        // There are three outcomes. A subscribed user goes straight to the custom test screen, and
        // a freemium user goes there only while quota remains. Anyone else gets the locked popup.
        if (new ApplicationAccessRules().checkPackSubscribed(PracticeTestDashboardActivity.this)) {
            customTestLaunched();
        } else {
            if (new ApplicationAccessRules().checkIsFreemiumUser(PracticeTestDashboardActivity.this)) {

                // Both counters must be non-empty numeric strings for parseInt. With allowed "3"
                // and attempted "2" the test opens; with attempted "3" the popup showing both
                // counts appears instead.
                if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_custom_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_custom_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_custom_tests) > Integer.parseInt(PPUConstants.freemium_attempted_custom_tests)))
                    customTestLaunched();
                else
                    new FreemiumPopUp(PracticeTestDashboardActivity.this, PPUConstants.freemium_attempted_custom_tests, PPUConstants.freemium_allowed_custom_tests, "custom_test");
            } else
                new FreemiumPopUp(PracticeTestDashboardActivity.this, "custom_test", true);
        }

    }


    private void customTestLaunched() {
        Intent newCustomTest = new Intent(this, NewCustomTestActivity.class);
        // The empty Bundle adds nothing, so the only extra the screen receives is the fixed
        // service id set next.
        newCustomTest.putExtras(new Bundle());
        newCustomTest.putExtra("service_id_key", "23445");
        startActivity(newCustomTest);
    }

    private void setData(final PracticeDashboardModel pdbModel) {
        // Reverses the loading state that getData set, before the list is rebuilt.
        progressBar.setVisibility(View.GONE);
        layout_data.setVisibility(View.VISIBLE);
        // Building a new list leaves the list previously handed to the adapter unchanged until
        // updateList swaps this one in.
        testModelList = new ArrayList<>();
        // Rows go in a fixed order: every dynamic category first, even one whose papers came back
        // null, then the mock test, then the test series. The last two are added only when they
        // have at least one paper.
        if (pdbModel.getDynamic_categoriesList() != null) {
            for (TestModel testModel : pdbModel.getDynamic_categoriesList()) {
                testModelList.add(testModel);
            }
        }

        if (pdbModel.getMock_test() != null) {
            if (pdbModel.getMock_test().getPapers() != null && pdbModel.getMock_test().getPapers().size() > 0) {
                testModelList.add(pdbModel.getMock_test());
            }

        }

        if (pdbModel.getTest_series() != null) {
            if (pdbModel.getTest_series().getPapers() != null && pdbModel.getTest_series().getPapers().size() > 0) {

                // Builds the test-series summary from the three counts; for example "10", "5" and
                // "3" give "10 Part Tests | 5 Half- Syllabus Tests | 3 Full Syllabus Tests".
                // Values set in onSuccess come from optString, which returns "" rather than null
                // for a missing key. A missing count therefore still adds its segment, with an
                // empty number.
                String testType = "";
                if (pdbModel.getPart_tests() != null){


                    testType += pdbModel.getPart_tests() +" Part Tests";
                }

                if (pdbModel.getHalf_syllabus_test() != null){

                    testType +=  " | "+pdbModel.getHalf_syllabus_test()+" Half- Syllabus Tests";
                }

                if (pdbModel.getFull_syllabus_test() != null)
                {
                    testType += " | "+pdbModel.getFull_syllabus_test()+" Full Syllabus Tests";
                }

                // The summary is stored on the test-series model itself, so it travels with that
                // row into the adapter.
                pdbModel.getTest_series().setTestCount(testType);
                testModelList.add(pdbModel.getTest_series());
            }
        }
        // testModelList was just assigned, so only a missing adapter can skip this update.
        if (testModelList != null && mockTestAdapter != null) {
            mockTestAdapter.updateList(testModelList);
        }
    }

    @Override
    public void onSuccess(String response) {
        //handling response for dashboard
        if (response != null && response.length() > 0) {

            try {

                JSONObject jsonResponse_Data = new JSONObject(response);

                String status = jsonResponse_Data.optString("status");

                // Any non-empty status is treated as a usable payload. An empty status shows the
                // response's message field as a toast instead.
                if (status != null && status.length() > 0) {


                    PracticeDashboardModel pdbModel = new PracticeDashboardModel();
                    pdbModel.setStatus(jsonResponse_Data.optString("status"));
                    pdbModel.setPatch_version(jsonResponse_Data.optString("patch_version"));
                    pdbModel.setPart_tests(jsonResponse_Data.optString("part_tests"));
                    pdbModel.setHalf_syllabus_test(jsonResponse_Data.optString("half_syllabus_test"));
                    pdbModel.setFull_syllabus_test(jsonResponse_Data.optString("full_syllabus_test"));

                    JSONArray dynamicArray = jsonResponse_Data.optJSONArray("dynamic_categories");

                    // Each dynamic category passes its own evaluation_category_id to its papers as
                    // their dynamic id. startTest compares that id with "56", and hitFirebaseEvent
                    // compares it with "54" and "56".
                    if (dynamicArray != null && dynamicArray.length() > 0) {
                        List<TestModel> tempDynamicList = new ArrayList<>();
                        for (int i = 0; i < dynamicArray.length(); i++) {
                            JSONObject dynamicObj = dynamicArray.optJSONObject(i);
                            // Entries that are not JSON objects are skipped instead of failing the
                            // whole array.
                            if (dynamicObj != null) {
                                TestModel dynamicModel = new TestModel();
                                dynamicModel.setCategory_name(dynamicObj.optString("category_name"));
                                dynamicModel.setCategory_subtitle(dynamicObj.optString("category_subtitle"));
                                dynamicModel.setEvaluation_category_id(dynamicObj.optString("evaluation_category_id"));
                                dynamicModel.setEvaluation_category_thumb(dynamicObj.optString("evaluation_category_thumb"));
                                JSONArray pappersArray = dynamicObj.optJSONArray("papers");
                                dynamicModel.setPapers(getCategoryWiseTestList(pappersArray, dynamicObj.optString("category_name"), dynamicObj.optString("evaluation_category_id")));
                                tempDynamicList.add(dynamicModel);
                            }
                        }
                        pdbModel.setDynamic_categoriesList(tempDynamicList);
                    }

                    JSONObject mockTestObj = jsonResponse_Data.optJSONObject("mock_test");

                    // A missing or empty mock_test object is stored as null, which setData treats
                    // as no mock-test row.
                    if (mockTestObj != null && mockTestObj.length() > 0) {
                        TestModel mockModel = new TestModel();
                        mockModel.setCategory_name(mockTestObj.optString("category_name"));
                        mockModel.setCategory_subtitle(mockTestObj.optString("category_subtitle"));
                        mockModel.setEvaluation_category_id(mockTestObj.optString("evaluation_category_id"));
                        mockModel.setEvaluation_category_thumb(mockTestObj.optString("evaluation_category_thumb"));
                        JSONArray papersArray = mockTestObj.optJSONArray("papers");
                        // Mock-test papers get an empty dynamic id. In startTest they therefore
                        // skip the "56" switch and are gated by their own category id, and in
                        // hitFirebaseEvent their category id picks the event.
                        mockModel.setPapers(getCategoryWiseTestList(papersArray, mockTestObj.optString("category_name"), ""));
                        pdbModel.setMock_test(mockModel);
                    } else {
                        pdbModel.setMock_test(null);
                    }

                    JSONObject testSeriesObj = jsonResponse_Data.optJSONObject("test_series");
                    if (testSeriesObj != null && testSeriesObj.length() > 0) {
                        TestModel testSeriesModel = new TestModel();
                        testSeriesModel.setCategory_name(testSeriesObj.optString("category_name"));
                        testSeriesModel.setCategory_subtitle(testSeriesObj.optString("category_subtitle"));
                        testSeriesModel.setEvaluation_category_id(testSeriesObj.optString("evaluation_category_id"));
                        testSeriesModel.setEvaluation_category_thumb(testSeriesObj.optString("evaluation_category_thumb"));
                        // Same shape as the mock test: papers get an empty dynamic id, and the
                        // model is null when the object is missing or empty.
                        JSONArray papersArray = testSeriesObj.optJSONArray("papers");
                        testSeriesModel.setPapers(getCategoryWiseTestList(papersArray, testSeriesObj.optString("category_name"), ""));
                        pdbModel.setTest_series(testSeriesModel);
                    } else {
                        pdbModel.setTest_series(null);
                    }

                    // Only this path reaches setData. The toast branch and a JSONException both
                    // leave the progress bar showing.
                    setData(pdbModel);


                } else {
                    Toast.makeText(PracticeTestDashboardActivity.this, "" + jsonResponse_Data.optString("message"), Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(PracticeTestDashboardActivity.this, "No data found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Converts one papers array into models and tags each with its category's name and dynamic id.
     * It returns null for a null or empty array. It also returns null when any entry fails,
     * because the catch discards the partial list.
     */
    private List<CategoryWiseTestModel> getCategoryWiseTestList(JSONArray papersArray, String category_name, String evaluation_category_id) {
        try {
            if (papersArray != null && papersArray.length() > 0) {
                List<CategoryWiseTestModel> papersList = new ArrayList<>();
                // Reset on every call, so after onSuccess the shared PPUConstants list holds the
                // ids from the last parsed category that had papers. That is the test series
                // whenever it has any.
                similarPaperId = new ArrayList<>();
                for (int i = 0; i < papersArray.length(); i++) {
                    CategoryWiseTestModel papermodel = new CategoryWiseTestModel();
                    // optJSONObject returns null for an entry that is not an object. The next line
                    // then throws, and the catch returns null for the whole category.
                    JSONObject paperObj = papersArray.optJSONObject(i);
                    papermodel.setPaper_name(paperObj.optString("paper_name"));
                    papermodel.setPaper_id(paperObj.optString("paper_id"));

                    // Only categories named "Mock Test" or "Test Series", ignoring case,
                    // contribute ids. For any other category, the list published below is empty.
                    if (category_name.equalsIgnoreCase("Mock Test") || category_name.equalsIgnoreCase("Test Series")){

                        similarPaperId.add(paperObj.optString("paper_id"));
                    }

                    papermodel.setAssign_auto_id(paperObj.optString("assign_auto_id"));
                    papermodel.setUserClass(paperObj.optString("class"));
                    papermodel.setSubject(paperObj.optString("subject"));
                    papermodel.setClass_id(paperObj.optString("class_id"));
                    papermodel.setSubject_id(paperObj.optString("subject_id"));
                    papermodel.setPaper_duration_mins(paperObj.optString("paper_duration_mins"));
                    papermodel.setTotal_ques(paperObj.optString("total_ques"));
                    papermodel.setStatus(paperObj.optString("status"));
                    // optInt gives 0 for a missing or non-numeric field, so a paper with no
                    // paper_status ends up with status 0, which onItemClickAction ignores.
                    papermodel.setTest_type(paperObj.optInt("test_type"));
                    papermodel.setDynamicCategNmae(category_name);
                    papermodel.setDynamicCategId(evaluation_category_id);
                    papermodel.setPaper_status(paperObj.optInt("paper_status"));
                    papermodel.setEvaluation_category_id(paperObj.optString("evaluation_category_id"));
                    papermodel.setEvaluation_category_name(paperObj.optString("evaluation_category_name"));

                    // paper_status 1 is the state onItemClickAction treats as startable. Only such
                    // papers get startSimilarTestPaperId, which the similar-paper loops in
                    // viewReport and startTest look for.
                    if (papermodel.getPaper_status() == 1){

                        papermodel.setStartSimilarTestPaperId(papermodel.getPaper_id());
                    }

                    papersList.add(papermodel);
                }

               // Overwrites the shared list on every call that had papers, including calls for
               // categories that added no ids.
               PPUConstants.testSeriessimilarPaperIdList = similarPaperId;

                return papersList;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onItemClickAction(List<CategoryWiseTestModel> papersList, int position) {
        // Status 1 starts the paper and status 2 opens its report; any other status does nothing
        // on tap.
        if (papersList.get(position).getPaper_status() == 1){
            startTest(papersList,position);
        }else if (papersList.get(position).getPaper_status() == 2){//report
            viewReport(papersList,position);
        }
    }

    @Override
    public void retakeTest(List<CategoryWiseTestModel> papersList, int position) {
        // A retake skips the status check and always goes through startTest, including all of its
        // access gates.
        startTest(papersList,position);
    }

    private void viewReport(List<CategoryWiseTestModel> papersList, int position) {
        // The event uses the paper's dynamic id and category id, so dynamic-category papers are
        // labelled by the dynamic id alone.
        hitFirebaseEvent(papersList.get(position).getDynamicCategId(), papersList.get(position).getEvaluation_category_id(),
                "view_report");
        String assignAutoId = papersList.get(position).getAssign_auto_id();
        String paperName = papersList.get(position).getPaper_name();
        String eva_category_id = papersList.get(position).getEvaluation_category_id();

        // Picks another paper in the same list that carries startSimilarTestPaperId, and the last
        // such paper wins. With papers A (status 2), B (status 1) and C (status 1), tapping A's
        // report sends C's id. With no other status-1 paper it sends "".
        String similarPaperId = "";

        for (CategoryWiseTestModel model:papersList) {

            if (!papersList.get(position).getPaper_id().equals(model.getPaper_id())){

                if (model.getStartSimilarTestPaperId() != null){

                    similarPaperId = model.getPaper_id();
                }
            }
        }
        Intent intent;
        // The category id decides which report screen opens; ids outside the set in
        // showPracticeTestReports go to MockTestReportsActivity.
        if (showPracticeTestReports(eva_category_id)) {
            intent = new Intent(this, PracticeTestReportsActivity.class);
        }else {
            intent = new Intent(this, MockTestReportsActivity.class);
        }
        PaperModuleType paperType = PaperModuleType.PRACTICE_TEST;
        intent.putExtra("assignAutoId", assignAutoId);
        intent.putExtra("categoryId", eva_category_id);
        intent.putExtra("paperId", similarPaperId);
        intent.putExtra("isTestScreen", false);
        intent.putExtra("test_title", paperName);
        intent.putExtra("paperModuleType", paperType);
        startActivity(intent);

    }

    /**
     * Returns true only for an exact match with one of the listed id strings; null or any other
     * string, such as "13", returns false.
     */
    private boolean showPracticeTestReports(String categoryId){

        return "39".equals(categoryId) ||
                "40".equals(categoryId) ||
                "41".equals(categoryId) ||
                "42".equals(categoryId) ||
                "43".equals(categoryId) ||
                "44".equals(categoryId) ||
                "45".equals(categoryId) ||
                "46".equals(categoryId) ||
                "47".equals(categoryId) ||
                "48".equals(categoryId) ||
                "49".equals(categoryId) ||
                "50".equals(categoryId) ||
                "51".equals(categoryId) ||
                "21".equals(categoryId);
 }

    @Override
    public void viewSyllabus(String paper_type, String contentId) {

        Intent intent = new Intent(PracticeTestDashboardActivity.this,SyllabusActivity.class);
        intent.putExtra("paperId",contentId);
        intent.putExtra("paperType",paper_type);
        startActivity(intent);
    }

    private void startTest(List<CategoryWiseTestModel> papersList, int position) {
		// The analytics event is sent before any access check, so it fires even when a popup then
		// blocks the test.
		hitFirebaseEvent(papersList.get(position).getDynamicCategId(), papersList.get(position).getEvaluation_category_id(),
                "start_test");
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(PracticeTestDashboardActivity.this);

        String userId = sharedPreferences.getString(PPUConstants.USERID, "");
        String userName = sharedPreferences.getString(PPUConstants.USERNAME, "");
        String boardId = PPUConstants.JUVETUS_BOARD_ID;
        // The test request always uses the constant class id, not the classId field chosen through
        // the filter.
        String selectedClassId = PPUConstants.JUVETUS_CLASS_ID;
        papersList.get(position).getEvaluation_category_name();
        String categoryId = papersList.get(position).getEvaluation_category_id();
        String dynmicId = papersList.get(position).getDynamicCategId();
        StaticUtilCommon.printLog("category id:::::::::",""+categoryId);
        String selectedPaperId = papersList.get(position).getPaper_id();

        // Uses the same last-match rule as viewReport. The result is the paper id of the last
        // other paper whose status was 1 when parsed, or "" when there is none.
        String similarPaperId = "";

        for (CategoryWiseTestModel model:papersList) {

            if (!papersList.get(position).getPaper_id().equals(model.getPaper_id())){

                if (model.getStartSimilarTestPaperId() != null){

                    similarPaperId = model.getPaper_id();
                }
            }
        }

        // Sends a second event keyed on the paper name, also before access is checked.
        uploadEventOnFirebase(papersList.get(position));

        PaperModuleType paperModuleType = PaperModuleType.PRACTICE_TEST;

        // Subscribed users start any paper without a quota check.
        if (new ApplicationAccessRules().checkPackSubscribed(PracticeTestDashboardActivity.this)) {

            new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                    selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
        } else {
            // Freemium users pass through per-category quota gates. Each gate needs its allowed
            // and attempted strings to be non-empty and numeric, and it starts the test only while
            // allowed is greater than attempted.
            if (new ApplicationAccessRules().checkIsFreemiumUser(this)) {
                // Papers from dynamic category "56" are gated by their own category id in this
                // switch, and every refusal here shows the "trending" popup without counts.
                if (dynmicId.equals("56")) {
                    switch (categoryId) {
                        // Each case pairs with its own counters: "54" and "40" with the
                        // recommended quota, "57" with part tests, "58" with half-syllabus tests,
                        // "21" with custom tests and "13" with mock tests.
                        case "54":
                        case "40":
                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_recommended_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_recommended_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_recommended_tests) > Integer.parseInt(PPUConstants.freemium_attempted_recommended_tests)))
                                new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                        selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            else
                                new FreemiumPopUp(this, "trending", false);
                            break;
                        case "57":
                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_test_series_part_test) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_test_series_part_test) && (Integer.parseInt(PPUConstants.freemium_allowed_test_series_part_test) > Integer.parseInt(PPUConstants.freemium_attempted_test_series_part_test)))
                                new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                        selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            else
                                new FreemiumPopUp(this, "trending", false);
                            break;

                        case "58":
                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_test_series_hlf_sylbs_test) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_test_series_hlf_sylbs_test) && (Integer.parseInt(PPUConstants.freemium_allowed_test_series_hlf_sylbs_test) > Integer.parseInt(PPUConstants.freemium_attempted_test_series_hlf_sylbs_test)))
                                new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                        selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            else
                                new FreemiumPopUp(this, "trending", false);
                            break;

                        // Category "59" has no quota check in either freemium branch and always
                        // starts.
                        case "59":
                            new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                    selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            break;

                        case "21":
                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_custom_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_custom_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_custom_tests) > Integer.parseInt(PPUConstants.freemium_attempted_custom_tests)))
                                new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                        selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            else
                                new FreemiumPopUp(this, "trending", false);
                            break;
                        case "13":

                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_mock_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_mock_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_mock_tests) > Integer.parseInt(PPUConstants.freemium_attempted_mock_tests)))
                                new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                        selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            else
                                new FreemiumPopUp(this, "trending", false);
                            break;
                        // Any other category in this group is counted against the practice-test
                        // quota.
                        default:
                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_practice_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_practice_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_practice_tests) > Integer.parseInt(PPUConstants.freemium_attempted_practice_tests)))
                                new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                        selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                            else
                                new FreemiumPopUp(this, "trending", false);
                            break;
                    }

                } else if (categoryId.equals("13")) {

                        // Outside dynamic category "56", each category id below has its own quota
                        // and a popup that shows the attempted and allowed counts. For example,
                        // attempted "2" of allowed "2" for "13" shows the mock_test popup.
                        if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_mock_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_mock_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_mock_tests) > Integer.parseInt(PPUConstants.freemium_attempted_mock_tests)))
                            new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                    selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                        else
                            new FreemiumPopUp(this, PPUConstants.freemium_attempted_mock_tests, PPUConstants.freemium_allowed_mock_tests, "mock_test");


                } else if (categoryId.equals("57")) {

                    if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_test_series_part_test) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_test_series_part_test) && (Integer.parseInt(PPUConstants.freemium_allowed_test_series_part_test) > Integer.parseInt(PPUConstants.freemium_attempted_test_series_part_test)))
                        new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                    else
                        new FreemiumPopUp(this, PPUConstants.freemium_attempted_test_series_part_test, PPUConstants.freemium_allowed_test_series_part_test, "part_test_series");

                } else if (categoryId.equals("58")) {

                    if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_test_series_hlf_sylbs_test) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_test_series_hlf_sylbs_test) && (Integer.parseInt(PPUConstants.freemium_allowed_test_series_hlf_sylbs_test) > Integer.parseInt(PPUConstants.freemium_attempted_test_series_hlf_sylbs_test)))
                        new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                    else
                        new FreemiumPopUp(this, PPUConstants.freemium_attempted_test_series_hlf_sylbs_test, PPUConstants.freemium_allowed_test_series_hlf_sylbs_test, "half_syllabus");

                } else if (categoryId.equals("54")||categoryId.equals("40")) {

                    if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_recommended_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_recommended_tests) && (Integer.parseInt(PPUConstants.freemium_allowed_recommended_tests) > Integer.parseInt(PPUConstants.freemium_attempted_recommended_tests)))
                        new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();
                    else
                        new FreemiumPopUp(this, PPUConstants.freemium_attempted_recommended_tests, PPUConstants.freemium_allowed_recommended_tests, "recommended");

                } else if (categoryId.equals("59")) {
                        new GetTestData(PracticeTestDashboardActivity.this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId,
                                selectedClassId, categoryId, selectedPaperId, similarPaperId, TestEngineMode.NORMAL_MODE, paperModuleType).execute();

                } else {
                    // A category without a freemium quota of its own is locked, with the popup
                    // that users without a trial get for it below.
                    new FreemiumPopUp(this, "part_test_series", true);
                }
            } else {
                // Users who are neither subscribed nor freemium get a locked popup chosen first by
                // dynamic id, then by category id. Unlike in the freemium branch, "40" and "59"
                // fall through to the part_test_series popup here.
                if (dynmicId.equals("56")) {
                    new FreemiumPopUp(this, "trending", true);
                } else if (categoryId.equalsIgnoreCase("13")) {

                    new FreemiumPopUp(this, "mock_test", true);
                } else if (categoryId.equals("54")) {
                    new FreemiumPopUp(this, "recommended", true);
                } else {
                    new FreemiumPopUp(this, "part_test_series", true);
                }
            }
        }

    }

    private void hitFirebaseEvent(String dynamicId, String categoryId, String action) {
        String event_category = "";
        String event_label = "";
        // A non-empty dynamic id takes precedence, and the category id is then never consulted. A
        // dynamic id other than "54" or "56" therefore sends the event with an empty category and
        // label.
        if (StringHandler.doesStringContainData(dynamicId)) {
            if (dynamicId.equals("54")) {
                event_category = "recommended_test_section";
                event_label = "7cho7t";
            } else if (dynamicId.equals("56")) {
                event_category = "trending_test_section";
                event_label = "djz4zu";
            }
        } else if (StringHandler.doesStringContainData(categoryId)) {
            // Mock-test and test-series papers carry an empty dynamic id, which is how they reach
            // these checks.
            if (categoryId.equals("13")) {
                event_category = "mock_test_section";
                event_label = "7fui0w";
            } else if (categoryId.equals("57") || categoryId.equals("58") || categoryId.equals("59")) {
                event_category = "test_series_section";
                event_label = "k5ht8g";
            }
        }
        // The event is sent in every case, even when neither id matched and both strings are still
        // "".
        StaticUtilCommon.setFireBaseEvents(event_category, action, PracticeTestDashboardActivity.class.getName(), event_label);
    }

    private void uploadEventOnFirebase(CategoryWiseTestModel categoryWiseTestModel) {
        // Checks run in order, and only the first match sends an event. "Mock" matches
        // case-sensitively anywhere in the name, while "Test Series" must be the whole name,
        // ignoring case. "trending" and "recommended" are lowercase substring matches, so
        // "Trending Test 1" sends nothing.
        if (categoryWiseTestModel.getPaper_name().contains("Mock")) {
            StaticUtilCommon.setFireBaseEvents("Mock_Test_Start", "user start the mock test", getClass().getSimpleName(), "");
        } else if (categoryWiseTestModel.getPaper_name().equalsIgnoreCase("Test Series")) {
            StaticUtilCommon.setFireBaseEvents("Test_Series_Test_Start", "user start the test series test", getClass().getSimpleName(), "");
        } else if (categoryWiseTestModel.getPaper_name().contains("trending")) {
            StaticUtilCommon.setFireBaseEvents("Trending_Test_Start", "user start the trending test", getClass().getSimpleName(), "");
        } else if (categoryWiseTestModel.getPaper_name().contains("recommended")) {
            StaticUtilCommon.setFireBaseEvents("Recommended_Test_Start", "user start the recommended test", getClass().getSimpleName(), "");
        }

    }

    @Override
    public void getClassId(String class_id) {
        // Stores the class for the next getData call and passes it to the adapter. It does not
        // reload the list or change selectedPos.
        classId = class_id ;
        mockTestAdapter.updateClassId(class_id);
    }

    @Override
    public void getFreemiumStatus(String response) {

        // Counters change only when the response parses and its status is "1". Anything else
        // leaves PPUConstants as it was, and parse errors are only logged.
        if (ScreenUtils.checkStringNullSafety(response)) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                if (ScreenUtils.checkJsonObjectNullSafety(jsonObject)) {
                    if (jsonObject.optString("status").equalsIgnoreCase("1")) {

                        PPUConstants.freemium_user_subscribed_status = jsonObject.optString("user_status");
                        // For user_status "1", the attempted counters read by the quota gates in
                        // startTest and onCustomTestLayoutClicked are refreshed. The allowed
                        // counters they compare against are not set here.
                        if (jsonObject.optString("user_status").equalsIgnoreCase("1")) {

                            PPUConstants.freemium_user_subscribed_status = jsonObject.optString("user_status");
                            PPUConstants.freemium_attempted_practice_tests = jsonObject.optString("attempted_practice_tests");
                            PPUConstants.freemium_attempted_recommended_tests = jsonObject.optString("attempted_recommended_tests");
                            PPUConstants.freemium_attempted_mock_tests = jsonObject.optString("attempted_mock_tests");
                            PPUConstants.freemium_attempted_test_series_hlf_sylbs_test = jsonObject.optString("attemted_half_tests");
                            PPUConstants.freemium_attempted_test_series_full_sylbs_test = jsonObject.optString("attemted_full_tests");
                            PPUConstants.freemium_attempted_test_series_part_test = jsonObject.optString("attempted_part_tests");

                            PPUConstants.freemium_attempted_trending_tests = jsonObject.optString("attempted_trending_tests");
                            PPUConstants.freemium_attempted_custom_tests = jsonObject.optString("attemted_custom_tests");

                            StaticUtilCommon.printLog("freemium","practice:::::::::::"+PPUConstants.freemium_attempted_practice_tests);

                        } else {
                            // Any other user_status stores only the status and the daily solution
                            // view count, and the attempted counters keep their earlier values.
                            PPUConstants.freemium_user_subscribed_status = jsonObject.optString("user_status");
                            PPUConstants.freemium_attempted_view_solution_count_freemium = jsonObject.optString("daily_solution_view_count");
                            StaticUtilCommon.printLog("freemium","attempted daily:::::::::::"+PPUConstants.freemium_attempted_view_solution_count_freemium);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFilterApplied() {
        // Reloads with the current classId, which getClassId may have changed.
        getData();
    }

    @Override
    public void onResetFilter() {

    }

    /**
     * Returns true only when both storage permissions are already held. Otherwise it starts the
     * system request and returns false at once, since the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission is granted");
                return true;
            } else {
                Log.v("ContentValues", "Permission is revoked");
                // Both permissions are requested together, with request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("ContentValues", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and the request code is not, so every permission
        // request from this activity is logged the same way. Nothing else changes on grant or
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("ContentValues", "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }
}
