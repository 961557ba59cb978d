package com.onesignal

/**
 * com.onesignal.OneSignal; q is getDeviceState, V setExternalUserId, L promptForPushNotifications
 * (no fallback to settings), h disablePush, a0 unsubscribeWhenNotificationsAreDisabled(true), X
 * promptForPushNotifications(), e setInAppMessageLifecycleHandler. r_2 is PromptForPushNotificationPermissionResponseHandler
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

    @JvmStatic
    fun a0() = OneSignal.unsubscribeWhenNotificationsAreDisabled(true)

    @JvmStatic
    fun X() = OneSignal.promptForPushNotifications()

    @JvmStatic
    fun e(handler: OSInAppMessageLifecycleHandler) = OneSignal.setInAppMessageLifecycleHandler(handler)

    /** K hands a notification payload on as opened, t gives the in-app controller, whose i shows a preview. */
    @JvmStatic
    fun K(activity: android.app.Activity, data: org.json.JSONArray) = OneSignal.handleNotificationOpen(activity, data, null)

    @JvmStatic
    fun t(): InAppController = InAppController(OneSignal.getInAppMessageController())

    class InAppController(private val controller: Any) {
        fun i(previewId: String) = (controller as OSInAppMessageController).displayPreviewMessage(previewId)
    }
}
