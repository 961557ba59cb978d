package app.alfa.bindings

import app.dto.PushLogResponse.Item as NotificationEntity
import network.CmsApiService

/**
 * Holds the notifications last loaded from the content API; ShopActionHandler kind 4 stores each
 * list passed down a fetch chain here.
 */
class NotificationRepository(private val api: CmsApiService) {
    var items: List<NotificationEntity> = emptyList()
}
