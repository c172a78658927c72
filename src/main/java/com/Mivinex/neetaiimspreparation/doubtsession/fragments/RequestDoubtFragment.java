/*
 * Lets the user type one doubt, optionally attach a single photo from the camera or gallery, and
 * submit both to the server. Arguments read in onActivityCreated fix the request type and the ids
 * that travel with the request. The shared click listener routes submit, attach and clear taps.
 * Attaching opens a chooser dialog that checks runtime permissions before starting the camera or
 * gallery activity, and onActivityResult stores the returned bitmap in send_crop_image. On submit
 * that bitmap is PNG-compressed and Base64-encoded, packed with the comment into a Bundle and
 * handed to SumitRequest, whose success callback shows either a dialog that finishes the activity
 * or a toast.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.SumitRequest;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The fragment is its own TextWatcher on the comment box, so typing decides whether the submit
 * button is enabled.
 */
public class RequestDoubtFragment extends Fragment implements TextWatcher {

    private LinearLayout uploadDataLayout;
    private ImageView uploadImageView, deleteUploadedImage;
    private TextView uploadedImageName;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    private int CAMERA_REQUEST = 101, GALLARY_REQUEST = 201;
    /**
     * Codes passed to permission requests and matched in onRequestPermissionsResult.
     */
    public final int CAMERA_PERMISSION_REQUEST_CODE = 501;
    public final int GALLERY_PERMISSION_REQUEST_CODE = 502;
    private Activity activity;
    private Context context;
    private Button submitButton;
    private EditText et_comment;
    /**
     * dialog is the image chooser. open_image_dialog points at the same chooser once the camera
     * button is tapped, so permission handlers can dismiss it later.
     */
    private Dialog dialog, open_image_dialog;
    /**
     * The captured or picked bitmap waiting to be sent; null means no attachment, and submit
     * resets it to null after encoding.
     */
    Bitmap send_crop_image;
    private TextView header_text;
    private TextView image_upload_desc;
    /**
     * Filled from the arguments; requestType decides which of these ids go into the submit bundle.
     */
    private String containerId,subjectId, chapterId, topicId, facultyId, requestType;

    /**
     * Arguments given here are read back in onActivityCreated under keys such as "subject_id" and
     * "request_type".
     */
    public static RequestDoubtFragment newInstance(Bundle bundle) {
        RequestDoubtFragment fragment = new RequestDoubtFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_doubt, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();

        if (context == null)
            context = getContext();

        if(activity == null)
            activity = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            containerId = bundle.getString("contaner_id");
            subjectId = bundle.getString("subject_id");
            chapterId = bundle.getString("chapter_id");
            topicId = bundle.getString("topic_id");
            facultyId = bundle.getString("faculty_id");
            requestType = bundle.getString("request_type");
        }

        // A missing request type falls back to "02", which takes the subject-only branch when
        // submitting.
        if (requestType == null) {
            requestType = "02";
        }

        et_comment = view.findViewById(R.id.et_comment);
        image_upload_desc = view.findViewById(R.id.image_upload_desc);
        image_upload_desc.setText(LanguageConstants.file_extension);
        header_text = view.findViewById(R.id.header_text);
        header_text.setText(LanguageConstants.please_ask_only_one_doubt_at_a_time);
        uploadDataLayout = view.findViewById(R.id.upload_image_layout);
        submitButton = view.findViewById(R.id.submit_button);
        submitButton.setText(LanguageConstants.submit);
        uploadImageView = view.findViewById(R.id.upload_image);
        deleteUploadedImage = view.findViewById(R.id.clear_uploaded_image);
        uploadedImageName = view.findViewById(R.id.uploaded_image_name);
        deleteUploadedImage.setVisibility(View.GONE);
        uploadDataLayout.setOnClickListener(onClickListener);
        deleteUploadedImage.setOnClickListener(onClickListener);
        submitButton.setOnClickListener(onClickListener);
        et_comment.setHint(LanguageConstants.enter_your_comment);

        uploadedImageName.setText(LanguageConstants.upload_file);

        // The watcher is attached before buttonState(false), so submit starts disabled until text
        // is typed or an image is attached.
        et_comment.addTextChangedListener(this);
        buttonState(false);


        // Created here and used later by alertView to show and dismiss its dialog.
        utilCommon = new UtilCommon(getActivity());


    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.submit_button) {

                // When no image is attached, an empty string is sent as file_data.
                String base64_img_data = "";
                if (send_crop_image != null){
                    base64_img_data = sendImageOnServer(send_crop_image);
                    // the bitmap is recycled after encoding, so it must not be sent again
                    send_crop_image = null;
                }
                Bundle bundle = new Bundle();
                // Type "01" carries every id from the arguments. Any other type sends only the
                // subject, reuses subjectId as contaner_id and forces request_type to "02".
                if (requestType.equalsIgnoreCase("01")) {
                    bundle.putString("subject_id", subjectId);
                    bundle.putString("chapter_id", chapterId);
                    bundle.putString("topic_id", topicId);
                    bundle.putString("faculty_id", facultyId);
                    bundle.putString("request_type",requestType);
                    bundle.putString("contaner_id", containerId);
                    bundle.putString("query", et_comment.getText().toString());
                    bundle.putString("file_data", base64_img_data);
                }else {
                    bundle.putString("query", et_comment.getText().toString());
                    bundle.putString("subject_id", subjectId);
                    bundle.putString("file_data", base64_img_data);
                    bundle.putString("request_type","02");
                    bundle.putString("contaner_id", subjectId);
                }

                // A shared flag in RaisedRequestActivity picks the category: "2" when it is set,
                // otherwise "1".
                bundle.putString("video_category", (RaisedRequestActivity.isCrashCourse ? "2" : "1"));
                // The success callback branches on requestType again, so "01" shows a dialog that
                // finishes the activity and other types show a toast and set the shared feedback
                // flag.
                new SumitRequest(context, bundle, new SuccessResponseDialog() {
                    @Override
                    public void onSuccess(String message) {
                        if(requestType.equalsIgnoreCase("01")) {
                            // Only type "01" successes add to the shared daily live-request count.
                            PPUConstants.today_live_session_count = PPUConstants.today_live_session_count + 1;

                            showSuccessDialog(message);
                        }else{
                            Custom_Toast.sucess_pop_up(context,message,111,1);
                            RaisedRequestActivity.isHelpfulFeedback = true;
                        }
                    }
                });
                // The form is reset right after the request object is built, not inside onSuccess.
                // Clearing the text fires onTextChanged with an empty string, which disables
                // submit.
                et_comment.setText("");
                uploadImageCenterGravity();
                uploadDataLayout.setClickable(true);
            } else if (v.getId() == R.id.upload_image_layout) {
                openImageDialog();
            } else if (v.getId() == R.id.clear_uploaded_image) {
                // After the image is cleared, submit stays enabled only if comment text remains.
                if (et_comment.getText().toString().length() > 0) {
                    buttonState(true);
                } else {
                    buttonState(false);
                }
                uploadDataLayout.setClickable(true);
                uploadImageCenterGravity();
            }
        }
    };

    /**
     * Puts back the upload placeholder icon, centres it and hides the delete icon, so the attach
     * area looks empty again.
     */
    private void uploadImageCenterGravity() {
        uploadImageView.setImageDrawable(getResources().getDrawable(R.drawable.upload_icon));
        uploadDataLayout.setGravity(Gravity.CENTER);
        deleteUploadedImage.setVisibility(View.GONE);
    }


    /**
     * Tablets get a different dialog style. The context is cast to Activity for its inflater, so
     * the fragment must be hosted by an Activity.
     */
    public void openImageDialog() {
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View view = inflater.inflate(R.layout.choose_img_dialog, null);
        dialog.setContentView(view);
        TextView btn_gallery = (TextView) view.findViewById(R.id.btn_gallery);
        TextView choose_img = (TextView) view.findViewById(R.id.choose_img);
        choose_img.setText(LanguageConstants.choose_img);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        ImageView img_cancel = (ImageView) view.findViewById(R.id.img_cancels);
        btn_gallery.setText(LanguageConstants.select_from_gallery);
        btn_camera.setText(LanguageConstants.take_picture);


        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Below API 23 permissions are granted at install time, so the gallery opens
                // without a runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both storage permissions must be granted before the picker starts; otherwise
                    // both are requested through the host activity.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, GALLARY_REQUEST);
                        dialog.dismiss();
                    } else {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAMERA_PERMISSION_REQUEST_CODE);
                    }
                } else {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, GALLARY_REQUEST);
                    dialog.dismiss();
                }

            }       
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeping the chooser in open_image_dialog lets checkRunTimePermission and the
                // later permission callbacks close it.
                open_image_dialog = dialog;
                checkRunTimePermission();


            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the chooser, then cancels it.
                dialog.dismiss();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Starts the camera only after CAMERA and both storage permissions are granted, requesting all
     * three at once if any is missing. checkPermission then re-checks CAMERA alone. Before API 23
     * the camera starts straight away.
     */
    private void checkRunTimePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (checkPermission()) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    // The chooser must already be stored in open_image_dialog. The camera button
                    // sets it before calling here, and the retry button in alertView calls here
                    // again.
                    open_image_dialog.dismiss();
                } else {
                    requestPermission();
                }
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CAMERA_PERMISSION_REQUEST_CODE);
            }
        } else {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
            open_image_dialog.dismiss();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                if (open_image_dialog != null) {
                    if (open_image_dialog.isShowing()) {
                        open_image_dialog.dismiss();
                    }
                }
            } else {
                // Each requested permission is checked on its own. When no rationale should be
                // shown (for example after "don't ask again"), the app's settings page opens;
                // otherwise alertView explains the denial. One result can do both, once per
                // permission.
                for (String permission : permissions) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);

                    if (!showRationale) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        startActivityForResult(intent, CAMERA_REQUEST);
                    } else {
                        alertView();
                    }
                }
            }
        } else if (requestCode == GALLERY_PERMISSION_REQUEST_CODE) {
            // This branch reads only the second entry of the results array.
            if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, GALLARY_REQUEST);
                if (open_image_dialog != null) {
                    if (open_image_dialog.isShowing()) {
                        open_image_dialog.dismiss();
                    }
                }
            } else {
                for (String permission : permissions) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (!showRationale) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        startActivityForResult(intent, GALLARY_REQUEST);
                    } else {
                        alertView();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // ACTION_IMAGE_CAPTURE with no output URI returns only a small thumbnail bitmap
                // under the "data" extra, and that thumbnail is what gets sent.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                if (photo != null) {
                    submitButton.setAlpha(1);
                    submitButton.setEnabled(true);
                    uploadImageView.setImageBitmap(photo);
                    send_crop_image = photo;
                }
            }
        }
        if (requestCode == GALLARY_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bitmap bitmap = null;
                    Uri imageUri = data.getData();
                    try {
                        // The gallery path loads the full-size image through the content resolver.
                        // On IOException the earlier image and button state stay as they were.
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);

                        if (bitmap != null) {
                            uploadImageView.setImageBitmap(bitmap);
                            submitButton.setAlpha(1);
                            submitButton.setEnabled(true);
                            send_crop_image = bitmap;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    /**
     * Shown when a permission was denied but can still be asked for again. Retry reruns
     * checkRunTimePermission, and cancel closes this dialog and the chooser if it is still
     * showing.
     */
    private void alertView() {

        final Dialog dialog;
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater inflater = LayoutInflater.from(context);

        View dialogView = inflater.inflate(R.layout.dialog_ask_location_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        TextView yes_btn = (TextView) dialog.findViewById(R.id.turnonloc);
        TextView no_btn = (TextView) dialog.findViewById(R.id.cancel);

        TextView dialog_permission_txt = (TextView) dialog.findViewById(R.id.dialog_permission_txt);
        TextView dialog_permission_txt2 = (TextView) dialog.findViewById(R.id.dialog_permission_txt2);
        ImageView im_dialog_permission = (ImageView) dialog.findViewById(R.id.im_dialog_permission);
        // The layout's icon is hidden, so only the two texts and buttons show.
        im_dialog_permission.setVisibility(View.GONE);
        dialog_permission_txt.setText(LanguageConstants.permission_denied);
        dialog_permission_txt2.setText(LanguageConstants.permission_denied_txt_camera);
        no_btn.setText(LanguageConstants.cancel);
        yes_btn.setText(LanguageConstants.retry);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
                checkRunTimePermission();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.dismissDialog(dialog);
                if (open_image_dialog != null) {
                    if (open_image_dialog.isShowing()) {
                        open_image_dialog.dismiss();
                    }

                }
            }
        });

        utilCommon.showDialog(dialog);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text enables submit and empty text disables it, even when an image is
        // attached.
        if (s.length() > 0)
            buttonState(true);
        else
            buttonState(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Enabled is full opacity; disabled is half opacity and ignores taps.
     */
    private void buttonState(boolean flag) {
        if (flag) {
            submitButton.setAlpha(1);
            submitButton.setEnabled(true);

        } else {
            submitButton.setAlpha(0.5f);
            submitButton.setEnabled(false);
        }
    }

    /**
     * Builds its own UtilCommon from the context. The dialog only appears while the host activity
     * is still running.
     */
    private void showSuccessDialog(String message) {
        final UtilCommon utilCommon = new UtilCommon((Activity) context);

        if (utilCommon.isActivityRunning((Activity) context)) {

            final Dialog dialog;
            if (Device_info.isTablet(context)) {
                dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(context, R.style.Instruction_Dialog);
            }
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.sucess_card_layout, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);

            TextView text = (TextView) dialog.findViewById(R.id.text);
            ImageView img_success = (ImageView) dialog.findViewById(R.id.img_success);

            text.setText(message);
            img_success.setImageResource(R.drawable.success);

            TextView txt_okay_dialog = (TextView) dialog.findViewById(R.id.txt_okay_dialog);
            txt_okay_dialog.setText(LanguageConstants.ok_small);

            txt_okay_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog also finishes the host activity, which leaves the request
                    // screen.
                    utilCommon.dismissDialog(dialog);

                    ((Activity) context).finish();
                }
            });

            utilCommon.showDialog(dialog);
        }
    }

    /**
     * Checks CAMERA alone; checkRunTimePermission already confirmed the storage permissions before
     * calling this.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for CAMERA alone through the host activity, under the same request code as the
     * three-permission request.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * Assigned in onActivityCreated; alertView relies on it being set by then.
     */
    private UtilCommon utilCommon;

    /**
     * Turns the attached bitmap into the Base64 text sent as file_data. The bitmap is recycled
     * here, so callers must drop their reference. If encoding runs out of memory, a toast is shown
     * and "" is returned.
     */
    private String sendImageOnServer(Bitmap bitmap) {
        String decoded = "";
        BitmapFactory.Options bmfo = new BitmapFactory.Options();
        bmfo.inSampleSize = 3;
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 30 and the byte size follows the
        // bitmap's pixel dimensions.
        bitmap.compress(Bitmap.CompressFormat.PNG, 30, blob);
        // Recycling is safe here because the compressed bytes are already in blob.
        bitmap.recycle();
        byte[] bitmapdata = blob.toByteArray();
        if (bitmapdata != null) {
            try {
                System.gc();
                // Base64.DEFAULT inserts line breaks into the output, and the server receives the
                // text with them.
                decoded = Base64.encodeToString(bitmapdata,
                        Base64.DEFAULT);
            } catch (OutOfMemoryError e) {
                Toast.makeText(getContext(), LanguageConstants.image_size_big,
                        Toast.LENGTH_SHORT).show();
            }

        }
        return decoded;
    }
}
