package com.google.firebase.messaging

/**
 * The short names decompiled code uses for FirebaseMessaging's private members: f is its auto-init
 * flag (b tells whether it is on), h() its start-sync-if-needed step, which the public token fetch
 * runs.
 */
class AutoInitFlag(private val messaging: FirebaseMessaging) {
    fun b(): Boolean = messaging.isAutoInitEnabled
}

val FirebaseMessaging.f: AutoInitFlag
    get() = AutoInitFlag(this)

fun FirebaseMessaging.h() {
    token
}
