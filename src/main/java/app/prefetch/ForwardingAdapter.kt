package app.prefetch

import androidx.preference.Preference
import app.alfa.lambdas.LambdaDispatcher
import app.listeners.FragmentUpdateLambda
import app.plans2.FilterByTypeMapper
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.settings.SettingsFragment
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import java.math.BigDecimal
import app.dto.BranchLocation
import app.dto.PrepaidPayScratchCardDetailsResponse
import app.model.PayRechargeItem
import app.recharge.BalanceExtractor
import app.recharge.RechargeRequest
import app.recharge.RechargeUseCase
import app.recharge.ReferenceMapper
import app.recharge.ResponseValueMapper
import app.recharge.RechargeResultCombiner
import app.bundle.CheckPrepaidUseCase.CheckPrepaidOnError
import app.bundle.ServiceFromListAlt
import app.session.SignOutCallback

/**
 * Shared callback adapter; [kind] selects which wrapped [target] handles a call.
 */
class ForwardingAdapter(
    val kind: Int,
    val target: Any,
) : Function4<Any, Any, Any, Any, Any>,
    Function<Any, Any>,
    Consumer<Any>,
    Preference.OnPreferenceClickListener {
    /**
     * This overload ignores kind; target must be a RechargeResultCombiner, which joins the card
     * details, exchange rate, label and disclaimer into the recharge result.
     */
    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any,
        p3: Any,
    ): Any =
        (target as RechargeResultCombiner).invoke(
            p0 as PrepaidPayScratchCardDetailsResponse,
            p1 as BigDecimal,
            p2 as String,
            p3 as String,
        )

    /**
     * Kinds 3 and 11 call their target only for its effect and always yield "". Kind 9 always
     * yields false whatever the check does. Unlisted kinds, such as 1, 4 and 5, fall through to
     * LambdaDispatcher.
     */
    override fun apply(p0: Any): Any =
        when (kind) {
            // p0 must be a BranchLocation here, or the cast throws.
            0 -> (target as PrefetchStoreMapper).invoke(p0 as BranchLocation)
            2 -> @Suppress("UNCHECKED_CAST") (target as FilterByTypeMapper).invoke(p0 as List<app.dto.PlanCategory>)
            3 -> {
                (target as (Any) -> Any?).invoke(p0)
                ""
            }

            6 -> (target as BalanceExtractor).invoke(p0 as app.dto.ExchangeRateDto)
            7 -> (target as ReferenceMapper).apply(p0 as app.dto.PostpaidPayRequestPaymentResponse)
            8 -> (target as ResponseValueMapper).apply(p0 as app.dto.RechargeResponseDto)
            9 -> {
                (target as CheckPrepaidOnError).invoke(p0 as Throwable)
                false
            }

            10 -> @Suppress("UNCHECKED_CAST") (target as ServiceFromListAlt).invoke(p0 as List<com.selnenia.alfa.data.api.dto.AlfaServiceDTO>)
            11 -> {
                (target as (Any) -> Any?).invoke(p0)
                ""
            }

            else -> (target as LambdaDispatcher).invoke(p0)
        }

    /**
     * accept ignores kind; target must be a FragmentUpdateLambda.
     */
    override fun accept(p0: Any) {
        (target as FragmentUpdateLambda).invoke(p0)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Log out (action_settings_to_logout names no screen the app holds): the fragment's sign-out use case, then
        // the app starts again at its root, which opens Login.
        (target as SettingsFragment).run { logoutUseCase.execute(Unit, SignOutCallback(this)) }
        return true
    }
}
