/*
 * Lets a student reply to a teacher's homework item. The screen shows the original homework from
 * the intent's parcelable extra: title, teacher name and picture, dates and an expandable HTML
 * body. It pre-fills the recipient and a "Re : " subject and lets the user attach images from a
 * picker or a camera screen. Picked file paths build up in the static attachment_name list, with
 * display names in file_name, and show in a horizontal RecyclerView. Sending checks the subject
 * and message, then GetCompose posts the ids, message, token and paths off the UI thread and
 * returns to HomeworkDetailActivity when the status is "200".
 */
package com.Mivinex.neetaiimspreparation.homework.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.adapter.AttachmentListAdapter;
import com.Mivinex.neetaiimspreparation.homework.models.TeacherHomeworkDetail;
import com.Mivinex.neetaiimspreparation.utility.BaseActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.ExpandableTextView;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.TimeAgo;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ReplyActivity extends BaseActivity {

    private ImageView mBackButton, mAttachmentIcon, mSendMailIcon;
    private String ToTypes = "", homeworkId = "", toid, mEmUserId, mToken;
    private EditText edt_to, edtEmailMessagebody, etd_reply_Subject;
    /**
     * Static, so it outlives this instance; it is cleared in initializeViews, gets one entry per
     * resolved picked file, and its size decides whether onActivityResult rebuilds the attachment
     * list.
     */
    public static ArrayList<String> file_name = new ArrayList<>();
    private JSONObject jobj;
    private TextView tviTimeAgo, txt_title_homework;
    private Dialog mBottomSheetDialog;
    /**
     * Request codes that let onActivityResult tell picker results from camera-screen results; the
     * camera permission request uses its own code, 556.
     */
    private int PICKFILE_REQUEST_CODE = 100, CAMERA_REQUEST_CODE = 101;
    private static final String TAG = "ReplyActivity";
    public static RecyclerView recycler_sender;
    /**
     * Full paths of attached files, recreated empty in initializeViews; the same list feeds
     * AttachmentListAdapter and is sent as the attachments by WebUtils.postHomeworkReply.
     */
    public static ArrayList<String> attachment_name;
    private ImageView profile_teacher;
    private TextView old_txt_From_teacherName, old_txt_to_name;
    private TextView old_tvi_assignememt_date, old_tvi_submission_date;
    private RelativeLayout oldData_Frame;
    /**
     * Read throughout initializeViews and GetCompose without further lookup, so the launching
     * intent must carry the HOMEWORK extra.
     */
    private TeacherHomeworkDetail homeworkData;

    private ExpandableTextView txtsummary_body1;
    private TextView expand_txt;
    private SharedPreferences sharedPreferences;
    /**
     * Public static copies of the homework id and subject name, overwritten on each send inside
     * doInBackground.
     */
    public static String homeworkIds = "", homeworkSubjectName = "";

    /**
     * Loader dialog created in GetCompose.onPreExecute and closed in onPostExecute.
     */
    Dialog progress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up before setContentView, so it applies to the window before any content is drawn.
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_reply);
        sharedPreferences = SharedPrefrences.getPreferences(ReplyActivity.this);
        // User id and auth token are read once here with "" as the fallback; GetCompose sends
        // these same values with every reply.
        mEmUserId = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_ID, "");
        mToken = sharedPreferences.getString("auth_access_token", "");
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);

        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            homeworkData = intent.getParcelable(PPUConstants.HOMEWORK);
            homeworkId = intent.getString(PPUConstants.HOMEWORK_ID);
        }
        // initializeViews must run before setToolbar, because the send listener set there reads
        // the subject and message fields assigned in initializeViews.
        initializeViews();
        setToolbar();
    }

    private void initializeViews() {
        mBackButton = findViewById(R.id.back_img_btn);
        txt_title_homework = findViewById(R.id.txt_title_homework);
        txt_title_homework.setText(homeworkData.getTitle());
        // Both attachment lists are reset for each new screen; file_name is static and would
        // otherwise still hold names from an earlier reply.
        attachment_name = new ArrayList<>();
        file_name.clear();
        recycler_sender = findViewById(R.id.recycler_sender);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_sender.setLayoutManager(layoutManager);
        edtEmailMessagebody = findViewById(R.id.edtEmailMessagebody);
        old_txt_From_teacherName = findViewById(R.id.old_txt_From_teacherName);
        oldData_Frame = findViewById(R.id.oldData_Frame);
        old_tvi_assignememt_date = findViewById(R.id.old_tvi_assignememt_date1);
        old_tvi_submission_date = findViewById(R.id.old_tvi_submission_date1);
        old_txt_to_name = findViewById(R.id.old_txt_to_name1);
        profile_teacher = findViewById(R.id.profile_teacher1);
        txtsummary_body1 = findViewById(R.id.txtsummary_body1);
        tviTimeAgo = findViewById(R.id.tviTimeAgo);
        edt_to = findViewById(R.id.edt_to);
        etd_reply_Subject = findViewById(R.id.etd_reply_Subject);
        expand_txt = findViewById(R.id.expand_txt);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard at start, so the recipient field does not open it even though it
        // is pre-filled.
        inputManager.hideSoftInputFromWindow(edt_to.getWindowToken(), 0);
        txtsummary_body1.setMovementMethod(new ScrollingMovementMethod());
        txtsummary_body1.setAnimationDuration(1000L);
        // Toggles the body between collapsed and expanded, swapping the arrow icon and the "view
        // more"/"view less" label to match the new state.
        expand_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtsummary_body1.isExpanded()) {
                    txtsummary_body1.collapse();
                    expand_txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    expand_txt.setText(LanguageConstants.view_more);

                } else {
                    txtsummary_body1.expand();
                    expand_txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    expand_txt.setText(LanguageConstants.view_less);
                }
            }
        });
        edt_to.setText(homeworkData.getTeacherName());
        // The subject is the homework title with a fixed prefix, so a title "Chapter 3" gives "Re
        // : Chapter 3"; the user can still edit it.
        etd_reply_Subject.setText("Re : " + homeworkData.getTitle());
        old_tvi_assignememt_date.setText(LanguageConstants.assign_date + Utils.formatDate(homeworkData.getCreationDate()));
        // The submission line is filled only when a target date exists; otherwise it keeps its
        // layout text.
        if (homeworkData.getTargetDate() != null) {
            old_tvi_submission_date.setText(LanguageConstants.submission_date + Utils.formatDate(homeworkData.getTargetDate()));
        }
        if (homeworkData.getContent() != null) {
            txtsummary_body1.setText(Html.fromHtml(homeworkData.getContent()));

            // Length is measured after the HTML is rendered, so tags do not count; a 120-character
            // body shows the toggle, an 80-character one hides it.
            if (txtsummary_body1.getText().length() > 100) {
                expand_txt.setVisibility(View.VISIBLE);
            } else {
                expand_txt.setVisibility(View.GONE);
            }
        }
        if (homeworkData.getCreationDate() != null) {
            tviTimeAgo.setText(getTimeAgoDate(homeworkData.getCreationDate()));
        }
        old_txt_From_teacherName.setText(homeworkData.getTeacherName());
        old_txt_to_name.setText(LanguageConstants.to_me);
        try {
            // Any exception while loading the teacher picture is caught, so setup goes on without
            // it; Picasso shows the dummy user image while loading and on error.
            if (!homeworkData.getTeacherImage().equals("") && homeworkData.getTeacherImage() != null) {
                Picasso.with(ReplyActivity.this)
                        .load(homeworkData.getTeacherImage())
                        .placeholder(R.drawable.dummyuser)
                        .error(R.drawable.dummyuser)
                        .into(profile_teacher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The original-homework panel is made visible and slides in from the right each time the
        // screen is built.
        animateView(oldData_Frame);
    }

    // Older than an hour: shows the HH:mm part of the date; otherwise a relative "time ago" text.
    private String getTimeAgoDate(String creationDate) {
        @SuppressLint("SimpleDateFormat")
        String createDate = "";
        try {
            // Expects "yyyy-MM-dd HH:mm:ss"; if parsing fails the ParseException is caught and the
            // method returns "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(creationDate);

            // Despite its name this holds the creation time in epoch milliseconds; the difference
            // is only worked out on the next line.
            long timeDifference = date.getTime();
            // 3600000 ms is one hour.
            if (System.currentTimeMillis() - timeDifference > 3600000L) {
                // Takes the text after the first space and keeps five characters, so a time part
                // "14:05:33" gives "14:05".
                createDate = creationDate.split(" ")[1].substring(0, 5);
            } else {
                createDate = new TimeAgo().getTimeAgo(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createDate;
    }

    private void setToolbar() {
        try {
            mAttachmentIcon = findViewById(R.id.attachment);
            mSendMailIcon = findViewById(R.id.send_mail);
            // Each icon is set up only if the layout contains it.
            if (mAttachmentIcon != null) {
                mAttachmentIcon.setVisibility(View.VISIBLE);
                mAttachmentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The return value of the permission check is not used; the attachment
                        // sheet opens either way.
                        FilePermission.checkPermission(ReplyActivity.this);
                        selectImage();
                    }
                });
            }

            if (mSendMailIcon != null) {
                mSendMailIcon.setVisibility(View.VISIBLE);
                mSendMailIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Subject is checked before message, so only one prompt shows at a time;
                        // the check uses the untrimmed text, while GetCompose trims the message
                        // before sending.
                        if (etd_reply_Subject.getText().toString().length() <= 0) {
                            Custom_Toast.sucess_pop_up(ReplyActivity.this, LanguageConstants.please_enter_subject, 4, 0);
                        } else if (edtEmailMessagebody.getText().toString().length() <= 0) {
                            Custom_Toast.sucess_pop_up(ReplyActivity.this, LanguageConstants.please_enter_message, 4, 0);
                        } else {
                            new GetCompose().execute();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectImage() {
        try {
            // Tablets and phones get different dialog styles for the same attachment sheet layout.
            if (Device_info.isTablet(this)) {
                mBottomSheetDialog = new Dialog(this, R.style.Instruction_Dialog_tab);
            } else {
                mBottomSheetDialog = new Dialog(this, R.style.Instruction_Dialog);
            }

            if (mBottomSheetDialog.getWindow() != null) {
                mBottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.attachment_bottom_dialog, null);
            mBottomSheetDialog.setContentView(view);
            LinearLayout layoutgallary, layoutCamera;
            TextView file_manager, txt_camera, attach_a_file;
            layoutgallary = view.findViewById(R.id.layoutgallary);
            layoutCamera = view.findViewById(R.id.layoutCamera);
            file_manager = view.findViewById(R.id.file_manager);
            txt_camera = view.findViewById(R.id.txt_camera);
            attach_a_file = view.findViewById(R.id.attach_a_file);
            attach_a_file.setText(LanguageConstants.attach_a_file);
            txt_camera.setText(LanguageConstants.camera);
            file_manager.setText(LanguageConstants.file_manager);


            try {
                layoutgallary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent getAttachmentsIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            getAttachmentsIntent.setType("image/*");
                            startActivityForResult(getAttachmentsIntent, PICKFILE_REQUEST_CODE);

                            mBottomSheetDialog.dismiss();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                layoutCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With camera permission the camera screen opens at once; without it
                            // only the request is made, and onRequestPermissionsResult opens the
                            // camera once access is granted.
                            if (checkPermission()) {
                                Intent intent = new Intent(ReplyActivity.this, CameraHomeworkActivity.class);

                                startActivityForResult(intent, CAMERA_REQUEST_CODE);
                                mBottomSheetDialog.dismiss();
                            } else {
                                requestPermission();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The cast assumes the sheet's parent uses CoordinatorLayout params; if it does
                // not, the exception is caught and the background line below is skipped.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();

                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

                ((View) view.getParent()).setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown last, after both click handlers are attached.
            mBottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Request code 556 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 556);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 556) {
            // On grant the camera screen opens straight away and the sheet is dismissed; any
            // exception there is swallowed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), LanguageConstants.permission_granted, Toast.LENGTH_SHORT).show();
                try {
                    Intent intent = new Intent(ReplyActivity.this, CameraHomeworkActivity.class);
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    mBottomSheetDialog.dismiss();
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(getApplicationContext(), LanguageConstants.permission_denied, Toast.LENGTH_SHORT).show();
                // On denial, API 23 and above shows an explanation dialog whose OK button asks for
                // the permission again; Cancel just closes it.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel(LanguageConstants.you_need_to_allow_access_permission,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            requestPermission();
                                        }
                                    }
                                });
                        return;
                    }
                }
            }
        }
    }

    /**
     * The negative button has no listener, so Cancel only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(ReplyActivity.this).setMessage(message)
                .setPositiveButton(LanguageConstants.ok, okListener)
                .setNegativeButton(LanguageConstants.cancel, null).create().show();
    }

    /**
     * Sends the reply off the UI thread. Views are read and the loader is shown in onPreExecute,
     * the network call runs in doInBackground, and the result is handled back on the UI thread.
     */
    private class GetCompose extends AsyncTask<Void, Void, JSONObject> {
        String[] data = {};
        String message = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the request starts, so the user cannot send twice
            // while it is running.
            progress = UtilCommon.showProgressLoader(ReplyActivity.this);
            try {
                toid = homeworkData.getUserId();
                ToTypes = "teacher";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The message is read and trimmed here on the UI thread, because doInBackground must
            // not touch views.
            message = edtEmailMessagebody.getText().toString().trim();
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            try {
                String url = PPUConstants.STUDENT_REPLY;
                homeworkIds = homeworkId;
                homeworkSubjectName = homeworkData.getSubjectName();
                // The order is positional for postHomeworkReply: homework id, user id, message,
                // then token.
                data = new String[]{homeworkId, mEmUserId, message, mToken};
                // The result goes into the outer jobj field; if the call throws, jobj keeps
                // whatever it held before, null on the first send.
                jobj = WebUtils.postHomeworkReply(url, attachment_name, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jobj;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // The loader is hidden first, so it closes whatever the outcome.
            UtilCommon.hideProgressLoader(progress);
            try {
                if (jobj != null) {
                    // Status is compared as the string "200"; any other status, or a JSON error,
                    // leaves the screen open with no message.
                    if (jobj.getString("status").equals("200")) {
                        Toast.makeText(ReplyActivity.this, jobj.getString("message"), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ReplyActivity.this, HomeworkDetailActivity.class);
                        // CLEAR_TOP removes the activities above an existing
                        // HomeworkDetailActivity in the back stack, and finish() closes this
                        // screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results count only with RESULT_OK; camera results are handled below whatever
        // their result code.
        if (requestCode == PICKFILE_REQUEST_CODE && resultCode == RESULT_OK) {
            System.out.print("===" + requestCode + "====" + resultCode + "====" + data.getData() + "==" + data.getData().getPath());
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // For a document URI the id looks like "image:42"; the part after the
                        // colon is the MediaStore _id, used to look up the file path in the _data
                        // column.
                        if (DocumentsContract.isDocumentUri(this, uri)) {
                            String docId = DocumentsContract.getDocumentId(uri);
                            String[] split = docId.split(":");
                            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            String path = "";

                            String selection = "_id=?";
                            String[] selectionArgs = new String[]{split[1]};
                            String column = "_data";
                            String[] projection = {
                                    column
                            };
                            // The query selects one column, so the column index is looked up once
                            // and read from the first row only.
                            Cursor cursor = getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
                            int column_index = cursor.getColumnIndex(column);
                            if (cursor.moveToFirst()) {
                                path = cursor.getString(column_index);
                            }
                            cursor.close();

                            // A path is recorded only when one was found; the list of display
                            // names gets the bare file name, such as "a.jpg" from "/x/a.jpg".
                            if (path != null) {
                                attachment_name.add(path);
                                File file = new File(path);
                                String fileName = file.getName();
                                file_name.add(fileName);
                            }
                        } else {
                            // Non-document URIs are resolved through getImagePath.
                            String path = getImagePath(uri);
                            if (path != null) {
                                attachment_name.add(path);
                                File file = new File(path);
                                String fileName = file.getName();
                                file_name.add(fileName);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter is rebuilt over the whole attachment_name list, so earlier picks stay
            // visible next to the new one.
            if (file_name.size() > 0) {
                AttachmentListAdapter adapter = new AttachmentListAdapter(ReplyActivity.this, attachment_name);
                recycler_sender.setAdapter(adapter);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // This branch adds nothing itself; it only redraws the list from the shared static
            // lists when file_name holds any entries.
            if (file_name.size() > 0) {
                AttachmentListAdapter adapter = new AttachmentListAdapter(ReplyActivity.this, attachment_name);
                recycler_sender.setAdapter(adapter);
            }
        }
    }

    /**
     * Uses two lookups: the first column of the URI's own row gives an id, cut after its last
     * colon, and the MediaStore images table is then searched by that _id for its DATA path.
     * "image:57" becomes "57", and text with no colon stays whole because lastIndexOf returns -1.
     */
    public String getImagePath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();
        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();

        return path;
    }

    private void animateView(View view) {
        view.setVisibility(View.VISIBLE);
        // Uses the slide_in_right resource, so the view enters from the right edge.
        view.startAnimation(AnimationUtils.loadAnimation(ReplyActivity.this, R.anim.slide_in_right));
    }
}
