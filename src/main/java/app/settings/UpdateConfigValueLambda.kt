/*
 * Performs one edit of a preferences store: value is written under key, or key is removed when
 * value is null. The edited preferences are then passed to SettingsCache.updateConfigs. invoke
 * does not run on this instance. It builds a copy through create, which carries over value, key
 * and cache and stores the MutablePreferences argument in preferences. That copy's invokeSuspend
 * then runs at once, so per-call state never lands on the instance that was handed out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/* compiled from: SettingsCache.kt */
@DebugMetadata(className = "com.google.firebase.sessions.settings.SettingsCache\$updateConfigValue\$2", sourceFile = "SettingsCache.kt", lineNumbers = [], methodName = "invokeSuspend")
class UpdateConfigValueLambda(
    value: Any?,
    key: Preferences.Key<Any>,
    settingsCache: SettingsCache,
    completion: Continuation<UpdateConfigValueLambda>
) : SuspendLambda(2, completion as Continuation<Any?>), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    @JvmField
    val cache: SettingsCache = settingsCache
    var preferences: Any? = null
    @JvmField
    val key: Preferences.Key<Any> = key
    @JvmField
    val value: Any? = value

    override fun invoke(mutablePreferences: MutablePreferences, completion: Continuation<Unit>): Any? {
        return (create(mutablePreferences, completion) as UpdateConfigValueLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val updateConfigValueLambda = UpdateConfigValueLambda(this.value, this.key, this.cache, completion as Continuation<UpdateConfigValueLambda>)
        updateConfigValueLambda.preferences = value
        return updateConfigValueLambda
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // getOrThrow rethrows a failure passed in as result before any edit is made.
        result.getOrThrow()
        // preferences is set only by create, so invokeSuspend must be reached on an instance made
        // there; if preferences is still null, this cast throws.
        val edit = this.preferences as MutablePreferences
        val newValue = this.value
        if (newValue != null) {
            edit[this.key] = newValue
        } else {
            edit.remove(this.key)
        }
        SettingsCache.updateConfigs(this.cache, edit)
        return Unit
    }
}
