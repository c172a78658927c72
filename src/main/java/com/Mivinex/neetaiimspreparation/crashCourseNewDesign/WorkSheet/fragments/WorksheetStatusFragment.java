/*
 * Lists a student's attempted worksheets or homework for one subject and uploads answer images for
 * a chosen item. On view creation it reads identity fields from preferences and the argument
 * bundle, then DownloadTask posts a checksummed "worksheet_details" request off the main thread
 * and hands the parsed "attempted" items to WorksheetStatusListAdapter. An adapter "Upload" click
 * records the item's assign id and leads, through a one-time overlay and the UploadHWSheet
 * chooser, to camera, custom gallery or system picker. onActivityResult turns the chosen images
 * into base64 strings that UploadWorksheetTask posts as "submit_image_paper".
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.OCR.PhotoHelperForOCR;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.CustomGallery_Activity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.PaperAnswer;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters.WorksheetStatusListAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.FileDetailWorksheetSubmitted;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.StatusWorksheetModel;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GenericFontManager;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog.UploadHWSheet;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.HwDialogCallbackListener;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the adapter's click listener, so row buttons call back into onDownloadUploadClick
 * with the row position.
 */
public class WorksheetStatusFragment extends Fragment implements WorksheetStatusListAdapter.DownloadUploadClickListener {

    private String worksheetServiceId;
    /**
     * Read from SharedPrefrences.getUserCourseID; sent as "course_flag" and included in the
     * download checksum.
     */
    private int courseFlag;
    private String subjectId;
    private SharedPreferences pref;
    RelativeLayout rl_oops;
    TextView tv_whoops;
    TextView tv_work_sheet;
    RecyclerView mChapterListView;
    private ArrayList<StatusWorksheetModel> statusWorksheetList;
    private Dialog customDialog;
    private String studentName;
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    /**
     * Chosen from the "category" argument; it selects the empty-state text and is passed to the
     * adapter.
     */
    private boolean is_homework;
    /**
     * Hidden in showChapterList; no assignment to it appears in this class.
     */
    TextView mNoDataTxt;
    private String batchId;
    private String category;
    /**
     * Stored in onAttach; used for preference edits, permission checks, network checks and toasts.
     */
    private Context context;
    private SharedPreferences.Editor edit;
    /**
     * The first-time upload intro dialog, kept in a field so the "got it" handler can dismiss it.
     */
    private Dialog upload;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the attached context so later callbacks do not depend on getActivity() at that
        // moment.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after onAttach, so getActivity() already returns the host that the camera
        // helper needs.
        photoHelper = new PhotoHelperForOCR(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        new PreventScreenCapture(getActivity());
        pref = SharedPrefrences.getPreferences(getActivity());

        // Seeds the intro flag as "0" on any view creation where it is not already "1", so the
        // overlay appears only on the first upload click after install; once onDownloadUploadClick
        // writes "1" this block is skipped.
        if(!"1".equalsIgnoreCase(pref.getString("upload_intro","")))
        {
            edit = SharedPrefrences.setPreferences(context);
            edit.putString("upload_intro","0");
            edit.commit();
        }

        // Without arguments every id stays null and is sent as such in the request body and
        // checksum.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            subjectId = bundle.getString("subjectId");
            bundle.getString("is_custom_rack");
            worksheetServiceId = bundle.getString("worksheetServiceId");
            batchId = bundle.getString("batchId");
            category = bundle.getString("category");
        }
        tv_work_sheet = (TextView) view.findViewById(R.id.tv_work_sheet);
        rl_oops = (RelativeLayout) view.findViewById(R.id.rl_oops);
        tv_whoops = (TextView) view.findViewById(R.id.tv_whoops);
        mChapterListView = (RecyclerView) view.findViewById(R.id.chapter_list_view);
        tv_whoops.setText(LanguageConstants.whoops);
        GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 3);
        GenericFontManager.setFontFamily(getContext(), tv_whoops, 2);

        // Any category other than "homework", including null, is treated as a worksheet.
        if("homework".equalsIgnoreCase(category))
        {
            tv_work_sheet.setText(LanguageConstants.no_homework_assigned_txt);
            is_homework = true;
        }
        else {
            is_homework = false;
            tv_work_sheet.setText(LanguageConstants.no_work_sheet_assigned_txt);
        }
        studentName = pref.getString(PPUConstants.USERNAME, "");
        courseFlag = SharedPrefrences.getUserCourseID(getActivity());

        // Must run after the argument ids are read, because initView starts the download that uses
        // them.
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(linearLayoutManager);
        // Identity values come from preferences each time the view is built; they feed both
        // request bodies and checksums.
        uId = pref.getString(PPUConstants.USERID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        updateData();
    }

    /**
     * Public so the host can refresh the list; with no connection only a toast is shown and the
     * list is left as it is.
     */
    public void updateData() {
        try {
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                new DownloadTask().execute();
            } else {
                Toast.makeText(getActivity(), LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadUploadClick(String msg, int pos, boolean is_multiple) {
        // Only the "Upload" message is handled; other messages from the adapter do nothing here.
        // pos indexes statusWorksheetList, so the list must be the one the adapter was built from.
        if ("Upload".equals(msg)) {
            // Stored in a field because the upload happens later, after the picker or camera
            // returns, and UploadWorksheetTask reads it for both body and checksum.
            autoWorksheetAssignId = statusWorksheetList.get(pos).getAssignAutoId();
            // First click after the flag was seeded: set it to "1" before showing the overlay so
            // the overlay never shows again, and the overlay's button opens the chooser.
            if("0".equalsIgnoreCase(pref.getString("upload_intro","")))
            {
                edit = SharedPrefrences.setPreferences(context);
                edit.putString("upload_intro","1");
                edit.commit();
                openOverlayDialogupload();
            }
            else
            {
                opengallerycameraDialog();
            }

        }
    }

    /**
     * Shows the non-cancelable UploadHWSheet; its callback gives a type of 1 for camera, 2 for the
     * custom gallery and 3 for the system image picker, and does nothing when uploadsucess is
     * false.
     */
    private void opengallerycameraDialog() {
        UploadHWSheet mUploadHWSheet = new UploadHWSheet(new HwDialogCallbackListener() {
            @Override
            public void proceedtoupload(Boolean uploadsucess, int type) {
                if(uploadsucess)
                {
                    switch (type)
                    {
                        case 1:
                            //camera
                            try {
                                // Without camera permission it asks for it with CAMERA_REQUEST (2
                                // * 1000 + 10 = 2010); onRequestPermissionsResult then starts the
                                // camera on grant.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA},
                                            CAMERA_REQUEST);
                                } else {
                                    photoHelper.startCamera();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            //gallery
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        CustomGallerySelectId);
                            } else {

                                Intent intent = new Intent(context, CustomGallery_Activity.class);
                                startActivityForResult(intent, CustomGallerySelectId);
                            }

                            break;
                        case 3:
                            //fileManager
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            } else {
                                OpenFilemanger();
                            }

                            break;
                    }
                }
            }
        });
        mUploadHWSheet.setCancelable(false);
        // requireNonNull makes a detached fragment throw here instead of showing the sheet.
        mUploadHWSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), mUploadHWSheet.getTag());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Also reached for the file-manager request because both codes equal 1. A grant
            // reopens the chooser rather than the gallery, so the user picks again with permission
            // now held.
            case CustomGallerySelectId:
                try {
                    // An empty grantResults array, as when the request is interrupted, is treated
                    // as a denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        opengallerycameraDialog();
                    } else {
                        Toast.makeText(getActivity(), "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A grant starts the camera directly, since the user already chose the camera in the
            // sheet.
            case CAMERA_REQUEST:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        photoHelper.startCamera();

                    } else {
                        Toast.makeText(getActivity(), "Camera Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // For request code 100 the image URI is taken from photoHelper, not from data, and is
            // sent to the cropper; the cropped result returns under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            if (requestCode == 100) {
                Uri imageUri = photoHelper.getPhotoUri();
                if (resultCode == Activity.RESULT_OK && imageUri != null) {
                    CropImage.activity(imageUri).start(Objects.requireNonNull(getActivity()));
                } else {
                    Toast.makeText(getActivity(), "Image not fetched", Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == 5 && requestCode == CustomGallerySelectId && data != null) {
                String selectedImagePath = data.getStringExtra("ImageArray");
                String filepathModiify = selectedImagePath.substring(1, selectedImagePath.length() - 1);
                List<String> imagesList = Arrays.asList(filepathModiify.split(", "));
                // Replaced rather than appended to, so each upload sends only this selection.
                imagebase64 = new ArrayList<>();

                if (imagesList != null && imagesList.size() > 0) {

                    for (int index = 0; index < imagesList.size(); index++) {

                        // A path that fails to load is skipped and the rest are still encoded, so
                        // the upload can carry fewer images than were selected.
                        try {
                            String filePath = imagesList.get(index);
                            Bitmap orignalBitmap = UtilCommon.getBitmap(filePath);
                            if (orignalBitmap != null) {
                                String base64String = getBitMapToBase64String(orignalBitmap);
                                imagebase64.add(base64String);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The upload starts even if no image could be encoded, in which case the request
                // carries an empty image array.
                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    new UploadWorksheetTask().execute();
                } else {
                    Toast.makeText(getActivity(), LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == GALLARY_REQUEST) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri imageUri = data.getData();
                    // The picked URI is stored in photoHelper so it holds the latest image source,
                    // as the camera path does.
                    photoHelper.setPhotoUri(imageUri);
                    Bitmap orignalBitmap = null;
                    try {
                        orignalBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (orignalBitmap != null) {
                        String base64String = getBitMapToBase64String(orignalBitmap);
                        imagebase64 = new ArrayList<>();
                        // An empty or null encoding is left out, leaving the list empty for the
                        // upload.
                        if (base64String != null && !base64String.isEmpty()) {
                            imagebase64.add(base64String);
                        }
                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                            new UploadWorksheetTask().execute();
                        } else {
                            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
                    }

                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Read before checking resultCode so the error branch can take the exception from
                // the same result object.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // The helper writes its image to storage before the cropped bitmap is read
                    // from resultUri.
                    photoHelper.writeImageToFileSystem();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(Objects.requireNonNull(getActivity()).getContentResolver(), resultUri);
                        if (bitmap != null) {
                            String base64String = getBitMapToBase64String(bitmap);
                            // A single cropped image replaces any earlier selection.
                            imagebase64 = new ArrayList<>();
                            imagebase64.add(base64String);
                            if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                                new UploadWorksheetTask().execute();
                            } else {
                                Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure to decode the cropped image ends in a toast and no upload.
                        Toast.makeText(getActivity(), "Problem while fetching image", Toast.LENGTH_LONG).show();
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Crop errors are only logged; the user sees no message.
                    Exception error = result.getError();
                    error.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base64 JPEG strings for the next upload; rebuilt by each onActivityResult branch and read by
     * uploadWorksheetImagePostData.
     */
    private ArrayList<String> imagebase64;
    private PhotoHelperForOCR photoHelper;

    /**
     * Compresses to JPEG at quality 30, then encodes the bytes as Base64 without line breaks. If
     * encoding runs out of memory it compresses again at quality 50 and encodes that; any other
     * exception returns null.
     */
    private String getBitMapToBase64String(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] b = baos.toByteArray();
        String encImage = null;

        try {
            System.gc();
            encImage = Base64.encodeToString(b, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            b = baos.toByteArray();
            encImage = Base64.encodeToString(b, Base64.NO_WRAP);
            Log.e("EWN", "Out of memory error catched");
        }

        return encImage;
    }

    /**
     * Set on each Upload click and read when the upload request is built.
     */
    private String autoWorksheetAssignId = "";
    private final int CAMERA_REQUEST = 2 * 1000 + 10;
    /**
     * Shares the value 1 with MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE, so the two permission
     * results cannot be told apart.
     */
    private final int CustomGallerySelectId = 1;
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Request code for the ACTION_PICK intent in OpenFilemanger, checked in onActivityResult.
     */
    private int GALLARY_REQUEST = 2;

    /**
     * show list After download of json completed
     *
     * @param chaptersList
     */
    private void showChapterList(ArrayList<StatusWorksheetModel> chaptersList) {
        // A new adapter is built on each refresh with this fragment as click listener; the catch
        // keeps a failing view update from crashing the fragment.
        try {
            WorksheetStatusListAdapter statusWorkSheet = new WorksheetStatusListAdapter(getActivity(), chaptersList, this,is_homework);
            mChapterListView.setAdapter(statusWorkSheet);
            statusWorkSheet.notifyDataSetChanged();
            mNoDataTxt.setVisibility(View.GONE);
            rl_oops.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * building the post body for the worksheet details request
     *
     * @param checksum
     * @return
     */
    private JSONObject smaAssignedWorksheetPostData(String checksum) {

        // Each put can fail only with a JSONException, which is logged, leaving the remaining keys
        // out of the body.
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("student_id", uId);
            jobj.put("student_name", studentName);
            jobj.put("student_type", PPUConstants.student_type);
            jobj.put("board_id", boardId);
            jobj.put("class_id", classId);
            jobj.put("action", "worksheet_details");

            // The subject argument is sent as "rack_id" and the batch argument as
            // "course_planner_id".
            jobj.put("service_id", worksheetServiceId);
            jobj.put("rack_id", subjectId);
            jobj.put("course_planner_id", batchId);
            jobj.put("course_flag", courseFlag);
            // The checksum is computed by DownloadTask from the same identity values, so the
            // fields used for it must match what is sent.
            jobj.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jobj);
        return jobj;
    }


    /**
     * Shared across parsed items: replaced with a new list whenever an item has "file_detail",
     * then attached to the current model.
     */
    private ArrayList<FileDetailWorksheetSubmitted> fileDetails = null;

    /**
     * getting list of attempted worksheet.
     *
     * @param json
     * @return
     */
    private ArrayList<StatusWorksheetModel> getAttemotedWorksheetList(String json) {
        // Returns an empty list, never null, for a null body, an empty object, a missing
        // "attempted" array, or a parse error before the first item.
        ArrayList<StatusWorksheetModel> worksheetlist = new ArrayList<>();
        if (json != null) {
            try {
                JSONObject itemObject = new JSONObject(json);
                if (itemObject.length() > 0) {
                    JSONArray array = itemObject.optJSONArray("attempted");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            StatusWorksheetModel worksheetModel = new StatusWorksheetModel();
                            JSONObject arrayobject = array.optJSONObject(i);
                            String assign_auto_id = arrayobject.optString("assign_auto_id");
                            String title = arrayobject.optString("title");
                            String assign_date = arrayobject.optString("assign_date");
                            String start_date = arrayobject.optString("start_date");
                            String end_date = arrayobject.optString("end_date");
                            // The item-level download_url and media_type are read but not stored;
                            // file links come from "file_detail".
                            arrayobject.optString("download_url");
                            arrayobject.optString("media_type");
                            String attempted_state = arrayobject.optString("attempted_state");
                            String attempted_date = arrayobject.optString("attempted_date");
                            // A missing "answer_push" key defaults to "0" so the model always
                            // holds a value.
                            if(arrayobject.has("answer_push"))
                            {
                                worksheetModel.setAnswer_push(arrayobject.optString("answer_push"));
                            }
                            else
                            {
                                worksheetModel.setAnswer_push("0");
                            }
                            if (arrayobject.has("paper_answer")) {
                                // getJSONArray throws if the value is not an array; the outer
                                // catch then ends parsing and returns the items already added.
                                JSONArray paper_answer = arrayobject.getJSONArray("paper_answer");
                                ArrayList<PaperAnswer> paperAnswerArrayListlist = new ArrayList<>();
                                // An empty "paper_answer" array still sets an empty list on the
                                // model, while a missing key leaves the model's list unset.
                                if (paper_answer != null && paper_answer.length() > 0) {
                                    for (int ifile_detail = 0; ifile_detail < paper_answer.length(); ifile_detail++) {
                                        JSONObject jsonObject = paper_answer.getJSONObject(ifile_detail);
                                        PaperAnswer paperAnswer = new PaperAnswer();
                                        if (jsonObject != null) {
                                            String filePath = jsonObject.optString("file_path");
                                            String mediaType = jsonObject.optString("media_type");
                                            paperAnswer.setFile_path(filePath);
                                            paperAnswer.setMediaType(mediaType);
                                            paperAnswerArrayListlist.add(paperAnswer);
                                        }
                                    }
                                }
                                worksheetModel.setPaperAnswer(paperAnswerArrayListlist);
                            }
                            if (arrayobject.has("file_detail")) {
                                JSONArray file_detail = arrayobject.getJSONArray("file_detail");
                                fileDetails = new ArrayList<>();
                                if (file_detail != null && file_detail.length() > 0) {
                                    for (int ifile_detail = 0; ifile_detail < file_detail.length(); ifile_detail++) {
                                        JSONObject jsonObject = file_detail.getJSONObject(ifile_detail);
                                        FileDetailWorksheetSubmitted fileDetailWorksheetSubmitted = new FileDetailWorksheetSubmitted();
                                        String downloadUrl = jsonObject.optString("download_url");
                                        String mediaType = jsonObject.optString("media_type");
                                        fileDetailWorksheetSubmitted.setDownloadUrl(downloadUrl);
                                        fileDetailWorksheetSubmitted.setMediaType(mediaType);

                                        fileDetails.add(fileDetailWorksheetSubmitted);
                                    }
                                }
                            }
                            // Fields are set only after the nested arrays parse, so an item whose
                            // nested parse throws is never added.
                            worksheetModel.setAssignAutoId(assign_auto_id);
                            worksheetModel.setTitle(title);
                            worksheetModel.setAssignDate(assign_date);
                            worksheetModel.setStartDate(start_date);
                            worksheetModel.setEndDate(end_date);
                            worksheetModel.setAttemptedState(attempted_state);
                            worksheetModel.setAttemptedDate(attempted_date);
                            worksheetModel.setFileDetail(fileDetails);
                            worksheetlist.add(worksheetModel);
                        }
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return worksheetlist;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * building the post body for uploading the worksheet images
     *
     * @param checksum
     * @return
     */
    private JSONObject uploadWorksheetImagePostData(String checksum) {

        // Requires imagebase64 to be non-null; each string becomes an object under
        // "student_response_image_64" inside "image_data_base_64".
        JSONObject jobj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int index = 0; index < imagebase64.size(); index++) {
                JSONObject jsonObjectImage = new JSONObject();
                String base64 = imagebase64.get(index);
                jsonObjectImage.put("student_response_image_64", base64);
                jsonArray.put(jsonObjectImage);
            }
            jobj.put("assign_auto_id", autoWorksheetAssignId);
            jobj.put("student_id", uId);
            jobj.put("student_type", PPUConstants.student_type);
            // is_re_upload is always sent as 1 from this screen.
            jobj.put("is_re_upload", 1);
            jobj.put("student_name", studentName);
            jobj.put("action", "submit_image_paper");
            jobj.put("image_data_base_64", jsonArray);
            jobj.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jobj);
        return jobj;
    }

    /**
     * Runs the upload off the main thread. The assign id and images are read from fragment fields,
     * so they must not change between execute and doInBackground.
     */
    @SuppressLint("StaticFieldLeak")
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customDialog = UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            String jsonResponse = "";
            try {
                // The checksum joins assign id, student id, student type, action name and salts
                // with ":", upper-cases the whole string and hashes it, matching the body's
                // "checksum" key.
                String checksumInput = autoWorksheetAssignId + ":" + uId + ":" + PPUConstants.student_type + ":submit_image_paper"
                        + ":" + PPUConstants.COMMON_SALT + ":CHECKSUM_SECRET_PLACEHOLDER";
                String md5str_checksum = WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
                Log.e("checksum", md5str_checksum);
                jsonResponse = WebUtils.getPostResponce(uploadWorksheetImagePostData(md5str_checksum).toString(), PPUConstants.COMMON_BASE_URL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On any failure the empty string is returned, which onPostExecute fails to parse and
            // so shows no toast.
            return jsonResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(customDialog);
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject.optString("status");
                String message = jsonObject.optString("message");
                // The server "message" is shown as is; a missing key gives an empty toast.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, ArrayList<StatusWorksheetModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides any loader still showing from an earlier task before replacing the field, so a
            // second refresh does not leave an orphaned dialog.
            if (customDialog != null) {
                UtilCommon.hideProgressLoader(customDialog);
            }
            customDialog = UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected ArrayList<StatusWorksheetModel> doInBackground(String... params) {
            try {
                // Joins student, type, board, class, action, service id, course flag and subject
                // with salts, upper-cased before hashing; it must use the same values as
                // smaAssignedWorksheetPostData.
                String checksumInput = uId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":worksheet_details"
                        + ":" + worksheetServiceId + ":" + courseFlag + ":" + subjectId + ":" + PPUConstants.COMMON_SALT + ":CHECKSUM_SECRET_PLACEHOLDER";
                String md5str_checksum = WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
                String jsonResponse = WebUtils.getPostResponce(smaAssignedWorksheetPostData(md5str_checksum).toString(), PPUConstants.COMMON_BASE_URL);
                // Assigned on the background thread; the field is what onDownloadUploadClick later
                // indexes by position.
                statusWorksheetList = getAttemotedWorksheetList(jsonResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the request throws, the earlier field value is returned, which is null before the
            // first successful load.
            return statusWorksheetList;
        }

        @Override
        protected void onPostExecute(ArrayList<StatusWorksheetModel> result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(customDialog);
            try {
                // A null or empty result shows the "oops" layout with the empty-state text chosen
                // in onCreateView.
                if (result != null && result.size() > 0) {
                    rl_oops.setVisibility(View.GONE);
                    showChapterList(result);
                } else {
                    rl_oops.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the intro overlay once; it can only be left through the "got it" button, which
     * dismisses it and opens the upload chooser.
     */
    private void openOverlayDialogupload() {
        try {
            // The theme style is applied and the title bar removed before setContentView, as
            // Dialog requires.
            upload = new Dialog(Objects.requireNonNull(getContext()), R.style.Theme_Dialog);
            upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (upload.getWindow() != null)
                upload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            upload.setCanceledOnTouchOutside(false);
            upload.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.worksheet_overlay, null);
            upload.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            upload.getWindow().setGravity(Gravity.CENTER);
            upload.setContentView(v);

            TextView tv_gotit = (TextView) upload.findViewById(R.id.tv_gotit);
            ImageView iv_image = (ImageView) upload.findViewById(R.id.iv_image);
            TextView tv_intro = (TextView) upload.findViewById(R.id.tv_intro);

            iv_image.setImageResource(R.drawable.upload_popup_graphics);
            tv_intro.setText(LanguageConstants.upload_overlay);

            tv_gotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Dismisses only if still showing, so a repeated tap does not act on an
                        // already closed dialog.
                        if (upload != null && upload.isShowing())
                            upload.dismiss();
                        opengallerycameraDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            upload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the system picker for images in external storage; the chosen URI returns under
     * GALLARY_REQUEST and is uploaded as one image.
     */
    private void OpenFilemanger() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLARY_REQUEST);

    }

}
