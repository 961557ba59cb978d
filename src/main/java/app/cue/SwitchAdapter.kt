/*
 * A multipurpose adapter whose integer i picks the behavior where one interface has several uses,
 * plus static helpers for string building, error logging, map copying and bundle key checks. The
 * secondary constructors take playback event arguments but keep only a fixed or passed-through
 * code in i. Only create changes behavior with i; the other instance methods act the same for
 * every code.
 */
package app.cue

import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.SearchView
import androidx.media3.exoplayer.analytics.AnalyticsListener as PlaybackEventListener

import app.rx.PairFunction
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.FirebaseApp
import com.huawei.hms.support.log.HMSLog
import components.DependencyContainer
import components.InstanceFactory
import com.google.common.collect.Lists as ListMapping
import app.log.Logger
import mediautil.ListenerGroup
import com.google.common.base.Function as Transform
import androidx.transition.Transition as SceneTransition

import java.util.Collections

import kotlin.jvm.internal.Intrinsics

class SwitchAdapter(
    @JvmField val i: Int,
) : ListenerGroup.Action, Transform<Any?, Any?>, InstanceFactory<Any?>, PairFunction {
    /**
     * Each of these keeps only i. EventTime alone gives 3, EventTime with one Int gives 2, with
     * two Ints and a Boolean gives 1, and with a Boolean gives 5. The value overload passes its
     * own i through.
     */
    constructor(eventTime: PlaybackEventListener.EventTime) : this(3)

    constructor(eventTime: PlaybackEventListener.EventTime, i: Int) : this(2)

    constructor(eventTime: PlaybackEventListener.EventTime, i: Int, i1: Int, z: Boolean) : this(1)

    constructor(eventTime: PlaybackEventListener.EventTime, value: Any?, i: Int) : this(i)

    constructor(eventTime: PlaybackEventListener.EventTime, z: Boolean) : this(5)

    override fun create(container: DependencyContainer): Any? =
        when (i) {
            // Only code 18 returns the installations API; every other code, including 0, returns
            // the FirebaseApp.
            18 -> container.get(FirebaseInstallationsApi::class.java)
            else -> container.get(FirebaseApp::class.java)
        }

    /**
     * Always reports a transition start; z is not read.
     */
    fun notifyListener(listener: SceneTransition.TransitionListener, transition: SceneTransition, z: Boolean) {
        listener.onTransitionStart(transition)
    }

    // non-short-circuit and of both values
    override fun combine(first: Any?, second: Any?): Any = (first as Boolean) and (second as Boolean)

    /**
     * Guava's transform returns a lazy view, which copyOf materializes. copyOf throws
     * NullPointerException if the list holds a null.
     */
    override fun apply(obj: Any?): Any? =
        com.google.common.collect.ImmutableList.copyOf(
            ListMapping.transform(
                obj as List<Any?>,
                Transform<Any?, Any?> { it },
            ),
        )

    override fun invoke(listener: Any?) {
        val eventListener = listener as PlaybackEventListener
        when (i) {
            0,
            1,
            2,
            3,
            4,
            5,
            -> eventListener.javaClass
            else -> eventListener.javaClass
        }
    }

    companion object {
        /**
         * The generated nav-args check: gives the bundle the args class's loader, then tells
         * whether it holds key. name is the checked parameter's name.
         */
        @JvmStatic
        @JvmName("hasArgsKey")
        fun hasBundleKey(bundle: android.os.Bundle, @Suppress("UNUSED_PARAMETER") name: String, argsClass: Class<*>, key: String): Boolean {
            bundle.classLoader = argsClass.classLoader
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun codeFor(i: Int): Int =
            when (i) {
                1 -> 3
                2 -> 12
                3 -> 15
                else -> throw NullPointerException()
            }

        @JvmStatic
        fun concat(s: String, s1: String): String = StringBuilder(s).append(s1).toString()

        @JvmStatic
        fun appendLongAndSuffix(builder: StringBuilder, l: Long, s: String?): String {
            builder.append(l)
            builder.append(s)
            return builder.toString()
        }

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
            Collections.unmodifiableMap(HashMap(map))

        @JvmStatic
        fun logError(e: Exception, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            Log.e(tag, builder.toString())
        }

        @JvmStatic
        fun logErrorToLogger(tag: String?, builder: StringBuilder, e: Throwable) {
            builder.append(e.message)
            Logger.error(tag, builder.toString())
        }

        @JvmStatic
        fun hasBundleKey(bundle: Bundle?, paramName: String, type: Class<*>, key: String?): Boolean {
            Intrinsics.checkNotNullParameter(bundle, paramName)
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun logHmsError(e: Exception, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            HMSLog.e(tag, builder.toString())
        }
    }
}
