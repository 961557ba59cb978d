/*
 * Fetches the service list for a line only after two steps run in order: the prepaid check for the
 * service id, then the campaign source lookup. Their values are ignored, an error in either stops
 * the fetch, and the fetch runs once for each campaign-source emission.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.usecase.ObservableUseCase
import repository.ServiceApi
import repository.ServiceProvider
import dagger.Reusable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import io.reactivex.BackpressureStrategy

@Reusable
class ServiceListUseCase @Inject constructor(
  private val servicesRepo: ServiceApi,
  private val accountDetailsRepo: ServiceProvider,
  private val accessCheckUseCase: CheckPrepaidUseCase,
) : ObservableUseCase<ServiceListUseCase.Params, List<AlfaServiceDTO>>() {
  override fun buildUseCaseObservable(params: Params): Observable<List<AlfaServiceDTO>> {
    val checkParams = CheckPrepaidUseCase.Params(params.serviceId)
    val access = accessCheckUseCase.run(checkParams)
    // BUFFER keeps every list while the chain is bridged into an RxJava 3 Observable.
    return Observable.fromPublisher(access.flatMap { accountDetailsRepo.getCampaignSource() }.flatMap {
      servicesRepo.fetchServices(
        params.serviceId,
        params.type,
      )
    }.toFlowable(BackpressureStrategy.BUFFER))
  }

  class Params constructor(val serviceId: String, val type: String)
}
