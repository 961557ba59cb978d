/*
 * Fetches the localized transfer amount label and hands it to a function built from SwitchAdapter
 * around FragmentUpdateLambda with this use case, cast to RxJava's Function from String to
 * ObservableSource<String>; Int.MAX_VALUE is passed alongside it.
 */
package app.recharge

import app.listeners.FragmentUpdateLambda
import app.network.ServiceApi
import app.validation.SwitchAdapter
import localization.LocalizationsFetcher
import repository.SettingsStore
import usecase.UseCase

class TransferAmountLabelUseCase(

    val api: ServiceApi,

    val session: SettingsStore,

    private val localizationsFetcher: LocalizationsFetcher

) : UseCase<Unit, String>() {

    override fun execute(params: Unit): tb.d_2<String> {

        return localizationsFetcher.localize(
            "pay_and_recharge_credit_transfer_amount_label", ""
        ).f(
            (SwitchAdapter(1, FragmentUpdateLambda(25, this)) as io.reactivex.functions.Function<String, io.reactivex.ObservableSource<String>>),
            Int.MAX_VALUE
        )
    }
}
