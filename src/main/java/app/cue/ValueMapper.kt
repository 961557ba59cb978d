/*
 * A code-selected adapter used as codec releaser, timed-item and extractor mapper, task
 * continuation, transition notifier and component factory. It also holds static helpers for
 * comparison names, arithmetic, view inflation, string building and media format output. Only
 * apply changes behavior with i; the other instance methods act the same for every code.
 */
package app.cue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.W_2
import androidx.lifecycle.Y_2
import androidx.media3.exoplayer.analytics.AnalyticsListener as PlaybackEventListener
import androidx.recyclerview.widget.RecyclerView

import codecs.CodecPool
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.DependencyContainer
import components.InstanceFactory
import creation.CreationArgs
import extraction.ExtractorWrapper
import extraction.SampleOutput
import gmstasks.PendingTask
import tasks.TaskContinuation
import icons.NavigationIcons
import functions.Consumer
import mediautil.ListenerGroup
import player.TrackFormat
import screens.BaseScreen
import timeline.TimedItem
import transforms.Transform
import transitions.SceneTransition
import viewmodels.ViewModelAccessor

import kotlin.jvm.internal.Intrinsics

class ValueMapper(
    @JvmField val i: Int,
) : ListenerGroup.Action, Transform, Consumer<Any?>, SceneTransition.ListenerNotifier, TaskContinuation<Any?, Any?>, InstanceFactory<Any?> {
    /**
     * These keep only a code. The Long constructor gives 1, the Boolean one gives 0, and the value
     * overload passes i through.
     */
    constructor(i: Int, l: Long, eventTime: PlaybackEventListener.EventTime) : this(1)

    constructor(eventTime: PlaybackEventListener.EventTime, value: Any?, i: Int) : this(i)

    constructor(eventTime: PlaybackEventListener.EventTime, z: Boolean, i: Int) : this(0)

    override fun accept(obj: Any?) {
        (obj as CodecPool.Entry).codec.release()
    }

    /**
     * Code 4 yields the underlying extractor's simple class name, and code 7 yields the item's
     * payload. Any other code returns timeUs, so a timeUs of 1500 stays 1500.
     */
    override fun apply(obj: Any?): Any? =
        when (i) {
            4 -> (obj as ExtractorWrapper).underlying().javaClass.simpleName
            7 -> (obj as TimedItem).payload
            else ->
                (obj as TimedItem).timeUs.let {
                    // an unset time is reported as zero
                    if (it == -9223372036854775807L) {
                        0L
                    } else {
                        it
                    }
                }
        }

    /**
     * Returns -1 whatever the task's outcome.
     */
    override fun then(task: PendingTask): Any = -1

    override fun create(container: DependencyContainer): Any? = FirebaseSessionsRegistrar.e(container)

    /**
     * Always reports the transition's end; z is not read.
     */
    override fun notifyListener(listener: SceneTransition.Listener, transition: SceneTransition, z: Boolean) {
        listener.onEnded(transition)
    }

    override fun invoke(listener: Any?) {
        val eventListener = listener as PlaybackEventListener
        when (i) {
            0,
            1,
            2,
            -> eventListener.javaClass
            else -> eventListener.javaClass
        }
    }

    companion object {
        @JvmStatic
        fun oneBasedIndex(i: Int): Int =
            when (i) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }

        @JvmStatic
        fun comparisonName(i: Int): String =
            when (i) {
                1 -> "greater"
                2 -> "less"
                3 -> "equal"
                4 -> "not_equal"
                5 -> "less_or_equal"
                6 -> "greater_or_equal"
                7 -> "exists"
                8 -> "not_exists"
                9 -> "in"
                else -> throw NullPointerException()
            }

        @JvmStatic
        fun scaledAtLeast(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Int = Math.max(i * i1 / i2 + i3, i4)

        @JvmStatic
        fun createAccessor(
            checked: Y_2?,
            paramName: String,
            store: Y_2?,
            factory: W_2?,
            extras: CreationArgs?,
        ): ViewModelAccessor {
            // Only checks that checked is non-null, failing with a NullPointerException that names
            // paramName. checked is not passed to the accessor.
            Intrinsics.checkNotNullParameter(checked, paramName)
            return ViewModelAccessor(store, factory, extras)
        }

        @JvmStatic
        fun inflate(parent: ViewGroup?, paramName: String, layoutId: Int, root: ViewGroup?, attach: Boolean): View {
            Intrinsics.checkNotNullParameter(parent, paramName)
            // Inflates with the parent's context. Per LayoutInflater, root supplies the layout
            // params, and attach set to true adds the view to root and returns root instead.
            return LayoutInflater.from(parent!!.context).inflate(layoutId, root, attach)
        }

        @JvmStatic
        fun concat(i: Int, s: String): String = StringBuilder(s).append(i).toString()

        @JvmStatic
        fun appendRecyclerState(view: RecyclerView, builder: StringBuilder): String {
            builder.append(view.C())
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, i: Int, c: Char): String {
            builder.append(i)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun setBackNavigationIcon(screen: BaseScreen, toolbar: Toolbar) {
            toolbar.setNavigationIcon(NavigationIcons.back(screen.requireScreenContext()))
        }

        @JvmStatic
        fun emitFormat(builder: TrackFormat.Builder?, output: SampleOutput) {
            // Builds the format from the builder and hands it to the output as its track format.
            output.format(TrackFormat(builder))
        }
    }
}
