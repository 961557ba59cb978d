/*
 * Reduces a set-notification response to its message text.
 */
package app.bundle

import app.dto.SetEocNotificationResponse

object ResponseIdMapper: (SetEocNotificationResponse)->String {
    override fun invoke(p1: SetEocNotificationResponse): String {
        return p1.message
    }

}
