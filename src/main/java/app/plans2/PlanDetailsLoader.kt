package app.plans2

import app.data.mapping.ValueHolder
import app.style.StyleRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The step after the (optional) account refresh of the plan-details use cases: loads the plan by
 * its id together with the app stylesheet and joins them into a PlanBundleEntity. The details use
 * case reads plans, the session use case reads services.
 */
internal class PlanDetailsLoader(
    private val resolver: StyleRepository,
    private val load: (Long) -> Observable<*>,
    private val combine: (Any, ValueHolder<String>) -> app.model.PlanBundleEntity,
    private val id: Long
) : Function<Any, ObservableSource<app.model.PlanBundleEntity>> {

    constructor(owner: SessionDetailsUseCase, params: SessionDetailsUseCase.SessionDetailsParams) : this(
        owner.resolver, { owner.api.planInfoById(it) },
        { info, style -> DetailsCombiner(owner).invoke(info as app.dto.PlanInfo, style) }, params.accountId
    )

    constructor(owner: SessionPlansUseCase, params: SessionPlansUseCase.SessionParams) : this(
        owner.resolver, { owner.api.serviceInfoById(it) },
        { info, style -> PrepaidPlanCombiner(owner).invoke(info as app.dto.ServiceInfo, style) }, params.accountId
    )

    @Suppress("UNCHECKED_CAST")
    override fun apply(ignored: Any): ObservableSource<app.model.PlanBundleEntity> =
        Observable.zip(
            load(id) as Observable<Any>,
            resolver.fetchStyles(StyleRepository.StyleRequest(app.network.ApiUrls.WebUrls.appCssUrl)),
            BiFunction { info: Any, style: ValueHolder<String?> -> combine(info, style as ValueHolder<String>) }
        )
}
