/*
 * Routes player, map, validation, tab, failure and task callbacks through one class keyed by an
 * integer kind and a target object. Most interface methods cast the target to what their kind
 * needs and forward the call. Several methods do their own work on the target. toTargetTime turns
 * microseconds into a clamped sample index. onConfigureTab builds an icon-and-label view for each
 * tab. onValid reads the delete-account form and, depending on how many favorites are stored,
 * deletes the account, switches to the other stored account, or posts a message.
 */
package app.dispatch

import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import app.analytics.AnalyticsCallbacks
import com.selnenia.alfa.databinding.FragmentDeleteMyAccountBinding as DeleteAccountBinding
import com.selnenia.alfa.databinding.FragmentDataRoamingBinding as TabsScreenBinding
import androidx.core.content.ContextCompat as ColorLookup
import app.viewvalidation.FormValidator as ConfirmDialog
import app.extractor.Seeker
import androidx.media3.extractor.FlacStreamMetadata as StreamInfo
import app.handlers.ItemMappers
import com.huawei.hmf.tasks.OnFailureListener as FailureCallback
import hmsmodel.MarkerWrapper as MapMarker
import androidx.media3.common.util.ListenerSet as ListenerQueue
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.common.FlagSet as EventFlags
import androidx.media3.common.MediaMetadata as MediaInfo
import androidx.media3.common.Player as PlayerEvents
import androidx.media3.common.VideoSize as VideoDimensions
import app.push.ServiceBinding
import app.session.LoginUseCase
import app.rx.PairFunction
import app.rx.ValueConsumer
import app.rx.ValueFunction
import app.state.Resource
import app.tasks.PendingTask
import app.tasks.TaskCompleteListener
import app.viewmodels.DeleteAccountCallback
import androidx.appcompat.widget.AppCompatImageView as CompatImageView
import text.StringUtils as ViewText
import androidx.appcompat.widget.AppCompatTextView as LabelTextView
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.onesignal.h1_2
import java.util.NoSuchElementException

// kind selects which wrapped callback the shared interface methods delegate to
class UiCallbackAdapter(
    val kind: Int,
    val target: Any?
) : ListenerQueue.Event<Any?>, ListenerQueue.IterationFinishedEvent<Any?>, ValueFunction, ValueConsumer, PairFunction,
    ConfirmDialog.OnValidListener, Seeker.TimeConverter, TabLayoutMediator.TabConfigurationStrategy,
    HuaweiMap.OnMarkerClickListener, FailureCallback, TaskCompleteListener {

    /**
     * The event stamp and elapsed time are ignored and only the payload is stored, under kind 5,
     * which falls to the else branches.
     */
    constructor(
        eventStamp: AnalyticsCallbacks.EventStamp,
        payload: Any?,
        elapsedMs: Long
    ) : this(5, payload)

    /**
     * Stores the function under kind 20. onFailure and onMarkerClick invoke the target without
     * checking the kind.
     */
    constructor(
        callback: Function1<*, *>
    ) : this(20, callback)

    /**
     * Kinds 0, 2 and 3 dispatch to player listeners; kind 2 reads the error out of a
     * Player target.
     */
    override fun invoke(listener: Any) {
        when (this.kind) {
            0 -> (listener as PlayerEvents.Listener).onMediaMetadataChanged(this.target as MediaInfo)
            2 -> (listener as PlayerEvents.Listener).onPlayerErrorChanged((this.target as PlayerEvents).playerError)
            3 -> (listener as PlayerEvents.Listener).onVideoSizeChanged(this.target as VideoDimensions)
            // only fails fast on a null listener
            else -> (listener as AnalyticsCallbacks).javaClass
        }
    }

    /**
     * All branches invoke the target as a one-argument function and drop the result, so the kind
     * does not change the outcome.
     */
    override fun accept(o: Any?) {
        when (this.kind) {
            11 -> (this.target as (Any?) -> Any?).invoke(o)
            28 -> (this.target as (Any?) -> Any?).invoke(o)
            else -> (this.target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Every branch, the else branch included, passes o to the target function and returns its
     * result.
     */
    override fun apply(o: Any): Any? {
        return when (this.kind) {
            4 -> (this.target as (Any?) -> Any?).invoke(o)
            6 -> (this.target as (Any?) -> Any?).invoke(o)
            7 -> (this.target as (Any?) -> Any?).invoke(o)
            9 -> (this.target as (Any?) -> Any?).invoke(o)
            10 -> (this.target as (Any?) -> Any?).invoke(o)
            15 -> (this.target as (Any?) -> Any?).invoke(o)
            16 -> (this.target as (Any?) -> Any?).invoke(o)
            17 -> (this.target as (Any?) -> Any?).invoke(o)
            19 -> (this.target as (Any?) -> Any?).invoke(o)
            23 -> (this.target as (Any?) -> Any?).invoke(o)
            else -> (this.target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Turns microseconds into a sample index. For example, 2 000 000 µs at a 44 100 Hz sample rate
     * gives 2 000 000 × 44 100 / 1 000 000 = 88 200, which is then clamped to the range 0 to
     * totalSamples − 1. Multiplying before dividing keeps precision below one second.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val info = this.target as StreamInfo
        return MediaUtil.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * Runs when an iteration over listeners finishes. It wraps the collected flag set in
     * Player.Events and delivers it, with the player target, to the listener's onEvents.
     */
    override fun invoke(listener: Any, flags: EventFlags) {
        val playerListener = listener as PlayerEvents.Listener
        // only fails fast on a null owner
        (this.target as PlayerEvents).javaClass
        playerListener.onEvents(this.target as PlayerEvents, PlayerEvents.Events(flags))
    }

    /**
     * Replaces the tab's content with a vertical layout: an icon above a centered label. The
     * margins are 8 dp above the icon, and 3 dp above and 10 dp below the label. Each margin is
     * converted from dp (unit 1) with applyDimension and passed through h1_2.z.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = this.target as TabsScreenBinding
        val icon = CompatImageView(binding.tabLayout.context, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val params = LinearLayout.LayoutParams(-1, -2)
        val resources = icon.resources
        params.topMargin = h1_2.z(TypedValue.applyDimension(1, 8.0f, resources.displayMetrics))
        icon.layoutParams = params
        val label = LabelTextView(binding.tabLayout.context, null as AttributeSet?)
        val params2 = LinearLayout.LayoutParams(-1, -2)
        val resources2 = label.resources
        params2.topMargin = h1_2.z(TypedValue.applyDimension(1, 3.0f, resources2.displayMetrics))
        val resources3 = label.resources
        params2.bottomMargin = h1_2.z(TypedValue.applyDimension(1, 10.0f, resources3.displayMetrics))
        label.layoutParams = params2
        // Gravity 1 and text alignment 4 center the text horizontally, and size unit 2 makes 14 a
        // scaled-pixel size.
        label.gravity = 1
        label.textAlignment = 4
        label.setTextSize(2, 14.0f)
        label.setTextColor(ColorLookup.getColor(label.context, 2131099698))
        val linearLayout = LinearLayout(binding.tabLayout.context)
        // Orientation 1 is vertical, so the icon is stacked above the label.
        linearLayout.orientation = 1
        linearLayout.gravity = 1
        linearLayout.addView(icon, icon.layoutParams)
        linearLayout.addView(label, label.layoutParams)
        tab.customView = linearLayout
        // Only positions 0 to 3 set an icon and text; any other position keeps an empty icon and
        // label.
        if (position == 0) {
            icon.setImageResource(2131231034)
            label.setText(2132017810)
        } else if (position == 1) {
            icon.setImageResource(2131231025)
            label.setText(2132017306)
        } else if (position == 2) {
            icon.setImageResource(2131231031)
            label.setText(2132017606)
        } else if (position == 3) {
            icon.setImageResource(2131231037)
            label.setText(2132017883)
        }
        // Copies the label text onto the tab itself, so the tab's own text matches its custom
        // view.
        tab.text = label.text
    }

    /**
     * Does nothing when the fragment's binding is null. The three form fields are read once and
     * reused by whichever branch runs.
     */
    override fun onValid() {
        val fragment = this.target as DeleteMyAccountFragment
        val currentBinding = fragment.binding
        if (currentBinding != null) {
            val binding = currentBinding as DeleteAccountBinding
            val viewModel = fragment.createViewModel()

            val first = ViewText.textOf(binding.requiredInputLayout)
            val second = ViewText.textOf(binding.phoneInputLayout)
            val third = ViewText.textOf(binding.secondRequiredInputLayout)

            val accountStore = fragment.settingsStore()
            val currentUserEmail = accountStore.getUserCode()
            val size = accountStore.getFavorites().size
            // With at most one stored favorite, a loading state is posted and the form values go
            // to the repository as a delete request. With exactly two, the account switches to the
            // favorite that differs from the current user code. With three or more, only the phone
            // input's text is posted as a message.
            if (size <= 1) {
                val state = Resource.loading<Unit>()
                viewModel.changeResult.setValue(state)
                val request = LoginUseCase.LoginParams(first, second, third, null)
                val callback = DeleteAccountCallback(viewModel, viewModel.appExceptionFactory, viewModel.appNavigator)
                viewModel.repository.execute(request, callback)
            } else if (size == 2) {
                // the other stored account, the first one differing from the current
                val it = accountStore.getFavorites().iterator()
                var other: String
                do {
                    // If every favorite equals the current user code, this throws
                    // NoSuchElementException instead of choosing a value.
                    if (!it.hasNext()) throw NoSuchElementException("Collection contains no element matching the predicate.")
                    other = it.next()
                } while (other == currentUserEmail)
                viewModel.changePhoneNumber(first, second, third, other)
            } else {
                viewModel.messageEvent.setValue(second)
            }
        }
    }

    /**
     * Kind 8 expects an ItemMappers.ItemCombiner target. Every other kind invokes the target as a
     * two-argument function and returns its result.
     */
    override fun combine(obj: Any?, obj2: Any?): Any? {
        return when (this.kind) {
            8 -> (this.target as ItemMappers.ItemCombiner).invoke(obj, obj2)
            12 -> (this.target as (Any?, Any?) -> Any?).invoke(obj, obj2)
            14 -> (this.target as (Any?, Any?) -> Any?).invoke(obj, obj2)
            else -> (this.target as (Any?, Any?) -> Any?).invoke(obj, obj2)
        }
    }

    /**
     * Sets the request's completion to a null result when the task finishes. The task's outcome is
     * not inspected.
     */
    override fun onComplete(task: PendingTask) {
        (this.target as ServiceBinding.Request).completion.setResult(null)
    }

    /**
     * Passes the failure to the target function and ignores what it returns.
     */
    override fun onFailure(error: Exception) {
        val handler = this.target as (Exception) -> Any?
        handler.invoke(error)
    }

    /**
     * Wraps the platform marker before passing it to the target. Returning true marks the click as
     * consumed, so the map's default marker-click behavior does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val mapMarker = MapMarker(marker)
        (this.target as (Any?) -> Any?).invoke(mapMarker)
        return true
    }
}
