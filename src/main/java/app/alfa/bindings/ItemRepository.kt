package app.alfa.bindings

import Gb.u_2
import Gb.x_2
import api.request2.PushLogReadRequest
import api.request2.SessionRequest
import app.alfa.lambdas.ShopActionHandler
import app.dto.PushLogResponse
import network.ServiceApi
import app.alfa.bindings.AppPreferences
import repository.ConfigSource

/**
 * The signed-in line's notifications on the server: the inbox's messages ([getConfigSource]) and
 * how many are unread ([getConfigRepository]); ShopActionHandler kind 3 stores each count passed
 * down the fetch chain here, and a failed count gives the last one stored.
 */
class ItemRepository(
    private val api: ServiceApi,
    private val session: AppPreferences,
) : ConfigSource {
    var count: Int = 0

    override fun getConfigRepository(): x_2<*> = x_2(
        u_2(u_2(api.getUnreadCount(SessionRequest(session.getSessionKey()))) { it.count ?: 0 }, ShopActionHandler(3, this))
    ) { count }

    override fun getConfigSource(): u_2<*, *> =
        u_2(api.getPushLogs(SessionRequest(session.getSessionKey())), ResponseListExtractor)

    /** Marks one message read on the server. */
    fun markRead(item: PushLogResponse.Item) =
        api.setPushLogRead(PushLogReadRequest(session.getSessionKey(), item.type, item.id))
}
