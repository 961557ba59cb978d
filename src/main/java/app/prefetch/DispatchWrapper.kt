package app.prefetch

import app.plans2.CategoryMapper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import app.validation.ValidationErrorLogger
import app.recharge.NullableStringMapper
import app.recharge.RechargeMerger
import app.dataroaming.ui.ResultHandler
import v1.B_2
import w0.r_2
import x0.i_2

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
    OnSuccessListener<Any?>,
    i_2.b_2 {
    /**
     * accept ignores kind: every instance used as a Consumer casts target to
     * ValidationErrorLogger, so any other target fails with ClassCastException.
     */
    override fun accept(p0: Any) {
        (target as ValidationErrorLogger).invoke(p0)
    }

    /**
     * Any kind not listed below treats p0 as a ValidationRule and target as the String to
     * validate, then maps the result through ActionDispatcher kind 11.
     */
    override fun apply(p0: Any): Any =
        when (kind) {
            1 -> (target as ResultHandler).invoke(p0)
            4 -> (target as CategoryMapper).invoke(p0)
            8 -> (target as NullableStringMapper).invoke(p0)
            10 -> (target as app.bundle.ResponseBodyMapper).invoke(p0)
            11 -> (target as app.bundle.PhoneNumberListMapper).invoke(p0)
            else ->
                (p0 as app.validation.ValidationRule)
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
            else -> (target as app.offers2.StyleMerger).invoke(p0, p1)
        }

    override fun e(
        p0: Long,
        p1: r_2,
    ) {
        O0.f_2.a(p0, p1, (target as B_2).b)
    }

    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any,
    ): Any = (target as RechargeMerger).invoke(p0, p1, p2)

    override fun onSuccess(p0: Any?) {
        val message = p0 as r6.a_2?
        val messaging = target as FirebaseMessaging
        // A null result is ignored; messaging.e() runs only after a non-null message has been
        // passed on.
        if (message != null) {
            n8.p_2.b(message.a)
            messaging.e()
        }
    }

    /**
     * Like accept, test ignores kind and always expects a SettingsDispatch target.
     */
    override fun test(p0: Any): Boolean =
        (target as app.settings2.SettingsDispatch)
            .invoke(p0)
}
