/*
 * Handles an alarm broadcast: it holds a wake lock, vibrates for two seconds and posts a
 * notification that opens SplashActivity when tapped. The notification's title and text come from
 * the intent's "title" and "description" extras. If the intent also carries an "id" extra, that id
 * is then passed to DbManager.deleteNotification.
 */
package com.Mivinex.neetaiimspreparation.BroadCastReciever_;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.utility.MyWakeLock;
import com.facebook.FacebookSdk;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The wake lock covers the vibration and the posting of the notification, and is released
        // before the database call.
        MyWakeLock.acquire(context);
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(2000);

        System.out.println("AlarmReceiver.onReceive");

        getNotification(context, intent);
        MyWakeLock.release();
        // Without an "id" extra nothing is deleted and only a log line is printed.
        if (intent.hasExtra("id")) {
            System.out.println("AlarmReceiver.onReceive " + intent.getStringExtra("id"));
            new DbManager(FacebookSdk.getApplicationContext()).deleteNotification(intent.getStringExtra("id"));
        } else
            System.out.println("AlarmReceiver.onReceive no extra found");

    }

    // Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
    private void getNotification(Context context, Intent intent) {
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already on top of the task rather than
        // stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every alarm reuses one PendingIntent and
        // overwrites its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Channels exist only from API 26, so only this branch creates one and builds a platform
        // Notification bound to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            String NOTIFICATION_CHANNEL_ID = "channel_01";
            CharSequence name = "My Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);

            // Creating a channel whose id already exists does not make a second one, so calling
            // this on every alarm is harmless.
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true);
            builder.setContentTitle(intent.getStringExtra("title"));
            builder.setContentText(intent.getStringExtra("description"));
            builder.setShowWhen(true);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.mipmap.ic_launcher_medical);
            // The id is always 101, so each new alarm notification replaces the previous one
            // rather than adding another.
            notificationManager.notify( /*notification id*/101, builder.build());
        } else {
            // Below API 26 the channel id given to NotificationCompat is ignored, and setPriority
            // takes the role that channel importance plays on newer versions.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_01")
                    .setSmallIcon(R.mipmap.ic_launcher_medical) // notification icon
                    .setContentTitle(intent.getStringExtra("title")) // title for notification
                    .setShowWhen(true)
                    .setContentText(intent.getStringExtra("description"))// message for notification
                    .setPriority(Notification.PRIORITY_DEFAULT);

            builder.setContentIntent(contentIntent);
            notificationManager.notify(/*notification id*/101, builder.build());
        }
    }
}
