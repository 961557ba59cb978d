package app.alfa.bindings

import network.CmsApiService

/**
 * Message repository the component provides as a singleton; it keeps the content API and the
 * session for the screens that read messages.
 */
class MessageRepository(
    val api: CmsApiService,
    val session: AppPreferences,
)
