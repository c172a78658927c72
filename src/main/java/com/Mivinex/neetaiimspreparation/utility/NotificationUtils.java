/*
 * Builds and posts notifications on one high-importance channel. Pushed messages share one id, so
 * each new one replaces the last. Plain warnings use a second id. showNotificationMessage with an
 * intent wires up the tap action, the dismissal report, the time and an optional downloaded
 * picture, then posts. builder creates the channel each time before a notification is built.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.NotificationDismissedReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the app's notifications on one channel: pushed messages (opening the given intent, with a
 * big picture when an image URL comes with them; a dismissal is reported with the intent's log id)
 * and plain warnings.
 */
public class NotificationUtils {

    static final String CHANNEL_ID = "app_messages";
    /**
     * A single id for pushed messages, so only the latest one stays visible.
     */
    static final int NOTIFICATION_ID = 100;
    static final int WARNING_ID = 101;

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * The intent must not be null, since its log id is read for the dismissal report.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // CANCEL_CURRENT replaces the earlier pending intent of request code 0, so the new
        // intent's extras take effect. IMMUTABLE is added from Android 6 on.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        NotificationCompat.Builder builder = builder(title, message)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(PendingIntent.getBroadcast(context, NotificationDismissedReceiver.REQUEST_CODE, new Intent(context,
                        NotificationDismissedReceiver.class).putExtra(PPUConstants.LOG_ID, intent.getStringExtra(PPUConstants.LOG_ID)), flags))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        long when = parseTime(timeStamp);
        // A time of 0 means absent or unreadable, and the notification then keeps its default
        // time.
        if (when > 0) {
            builder.setWhen(when).setShowWhen(true);
        }
        // The download runs on the calling thread and can block for about 20 s, a 10 s connect
        // plus a 10 s read timeout. On the main thread the network call throws, is caught, and no
        // picture is shown.
        Bitmap picture = TextUtils.isEmpty(imageUrl) ? null : download(imageUrl);
        if (picture != null) {
            // The picture style replaces the big-text style set above.
            builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle()
                    .setSummaryText(message).bigPicture(picture));
        }
        manager(context).notify(NOTIFICATION_ID, builder.build());
    }

    /** A notification that only tells the user something; tapping it opens nothing. */
    public void showNotificationMessage(String title, String message) {
        manager(context).notify(WARNING_ID, builder(title, message).build());
    }

    public static void clearNotifications(Context context) {
        // Cancels every notification of the app, on any channel or id.
        manager(context).cancelAll();
    }

    /** Clears the notifications posted on this class's channel. */
    public static void clearNotificationFromChanel(Activity activity) {
        if (activity == null) {
            return;
        }
        NotificationManager manager = manager(activity);
        // Only from Android 8 do notifications carry a channel id. Below that, the two fixed ids
        // this class posts with are cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (StatusBarNotification notification : manager.getActiveNotifications()) {
                if (CHANNEL_ID.equals(notification.getNotification().getChannelId())) {
                    // Cancelling by tag and id matches how each notification was posted.
                    manager.cancel(notification.getTag(), notification.getId());
                }
            }
        } else {
            manager.cancel(NOTIFICATION_ID);
            manager.cancel(WARNING_ID);
        }
    }

    private NotificationCompat.Builder builder(String title, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id does not make a second one, so
            // calling this on each build is harmless.
            manager(context).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_medical)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The message time, "yyyy-MM-dd HH:mm:ss"; 0 when absent or unreadable. */
    private static long parseTime(String timeStamp) {
        try {
            // A null or badly formed stamp throws and ends as 0. The time is read in the device's
            // default time zone.
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(timeStamp).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static Bitmap download(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream gives null for data that is not an image.
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
