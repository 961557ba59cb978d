/*
 * Routes callbacks from player listeners, codec selection, functional interfaces, task
 * continuations, activity results, map clicks and sync sections into one object. Each override
 * casts target to the type that callback needs and calls it. The kind value is fixed at
 * construction and picks the branch in invoke, then, apply and execute; the other overrides ignore
 * it. A caller must pair each kind with a target of the matching type, because a mismatch fails
 * with ClassCastException when the callback fires.
 */
package app.dispatch

import activityresult.ResultCallback
import android.net.Uri
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import app.features.observe.ContactsPermissionRequester as ContactPickerFragment
import functions.Consumer
import functions.Mapper
import functions.Predicate
import app.map.MapLatLng as Coordinates
import java.util.concurrent.Callable
import java.util.regex.Pattern
import app.location.fetch.LocationFetcher.Listener as LocationRequestListener
import androidx.media3.common.MediaMetadata as MetadataInfo
import androidx.media3.common.Player as PlaybackApi
import androidx.media3.common.Format as TrackFormat
import app.mediautil.ListenerRegistry
import app.validation.PhoneNumbers
import scheduling.TransportUploader
import scheduling.WorkRestorer
import synchronization.SyncGuard
import taskapi.Task
import tasks.TaskContinuation
import tasks.TaskFailureListener

/** Shared callback object; [kind] selects which callback body runs against [target]. */
class CallbackAdapter(
  val kind: Int,
  val target: Any?
) : ListenerRegistry.Event<Any?>, androidx.media3.exoplayer.mediacodec.e_2<androidx.media3.exoplayer.mediacodec.d_2>, Predicate<Any?>, Consumer<Any?>, ResultCallback<Any?>, Mapper<Any?, Any?>, HuaweiMap.OnMapClickListener, TaskFailureListener, TaskContinuation<Any?, Any?>, SyncGuard.Section<Any?> {
  /**
   * Fixes kind 19 for map-click lambdas; onMapClick builds Coordinates from the platform LatLng
   * before calling the lambda.
   */
  constructor(onMapClick: (Coordinates) -> Any?) : this(19, onMapClick)

  override fun invoke(listener: Any?) {
    val playerListener = listener as PlaybackApi.Listener
    // Kind 0 reads the metadata from the target's R field, while every other kind treats the
    // target itself as the playlist metadata.
    when (this.kind) {
      0 -> playerListener.onMediaMetadataChanged((this.target as androidx.media3.exoplayer.d_2).R)
      else -> playerListener.onPlaylistMetadataChanged(this.target as MetadataInfo)
    }
  }

  override fun accept(value: Any?) {
    when (this.kind) {
      16 -> (this.target as (Any?) -> Any?)(value)
      else -> (this.target as (Any?) -> Any?)(value)
    }
  }

  override fun apply(value: Any): Any? {
    return when (this.kind) {
      6 -> (this.target as (Any?) -> Any?)(value)
      7 -> (this.target as (Any?) -> Any?)(value)
      8 -> (this.target as (Any?) -> Any?)(value)
      9 -> (this.target as (Any?) -> Any?)(value)
      10 -> (this.target as (Any?) -> Any?)(value)
      12 -> (this.target as (Any?) -> Any?)(value)
      // Kind 13 still runs the function for its side effect, but it discards the result and always
      // returns the literal "token".
      13 -> {
        (this.target as (Any?) -> Any?)(value)
        "token"
      }
      15 -> (this.target as (Any?) -> Any?)(value)
      17 -> (this.target as (Any?) -> Any?)(value)
      18 -> (this.target as (Any?) -> Any?)(value)
      23 -> (this.target as (Any?) -> Any?)(value)
      24 -> (this.target as (Any?) -> Any?)(value)
      26 -> (this.target as (Any?) -> Any?)(value)
      else -> (this.target as (Any?) -> Any?)(value)
    }
  }

  override fun then(task: Task<Any?>): Any? {
    return when (this.kind) {
      // Kind 21 passes the task and target to SessionReportingCoordinator.b; every other kind
      // expects a Callable target and hands both to CrashlyticsWorker.f.
      21 -> SessionReportingCoordinator.b(this.target as SessionReportingCoordinator, task)
      else -> CrashlyticsWorker.f(this.target as Callable<*>, task)
    }
  }

  /**
   * A null URI does nothing, so handleResult is never called.
   */
  override fun onResult(result: Any?) {
    val uri = result as Uri?
    val fragment = this.target as ContactPickerFragment<*>
    if (uri != null) {
      // A null projection asks for every column, and the query itself may return null, which
      // leaves phone null below.
      val cursor = fragment.requireActivity().contentResolver.query(uri, null, null, null, null)
      var phone: String?
      if (cursor != null && cursor.moveToFirst()) {
        // getColumnIndex returns -1 for a missing column, so a missing number or name becomes an
        // empty string instead of throwing.
        val numberIndex = cursor.getColumnIndex("data1")
        val number = if (numberIndex >= 0) cursor.getString(numberIndex) else ""
        val nameIndex = cursor.getColumnIndex("display_name")
        val displayName = if (nameIndex >= 0) cursor.getString(nameIndex) else ""
        // Splits only at the first space, so "first middle last" gives "first" and "middle last";
        // a name with no space gives one part and a null second.
        val nameParts = Regex(" ").split(displayName ?: "", 2)
        val firstName = nameParts.getOrNull(0)
        val lastName = nameParts.getOrNull(1)
        // Removes all whitespace, so "+1 555 0100" becomes "+15550100"; a null cell becomes an
        // empty string just below.
        phone = if (number != null) Pattern.compile("\\s+").matcher(number).replaceAll("") else null
        if (phone == null) {
          phone = ""
        }
      } else {
        // A cursor with no row leaves phone null, which ends in handleResult("", null).
        phone = null
      }
      cursor?.close()
      if (phone != null) {
        // The pair's first element is passed on with a "+" in front, and the second element is
        // passed as the number.
        val split = PhoneNumbers.parseNumber(phone)
        if (split != null) {
          val countryCode = split.first as String
          fragment.handleResult(split.second as String, "+${countryCode}")
        } else {
          // No recognised country code: drop a leading Lebanese prefix and pass no code
          fragment.handleResult(phone.removePrefix("00961").removePrefix("+961"), "")
        }
      } else {
        fragment.handleResult("", null)
      }
    }
  }

  override fun e(info: androidx.media3.exoplayer.mediacodec.d_2): Int {
    val format = this.target as TrackFormat
    val mimeType = format.sampleMimeType
    val codecMimeType = info.mimeType
    return if (info.isFormatFunctionallySupported(format)) 1 else 0
  }

  override fun execute(): Any? {
    when (this.kind) {
      // Kind 28 resets the uploader's health metrics; every other kind reschedules each active
      // context from the event store with argument 1, and both branches return null.
      28 -> {
        (this.target as TransportUploader).healthMetrics.reset()
        return null
      }
      else -> {
        val restorer = this.target as WorkRestorer
        for (context in restorer.eventStore.loadActiveContexts()) {
          restorer.scheduler.schedule(context, 1)
        }
        return null
      }
    }
  }

  /**
   * Every failure goes to the listener's onError, whatever the kind.
   */
  override fun onFailure(error: Exception) {
    (this.target as LocationRequestListener).onError(error)
  }

  override fun onMapClick(latLng: LatLng?) {
    // A null position throws NullPointerException here.
    val position = latLng!!
    (this.target as (Coordinates) -> Any?)(Coordinates(position.latitude, position.longitude))
  }

  override fun test(value: Any): Boolean {
    return (this.target as (Any?) -> Boolean)(value)
  }
}
