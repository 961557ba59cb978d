package com.onesignal

import org.json.JSONObject

/** OneSignal's permission state (OSPermissionState); a() is its toJSONObject(). */
open class T0_2(asFrom: Boolean) : OSPermissionState(asFrom) {
    fun a(): JSONObject = toJSONObject()
}
