package app.prefetch

import app.plans2.CategoryMapper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import androidx.media3.extractor.CeaUtil
import app.recharge.NullableStringMapper
import app.recharge.RechargeMerger
import app.dataroaming.ui.ResultHandler
import androidx.media3.extractor.TrackOutput
import androidx.media3.common.util.ParsableByteArray as r_2
import com.google.firebase.messaging.RemoteMessage

/**
 * Shared callback adapter; [kind] selects which wrapped [target] handles a call.
 */
class DispatchWrapper(
    val kind: Int,
    val target: Any,
) : Consumer<Any>,
    Function<Any, Any>,
    BiFunction<Any, Any, Any>,
    Function3<Any, Any, Any, Any>,
    Predicate<Any>,
    OnSuccessListener<Any?> {
    
    /**
     * accept ignores kind: every instance used as a Consumer casts target to
     * a function of one value, so any other target fails with ClassCastException.
     */
    override fun accept(p0: Any) {
        (target as (Any) -> Any?).invoke(p0)
    }

    /**
     * Any kind not listed below treats p0 as a ValidationRule and target as the String to
     * validate, then maps the result through ActionDispatcher kind 11.
     */
    override fun apply(p0: Any): Any =
        when (kind) {
            1 -> (target as ResultHandler).invoke(p0)
            4 -> (target as CategoryMapper).invoke(p0 as List<app.dto.ServicesCollection>)
            8 -> (target as NullableStringMapper).invoke(p0 as app.dto.PostpaidPayTokenDeactivationResponse)
            10 -> (target as app.bundle.ResponseBodyMapper).invoke(p0 as app.dto.EocNotificationResponseDto)
            11 -> (target as app.bundle.PhoneNumberListMapper).invoke(p0 as app.dto.PrepaidListAttributesResponse)
            else ->
                (p0 as app.textvalidation.ValidationRule)
                    .validate(target as String)
                    .map(
                        app.injection2.ActionDispatcher(
                            11,
                            p0,
                        ),
                    )
        }

    override fun apply(
        p0: Any,
        p1: Any,
    ): Any =
        when (kind) {
            // Kind 0 keeps only the list argument; every other kind goes to StyleMerger.
            0 -> (target as SecondListSelector).invoke(p0 as Unit, p1 as List<*>)
            else -> (target as app.offers2.StyleMerger).invoke(p0 as app.dto.Offer, p1 as app.data.mapping.ValueHolder<String?>)
        }

    fun e(
        p0: Long,
        p1: r_2,
    ) {
        CeaUtil.consume(p0, p1, target as Array<TrackOutput>)
    }

    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any,
    ): Any = (target as RechargeMerger).invoke(p0 as app.dto.PrepaidPayGetListOfScResponse, p1 as List<app.dto.ScratchCardDetails>, p2 as java.math.BigDecimal)

    override fun onSuccess(p0: Any?) {
        val message = p0 as RemoteMessage?
        val messaging = target as FirebaseMessaging
        // A null result is ignored; a non-null message is handed on to messaging.
        if (message != null) {
            messaging.send(message)
        }
    }

    /**
     * Like accept, test ignores kind and always expects a predicate function as target.
     */
    override fun test(p0: Any): Boolean =
        (target as (Any) -> Boolean)
            .invoke(p0)
}
