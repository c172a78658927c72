/*
 * Loads the student's assigned worksheets or homework from the server, lists them, and lets the
 * student download an item's files or upload answer images for it. onCreateView reads the
 * arguments and preferences, and initView calls updateData, which runs DownloadTask. That task
 * posts a checksummed request, parses the reply with getAssignedWorksheetList into
 * assignedWorksheetList, and shows it through WorksheetAssignedListAdapter. The adapter's Upload
 * and Download clicks come back through onDownloadUploadClick, which saves the item's position and
 * shows a one-time intro overlay, the picker dialog or the download screen. Picked images return
 * through onActivityResult, are encoded as Base64 JPEG into imagebase64 and posted by
 * UploadWorksheetTask, after which ProceedAfterUpload removes the item. Fields such as
 * uploadPosition, autoWorksheetAssignId, startDateInSeconds, imagebase64 and SERVER_TIME carry
 * state between these steps, so a click must come before the activity result it belongs to.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.WorksheetDownloadActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters.WorksheetAssignedListAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.AssignedWorksheetModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.FileDetailWorksheetAssigned;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GenericFontManager;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog.UploadHWSheet;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.HwDialogCallbackListener;
import com.google.gson.Gson;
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
 * Implements the adapter's click listener, so each row's Upload or Download button is routed to
 * onDownloadUploadClick with the row position.
 */
public class WorksheetAssignedFragment extends Fragment implements WorksheetAssignedListAdapter.DownloadUploadClickListener{
    /**
     * Set in onAttach and used afterwards for toasts, dialogs, the progress loader, preferences
     * and starting activities.
     */
    Context context;
    RelativeLayout rl_oops;
    RecyclerView mChapterListView;
    TextView tv_work_sheet, tv_whoops;
    /**
     * Course id read from SharedPrefrences.getUserCourseID; it is sent as course_flag and is also
     * part of the list request's checksum.
     */
    private int courseFlag;
    /**
     * Filled by DownloadTask, indexed by the adapter's row positions, and shrunk by
     * ProceedAfterUpload; the adapter is built on this same list object.
     */
    private ArrayList<AssignedWorksheetModel> assignedWorksheetList;
    private WorksheetAssignedListAdapter worksheetAssignedListAdapter;
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    private String uId = "", studentName, boardId = "", classId = "";
    private String subjectId;
    private String worksheetServiceId;
    /**
     * Static, and overwritten with the response's currentTime each time a list is parsed;
     * ProceedAfterUpload reads it as whole seconds.
     */
    public static String SERVER_TIME;
    private String batchId;
    private Dialog customDialog;
    private String category;
    /**
     * Chosen in onCreateView from the category argument and passed to the adapter on every list
     * load.
     */
    private boolean is_homework;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo helper is created before any view exists, so the camera start, the permission
        // result and the crop handling can all rely on it.
        photoHelper = new PhotoHelperForOCR(getActivity());
    }

    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup,
                             Bundle paramBundle) {
        View rootView = paramLayoutInflater.inflate(R.layout.fragment_quiz_select_chapter, paramViewGroup, false);
        PreventScreenCapture obj_snapShort=new PreventScreenCapture(context);

        // Arguments are optional and each key is copied only when present, so any missing key
        // leaves its field null, and a null category falls through to the worksheet texts.
        if(getArguments()!=null){
            Bundle bundle=getArguments();
            if(bundle.containsKey("subjectId")){
                subjectId=bundle.getString("subjectId");
            }

            if(bundle.containsKey("is_custom_rack")){
                bundle.getString("is_custom_rack");
            }

            if(bundle.containsKey("worksheetServiceId")){
                worksheetServiceId=bundle.getString("worksheetServiceId");
            }

            if(bundle.containsKey("batchId")){
                batchId=bundle.getString("batchId");
            }

            if(bundle.containsKey("category")){
                category=bundle.getString("category");
            }

            StaticUtilCommon.printLoge("EM", "WorksheetAssignedFragment  ServiceId  "+worksheetServiceId);
            StaticUtilCommon.printLoge("EM", "WorksheetAssignedFragment  batchId  "+batchId);
        }

        tv_work_sheet=(TextView)rootView.findViewById(R.id.tv_work_sheet);
        rl_oops=(RelativeLayout)rootView.findViewById(R.id.rl_oops);
        tv_whoops = (TextView) rootView.findViewById(R.id.tv_whoops);
        mChapterListView = (RecyclerView) rootView.findViewById(R.id.chapter_list_view);

        GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 3);
        GenericFontManager.setFontFamily(getContext(), tv_whoops, 2);

        // The category is compared case-insensitively with "homework"; any other value, including
        // null, selects the worksheet empty-state text and is_homework false.
        if("homework".equalsIgnoreCase(category)){
            tv_work_sheet.setText(LanguageConstants.no_homework_assigned_txt);
            is_homework=true;
        }else {
            tv_work_sheet.setText(LanguageConstants.no_work_sheet_assigned_txt);
            is_homework=false;
        }

        // Preferences must be loaded before initView, because initView reads the user ids from
        // them before it starts the download.
        pref = SharedPrefrences.getPreferences(context);
        studentName = pref.getString(PPUConstants.USERNAME, "");
        courseFlag = SharedPrefrences.getUserCourseID(context);

        // initView runs only after the RecyclerView has been found and pref has been set, since it
        // configures the list and starts the server request.
        initView();
        // Each intro flag is "1" once its overlay has been shown; any other stored value is reset
        // to "0", and the click handler checks for "0". Example: on a fresh install the flag is
        // "", it becomes "0" here, the first Upload click shows the overlay and stores "1", and
        // later clicks go straight to the picker.
        if (!"1".equalsIgnoreCase(pref.getString("upload_intro", ""))) {
            edit = SharedPrefrences.setPreferences(context);
            edit.putString("upload_intro", "0");
            edit.commit();
        }
        if (!"1".equalsIgnoreCase(pref.getString("download_intro", ""))) {
            edit = SharedPrefrences.setPreferences(context);
            edit.putString("download_intro", "0");
            edit.commit();
        }
        tv_whoops.setText(LanguageConstants.whoops);

        return rootView;
    }

    private void initView() {
        // A vertical linear layout is attached before updateData can set an adapter, so the list
        // can lay out its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mChapterListView.setLayoutManager(linearLayoutManager);
        // These ids go into both the request body and the checksum string, so they are read before
        // updateData starts the task.
        uId = pref.getString(PPUConstants.USERID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");

        updateData();
    }

    /**
     * Public, so the list can be reloaded from outside. A download runs only when the connection
     * check passes; otherwise a toast appears and the shown list stays as it was.
     */
    public void updateData() {
        try {
            if(CheckConnection.checkingMyNetworkConncetion(context))
                new DownloadTask().execute();
            else
                Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The paperAnswer flag of the last Upload or Download click; after an upload,
     * UploadWorksheetTask reads it to decide whether to show the answer-push dialog before
     * ProceedAfterUpload.
     */
    boolean IsAnswerPushOnsubmission=false;
    @Override
    public void onDownloadUploadClick(String nameOfGroup, int position, boolean paperAnswer) {
        switch (nameOfGroup) {
            case "Upload": {
                // The position, assign id and start date are stored in fields because the picker
                // and crop round-trips end in onActivityResult, which has no access to the clicked
                // row.
                uploadPosition = position;
                IsAnswerPushOnsubmission=paperAnswer;
                autoWorksheetAssignId = assignedWorksheetList.get(position).getAssignAutoId();
                // The start date must be a whole number of seconds; a non-numeric value makes
                // parseInt throw out of this click handler.
                startDateInSeconds = Integer.parseInt(assignedWorksheetList.get(position).getStartDate());
                // When the flag is "0", the overlay is shown first, and its got-it button then
                // opens the same picker dialog as the else branch.
                if ("0".equalsIgnoreCase(pref.getString("upload_intro", ""))) {
                    edit = SharedPrefrences.setPreferences(context);
                    edit.putString("upload_intro", "1");
                    edit.commit();
                    openOverlayDialogupload();
                } else {
                    opengallerycameraDialog();
                }
            }
            break;
            case "Download": {
                // Saved so that the download overlay's got-it handler can look up the same row
                // after the dialog closes.
                positionDownload = position;
                IsAnswerPushOnsubmission=paperAnswer;
                if ("0".equalsIgnoreCase(pref.getString("download_intro", ""))) {
                    edit = SharedPrefrences.setPreferences(context);
                    edit.putString("download_intro", "1");
                    edit.commit();
                    openOverlayDialogdownload();
                } else {
                    // The item's file detail list is serialised to JSON with Gson and passed in
                    // the "download_url" extra. This direct path sends from_result as
                    // "from_result", while the overlay path sends "from_assigned".
                    Gson obj_gson = new Gson();
                    String jsonString = obj_gson.toJson(assignedWorksheetList.get(position).getFileDetail());
                    Intent intent = new Intent(context, WorksheetDownloadActivity.class);
                    intent.putExtra("id", assignedWorksheetList.get(position).getAssignAutoId());
                    intent.putExtra("title", assignedWorksheetList.get(position).getTitle());
                    intent.putExtra("from_result", "from_result");
                    intent.putExtra("download_url", jsonString);
                    context.startActivity(intent);
                }
            }
            break;
        }
    }

    
    /**
     * -1 until the first Upload click; ProceedAfterUpload removes the row at this index once an
     * upload finishes.
     */
    private int uploadPosition = -1;
    private String autoWorksheetAssignId = "";

    /**
     * Shows the non-cancelable UploadHWSheet dialog. Its callback option 1 opens the camera, 2
     * opens CustomGallery_Activity and 3 opens the system image picker. Each option first checks
     * its permission; when the permission is missing it only sends the request, and
     * onRequestPermissionsResult continues from there.
     */
    public void opengallerycameraDialog() {
        UploadHWSheet dialog = new UploadHWSheet(new HwDialogCallbackListener() {
            @Override
            public void proceedtoupload(Boolean value, int option) {
                if (value) {
                    switch (option) {
                        case 1:
                            //onCamera
                            try {
                                if (ActivityCompat.checkSelfPermission(context,
                                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                                } else {
                                    photoHelper.startCamera();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 2:
                            //onGallery

                            if (ActivityCompat.checkSelfPermission(context,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            } else {
                                // CustomGallery_Activity is started with request code 1;
                                // onActivityResult takes its answer only when requestCode is 1 and
                                // resultCode is 5.
                                startActivityForResult(new Intent(context, CustomGallery_Activity.class), CustomGallerySelectId);
                            }
                            break;
                        case 3:
                            //onBrowse
                            if (ActivityCompat.checkSelfPermission(context,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            } else {
                                OpenFilemanger();
                            }
                            break;
                    }
                }
            }
        });
        dialog.setCancelable(false);
        // requireNonNull throws if the fragment has no activity, for example after it has been
        // detached.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Picks a single image from MediaStore's external images with request code GALLARY_REQUEST
     * (2), which the browse branch of onActivityResult handles.
     */
    private void OpenFilemanger() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, GALLARY_REQUEST);
    }

    private PhotoHelperForOCR photoHelper;
    /**
     * The storage permission code and the custom gallery request code are both 1; one arrives in
     * onRequestPermissionsResult and the other in onActivityResult, so they are told apart by the
     * callback rather than by the value.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private final int CustomGallerySelectId = 1;
    private final int CAMERA_REQUEST = 2010;
    /**
     * Rebuilt as a new list in each image branch before UploadWorksheetTask starts;
     * uploadWorksheetImagePostData reads it when it builds the body.
     */
    private ArrayList<String> imagebase64;
    private int GALLARY_REQUEST = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // A storage grant reopens the whole picker dialog instead of resuming the
                        // chosen option, so the student picks gallery or browse again.
                        opengallerycameraDialog();
                    } else {
                        Toast.makeText(context, "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // A camera grant starts the camera directly, because option 1 is the only
                        // path that requests CAMERA_REQUEST.
                        photoHelper.startCamera();
                    } else {
                        Toast.makeText(context, "Camera Permission is Required", Toast.LENGTH_LONG).show();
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
        Log.e("EM  ", "request code-------------------------- " + requestCode);
        // For request code 100 the URI stored by the photo helper is passed to CropImage; the
        // cropped result comes back later under CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled in
        // the last branch.
        if (requestCode == 100) {
            // Camera
            Uri photoUri = photoHelper.getPhotoUri();
            if (resultCode == Activity.RESULT_OK && photoUri != null) {
                CropImage.activity(photoUri).start(requireActivity());
            } else {
                Toast.makeText(context, "Image not fetched", Toast.LENGTH_LONG).show();
            }
        } else {
            if (resultCode == 5 && 1 == requestCode) {
                // Custom Gallery
                if (data != null) {
                    Log.e("Navdeep", "in the desired if case----------------");
                    // The ImageArray extra holds a list written as "[a, b]"; the first and last
                    // characters are cut off and the rest is split on ", ". Example: "[p1, p2]"
                    // becomes "p1, p2" and then ["p1", "p2"].
                    String arr = data.getStringExtra("ImageArray");
                    arr = arr.substring(1, arr.length() - 1);
                    List<String> listStrings = Arrays.asList(arr.split(", "));
                    imagebase64 = new ArrayList<>();
                    String imgStr = "";
                    // Each path is turned into a bitmap and encoded on its own, and a failure is
                    // caught per item so the other images still go through. The upload starts even
                    // if no image could be encoded.
                    if (listStrings != null && listStrings.size() > 0) {
                        for (int i = 0; i < listStrings.size(); i++) {
                            try {
                                imgStr = listStrings.get(i);
                                Bitmap bitmap = UtilCommon.getBitmap(imgStr);
                                if (bitmap != null) {
                                    String iStr64 = getBitMapToBase64String(bitmap);
                                    if (iStr64 != null && !iStr64.isEmpty()) {
                                        imagebase64.add(iStr64);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Connectivity is checked only after encoding, so with no network the
                        // encoded images stay in imagebase64 and only a toast is shown.
                        if(CheckConnection.checkingMyNetworkConncetion(context)) {
                            new UploadWorksheetTask().execute();
                        } else
                            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
                    }
                }

            } else {
                // The browse branch handles a single image URI, which is also stored in the photo
                // helper. It uploads only if MediaStore can decode the URI into a bitmap.
                if (requestCode == GALLARY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {//Browse
                    Uri selectedImageUri = data.getData();
                    photoHelper.setPhotoUri(selectedImageUri);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        String imgStr = getBitMapToBase64String(bitmap);
                        imagebase64 = new ArrayList<>();
                        if (imgStr != null && !imgStr.isEmpty()) {
                            imagebase64.add(imgStr);
                        }
                        if(CheckConnection.checkingMyNetworkConncetion(context)) {
                            new UploadWorksheetTask().execute();
                        } else {
                            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
                    }
                } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {//imageCrop
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == Activity.RESULT_OK) {
                        Uri resultUri = result.getUri();
                        photoHelper.writeImageToFileSystem();
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
                            if (bitmap != null) {
                                String imgStr = getBitMapToBase64String(bitmap);
                                imagebase64 = new ArrayList<>();
                                if (imgStr != null && !imgStr.isEmpty()) {
                                    imagebase64.add(imgStr);
                                }
                                if(CheckConnection.checkingMyNetworkConncetion(context)) {
                                    new UploadWorksheetTask().execute();
                                }else {
                                    Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Problem while fetching image", Toast.LENGTH_LONG).show();
                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        // A crop error is only printed; no message is shown and nothing is
                        // uploaded.
                        Exception error = result.getError();
                        error.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 30 and encodes it as Base64 with NO_WRAP, which
     * puts no line breaks in the string. An OutOfMemoryError while encoding leads to a second
     * compression at quality 50. A null bitmap or another exception returns null.
     */
    private String getBitMapToBase64String(Bitmap b) {

        if (b != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            b.compress(Bitmap.CompressFormat.JPEG, 30, os);
            byte[] bytes = os.toByteArray();
            try {
                System.gc();
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } catch (OutOfMemoryError e) {
                os = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 50, os);
                bytes = os.toByteArray();
                String encodedString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                Log.e("EWN", "Out of memory error catched");
                return encodedString;
            }
        } else {
            return null;
        }
    }

    private int startDateInSeconds;

    /**
     * Never returns null: a null or unparsable response gives an empty list. An exception in the
     * middle of the loop keeps the items already added. Missing string keys become "" through
     * optString.
     */
    private ArrayList<AssignedWorksheetModel> getAssignedWorksheetList(String response) {
        ArrayList<AssignedWorksheetModel> list = new ArrayList<>();
        try {
            if (response != null) {
                JSONObject json = new JSONObject(response);
                if (json.length() > 0) {
                    String currentTime = json.optString("currentTime");
                    // Side effect: stores the server time for ProceedAfterUpload's one-day check,
                    // even when the "assigned" array is empty.
                    SERVER_TIME = currentTime;
                    JSONArray jsonArray = json.optJSONArray("assigned");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AssignedWorksheetModel assignedWorksheetModel = new AssignedWorksheetModel();
                            JSONObject object = jsonArray.optJSONObject(i);
                            String assign_auto_id = object.optString("assign_auto_id");
                            String title = object.optString("title");
                            String assign_date = object.optString("assign_date");
                            String start_date = object.optString("start_date");
                            String end_date = object.optString("end_date");
                            String downloadUrl = object.optString("download_url");
                            String mediaType = object.optString("media_type");

                            // An item without answer_push gets "0".
                            if(object.has("answer_push")) {
                                assignedWorksheetModel.setAnswer_push(object.optString("answer_push"));
                            }else {
                                assignedWorksheetModel.setAnswer_push("0");
                            }

                            // The paper answer list is set only when the key exists. If the value
                            // is not an array, getJSONArray throws, the outer catch stops the
                            // parse, and the list keeps only the earlier items.
                            if(object.has("paper_answer")) {
                                JSONArray jsonArray_pape = object.getJSONArray("paper_answer");
                                ArrayList<PaperAnswer> paperAnswerList = new ArrayList<>();
                                if(jsonArray_pape!=null&&jsonArray_pape.length()>0) {
                                    for (int j = 0; j < jsonArray_pape.length(); j++) {
                                        JSONObject jsonObject = jsonArray_pape.getJSONObject(j);
                                        PaperAnswer answer = new PaperAnswer();
                                        if (jsonObject != null) {
                                            answer.setFile_path(jsonObject.optString("file_path"));
                                            answer.setMediaType(jsonObject.optString("media_type"));
                                            paperAnswerList.add(answer);
                                        }
                                    }
                                }
                                assignedWorksheetModel.setPaperAnswer(paperAnswerList);
                            }

                            // Each file_detail entry becomes a FileDetailWorksheetAssigned with
                            // its download URL and media type, collected into the shared
                            // fileDetails field.
                            if(object.has("file_detail")) {
                                JSONArray fileDetailJsonArray = object.getJSONArray("file_detail");
                                fileDetails = new ArrayList<FileDetailWorksheetAssigned>();
                                if (fileDetailJsonArray != null && fileDetailJsonArray.length() > 0) {
                                    for (int j = 0; j < fileDetailJsonArray.length(); j++) {
                                        JSONObject jsonObject = fileDetailJsonArray.getJSONObject(j);
                                        FileDetailWorksheetAssigned fileDetailObject = new FileDetailWorksheetAssigned();
                                        fileDetailObject.setDownloadUrl(jsonObject.optString("download_url"));
                                        fileDetailObject.setMediaType(jsonObject.optString("media_type"));
                                        fileDetails.add(fileDetailObject);
                                    }
                                }
                            }
                            assignedWorksheetModel.setAssignAutoId(assign_auto_id);
                            assignedWorksheetModel.setTitle(title);
                            assignedWorksheetModel.setAssignDate(assign_date);
                            assignedWorksheetModel.setStartDate(start_date);
                            assignedWorksheetModel.setEndDate(end_date);
                            assignedWorksheetModel.setFileDetail(fileDetails);
                            list.add(assignedWorksheetModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Holds the file list of the item being parsed; getAssignedWorksheetList replaces it for each
     * item that has file_detail and then hands it to that item's model.
     */
    private ArrayList<FileDetailWorksheetAssigned> fileDetails=null;


    /**
     * Fetches the assigned list off the main thread and shows either the list or the empty "oops"
     * view.
     */
    private class DownloadTask extends AsyncTask<String, Void, ArrayList<AssignedWorksheetModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // An earlier loader is hidden before a new one is created, so repeated updateData
            // calls do not stack progress dialogs.
            if (customDialog != null)
                UtilCommon.hideProgressLoader(customDialog);
            customDialog = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected ArrayList<AssignedWorksheetModel> doInBackground(String... param) {
            try {
                String checkSumFromServer;
                // The fields are joined with colons in this fixed order and the whole string is
                // uppercased before it is hashed, so changing the order or any value changes the
                // checksum sent. batchId is posted but is not part of this string.
                String customChecksum = uId + ":" + PPUConstants.student_type + ":" + boardId + ":" +
                        classId + ":worksheet_details:" + worksheetServiceId + ":" +
                        courseFlag + ":" + subjectId + ":" + PPUConstants.COMMON_SALT + ":YOUR_CHECKSUM_KEY";

                checkSumFromServer = WebUtils.getMD5EncryptedString(customChecksum.toUpperCase());
                String postChatHistoryReviewData = smaAssignedWorksheetPostData(checkSumFromServer).toString();
                String strResponse = WebUtils.getPostResponce(postChatHistoryReviewData, PPUConstants.COMMON_BASE_URL);

                // The parsed list is stored in the shared field, which is the list later passed to
                // the adapter and edited by ProceedAfterUpload.
                assignedWorksheetList = getAssignedWorksheetList(strResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the request throws, the field keeps its earlier value, which can be null on the
            // first load or the previous list.
            return assignedWorksheetList;
        }

        @Override
        protected void onPostExecute(ArrayList<AssignedWorksheetModel> list) {
            super.onPostExecute(list);
            UtilCommon.hideProgressLoader(customDialog);
            try {
                // A null or empty list hides the RecyclerView and shows the "oops" layout.
                if (list != null && list.size() > 0) {
                    rl_oops.setVisibility(View.GONE);
                    showChapterList(list);
                } else {
                    rl_oops.setVisibility(View.VISIBLE);
                    mChapterListView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each Base64 image is wrapped in its own object under student_response_image_64 and put in
     * the image_data_base_64 array. is_re_upload is always 0, and the assign id comes from the
     * last Upload click.
     */
    private JSONObject uploadWorksheetImagePostData(String checkSumFromServer) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < imagebase64.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("student_response_image_64", imagebase64.get(i));
                jsonArray.put(object);
            }
            jsonObject.put("assign_auto_id", autoWorksheetAssignId);
            jsonObject.put("student_id", uId);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("is_re_upload", 0);
            jsonObject.put("student_name", studentName);
            jsonObject.put("action", "submit_image_paper");
            jsonObject.put("image_data_base_64", jsonArray);
            jsonObject.put("checksum", checkSumFromServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Posts the encoded images for the saved assign id, then shows the server's message and
     * continues to ProceedAfterUpload.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customDialog = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected String doInBackground(String... strings) {
            String jsonResponse = "";
            try {
                // The upload checksum joins the assign id, user id, student type, action name and
                // salt with colons, uppercases the result and hashes it; the fields differ from
                // the list request's checksum.
                String fullCustomChecksum = autoWorksheetAssignId + ":" + uId + ":" + PPUConstants.student_type + ":" +
                        "submit_image_paper" + ":" + PPUConstants.COMMON_SALT + ":YOUR_CHECKSUM_KEY";
                String checkSumFromServer = WebUtils.getMD5EncryptedString(fullCustomChecksum.toUpperCase());

                String postRegistrationData = uploadWorksheetImagePostData(checkSumFromServer).toString();
                jsonResponse = WebUtils.getPostResponce(postRegistrationData, PPUConstants.COMMON_BASE_URL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns "" when the request fails; new JSONObject("") then throws in onPostExecute,
            // and that is caught, so no message appears and the list is not changed.
            return jsonResponse;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            UtilCommon.hideProgressLoader(customDialog);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                // The server message is shown whatever the status field says; an absent message
                // shows as an empty toast.
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();

                // When the clicked item was flagged for answer push, ProceedAfterUpload runs from
                // the dialog's callback, whatever boolean that callback gets; otherwise it runs
                // straight away.
                if(IsAnswerPushOnsubmission) {
                    AnswerpushDialog answerPushDialog=new AnswerpushDialog();
                    answerPushDialog.ShowOnSubmissionDialog(context, new DialogCallbackListener() {
                        @Override
                        public void proceedtobuy(Boolean value) {
                            ProceedAfterUpload();
                        }
                    });
                }else
                    ProceedAfterUpload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the uploaded row, switches between the list and the empty view, then compares the
     * server time with the worksheet's start date.
     */
    private void ProceedAfterUpload()
    {
        if(assignedWorksheetList!=null && assignedWorksheetList.size()>0) {
            // Removes by index, so it relies on the list not having been reloaded or reordered
            // since the Upload click that set uploadPosition.
            assignedWorksheetList.remove(uploadPosition);
            worksheetAssignedListAdapter.notifyDataSetChanged();
            if(assignedWorksheetList.size()>0) {
                rl_oops.setVisibility(View.GONE);
                mChapterListView.setVisibility(View.VISIBLE);
            } else {
                rl_oops.setVisibility(View.VISIBLE);
                mChapterListView.setVisibility(View.GONE);
            }
        } else {
            rl_oops.setVisibility(View.VISIBLE);
            mChapterListView.setVisibility(View.GONE);
        }
        // More than a day since the worksheet started
        int serverTime = Integer.parseInt(SERVER_TIME);
        int delta = serverTime-startDateInSeconds;
        if(delta>86400) {
            showEvaluationDialog();
        }
    }


    /**
     * subjectId is sent as rack_id and batchId as course_planner_id. A JSONException leaves the
     * fields already put in place.
     */
    private JSONObject smaAssignedWorksheetPostData(String checkSumFromServer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", uId);
            jsonObject.put("student_name", studentName);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("action", "worksheet_details");
            jsonObject.put("service_id", worksheetServiceId);
            jsonObject.put("rack_id", subjectId);
            jsonObject.put("course_planner_id", batchId);
            jsonObject.put("course_flag", courseFlag);
            jsonObject.put("checksum", checkSumFromServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : "+jsonObject);
        return jsonObject;
    }

    /**
     * A new adapter is built on every load with this fragment as its click listener and
     * is_homework for its display mode.
     */
    private void showChapterList(ArrayList<AssignedWorksheetModel> assignedWorksheetList) {
        try {
            worksheetAssignedListAdapter = new WorksheetAssignedListAdapter(context, assignedWorksheetList, this, is_homework);
            mChapterListView.setAdapter(worksheetAssignedListAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows a non-cancelable message dialog that only its OK text can close; the first two lines
     * are rendered through Html.fromHtml so that their <b> parts appear in bold.
     */
    private void showEvaluationDialog() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dialog.getWindow()!=null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hw_evaluation);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        TextView message2 = (TextView) dialog.findViewById(R.id.message2);
        TextView message3 = (TextView) dialog.findViewById(R.id.message3);
        TextView ok = (TextView) dialog.findViewById(R.id.messageOk);

        String msg1 = "<b>"+LanguageConstants.msg2+"</b>";
        String msg2 = "<b>"+LanguageConstants.msg3+"</b> "+LanguageConstants.msg4;

        message.setText(Html.fromHtml(LanguageConstants.msg1 + " " + msg1));
        message2.setText(Html.fromHtml(msg2));
        message3.setText(LanguageConstants.msg5);
        ok.setText(LanguageConstants.msg6);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    private Dialog upload;

    /**
     * Chooses the tablet or phone dialog style, shows the upload intro overlay, and on got-it
     * closes it and opens the picker dialog, so the first upload goes overlay, then picker.
     */
    private void openOverlayDialogupload() {
        try {
            if (Device_info.isTablet(context)) {
                upload=new Dialog(context,R.style.Instruction_Dialog_tab2);
            }
            else {
                upload=new Dialog(context,R.style.Instruction_Dialog);
            }
            upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if(upload.getWindow()!=null)
                upload.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            upload.setCanceledOnTouchOutside(false);
            upload.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.worksheet_overlay, null);
            // getWindow is used here without the null check made above, so this step expects the
            // dialog to have a window.
            upload.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            upload.getWindow().setGravity(Gravity.CENTER);
            upload.setContentView(v);
            TextView gotit=(TextView)upload.findViewById(R.id.tv_gotit);
            ImageView image=(ImageView)upload.findViewById(R.id.iv_image);
            TextView tv_intro=(TextView) upload.findViewById(R.id.tv_intro);
            image.setImageResource(R.drawable.upload_popup_graphics);
            tv_intro.setText(LanguageConstants.upload_overlay);
            gotit.setText(LanguageConstants.gotIt);
            gotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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

    private Dialog download;

    /**
     * Builds the same overlay layout with the download graphic and the homework or worksheet text;
     * got-it closes it and opens WorksheetDownloadActivity for positionDownload with from_result
     * set to "from_assigned".
     */
    private void openOverlayDialogdownload() {
        try {
            if (Device_info.isTablet(context)) {
                download=new Dialog(context,R.style.Instruction_Dialog_tab2);
            }
            else {
                download=new Dialog(context,R.style.Instruction_Dialog);
            }
            download.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if(download.getWindow()!=null)
                download.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            download.setCanceledOnTouchOutside(false);
            download.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.worksheet_overlay, null);
            download.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            download.getWindow().setGravity(Gravity.CENTER);
            download.setContentView(v);
            TextView gotit=(TextView)download.findViewById(R.id.tv_gotit);
            ImageView image=(ImageView)download.findViewById(R.id.iv_image);
            TextView tv_intro=(TextView) download.findViewById(R.id.tv_intro);
            image.setImageResource(R.drawable.download_popup_graphics);
            if("homework".equalsIgnoreCase(category))
                tv_intro.setText(LanguageConstants.download_overlay_homework);
            else
                tv_intro.setText(LanguageConstants.download_overlay);

            gotit.setText(LanguageConstants.gotIt);
            gotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        download.dismiss();
                        Gson obj_gson=new Gson();
                        // The row is read when got-it is tapped, using positionDownload from the
                        // Download click that opened this overlay.
                        String    jsonString= obj_gson.toJson(assignedWorksheetList.get(positionDownload).getFileDetail());
                        Intent intent = new Intent(context, WorksheetDownloadActivity.class);
                        intent.putExtra("id", assignedWorksheetList.get(positionDownload).getAssignAutoId());
                        intent.putExtra("title", assignedWorksheetList.get(positionDownload).getTitle());
                        intent.putExtra("from_result", "from_assigned");
                        intent.putExtra("download_url", jsonString);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            download.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by each Download click; used only by the download overlay's got-it handler.
     */
    private int positionDownload;
}
