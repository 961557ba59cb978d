/*
 * Handles remote notifications by completing the event with its own notification unchanged; a null
 * event is ignored.
 */
package com.selnenia.alfa.notification

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class NotificationService : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {
        val notification = event?.notification
        event?.complete(notification)
    }
}
