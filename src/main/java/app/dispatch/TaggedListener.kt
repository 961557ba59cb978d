/*
 * Holds one target object and exposes it through many callback interfaces, with the constructor
 * tag choosing the branch in the methods that switch on it. Those methods, a, accept and apply,
 * cast the target per branch and forward the argument; a wrong tag and target pair fails with a
 * ClassCastException only when called. The other methods ignore the tag. The insets callback o
 * does the most work: it stores the insets on the layout, sizes the status and navigation bar
 * views, pads the content, and runs the layout's listeners. Depending on the layout's flags, it
 * then returns the insets unchanged or with the handled types rewritten.
 */
package app.dispatch

import A0.j0_2
import app.alfa.lambdas.FragmentActionLambda
import app.alfa.lambdas.ShopActionHandler
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.alfa.bindings.MultiActionLambda
import app.alfa.bindings.VoiceFlagUpdater
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import app.features.observe.PermissionRequester
import app.insets.SystemBarsLayout
import app.service.usecase.ListExtractor
import app.sms.usecase.SmsItemsMapper
import app.support2.FormLoader
import java.util.concurrent.Callable

// The tag selects which of the callbacks below this instance stands for.
class TaggedListener(
    val tag: Int,
    val target: Any?,
) : w0.k.a_2, yb.f_2<Any?, Any?>, yb.c_2<Any?>, g.b_2<Any?>, U.t_2, yb.d_2, U7.d_2, V6.b_2, container.SeiReorderQueue.SeiConsumer {

    /**
     * The event time is dropped and only the size is stored, under tag 2, so that a() later passes
     * it to the listener.
     */
    constructor(eventTime: B0.b_2.a_2, size: t0.D_2) : this(2, size)

    /**
     * Tag 0 passes the target's field o as the playback parameters. Tag 1 reads S from the
     * target's enclosing instance as the metadata. Any other tag hands the stored size to the
     * listener.
     */
    override fun a(p0: Any?) {
        when (tag) {
            0 -> (p0 as androidx.media3.common.Player.Listener).onPlaybackParametersChanged((target as j0_2).o)
            1 -> (p0 as androidx.media3.common.Player.Listener).onMediaMetadataChanged((target as androidx.media3.exoplayer.d_2.a_2).`this$0`.S)
            else -> {
                val listener = p0 as B0.b_2
                val size = target as t0.D_2
                listener.a(size)
            }
        }
    }

    /**
     * Only tags 11 and 20 forward the value; every other tag discards it.
     */
    override fun accept(p0: Any?) {
        when (tag) {
            11 ->
                (target as FragmentActionLambda).invoke(p0)
            20 ->
                (target as ShopActionHandler).invoke(p0)
            else -> {
                // The error is ignored.
            }
        }
    }

    /**
     * Tags 4, 8 and 9 share the same mapper. Any tag not listed calls the target as a function.
     */
    override fun apply(p0: Any): Any? {
        // Tags without a case, such as 14 or 18, and the generic cases all call the target as a
        // one-argument function. For tag 10, p0 must be a List of FormData.Option.
        when (tag) {
            3 -> return (target as SmsItemsMapper).invoke(p0 as app.dto.SmsListResponseDto)
            4 -> return (target as (Any?) -> Any?).invoke(p0)
            5 -> return (target as MultiActionLambda).invoke(p0)
            6 -> return (target as VoiceFlagUpdater).invoke(p0 as app.dto.VpnAdminStatusResponse)
            7 -> return (target as (Any?) -> Any?).invoke(p0)
            8 -> return (target as (Any?) -> Any?).invoke(p0)
            9 -> return (target as (Any?) -> Any?).invoke(p0)
            10 -> return (target as FormLoader).invoke(p0 as List<app.support2.FormData.Option>)
            12 -> return (target as (Any?) -> Any?).invoke(p0)
            13 -> {
                (target as (Any?) -> Any?).invoke(p0)
                // The function's result is discarded, and the caller gets the fixed string
                // "token".
                return "token"
            }
            15 -> return (target as (Any?) -> Any?).invoke(p0)
            16 -> return (target as (Any?) -> Any?).invoke(p0)
            17 -> return (target as (Any?) -> Any?).invoke(p0)
            19 -> return (target as (Any?) -> Any?).invoke(p0)
            25 -> return (target as FragmentActionLambda).invoke(p0)
            26 -> return (target as (Any?) -> Any?).invoke(p0)
            27 -> return (target as ListExtractor).invoke(p0 as app.dto.VpnMembersResponse)
            else -> return (target as (Any?) -> Any?).invoke(p0)
        }
    }

    /**
     * Forwards to a static helper with the target as the Callable, regardless of the tag.
     */
    override fun b(p0: V6.h_2): Any? {
        return CrashlyticsWorker.a(target as Callable<*>, p0)
    }

    override fun c(p0: Any?) {
        val granted = p0 as Boolean?
        val fragment = target as PermissionRequester<*>
        // A null permission result throws at the non-null assertion. When granted, the launcher is
        // started with Unit.
        if (granted!!) {
            fragment.voidResultLauncher.launch(Unit)
        } else {
            val activity = fragment.activity
            // On denial, the dialog is shown only while the fragment still has an activity; a
            // detached fragment shows nothing.
            if (activity != null) {
                val builder = m7.b_2(activity, 0)
                builder.h(2132017313)
                // The OK button has no listener attached.
                builder.k(android.R.string.ok, null).f()
            }
        }
    }

    override fun d(p0: U7.p_2): Any? {
        return CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, p0)
    }

    override fun consume(p0: Long, p1: androidx.media3.common.util.ParsableByteArray) {
        // Passes the timestamp and buffer through together with the target's output list, which
        // receives the decoded data.
        androidx.media3.extractor.CeaUtil.consume(p0, p1, (target as captions.SeiPayloadReader).outputs)
    }

    override fun i(p0: Any?, p1: Any?, p2: Any?): Any? {
        // The target must be a three-argument function; its result is returned as is.
        return (target as (Any?, Any?, Any?) -> Any?).invoke(p0, p1, p2)
    }

    override fun o(p0: View, p1: U.X_2): U.X_2 {
        val layout = target as SystemBarsLayout
        var insets = p1
        // The raw insets are stored on the layout before any view changes.
        layout.deviceInsets = insets
        val systemBars = insets.getInsets(layout.insetsToHandle)
        val top = systemBars.top
        if (layout.handleStatusBar) {
            val statusBar = layout.statusBar
            // The bar is visible only for a nonzero top inset, and its height equals that inset.
            // For example, a top of 63 px gives a visible 63 px bar, while 0 hides it.
            statusBar.visibility = if (top > 0) View.VISIBLE else View.GONE
            val statusBarView = layout.statusBar
            val statusBarParams = statusBarView.layoutParams as ViewGroup.LayoutParams
            statusBarParams.height = top
            statusBarView.layoutParams = statusBarParams
        } else {
            val statusBar = layout.statusBar
            // When the layout does not handle the status bar, the view stays hidden whatever the
            // top inset is.
            statusBar.visibility = View.GONE
        }
        val navigationBar = layout.navigationBar
        val bottom = systemBars.bottom
        // The navigation bar view follows the same rule using the bottom inset.
        navigationBar.visibility = if (bottom > 0) View.VISIBLE else View.GONE
        val navigationBarView = layout.navigationBar
        val navigationBarParams = navigationBarView.layoutParams as ViewGroup.LayoutParams
        navigationBarParams.height = bottom
        navigationBarView.layoutParams = navigationBarParams
        val content = layout.content
        val topPadding = if (layout.handleStatusBar) top else 0
        // For insets (0, 63, 0, 126) with handleStatusBar set, the padding becomes (0, 63, 0,
        // 126); without that flag it becomes (0, 0, 0, 126).
        content.setPadding(systemBars.left, topPadding, systemBars.right, bottom)
        // Iterates over a copy so callbacks may change the list.
        for (callback in layout.afterWindowInsetsApplied.toList()) {
            (callback as () -> Unit).invoke()
        }
        // When consumeInsets is false, the insets received are returned unchanged.
        if (layout.consumeInsets) {
            if (layout.handleStatusBar) {
                val sdk = Build.VERSION.SDK_INT
                val builder = if (sdk >= 30) {
                    androidx.core.view.WindowInsetsCompat.Builder(insets)
                } else if (sdk >= 29) {
                    androidx.core.view.WindowInsetsCompat.Builder(insets)
                } else {
                    androidx.core.view.WindowInsetsCompat.Builder(insets)
                }
                // Every handled type is zeroed, so descendant views see none of these insets.
                builder.setInsets(layout.insetsToHandle, androidx.core.graphics.Insets.NONE)
                insets = builder.build()
            } else {
                val sdk = Build.VERSION.SDK_INT
                val builder = if (sdk >= 30) {
                    androidx.core.view.WindowInsetsCompat.Builder(insets)
                } else if (sdk >= 29) {
                    androidx.core.view.WindowInsetsCompat.Builder(insets)
                } else {
                    androidx.core.view.WindowInsetsCompat.Builder(insets)
                }
                // The handled types are replaced by the top inset alone. For example, top 63 and
                // bottom 126 become (0, 63, 0, 0), leaving the status bar space for descendant
                // views.
                builder.setInsets(layout.insetsToHandle, androidx.core.graphics.Insets.of(0, top, 0, 0))
                insets = builder.build()
            }
        }
        return insets
    }
}
