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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;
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
        session.setDate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startMillis)));
        return session;
    }

    List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void aFutureSessionGetsOneAlarmThatNotifies() {
        UtilCommon.setReminder(session("9801", System.currentTimeMillis() + 3600_000));
        UtilCommon.setReminder(session("9801", System.currentTimeMillis() + 3600_000));
        assertEquals(1, alarms().size());
        Intent fired = shadowOf(alarms().get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertTrue(new DbManager(context).checkIfNotificationExists("9801"));

        new AlarmReceiver().onReceive(context, fired);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(manager).getNotification(101);
        assertEquals("Rotational Motion", n.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(new DbManager(context).checkIfNotificationExists("9801"));
    }

    @Test
    public void aPastSessionGetsNoAlarm() {
        UtilCommon.setReminder(session("9802", System.currentTimeMillis() - 60_000));
        assertTrue(alarms().isEmpty());
    }
}
