package app.views

import com.onesignal.OSInAppMessageLifecycleHandler

/**
 * The App's in-app message lifecycle handler; kind tells the uses apart. It keeps OneSignal's
 * default handling of every in-app message step.
 */
class StringUtils(val kind: Int) : OSInAppMessageLifecycleHandler()
