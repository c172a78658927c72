/*
 * Captures one photo with an external camera app and records it as a reply attachment. onCreate
 * starts a chain: camera permission first, then storage write permission, and only after both does
 * takePicture create an empty JPEG in the public Pictures folder and launch the camera into it.
 * onRequestPermissionsResult resumes the chain after each prompt, or closes the screen on denial.
 * A successful capture appends the file's path and name to static lists on ReplyActivity, which is
 * how the result reaches the reply screen, and then finishes.
 */
package com.Mivinex.neetaiimspreparation.homework.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.homework.view.fragment.HomeworkReply;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraHomeworkActivity extends Activity {
    /**
     * Serves both as the camera permission request code and as the capture request code; the two
     * arrive through different callbacks, so they do not clash.
     */
    private static final int CAMERA_RQ = 6969;
    private static final int Write_RQ = 84;
    /**
     * Set in takePicture and read in onActivityResult. It is not saved in instance state, so if
     * the activity is recreated in between it is null and the result is ignored.
     */
    private File photoFile = null;

    @Override
    @RequiresApi(api = 23)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera_homework);
        checksCameraPermission();
    }

    public void checksCameraPermission() {
        // Below API 23 permissions are granted at install time, so the check goes straight to
        // storage.
        if (Build.VERSION.SDK_INT >= 23) {
            Log.d("MyApp", "SDK >= 23");
            if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request permission");
                // When the user has already refused once, a dialog explains first. Pressing cancel
                // only closes the dialog, leaving this screen open with no request pending.
                if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    showMessageOKCancel(LanguageConstants.you_need_to_allow_camera_usage, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(CameraHomeworkActivity.this, new String[]{"android.permission.CAMERA"}, CameraHomeworkActivity.CAMERA_RQ);
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, CAMERA_RQ);
                }
            } else {
                Log.d("MyApp", "Permission granted: taking pic");
                chekswritepermission();
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            chekswritepermission();
        }
    }

    private void chekswritepermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            Log.d("MyApp", "SDK >= 23");
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request permission");
                if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showMessageOKCancel(LanguageConstants.you_need_to_allow_camera, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(CameraHomeworkActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, CameraHomeworkActivity.Write_RQ);
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, Write_RQ);
                }
            } else {
                Log.d("MyApp", "Permission granted: taking pic");
                takePicture();
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            takePicture();
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(LanguageConstants.ok, onClickListener).setNegativeButton(LanguageConstants.cancel, null).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Write_RQ) {
            // An empty result array, as when the prompt is interrupted, counts as a denial and
            // also closes the screen.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                takePicture();
            }
        } else if (requestCode == CAMERA_RQ) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                chekswritepermission();
            }
        }
    }

    private void takePicture() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no app can handle the capture intent, nothing is launched and the screen stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            try {
                this.photoFile = createImageFile();
                // The authority must match the FileProvider declared in the manifest. On any
                // failure uri stays null, and the camera is still launched without an output
                // location.
                uri = FileProvider.getUriForFile(this, PPUConstants.PACKAGE_NAME, this.photoFile);
            } catch (Exception e) {
                Log.e("TakePicture", e.getMessage());
            }
            intent.putExtra("output", uri);
            // On these older platforms the output extra alone grants no access, so the URI also
            // goes into ClipData with read and write grant flags.
            if (Build.VERSION.SDK_INT <= 21) {
                intent.setClipData(ClipData.newRawUri("", uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(intent, CAMERA_RQ);
        }
    }

    private File createImageFile() throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("JPEG_");
        // The prefix is JPEG_, then the date and time in yyyyMMdd_HHmmss form, then an underscore.
        // createTempFile adds a unique number before .jpg, so two shots in the same second still
        // get separate files.
        sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        sb.append("_");
        String fileNamePrefix = sb.toString();
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        // Creates the empty file on disk right away; the camera writes the image into it, and a
        // cancelled capture leaves it empty.
        File imageFile = File.createTempFile(fileNamePrefix, ".jpg", externalStoragePublicDirectory);
        StringBuilder logText = new StringBuilder();
        logText.append("Path: ");
        logText.append(imageFile.getAbsolutePath());
        Log.d("mylog", logText.toString());
        return imageFile;
    }

    @Override
    @TargetApi(19)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CAMERA_RQ) {
            if (resultCode == RESULT_OK) {
                try {
                    if (this.photoFile != null) {
                        // Each static list is appended to only when it exists, so the caller must
                        // create it before starting this activity.
                        if (ReplyActivity.attachment_name != null) {
                            ReplyActivity.attachment_name.add(this.photoFile.toString());
                        }
                        if (HomeworkReply.file_name != null) {
                            ReplyActivity.file_name.add(this.photoFile.getName());
                        }
                        // The screen finishes only when photoFile is set; with a null file it
                        // stays open.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent != null) {
                Custom_Toast.sucess_pop_up(this, LanguageConstants.unable_to_start_your_camera, 2, 0);
            } else {
                finish();
            }
        }
    }
}
