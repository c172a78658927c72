/*
 * Opens local files and store pages through ACTION_VIEW intents. All three methods take any
 * Context. FLAG_ACTIVITY_NEW_TASK is added wherever an activity is started, so a non-activity
 * context can be used.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens a file in the app the device has for its type, or sends the user to an app's store page. */
public class FileOpenDefaulIntent {

    /** Opens the file through the app's file provider (authority: package + ".provider"), typed by its extension. */
    public static void openFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String extension = file.getName().lastIndexOf('.') >= 0 ? file.getName().substring(file.getName().lastIndexOf('.') + 1) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles the type, the ActivityNotFoundException reaches the
        // caller.
        context.startActivity(intent);
    }

    public static boolean appExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchPlayStoreWithAppPackage(Context context, String packageName) {
        // The market scheme goes to an installed store app. When none handles it, the web page of
        // the same listing is opened instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
