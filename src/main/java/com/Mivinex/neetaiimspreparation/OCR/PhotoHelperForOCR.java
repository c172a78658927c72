package com.Mivinex.neetaiimspreparation.OCR;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera (result under request code 100, written to getPhotoUri()) or picks
 * one from the gallery (result under request code 2) for the given activity, and keeps the photo.
 */
public class PhotoHelperForOCR {
    public static final int CAMERA_REQUEST_CODE = 100;
    public static final int PICK_REQUEST_CODE = 2;

    private final Activity activity;
    private Uri photoUri;

    public PhotoHelperForOCR(Activity activity) {
        this.activity = activity;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    /** Opens the camera; the picture goes into a new file in the app's cache, shared through the app's provider. */
    public void startCamera() {
        try {
            File dir = new File(activity.getCacheDir(), "ocr");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("no directory " + dir);
            }
            String name = "ocr_" + new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date()) + ".jpg";
            File photoFile = new File(dir, name);
            photoUri = FileProvider.getUriForFile(activity, PPUConstants.PACKAGE_NAME, photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            Log.e("PhotoHelperForOCR", "camera not started", e);
        }
    }

    /** Opens the gallery picker. */
    public void startPhotoChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("PhotoHelperForOCR", "no picker", e);
        }
    }

    /** Saves the current photo into the device's picture collection. */
    public void writeImageToFileSystem() {
        if (photoUri == null) {
            return;
        }
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), photoUri);
            if (bitmap != null) {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        photoUri.getLastPathSegment(), null);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("PhotoHelperForOCR", "photo not saved", e);
        }
    }
}
