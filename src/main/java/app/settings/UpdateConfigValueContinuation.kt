/*
 * Holds the resumption state of SettingsCache.updateConfigValue: the field label and the latest
 * result. When resumed, invokeSuspend stores the result, sets label's sign bit and calls
 * updateConfigValue again with null arguments, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.settings

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/* compiled from: SettingsCache.kt */
@DebugMetadata(className = "com.google.firebase.sessions.settings.SettingsCache", sourceFile = "SettingsCache.kt", lineNumbers = [119], methodName = "updateConfigValue")
class UpdateConfigValueContinuation<T>(
    @JvmField val cache: SettingsCache,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label = this.label or Int.MIN_VALUE
        return this.cache.updateConfigValue(null, null, this)
    }
}
