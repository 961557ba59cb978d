/*
 * Wraps the response's notification message, which may be null, in a ValueHolder for
 * ServiceActionUseCase.
 */
package app.bundle

import app.data.mapping.ValueHolder
import app.dto.NotificationResponse

object StringResultMapper : (NotificationResponse) -> ValueHolder<String?> {
    override fun invoke(response: NotificationResponse): ValueHolder<String?> {
        return ValueHolder(response.notificationMessage)
    }
}
