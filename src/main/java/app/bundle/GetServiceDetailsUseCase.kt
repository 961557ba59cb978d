/*
 * Builds details for a service that is already loaded. Observable.zip combines three sources: the
 * service itself, the app CSS load and the shared-data flag from GetServiceDetailsSuspend.
 * ServiceDetailsCombiner merges the three into the result.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDetails as ServiceDetails
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.usecase.ObservableUseCase
import app.style.StyleRepository
import app.tellenex.GetTelleNexActiveUseCase
import app.network.ApiUrls
import dagger.Reusable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.rx3.rxObservable

@Reusable
class GetServiceDetailsUseCase @Inject internal constructor(
  private val accountRepo: StyleRepository,
  internal val infoRepo: GetTelleNexActiveUseCase,
) : ObservableUseCase<GetServiceDetailsUseCase.Params, ServiceDetails>() {
  /**
   * Observable.just emits once, so zip emits at most one result, and only after the CSS load and
   * the coroutine have each emitted. An error in either source ends the stream.
   */
  override fun buildUseCaseObservable(params: Params): Observable<ServiceDetails> =
    Observable.zip(
      Observable.just(params.service),
      accountRepo.load(StyleRepository.StyleRequest(ApiUrls.WebUrls.appCssUrl)),
      rxObservable { GetServiceDetailsSuspend(params, this@GetServiceDetailsUseCase, scope = this) },
      ServiceDetailsCombiner,
    )

  /**
   * serviceKey is the service id passed to the shared-data lookup.
   */
  class Params(
    val service: AlfaServiceDTO,
    val serviceKey: String,
    val type: String,
  )
}
