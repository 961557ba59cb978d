/*
 * Picks one of two requests based on the public constructor used. Mode 0 flat-maps each config
 * emitted by the ServiceProvider through ClickAction 17. Any other mode validates the stored
 * current number with ServiceApi and maps the reply through ResponseMapper.
 */
package app.service.usecase

import app.alfa.lambdas.FragmentActionLambda as ClickAction
import api.AccountApi
import app.network.ServiceApi
import domain.UseCase
import app.recharge.ResponseMapper
import io.reactivex.Observable
import repository.ServiceProvider
import repository.SettingsStore
import api.request2.TokenValidateRequest

/**
 * p1 and p2 are untyped, so mode alone decides which casts in buildUseCaseObservable hold.
 */
class AccountDataSourceUseCase private constructor(
    val mode: Int,
    val p1: Any,
    val p2: Any
) : UseCase<Any, Unit>(0) {

    constructor(api: AccountApi, repo: ServiceProvider) : this(0, api, repo)

    constructor(api: ServiceApi, session: SettingsStore) : this(1, api, session)

    override fun buildUseCaseObservable(params: Unit): Observable<Any> = when (mode) {
        0 -> (p2 as ServiceProvider)
            .getConfigFlow()
            .flatMap(ClickAction(17, this) as (Any?) -> Observable<Any>, Int.MAX_VALUE)

        else -> (p1 as ServiceApi)
            .validateToken(TokenValidateRequest((p2 as SettingsStore).getCurrentNumber().orEmpty()))
            .map(ResponseMapper)
    }
}
