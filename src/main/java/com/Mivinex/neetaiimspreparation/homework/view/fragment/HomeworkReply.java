/*
 * Shows a homework assignment and lets the student write a reply to it, attach images and post the
 * reply in the background. onAttach binds the host activity as the HomeworkSubmissionInterface
 * callback, and onCreate reads the homework parcel, homework id, stored user id and token.
 * onCreateView fills the original-message views and wires two icons that live in the host
 * activity's toolbar. The attachment icon opens a gallery-or-camera sheet, and onActivityResult
 * turns the picked image into a file path stored in the static attachment_name and file_name
 * lists. The send icon checks the subject and message, then runs GetCompose, which posts the reply
 * and, on status "200", notifies the host.
 */
package com.Mivinex.neetaiimspreparation.homework.view.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.adapter.AttachmentListAdapter;
import com.Mivinex.neetaiimspreparation.homework.models.TeacherHomeworkDetail;
import com.Mivinex.neetaiimspreparation.homework.view.activity.CameraHomeworkActivity;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkDetailActivity;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.Mivinex.neetaiimspreparation.utility.TimeAgo;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class HomeworkReply extends Fragment {
    private RecyclerView recycler_sender;
    /**
     * Full file paths of the chosen attachments, later passed to the upload and to the attachment
     * adapter. It is static, and initializeViews replaces it with a fresh empty list each time the
     * view is built.
     */
    public static ArrayList<String> attachment_name;
    /**
     * Display names that run parallel to attachment_name when this fragment adds a file.
     * initializeViews clears it in place rather than replacing it, and a non-zero size is what
     * makes onActivityResult rebuild the attachment strip.
     */
    public static ArrayList<String> file_name = new ArrayList<>();
    private String mEmUserId, mToken, toid;
    private HomeworkSubmissionInterface homeworkSubmissionInterface;
    /**
     * The two request codes tell onActivityResult whether a result came from the gallery picker or
     * from the camera activity.
     */
    private int PICKFILE_REQUEST_CODE = 100;
    private int CAMERA_REQUEST_CODE = 101;
    private View view;
    private RelativeLayout oldData_Frame;
    private String ToTypes = "", homeworkId = "";
    private SharedPreferences sharedPreferences;
    private TeacherHomeworkDetail homeworkData;
    private ImageView profile_teacher;
    private TextView txt_title_homework, old_tvi_assignememt_date, old_tvi_submission_date, old_txt_to_name, tviTimeAgo, old_txt_From_teacherName, txtsummary_body1;
    private EditText etd_reply_Subject, edt_to, edtEmailMessagebody;
    private JSONObject jobj;
    private NestedScrollView ScrollView;
    private ImageView mAttachmentIcon, mSendMailIcon;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement HomeworkSubmissionInterface. Otherwise the cast
            // fails and a ClassCastException carrying the context's string is thrown at attach
            // time.
            homeworkSubmissionInterface = (HomeworkSubmissionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must carry the homework parcel, because initializeViews and GetCompose
            // use homeworkData without checking it for null.
            homeworkData = bundle.getParcelable(PPUConstants.HOMEWORK);
            homeworkId = bundle.getString(PPUConstants.HOMEWORK_ID);
        }

        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        mEmUserId = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_ID, "");
        // The token is read under a literal key, and the empty string is the default. It is passed
        // unchanged as the last item of the upload data.
        mToken = sharedPreferences.getString("auth_access_token", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field because initializeViews looks up every child view
        // through it.
        view = inflater.inflate(R.layout.homework_reply, container, false);
        initializeViews();
        setToolbar();
        return view;
    }

    private void initializeViews() {
        txt_title_homework = (TextView) view.findViewById(R.id.txt_title_homework);
        txt_title_homework.setText(homeworkData.getTitle());
        // Each new reply screen starts with no attachments, since both lists are emptied before
        // any picker result arrives.
        attachment_name = new ArrayList<String>();
        file_name.clear();
        recycler_sender = (RecyclerView) view.findViewById(R.id.recycler_sender);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A horizontal layout shows the attachments as a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_sender.setLayoutManager(layoutManager);
        edtEmailMessagebody = (EditText) view.findViewById(R.id.edtEmailMessagebody);
        old_txt_From_teacherName = (TextView) view.findViewById(R.id.old_txt_From_teacherName);
        ScrollView = (NestedScrollView) view.findViewById(R.id.ScrollView);
        oldData_Frame = (RelativeLayout) view.findViewById(R.id.oldData_Frame);
        old_tvi_assignememt_date = (TextView) view.findViewById(R.id.old_tvi_assignememt_date1);
        old_tvi_submission_date = (TextView) view.findViewById(R.id.old_tvi_submission_date1);
        old_txt_to_name = (TextView) view.findViewById(R.id.old_txt_to_name1);
        profile_teacher = (ImageView) view.findViewById(R.id.profile_teacher1);
        txtsummary_body1 = (TextView) view.findViewById(R.id.txtsummary_body1);
        tviTimeAgo = (TextView) view.findViewById(R.id.tviTimeAgo);
        edt_to = (EditText) view.findViewById(R.id.edt_to);
        etd_reply_Subject = (EditText) view.findViewById(R.id.etd_reply_Subject);

        edtEmailMessagebody.setHint(LanguageConstants.type_your_text);
        edt_to.setText(homeworkData.getTeacherName());
        // The subject is prefilled with the reply prefix plus the homework title. The send check
        // therefore passes unless the user clears the subject.
        etd_reply_Subject.setText(LanguageConstants.re + homeworkData.getTitle());
        old_tvi_assignememt_date.setText(Utils.formatDate(homeworkData.getCreationDate()));
        // The target date and the content are optional, so their views are left at their layout
        // defaults when they are null.
        if (homeworkData.getTargetDate() != null) {
            old_tvi_submission_date.setText(Utils.formatDate(homeworkData.getTargetDate()));
        }
        if (homeworkData.getContent() != null) {
            txtsummary_body1.setText(Html.fromHtml(homeworkData.getContent()));
        }
        if (homeworkData.getCreationDate() != null) {
            // The creation date is shown as a relative time or as a clock time; see
            // getTimeAgoDate.
            tviTimeAgo.setText(getTimeAgoDate(homeworkData.getCreationDate()));
        }
        old_txt_From_teacherName.setText(homeworkData.getTeacherName());
        old_txt_to_name.setText(LanguageConstants.to_me);
        try {
            // Any exception from loading the teacher photo is caught and logged, so the rest of
            // the view setup and the slide-in animation still run.
            if (!homeworkData.getTeacherImage().equals("") && homeworkData.getTeacherImage() != null) {
                Picasso.with(getActivity())
                        .load(homeworkData.getTeacherImage())
                        .placeholder(R.drawable.dummyuser)
                        .error(R.drawable.dummyuser)
                        .into(profile_teacher);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        animateView(oldData_Frame);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp. If it is more than an hour old, the result is just
     * its HH:mm part; otherwise the TimeAgo text is used. A string that does not parse yields an
     * empty result.
     */
    private String getTimeAgoDate(String dates) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeInHours = "";
        try {
            Date date = simpleDateFormat.parse(dates);
            long timeInMilliseconds = date.getTime();
            long diff = System.currentTimeMillis() - timeInMilliseconds;
            // 60 * 60 * 1000 = 3,600,000 ms, which is one hour. A timestamp in the future gives a
            // negative diff and so takes the TimeAgo branch.
            if (diff > 60 * 60 * 1000) {
                // Splitting on the space takes the time part, and the first five characters keep
                // hours and minutes. For example, a time part of "14:35:20" gives "14:35".
                timeInHours = dates.split(" ")[1].substring(0, 5);
            } else {
                timeInHours = new TimeAgo().getTimeAgo(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInHours;
    }


    private void setToolbar() {
        try {
            // Both icons belong to the host's toolbar, so they are reached through a cast to
            // HomeworkDetailActivity. If the host is another activity, the cast throws, the catch
            // below logs it, and the icons stay unwired.
            mAttachmentIcon = ((HomeworkDetailActivity) getActivity()).findViewById(R.id.attachment);
            mSendMailIcon = ((HomeworkDetailActivity) getActivity()).findViewById(R.id.send_mail);
            if (mAttachmentIcon != null) {
                mAttachmentIcon.setVisibility(View.VISIBLE);
                mAttachmentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The permission check runs first, and the picker sheet then opens within
                        // the same click.
                        FilePermission.checkPermission(getActivity());
                        selectImage();
                    }
                });
            }
            if (mSendMailIcon != null) {
                mSendMailIcon.setVisibility(View.VISIBLE);
                mSendMailIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The subject is checked before the message, and each is tested on its
                        // untrimmed length, so text made only of spaces passes here. GetCompose
                        // starts only when both fields are non-empty.
                        if (etd_reply_Subject.getText().toString().length() <= 0) {
                            Toast.makeText(getActivity(), LanguageConstants.please_enter_subject, Toast.LENGTH_SHORT).show();
                        } else if (edtEmailMessagebody.getText().toString().length() <= 0) {
                            Toast.makeText(getActivity(), LanguageConstants.please_enter_message, Toast.LENGTH_SHORT).show();
                        } else {
                            // A new task is created on every click, because an AsyncTask instance
                            // can be executed only once.
                            new GetCompose().execute();
                        }
                    }
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Builds a bottom sheet with two choices, gallery or camera. Each choice launches an activity
     * for result and then dismisses the sheet.
     */
    private void selectImage() {
        try {
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
            View sheetView = getActivity().getLayoutInflater().inflate(R.layout.attachment_bottom_dialog, null);
            LinearLayout mGalleryLayout = sheetView.findViewById(R.id.layoutgallary);
            LinearLayout mCameraLayout = sheetView.findViewById(R.id.layoutCamera);
            try {
                mGalleryLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            Intent getContentIntent = new Intent(android.content.Intent.ACTION_GET_CONTENT);
                            // Only images are offered, which fits onActivityResult resolving the
                            // result through the MediaStore images table.
                            getContentIntent.setType("image/*");
                            // Calling startActivityForResult on the fragment sends the result back
                            // to this fragment's onActivityResult together with
                            // PICKFILE_REQUEST_CODE.
                            startActivityForResult(getContentIntent, PICKFILE_REQUEST_CODE);
                            mBottomSheetDialog.dismiss();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                mCameraLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // The camera screen is a separate activity, and its result goes to the
                            // CAMERA_REQUEST_CODE branch below.
                            Intent getContentIntent = new Intent(getActivity(), CameraHomeworkActivity.class);
                            startActivityForResult(getContentIntent, CAMERA_REQUEST_CODE);
                            mBottomSheetDialog.dismiss();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The target API of 19 matches the DocumentsContract calls used in the gallery branch.
     */
    @TargetApi(19)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICKFILE_REQUEST_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                System.out.print("===" + requestCode + "====" + resultCode + "====" + data.getData() + "==" + data.getData().getPath());
                if (data != null) {
                    try {
                        Uri contentUri = data.getData();
                        if (contentUri != null) {
                            // A document id takes the form "type:number", and the part after the
                            // colon is looked up as the image _ID to read its DATA path. For
                            // example, "image:42" gives the id "42".
                            if (DocumentsContract.isDocumentUri(getActivity(), contentUri)) {
                                String wholeID = DocumentsContract.getDocumentId(contentUri);
                                // Split at colon, use second item in the array
                                String id = wholeID.split(":")[1];
                                String[] column = {MediaStore.Images.Media.DATA};
                                // where id is equal to
                                String sel = MediaStore.Images.Media._ID + "=?";
                                Cursor cursor = getActivity().getContentResolver().
                                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                column, sel, new String[]{id}, null);
                                String filePath = "";
                                int columnIndex = cursor.getColumnIndex(column[0]);
                                if (cursor.moveToFirst()) {
                                    filePath = cursor.getString(columnIndex);
                                }
                                cursor.close();
                                // A non-null path is added to attachment_name and its last path
                                // segment to file_name, so the two lists stay aligned.
                                if (filePath != null) {
                                    attachment_name.add(filePath);
                                    File file = new File(filePath);
                                    file_name.add(file.getName());
                                }
                            } else {
                                // A content URI that is not a document URI is resolved through the
                                // two-query lookup in getImagePath.
                                String filePath = getImagePath(contentUri);
                                if (filePath != null) {
                                    attachment_name.add(filePath);
                                    File file = new File(filePath);
                                    file_name.add(file.getName());
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                Log.d("attachment_name", attachment_name.toString());
                // The adapter is rebuilt around the full path list, not the name list, every time
                // at least one name is held.
                if (file_name.size() > 0) {
                    AttachmentListAdapter attachmentListAdapter = new AttachmentListAdapter(getActivity(), attachment_name);
                    recycler_sender.setAdapter(attachmentListAdapter);
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // The camera branch ignores resultCode and data. It only redraws the strip from
            // whatever the static lists hold at that moment.
            Log.d("attachment_name", attachment_name.toString());
            if (file_name.size() > 0) {
                AttachmentListAdapter attachmentListAdapter = new AttachmentListAdapter(getActivity(), attachment_name);
                recycler_sender.setAdapter(attachmentListAdapter);
            }
        }
    }


    /**
     * Uses two queries. The first reads column 0 of the given URI's row and keeps the text after
     * its last colon; with no colon, lastIndexOf gives -1, so the whole string is kept. The second
     * query finds that value as _ID in external images and returns its DATA column.
     */
    public String getImagePath(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();
        cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();

        return path;
    }


    /**
     * onPreExecute runs on the UI thread: it shows the loader and captures the message text.
     * doInBackground posts the reply with the attachment paths, and onPostExecute hides the loader
     * and reports the result.
     */
    private class GetCompose extends AsyncTask<Void, Void, JSONObject> {
        String[] data = {};
        String message = "";
        Dialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = UtilCommon.showProgressLoader(getActivity());
            try {
                toid = homeworkData.getUserId();
                ToTypes = "teacher";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The message is read here on the UI thread, because doInBackground runs on a worker
            // thread and must not touch the views.
            message = edtEmailMessagebody.getText().toString().trim();
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            try {
                String urls = PPUConstants.STUDENT_REPLY;
                // The data array is positional: homework id, user id, message, then token.
                // postHomeworkReply receives it in this order, so reordering it changes what is
                // sent.
                data = new String[]{homeworkId,
                        mEmUserId,
                        message,
                        mToken};
                // The response is stored in the jobj field, and that field is what gets returned.
                // After an exception, the value left by an earlier send, or null on the first
                // send, is passed on.
                jobj = WebUtils.postHomeworkReply(urls, attachment_name, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jobj;
        }

        @Override
        protected void onPostExecute(JSONObject jobj) {
            super.onPostExecute(jobj);
            UtilCommon.hideProgressLoader(pDialog);
            try {
                // Success is only a non-null response whose status string equals "200". Any other
                // outcome only hides the loader.
                if (jobj != null && jobj.getString("status").equals("200")) {
                    Toast.makeText(getActivity(), jobj.getString("message"), Toast.LENGTH_SHORT).show();
                    // The host learns of the submission through the callback bound in onAttach.
                    homeworkSubmissionInterface.onSuccessfullySubmittedHomework();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The view is made visible before the slide-in-from-right animation starts, so the animation
     * is seen.
     */
    private void animateView(View viewes) {
        viewes.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        viewes.startAnimation(animation);
    }


    /**
     * This is the host activity's completion callback. onAttach requires the host to implement it,
     * and GetCompose calls it once a reply is accepted.
     */
    public interface HomeworkSubmissionInterface {
        void onSuccessfullySubmittedHomework();
    }
}
