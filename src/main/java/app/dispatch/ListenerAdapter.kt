/*
 * Bundles many listener and function interfaces into one object, where each override casts target
 * to what that callback needs and calls it. The kind value chooses the branch only in accept and
 * the apply overloads, and the secondary constructor fixes kind 11. Beyond plain forwarding,
 * onResult turns a file chooser result into URIs for the activity's callback. onConfigureTab fills
 * tab titles from a list of string resource ids, and consume passes SEI caption data to the
 * reader's outputs.
 */
package app.dispatch

import androidx.activity.result.ActivityResult as ActivityOutcome
import activityresult.ResultCallback
import android.net.Uri
import android.text.TextUtils
import captions.SeiPayloadReader
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.huawei.agconnect.common.api.HaBridge
import container.SeiReorderQueue
import androidx.media3.extractor.CeaUtil as CaptionSeiUtil
import functions.BiMapper
import functions.Consumer
import functions.Mapper
import functions.TriMapper
import hmstasks.HmsCompletionSource
import hmstasks.HmsFailureListener
import androidx.media3.common.Player as PlaybackApi
import androidx.media3.common.Tracks as TrackSelectionInfo
import app.mediautil.ListenerRegistry
import androidx.media3.common.util.ParsableByteArray as ParsableBytes
import mediautil.ValueConsumer
import taskapi.Task
import tasks.TaskContinuation

/** Shared listener object; [kind] selects which listener body runs against [target]. */
class ListenerAdapter(
  val kind: Int,
  val target: Any?
) : ListenerRegistry.Event<Any?>, Consumer<Any>, BiMapper<Any?, Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy, ResultCallback<Any?>, TaskContinuation<Any?, Any?>, HmsFailureListener, TriMapper<Any?, Any?, Any?, Any?>, ValueConsumer<Any?>, Mapper<Any?, Any?>, SeiReorderQueue.SeiConsumer {
  constructor(action: () -> Any?) : this(11, action)

  override fun invoke(listener: Any?) {
    (listener as PlaybackApi.Listener).onTracksChanged(this.target as TrackSelectionInfo)
  }

  override fun accept(value: Any) {
    when (this.kind) {
      // Kind 23 hands the value to c on the target; every other kind calls the target as a
      // one-argument function.
      23 -> (this.target as com.google.common.collect.f_2.a_2<Any?>).c(value)
      else -> (this.target as (Any?) -> Any?)(value)
    }
  }

  override fun apply(value: Any): Any? {
    return when (this.kind) {
      1 -> (this.target as (Any?) -> Any?)(value)
      2 -> (this.target as (Any?) -> Any?)(value)
      4 -> (this.target as (Any?) -> Any?)(value)
      5 -> (this.target as (Any?) -> Any?)(value)
      6 -> (this.target as (Any?) -> Any?)(value)
      7 -> (this.target as (Any?) -> Any?)(value)
      8 -> (this.target as (Any?) -> Any?)(value)
      10 -> (this.target as (Any?) -> Any?)(value)
      13 -> (this.target as (Any?) -> Any?)(value)
      17 -> (this.target as (Any?) -> Any?)(value)
      18 -> (this.target as (Any?) -> Any?)(value)
      19 -> (this.target as (Any?) -> Any?)(value)
      21 -> (this.target as (Any?) -> Any?)(value)
      26 -> (this.target as (Any?) -> Any?)(value)
      else -> (this.target as (Any?) -> Any?)(value)
    }
  }

  override fun then(task: Task<Any?>): Any? {
    // Continues the task through CrashlyticsWorker.d, using the target as the Runnable.
    return CrashlyticsWorker.d(this.target as Runnable, task)
  }

  override fun onResult(result: Any?) {
    val outcome = result as ActivityOutcome
    val activity = this.target as BelvoRixActivity
    // Any result code other than -1 reports null to the callback, so nothing is selected.
    if (outcome.resultCode == -1) {
      val data = outcome.data
      val clipData = data?.clipData
      // Selected files come either as clip data items or as a single data URI
      val uris: Array<Uri> = if (data != null && clipData != null) {
        // Three clip items give an array of their three URIs in order; a lone data string gives a
        // one-element array, and no data gives an empty array.
        val itemCount = clipData.itemCount
        Array(itemCount) { index -> clipData.getItemAt(index).uri }
      } else if (data != null) {
        val dataString = data.dataString
        if (dataString != null) arrayOf(Uri.parse(dataString)) else arrayOf()
      } else {
        arrayOf()
      }
      // If no callback is set, the URIs are dropped.
      activity.fileChooserCallback?.onReceiveValue(uris)
    } else {
      activity.fileChooserCallback?.onReceiveValue(null)
    }
    // The callback is cleared after every result, so a given callback receives at most one result.
    activity.fileChooserCallback = null
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val titles = this.target as ArrayList<*>
    // A position outside the list uses the fixed fallback id; with two titles, position 2 falls
    // back. Every list entry must be a Number holding a resource id.
    val titleRes = (if (position >= 0 && position < titles.size) titles[position] else 2132017908) as Number
    val resId = titleRes.toInt()
    // Resources come from the parent TabLayout, so a detached tab throws IllegalArgumentException.
    val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
    val text = parent.resources.getText(resId)
    // An existing content description is kept, and an empty title never becomes the
    // description.
    if (TextUtils.isEmpty(tab.contentDescription) && !TextUtils.isEmpty(text)) {
      tab.view.contentDescription = text
    }
    tab.text = text
  }

  override fun consume(presentationTimeUs: Long, buffer: ParsableBytes) {
    // Hands the presentation time and buffer to CaptionSeiUtil.consume together with the reader's
    // outputs.
    CaptionSeiUtil.consume(presentationTimeUs, buffer, (this.target as SeiPayloadReader).outputs)
  }

  override fun apply(first: Any, second: Any): Any {
    return when (this.kind) {
      9 -> (this.target as (Any?, Any?) -> Any)(first, second)
      else -> (this.target as (Any?, Any?) -> Any)(first, second)
    }
  }

  override fun apply(first: Any, second: Any, third: Any): Any {
    return when (this.kind) {
      20 -> (this.target as (Any?, Any?, Any?) -> Any)(first, second, third)
      22 -> (this.target as (Any?, Any?, Any?) -> Any)(first, second, third)
      else -> (this.target as (Any?, Any?, Any?) -> Any)(first, second, third)
    }
  }

  override fun onFailure(error: Exception) {
    // Every failure goes to HaBridge.d together with the completion source.
    HaBridge.d(this.target as HmsCompletionSource, error)
  }
}
