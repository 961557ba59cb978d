/*
 * Holds one nullable notification message string, compared by reference only.
 */
package app.dto

import w8.a_2
import w8.c_2

class NotificationResponse {
    @c_2("Notification_Message") @a_2
    val notificationMessage: String? = null
}
