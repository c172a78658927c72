/*
 * Opens a local PDF in an external viewer as a side effect of construction. When a path is passed
 * it first builds a DecryptFile for it. Then, if the file exists, it logs an analytics event and
 * launches an app chooser; otherwise it shows a not-found toast.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.gardenex.DecryptFile;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class OfflinePdfView {
    public OfflinePdfView(Context myContext, File file, String path, String applicationId) {
        // A null path skips the DecryptFile step, but the existence check on file still runs.
        // Exceptions from that constructor are only printed, so a failure there doesn't stop the
        // viewer launch.
        if (path != null) {
            try {
                new DecryptFile(path, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
            } catch (IOException | NoSuchAlgorithmException | InvalidKeyException |
                     NoSuchPaddingException e) {
                e.printStackTrace();
            }
        }
        if (file.exists()) {
            StaticUtilCommon.setFireBaseEvents("view_pdf_offline",
                    "click on referece file or 'View PDF' in offline mode", this.getClass().getSimpleName(), "");
            Intent target = new Intent(Intent.ACTION_VIEW);
            // The authority is applicationId plus ".provider", so a FileProvider must be declared
            // with exactly that authority, or getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(myContext, applicationId + ".provider", file);
            target.setDataAndType(photoURI, "application/pdf");
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed because myContext may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent = Intent.createChooser(target, "Open File");
            myContext.startActivity(intent);
        } else {
            Toast.makeText(myContext, LanguageConstants.file_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
