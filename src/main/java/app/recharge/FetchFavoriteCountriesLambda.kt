package app.recharge

import java.util.concurrent.Callable

/** The single start value RechargeRequestUseCase switches to its payment request; it carries nothing. */
class FetchFavoriteCountriesLambda : Callable<Unit> {
    override fun call() = Unit
}
