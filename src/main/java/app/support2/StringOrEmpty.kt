package app.support2

import app.dto.NotificationInfo

// Notification number, or an empty string when missing
object StringOrEmpty : (NotificationInfo) -> String {
    /**
     * Callers cannot tell a missing number from a genuinely empty one.
     */
    override fun invoke(p1: NotificationInfo) = p1.notificationNumber ?: ""
}
