/*
 * Binds a list of dashboard service cards into a RecyclerView and turns a tap on a card into
 * navigation. The constructor used fixes the mode. The first keeps subject models for the custom
 * test screen. The second keeps a map of free subjects and sends every tap to chapter selection.
 * In service mode the click handler checks access, then calls Open_Service. Open_Service
 * dispatches on the service name and on the course id read at construction. It either starts an
 * activity, runs a mock-test or question task, or posts to the previous-papers endpoint through
 * getAdvancePreviousPaperListAPI.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.tasks.GetMockTest;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.view.MockTestAdvancedActivity;
import com.Mivinex.neetaiimspreparation.recordedLecture.ChapterSelectionActivity;
import com.Mivinex.neetaiimspreparation.tasks.GetPreviousYearPapers_Practice_TestAdvance;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the RecyclerView adapter for displaying dashboard item.
 *
 **/
public class DashboardItemAdapter extends RecyclerView.Adapter<DashboardItemAdapter.MyViewHolder> {

    /**
     * Used for Picasso loads, intents, access checks and toasts; inflation uses the parent's
     * context instead.
     */
    private Context context;
    /**
     * Set true only by the first constructor; the subject-wise constructor leaves the default
     * false, so those cards use dashboard_studying_item_layout.
     */
    boolean isGrid;
    private ArrayList<ModelPracticeTestServices> testServicesList;
    /**
     * Assigned only by the first constructor, so it is null in subject-wise mode; it is handed as
     * a serializable extra to the custom test screen.
     */
    private ArrayList<com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel> subjectListModels;
    /**
     * Read once from shared preferences, so a course changed later is not seen by an existing
     * adapter instance.
     */
    private int courseTypeId;
    /**
     * Chooses both how the icon URL is built and whether a tap opens chapter selection or goes
     * through Open_Service.
     */
    private boolean isSubjeceWise;
    /**
     * Keyed by the integer form of each subject's service id; assigned only by the second
     * constructor.
     */
    private SparseBooleanArray subjectFreeSBMap;

    public DashboardItemAdapter(Context context,
                                ArrayList<ModelPracticeTestServices> testServicesList,
                                ArrayList<SubjectListModel> subjectListModels) {
        this.context = context;
        this.testServicesList = testServicesList;
        this.subjectListModels = subjectListModels;
        this.isSubjeceWise = false;
        this.courseTypeId = SharedPrefrences.getUserCourseID(context);
        isGrid = true;

    }

    /**
     * Subject-wise mode: icons are full URLs and taps open chapter selection; subjectListModels
     * stays null.
     */
    public DashboardItemAdapter(Context context,
                                ArrayList<ModelPracticeTestServices> testServicesList,
                                SparseBooleanArray subjectFreeSBMap) {
        this.context = context;
        this.testServicesList = testServicesList;
        this.isSubjeceWise = true;
        this.subjectFreeSBMap = subjectFreeSBMap;
        this.courseTypeId = SharedPrefrences.getUserCourseID(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // isGrid picks the item layout; both layouts must provide civ_test_name, tv_test_name and
        // ll_test_name for MyViewHolder.
        if(isGrid) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_studying_item_layout_neet_paper, parent, false));
        }else {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_studying_item_layout, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        StringBuilder stringBuilderName = new StringBuilder();
        // Title-cases each space-separated word and appends a space after it, so "previous YEAR
        // papers" shows as "Previous Year Papers " with a trailing space. Each piece must hold at
        // least one character for substring(0, 1).
        String[] splitServiceName = testServicesList.get(position).getService_name().split(" ");
        for (int i = 0; i < splitServiceName.length; i++) {
            stringBuilderName.append(splitServiceName[i].substring(0, 1).toUpperCase());
            stringBuilderName.append(splitServiceName[i].substring(1).toLowerCase());
            stringBuilderName.append(" ");
        }

        holder.tv_test_name.setText(stringBuilderName.toString());

        String serviceIcon = testServicesList.get(holder.getAdapterPosition()).getService_icon();
        // A null or blank icon starts no image load.
        if (serviceIcon != null && !serviceIcon.trim().isEmpty()) {
            if (isSubjeceWise) {
                Picasso.with(context).
                        load(serviceIcon)
                        .into(holder.civ_test_name);
            } else {
                // Service icons are relative paths; after prefixing, the ess_icons folder is
                // rewritten to its 3x subfolder, so ".../ess_icons/a.png" becomes
                // ".../ess_icons/3x/a.png".
                String imageURL = PPUConstants.IMAGE_ADD_URL + serviceIcon;
                imageURL = imageURL.replace("/images/icons/ess_icons/", "/images/icons/ess_icons/3x/");

                Picasso.with(context).load(imageURL).into(holder.civ_test_name);
            }
        }

        holder.ll_test_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSubjeceWise) {
                    openChapterActivity(holder);
                } else {
                    // Matches on the title-cased label shown, not the raw name. "Previous" and
                    // "Create Your Test" cards skip the access check. Every other card needs mock
                    // test access or an active test-only pack, or else the expiry pop-up is shown.
                    if (holder.tv_test_name.getText().toString().contains("Previous")) {
                        StaticUtilCommon.printLog("eclipse ::", "Previous");
                        Open_Service(holder.getAdapterPosition());
                    } else if(holder.tv_test_name.getText().toString().contains("Create Your Test")){
                        Open_Service(holder.getAdapterPosition());
                    } else {
                        if (new ApplicationAccessRules().isMockTestAccess(context) || new ApplicationAccessRules().isTestOnlyPackActive()) {
                            Open_Service(holder.getAdapterPosition());
                        } else {
                            new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.Package_expire, 2);
                        }
                    }

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (testServicesList != null && testServicesList.size() > 0 ? testServicesList.size() : 0);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView civ_test_name;
        TextView tv_test_name;
        RelativeLayout ll_test_name;

        public MyViewHolder(View itemView) {
            super(itemView);

            civ_test_name = itemView.findViewById(R.id.civ_test_name);
            tv_test_name = itemView.findViewById(R.id.tv_test_name);
            ll_test_name = itemView.findViewById(R.id.ll_test_name);

        }
    }

    /**
     * Sets mcq_level to "1" before any branch runs. A name containing "mock" in any case is
     * checked first; the two other services need an exact case-insensitive match. A name matching
     * none of them does nothing more. Any exception is only printed, so a failed open leaves the
     * user on the dashboard with no message.
     */
    private void Open_Service(int position) {
        try {
            Singleton.getInstance().mcq_level = "1";

            if (testServicesList.get(position).getService_name().toLowerCase().contains("mock")) {
                // Course 1 runs GetMockTest. Course 2 opens the advanced mock screen with both
                // paper ids. Every other id, including 4, runs the same GetQuestionsData call.
                if (courseTypeId == 1) {
                    new GetMockTest(context, 0);
                } else if (courseTypeId == 2) {
                    StaticUtilCommon.setFireBaseEvents("mock_test", "when user clicks on Mock Test card under Dashboard", getClass().getSimpleName(), "7fui0w");
                    Intent mockTestAdvanced = new Intent(context, MockTestAdvancedActivity.class);
                    mockTestAdvanced.putExtra("mock_test_paper1", testServicesList.get(position).getPaper_id1());
                    mockTestAdvanced.putExtra("mock_test_paper2", testServicesList.get(position).getPaper_id2());
                    mockTestAdvanced.putExtra("service_id", testServicesList.get(position).getService_id());
                    mockTestAdvanced.putExtra("courseTypeId", courseTypeId);
                    context.startActivity(mockTestAdvanced);
                }else if (courseTypeId==4){
                    new GetQuestionsData(context, "Mock_Test_Advance", testServicesList.get(position).getService_id(), "425769",
                            "Physics", "", "", "", "").execute();
                }
                else {
                    new GetQuestionsData(context, "Mock_Test_Advance", testServicesList.get(position).getService_id(), "425769",
                            "Physics", "", "", "", "").execute();
                }
            } else if (testServicesList.get(position).getService_name().equalsIgnoreCase("Previous Year Papers")) {
                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    getAdvancePreviousPaperListAPI();
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
                }
            } else if(testServicesList.get(position).getService_name().equalsIgnoreCase("Create Your Test")){
                if (CheckConnection.checkingMyNetworkConncetion(context)){
                    // The service id is kept in a static field and also passed to showCustomTest
                    // for the intent extra.
                    PPUConstants.CREATE_TEST_SERVICE_ID = testServicesList.get(position).getService_id();
                    showCustomTest(testServicesList.get(position).getService_id());
                }else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds the task object first so that the listener can take the request body from it and hand
     * the parsed response back to it. A null or empty reply is ignored. Malformed JSON is only
     * printed, so nothing is shown to the user.
     */
    private void getAdvancePreviousPaperListAPI() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            final GetPreviousYearPapers_Practice_TestAdvance getPreviousYearPapers_practice_testAdvance = new GetPreviousYearPapers_Practice_TestAdvance(context);

            new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return getPreviousYearPapers_practice_testAdvance.returnJSONObjectToPost().toString();
                }

                @Override
                public void onPostExecute(String s) {
                    if (s != null && !s.isEmpty()) {
                        try {
                            getPreviousYearPapers_practice_testAdvance.onPostExecuteWork(new JSONObject(s));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
        }
    }

    // show custom test page
    private void showCustomTest(String serviceId) {
        // Passes subjectListModels as a serializable bundle extra under subject_list_key and the
        // service id under service_id_key.
        StaticUtilCommon.setFireBaseEvents("create_your_test_dashboard", "Dashboard-Create your test", getClass().getSimpleName(),"");
        Intent intent = new Intent(context, CustomTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject_list_key", subjectListModels);
        intent.putExtras(bundle);
        intent.putExtra("service_id_key", serviceId);
        context.startActivity(intent);
    }



    // open chapter activity
    private void openChapterActivity(MyViewHolder holder) {
        StaticUtilCommon.setFireBaseEvents("chapter_test", "when user clicks on Chapter test card under topic", getClass().getSimpleName(), "");
        // subjectFree is looked up by parsing the trimmed service id as an int. A non-numeric id
        // throws NumberFormatException here, and nothing in this method catches it. A key absent
        // from the SparseBooleanArray yields false.
        Intent chapterActivityin = new Intent(context, ChapterSelectionActivity.class).
                putExtra("SubjectName", testServicesList.get(holder.getAdapterPosition()).getService_name())
                .putExtra("SubjectId", testServicesList.get(holder.getAdapterPosition()).getService_id())
                .putExtra("subjectFree", subjectFreeSBMap.get(Integer.parseInt(testServicesList.get(holder.getAdapterPosition()).getService_id().trim())))
                .putExtra("SubjectId", testServicesList.get(holder.getAdapterPosition()).getService_id())
                .putExtra("color_code", testServicesList.get(holder.getAdapterPosition()).getColor_code());
        context.startActivity(chapterActivityin);
    }

}
