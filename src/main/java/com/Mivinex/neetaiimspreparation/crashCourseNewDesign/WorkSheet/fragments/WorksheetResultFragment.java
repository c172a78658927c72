/*
 * Fetches a student's worksheet or homework results from the server and lists them, opening a
 * download screen when a row is chosen. onCreateView reads the subject, service, batch and
 * category arguments. initView then loads the user's identity from shared preferences and calls
 * updateData, which starts DownloadTask only when a network is available. DownloadTask builds an
 * MD5 checksum and a JSON request off the UI thread and parses the reply into resultWorksheetList.
 * Back on the UI thread, it either binds that list to WorksheetResultListAdapter or shows the
 * empty-state layout. onViewResultClick indexes the same list, so row taps depend on the task
 * having finished.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.FileDetailWorksheetEvaluated;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.PaperAnswer;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.ResultWorksheetModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.WorksheetDownloadActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters.WorksheetResultListAdapter;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GenericFontManager;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorksheetResultFragment extends Fragment implements WorksheetResultListAdapter.ViewResultClickListener {

    /**
     * Set in onAttach. It is used for the connection check, the toasts and the Intent built on a
     * row click.
     */
    private Context context;
    RecyclerView mChapterListView;
    TextView mNoDataTxt;
    /**
     * Filled from shared preferences in initView. Missing preferences fall back to empty strings,
     * so the checksum and the request body still build.
     */
    private String boardId = "", classId = "";
    private String uId = "";
    private int courseFlag;
    private String studentName;
    /**
     * Written by DownloadTask.doInBackground and read by onViewResultClick. Adapter positions
     * index into this list, so it has to stay the same list that was handed to showChapterList.
     */
    private ArrayList<ResultWorksheetModel> resultWorksheetList;
    private String subjectId;
    private String batchId;
    private String is_custom_subject;
    private Dialog customDialog;
    TextView tv_whoops;
    RelativeLayout rl_oops;
    TextView tv_work_sheet;
    /**
     * When this argument equals "homework" in any letter case, the homework empty-state text is
     * used instead of the worksheet one. The value is also passed to the adapter.
     */
    private String category;
    private String worksheetServiceId;
    /**
     * Holds the file_detail list most recently parsed in getAssignedWorksheetList. Each parsed
     * item is given whatever this field holds when that item is finished.
     */
    private ArrayList<FileDetailWorksheetEvaluated> fileDetails = null;

    public WorksheetResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        PreventScreenCapture preventScreenCapture;
        preventScreenCapture = new PreventScreenCapture(getActivity()); // Activity Context

        // Without arguments, all five values stay null. The checksum string then contains the text
        // null where subjectId and worksheetServiceId would go.
        if (getArguments() != null) {

            Bundle args = getArguments();
            subjectId = args.getString("subjectId");
            is_custom_subject = args.getString("is_custom_rack");
            worksheetServiceId = args.getString("worksheetServiceId");
            batchId = args.getString("batchId");
            category = args.getString("category");
        }

        tv_work_sheet = (TextView) view.findViewById(R.id.tv_work_sheet);
        rl_oops = (RelativeLayout) view.findViewById(R.id.rl_oops);
        tv_whoops = (TextView) view.findViewById(R.id.tv_whoops);
        mChapterListView = (RecyclerView) view.findViewById(R.id.chapter_list_view);

        tv_whoops.setText(LanguageConstants.whoops);
        GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 3);
        GenericFontManager.setFontFamily(getContext(), tv_whoops, 2);
        if ("homework".equalsIgnoreCase(category)) {
            tv_work_sheet.setText(LanguageConstants.no_homework_assigned_txt);
        } else {
            tv_work_sheet.setText(LanguageConstants.no_work_sheet_assigned_txt);
        }

        // initView needs mChapterListView to be found first, because it sets the RecyclerView's
        // layout manager and then starts the download.
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(layoutManager);

        //get shared preferences
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        uId = pref.getString(PPUConstants.USERID, "");
        studentName = pref.getString(PPUConstants.USERNAME, "");
        courseFlag = SharedPrefrences.getUserCourseID(getActivity());
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");


        // The preferences are read before updateData so that DownloadTask sees the user fields
        // when it builds the checksum and the request.
        updateData();
    }

    public void updateData() {
        try {
            // Without a connection only a toast is shown. No loader appears, no request is made,
            // and the list and empty-state layout keep their current visibility.
            if (CheckConnection.checkingMyNetworkConncetion(context)) {

                // A new task is created on every call because an AsyncTask instance can only be
                // executed once.
                new DownloadTask().execute();


            } else {
                Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewResultClick(String id, int position) {

        Gson gson = new Gson();
        // The chosen row's file_detail list is turned into a JSON array string by Gson and sent
        // under the download_url key. If the row has no list, the text null is sent. So
        // WorksheetDownloadActivity receives JSON text rather than a single URL.
        String downloadUrl = gson.toJson(resultWorksheetList.get(position).getFileDetail());

        Intent intent = new Intent(context, WorksheetDownloadActivity.class);
        intent.putExtra("id", resultWorksheetList.get(position).getAssignAutoId());
        intent.putExtra("title", resultWorksheetList.get(position).getTitle());
        intent.putExtra("download_url", downloadUrl);
        intent.putExtra("from_result", "from_result");
        startActivity(intent);
    }

    private class DownloadTask extends AsyncTask<String, Void, ArrayList<ResultWorksheetModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Any loader left by an earlier run is hidden before a new one is shown, so repeated
            // updateData calls don't stack loaders.
            if (customDialog != null) {
                UtilCommon.hideProgressLoader(customDialog);
            }
            customDialog = UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected ArrayList<ResultWorksheetModel> doInBackground(String... params) {
            try {
                // The checksum input joins user, student type, board, class, action, service,
                // course flag, subject and salt with colons, in this fixed order. The whole string
                // is upper-cased before MD5 hashing, so changing the order, a value or the case
                // changes the checksum sent.
                String secretData = uId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":worksheet_details:" + worksheetServiceId + ":" + courseFlag + ":"
                        + subjectId + ":"
                        + PPUConstants.COMMON_SALT + ":SECURITY_KEY_PLACEHOLDER";
                String checksum = WebUtils.getMD5EncryptedString(secretData.toUpperCase());
                JSONObject jsonObject = smaAssignedWorksheetPostData(checksum);
                // This is a blocking POST, which is why it runs here on the background thread.
                String resultresponse = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.COMMON_BASE_URL);  // use common Base Url.
                // This assigns the field, not a local. If any step above throws, the field keeps
                // its earlier value (null on the first run), and that earlier value is what gets
                // returned.
                resultWorksheetList = getAssignedWorksheetList(resultresponse);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return resultWorksheetList;
        }

        @Override
        protected void onPostExecute(ArrayList<ResultWorksheetModel> resultWorksheetList) {
            super.onPostExecute(resultWorksheetList);
            // The loader is hidden before the result is checked, so it also goes away when the
            // result is null or empty.
            UtilCommon.hideProgressLoader(customDialog);
            try {
                // A null result (a failure on the first run) and an empty list (a reply with no
                // items, or one that could not be parsed) both lead to the empty-state layout.
                if (resultWorksheetList != null && resultWorksheetList.size() > 0) {

                    rl_oops.setVisibility(View.GONE);


                    showChapterList(resultWorksheetList);

                } else
                    rl_oops.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void showChapterList(ArrayList<ResultWorksheetModel> resultWorksheetList) {

        try {
            // The adapter gets this fragment as its click listener, which routes row taps to
            // onViewResultClick with the row's position.
            WorksheetResultListAdapter couserResultAdapter = new WorksheetResultListAdapter(getActivity(), resultWorksheetList, category, this);
            mChapterListView.setAdapter(couserResultAdapter);
            mNoDataTxt.setVisibility(View.GONE);
            rl_oops.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The body carries the same values that went into the checksum. It also sends student_name and
     * course_planner_id, which are not part of the hash.
     */
    private JSONObject smaAssignedWorksheetPostData(String checksum) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("student_id", uId);
            jsonObj.put("student_name", studentName);
            jsonObj.put("student_type", PPUConstants.student_type);
            jsonObj.put("board_id", boardId);
            jsonObj.put("class_id", classId);
            jsonObj.put("action", "worksheet_details");
            jsonObj.put("service_id", worksheetServiceId);
            jsonObj.put("rack_id", subjectId);
            jsonObj.put("course_planner_id", batchId);
            jsonObj.put("course_flag", courseFlag);
            jsonObj.put("checksum", checksum);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jsonObj);
        return jsonObj;
    }

    /**
     * Returns an empty list, never null, when the response is null, is not a JSON object, has no
     * keys or has no "result" array. A JSON error part-way through stops the loop but keeps the
     * items already added. For example, with three items where the third one's file_detail is not
     * an array, getJSONArray throws and two items are returned.
     */
    private ArrayList<ResultWorksheetModel> getAssignedWorksheetList(String response) {
        ArrayList<ResultWorksheetModel> contentDownloadInfoList = new ArrayList<ResultWorksheetModel>();

        if (response != null) {
            try {
                JSONObject mainJsonObject = new JSONObject(response);

                if (mainJsonObject.length() > 0) {
                    JSONArray worksheetDetailsArray = mainJsonObject.optJSONArray("result");
                    if (worksheetDetailsArray != null) {

                        for (int i = 0; i < worksheetDetailsArray.length(); i++) {
                            ResultWorksheetModel resultWorksheetModelobj = new ResultWorksheetModel();
                            JSONObject object = worksheetDetailsArray.optJSONObject(i);

                            // optString returns an empty string for a missing key, so absent
                            // fields become "" rather than null.
                            String assign_auto_id = object.optString("assign_auto_id");
                            String title = object.optString("title");
                            String assign_date = object.optString("assign_date");
                            String start_date = object.optString("start_date");
                            String end_date = object.optString("end_date");
                            String download_url = object.optString("download_url");
                            String media_type = object.optString("media_type");
                            String attempted_state = object.optString("attempted_state");
                            String attempted_date = object.optString("attempted_date");
                            String checked_date = object.optString("checked_date");
                            String total_marks = object.optString("total_marks");
                            String obtain_marks = object.optString("obtain_marks");
                            String feedback = object.optString("feedback");

                            // AnswerPush
                            if (object.has("answer_push")) {

                                String answerPush = object.optString("answer_push");
                                resultWorksheetModelobj.setAnswer_push(answerPush);
                            } else {
                                resultWorksheetModelobj.setAnswer_push("0");
                            }

                            // setPaperAnswer is only called when the key exists. A present but
                            // empty array still gives the model an empty list.
                            if (object.has("paper_answer")) {

                                JSONArray detailArr = object.getJSONArray("paper_answer");

                                ArrayList<PaperAnswer> answerArrayList = new ArrayList<>();

                                if (detailArr != null && detailArr.length() > 0) {
                                    for (int j = 0; j < detailArr.length(); j++) {

                                        JSONObject jsonobj = detailArr.getJSONObject(j);
                                        PaperAnswer paperAnswer = new PaperAnswer();
                                        if (jsonobj != null) {
                                            String file_path = jsonobj.optString("file_path");
                                            String media_Type = jsonobj.optString("media_type");
                                            paperAnswer.setFile_path(file_path);
                                            paperAnswer.setMediaType(media_Type);
                                            answerArrayList.add(paperAnswer);
                                        }
                                    }
                                }

                                resultWorksheetModelobj.setPaperAnswer(answerArrayList);

                            }//Paper DETAIL

                            if (object.has("file_detail")) {
                                JSONArray detailArr = object.getJSONArray("file_detail");
                                // A new list is created for every item that has file_detail, even
                                // when its array is empty.
                                fileDetails = new ArrayList<FileDetailWorksheetEvaluated>();

                                if (detailArr != null && detailArr.length() > 0) {
                                    for (int j = 0; j < detailArr.length(); j++) {

                                        JSONObject jsonobj = detailArr.getJSONObject(j);
                                        FileDetailWorksheetEvaluated fileDetailModal = new FileDetailWorksheetEvaluated();
                                        String download_url_json = jsonobj.optString("download_url");
                                        String media_type_json = jsonobj.optString("media_type");

                                        fileDetailModal.setDownloadUrl(download_url_json);
                                        fileDetailModal.setMediaType(media_type_json);
                                        fileDetails.add(fileDetailModal);
                                    }
                                }
                            }//File Detail

                            resultWorksheetModelobj.setAssignAutoId(assign_auto_id);
                            resultWorksheetModelobj.setTitle(title);
                            resultWorksheetModelobj.setAssignDate(assign_date);
                            resultWorksheetModelobj.setStartDate(start_date);
                            resultWorksheetModelobj.setEndDate(end_date);
                            resultWorksheetModelobj.setAttemptedState(attempted_state);
                            resultWorksheetModelobj.setAttemptedDate(attempted_date);
                            resultWorksheetModelobj.setCheckedDate(checked_date);
                            resultWorksheetModelobj.setTotal_marks(total_marks);
                            resultWorksheetModelobj.setObtain_marks(obtain_marks);
                            resultWorksheetModelobj.setFeedback(feedback);
                            // fileDetails is the field, so this is the list from the most recent
                            // file_detail parsed, whether for this item or an earlier one.
                            resultWorksheetModelobj.setFileDetail(fileDetails);

                            contentDownloadInfoList.add(resultWorksheetModelobj);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentDownloadInfoList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
