package com.Mivinex.neetaiimspreparation.utility;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.AlarmReceiver;

/** The alarm the session reminders set: it posts the reminder notification as AlarmReceiver does. */
public class MyAlarmReciever extends AlarmReceiver {
}
