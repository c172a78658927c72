/*
 * Schedules reminders through UtilCommon.setReminder and reads them back from Robolectric's alarm
 * shadow. A session one hour ahead, set twice, must leave exactly one alarm. That alarm must
 * target AlarmReceiver and be recorded in DbManager. Handing the alarm's intent to the receiver
 * must post notification 101, titled with the session title, and remove the record. A session one
 * minute in the past must leave no alarm. Each test uses its own session id, so alarms left by the
 * other test are not counted.
 */
package com.Mivinex.neetaiimspreparation.BroadCastReciever_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

/** Live-class reminders: an alarm per future session, and the alarm's notification. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassReminderTest {

    Context context = ApplicationProvider.getApplicationContext();

    static OnlineClasses session(String id, long startMillis) {
        OnlineClasses session = new OnlineClasses();
        session.setSession_id(id);
        session.setTitle("Rotational Motion");
        session.setTopic_name("Torque");
        // Start time as local "yyyy-MM-dd HH:mm:ss" text; for example, now plus 3600_000 ms is one
        // hour ahead.
        session.setDate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startMillis)));
        return session;
    }

    // The reminder code takes its context from FacebookSdk, which keeps the first test's application
    // (and its alarms); only the alarms of the given session are counted.
    List<Intent> alarms(String sessionId) {
        List<Intent> found = new ArrayList<>();
        AlarmManager manager = (AlarmManager) FacebookSdk.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            // Only intents whose "id" extra equals the session id are kept; an intent without that
            // extra gives null and does not match.
            if (sessionId.equals(fired.getStringExtra("id"))) found.add(fired);
        }
        return found;
    }

    @Test
    public void aFutureSessionGetsOneAlarmThatNotifies() {
        UtilCommon.setReminder(session("9901", System.currentTimeMillis() + 3600_000));
        // The same session set a second time checks that a repeated reminder does not add a second
        // alarm.
        UtilCommon.setReminder(session("9901", System.currentTimeMillis() + 3600_000));
        assertEquals(1, alarms("9901").size());
        Intent fired = alarms("9901").get(0);
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertTrue(new DbManager(FacebookSdk.getApplicationContext()).checkIfNotificationExists("9901"));

        // The receiver is called directly with the scheduled intent instead of waiting for the
        // alarm to go off.
        new AlarmReceiver().onReceive(context, fired);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(manager).getNotification(101);
        assertEquals("Rotational Motion", n.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(new DbManager(FacebookSdk.getApplicationContext()).checkIfNotificationExists("9901"));
    }

    @Test
    public void aPastSessionGetsNoAlarm() {
        // 60_000 ms before now, so the start time has already passed.
        UtilCommon.setReminder(session("9802", System.currentTimeMillis() - 60_000));
        assertTrue(alarms("9802").isEmpty());
    }
}
