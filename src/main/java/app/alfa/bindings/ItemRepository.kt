package app.alfa.bindings

import network.ServiceApi
import app.alfa.bindings.AppPreferences

/**
 * Holds the notifications count; ShopActionHandler kind 3 stores each count passed down a
 * fetch chain here.
 */
class ItemRepository(
    private val api: ServiceApi,
    private val session: AppPreferences,
) {
    var count: Int = 0
}
