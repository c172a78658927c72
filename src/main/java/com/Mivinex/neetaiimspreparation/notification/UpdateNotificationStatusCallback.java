/*
 * Lets a caller receive a notification row's position and server reply.
 */
package com.Mivinex.neetaiimspreparation.notification;

public interface UpdateNotificationStatusCallback {
	void notificationStatus(int position, String result);
}
