/*
 * Adapts one stored target object to many unrelated callback interfaces, and the constructor tag
 * picks which branch of a tag-switching method runs. Each branch casts the target, and sometimes
 * the argument, to the type it expects and forwards the call. A tag that does not match the
 * target's real type therefore fails with a ClassCastException only when the callback fires, not
 * at construction. The methods a, accept and apply switch on the tag, while b, c, d, f, h and
 * onSuccess ignore it and depend only on what the target is.
 */
package app.dispatch

import A0.j0_2
import app.alfa.lambdas.FragmentActionLambda
import android.net.Uri
import androidx.media3.exoplayer.ExoPlaybackException
import app.alfa.bindings.LinePermissionLookup
import app.callbacks.CallbackDispatcher
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.location.gwi.CarGwiFileManager
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import app.features.observe.ContactsPermissionRequester
import app.dataroaming.ui.CountryFilterHandler
import app.donation.AcceptAllFilter
import app.validation.PhoneNumbers
import app.plans2.PlansMapper
import app.prefetch.ListToIterable
import app.session.ErrorCodeMapper
import app.support2.EmptyStringMapper
import app.support2.IndexedListMapper
import java.util.concurrent.Callable
import java.util.regex.Pattern
import com.google.firebase.messaging.f
import t0.a

// The tag selects which of the callbacks below this instance stands for.
class TaggedDispatcher(
    val tag: Int,
    val target: Any?,
) : w0.k.a_2, yb.f_2<Any?, Any?>, J0.l_2.h_2.a_2, g.b_2<Any?>, yb.c_2<Any?>, f8.a_2.a_3, V6.b_2,
    com.huawei.location.lite.common.util.filedownload.f_2, I7.e_2, V6.f_2 {

    /**
     * The event time is dropped and only the error is stored, under tag 2, so that a() later takes
     * its else branch and reports this error.
     */
    constructor(eventTime: B0.b_2.a_2, error: ExoPlaybackException) : this(2, error)

    /**
     * Tag 0 reads the target's playing state at call time, not at construction. Tag 1 passes the
     * target itself as cues. Any other tag, including 2, reports the target as a playback error.
     */
    override fun a(p0: Any?) {
        when (tag) {
            0 -> (p0 as androidx.media3.common.Player.Listener).onIsPlayingChanged((target as j0_2).m())
            1 -> (p0 as androidx.media3.common.Player.Listener).onCues(target as v0.b_2)
            else -> (p0 as B0.b_2).b(target as ExoPlaybackException)
        }
    }

    /**
     * Only tag 16 forwards the value; every other tag is a no-op.
     */
    override fun accept(p0: Any?) {
        when (tag) {
            16 -> (target as CountryFilterHandler).invoke(p0 as CharSequence?)
            else -> {
                // The emitted value is ignored.
            }
        }
    }

    /**
     * Tags with no case, such as 8, 12 or 18, fall through to the plans mapper, so for them p0
     * must be a List of PlanCategory.
     */
    override fun apply(p0: Any): Any? {
        when (tag) {
            3 -> return (target as (Any?) -> Any?).invoke(p0)
            4 -> return (target as FragmentActionLambda).invoke(p0)
            5 -> return (target as LinePermissionLookup).invoke(p0 as List<app.dto.ServicePermissions>)
            6 -> return (target as IndexedListMapper).invoke(p0 as app.dto.SuggestionsResponseDto)
            7 -> {
                (target as EmptyStringMapper).invoke(p0 as app.dto.MessageResponse2)
                // The mapper's result is discarded, and the caller receives an empty string in its
                // place.
                return ""
            }
            9 -> {
                (target as CallbackDispatcher).invoke(p0)
                return ""
            }
            10 -> return (target as (Any?) -> Any?).invoke(p0)
            11 -> {
                (target as ErrorCodeMapper).invoke(p0 as app.dto.MessageResponse2)
                // The mapper's result is discarded, and the caller gets the fixed string
                // "no_code".
                return "no_code"
            }
            13 -> return (target as (Any?) -> Any?).invoke(p0)
            14 -> return (target as (Any?) -> Any?).invoke(p0)
            15 -> return (target as (Any?) -> Any?).invoke(p0)
            17 -> {
                (target as AcceptAllFilter).invoke(p0 as app.dto.EligibilityResponseDto)
                // The filter runs for its side effects only, and the result is fixed at true.
                return true
            }
            22 -> return (target as (Any?) -> Any?).invoke(p0)
            23 -> return (target as (Any?) -> Any?).invoke(p0)
            24 -> return (target as (Any?) -> Any?).invoke(p0)
            25 -> return (target as (Any?) -> Any?).invoke(p0)
            // Tag 26 returns the input unchanged without touching the target.
            26 -> return p0
            27 -> return (target as ListToIterable).invoke(p0 as List<app.dto.BranchLocation>)
            else -> return (target as PlansMapper).invoke(p0 as List<app.dto.PlanCategory>)
        }
    }

    /**
     * Forwards to a static helper with the target as the Callable; the tag plays no part.
     */
    override fun b(p0: V6.h_2): Any? {
        return CrashlyticsWorker.g(target as Callable<*>, p0)
    }

    /**
     * A null Uri returns without calling handleResult, so the fragment then receives no result at
     * all.
     */
    override fun c(p0: Any?) {
        val uri = p0 as Uri?
        val fragment = target as ContactsPermissionRequester<*>
        if (uri != null) {
            // The query runs through the host activity, so requireActivity throws if the fragment
            // is detached when the contact result arrives.
            val cursor = fragment.requireActivity().contentResolver.query(uri, null, null, null, null)
            val number: String?
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column yields index -1, and the value then falls back to an empty
                // string instead of failing in getString.
                val numberIndex = cursor.getColumnIndex("data4")
                val rawNumber: String? = if (numberIndex >= 0) {
                    cursor.getString(numberIndex)
                } else {
                    ""
                }
                val nameIndex = cursor.getColumnIndex("display_name")
                val displayName: String? = if (nameIndex >= 0) {
                    cursor.getString(nameIndex)
                } else {
                    ""
                }
                // Splits the display name into first and last name.
                val nameParts = Regex(" ").split(displayName ?: "", 2)
                val firstName = nameParts.getOrNull(0)
                val lastName = nameParts.getOrNull(1)
                val strippedNumber: String? = if (rawNumber != null) {
                    // All whitespace is removed, e.g. "12 34 56" becomes "123456".
                    Pattern.compile("\\s+").matcher(rawNumber).replaceAll("")
                } else {
                    null
                }
                number = strippedNumber ?: ""
            } else {
                // A null cursor or an empty result leaves number null, which is later reported
                // differently from an empty number.
                number = null
            }
            // The cursor is closed whether or not a row was read.
            cursor?.close()
            if (number != null) {
                val parsed = PhoneNumbers.parseNumber(number)
                if (parsed != null) {
                    val countryCode = parsed.first
                    // If parseNumber returned a pair of 1 and "5550100", the fragment would get
                    // "5550100" and "+1".
                    fragment.handleResult(parsed.second, "+" + countryCode)
                } else {
                    // When parsing fails, a leading "00961" is stripped and then a leading "+961",
                    // and the code is empty; for example, "00961123" becomes "123".
                    fragment.handleResult(number.removePrefix("00961").removePrefix("+961"), "")
                }
            } else {
                // With no contact row, the code is null rather than the empty string used for an
                // unparsed number.
                fragment.handleResult("", null)
            }
        }
    }

    /**
     * Builds one entry per index below p1.a, pairing each index with its support value from p2 and
     * the same parameters. p2 must hold at least p1.a values, or the indexing throws.
     */
    override fun d(p0: Int, p1: t0.w_2, p2: IntArray): com.google.common.collect.j_2 {
        val builder = com.google.common.collect.f_2.a_2<J0.l_2.b_2>()
        for (index in 0 until p1.a) {
            val support = p2[index]
            val parameters = target as androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
            builder.c(J0.l_2.b_2(p0, p1, index, parameters, support))
        }
        return builder.h()
    }

    override fun f(p0: f8.b_2) {
        AnalyticsDeferredProxy.a(target as AnalyticsDeferredProxy, p0)
    }

    override fun h(p0: DownLoadFileBean): Boolean {
        return CarGwiFileManager.a(target as CarGwiFileManager, p0)
    }

    /**
     * Works only when the check on the messaging field f passes and subscriber.h.a() is non-null.
     * The flag g is read under the subscriber's lock, and h(0L) is called only when g is false.
     */
    override fun onSuccess(p0: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = p0 as n8.H_2
        if (messaging.f.b() && subscriber.h.a() != null) {
            val syncing = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncing) {
                subscriber.h(0L)
            }
        }
    }
}
