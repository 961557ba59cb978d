package com.onesignal

/**
 * com.onesignal.OneSignal; q is getDeviceState, V setExternalUserId, L promptForPushNotifications
 * (no fallback to settings), h disablePush. r_2 is PromptForPushNotificationPermissionResponseHandler
 * with response as a.
 */
object k1_2 {
    fun interface r_2 {
        fun a(accepted: Boolean)
    }

    @JvmStatic
    fun q(): OSDeviceState? = OneSignal.getDeviceState()

    @JvmStatic
    fun V(externalId: String) = OneSignal.setExternalUserId(externalId)

    @JvmStatic
    fun L(handler: r_2) = OneSignal.promptForPushNotifications(false) { accepted -> handler.a(accepted) }

    @JvmStatic
    fun h(disable: Boolean) = OneSignal.disablePush(disable)
}
