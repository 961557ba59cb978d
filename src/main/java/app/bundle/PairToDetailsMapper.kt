/*
 * Maps one (service, CSS) pair to service details. A coroutine computes the shared-data flag for
 * that service, and serviceDetailsMapper, built from the service and the CSS holder, turns the
 * flag into the result.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDetails as ServiceDetails
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.data.mapping.ValueHolder
import app.features.observe.serviceDetailsMapper
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxObservable

internal class PairToDetailsMapper(
  private val useCase: GetServiceDetailsFromInfoUseCase,
  private val params: GetServiceDetailsFromInfoUseCase.Params,
) : (Pair<AlfaServiceDTO, ValueHolder<String?>>) -> Observable<ServiceDetails> {
  override fun invoke(pair: Pair<AlfaServiceDTO, ValueHolder<String?>>): Observable<ServiceDetails> {
    val service = pair.first
    val safeLoad = pair.second
    // A new coroutine runs for each pair, so every emitted service gets its own lookup.
    return rxObservable { ServiceDetailsFromInfoSuspend(serviceDto = service, useCase = useCase, params = params, scope = this) }
      .map(serviceDetailsMapper(service, safeLoad)) as Observable<ServiceDetails>
  }
}
