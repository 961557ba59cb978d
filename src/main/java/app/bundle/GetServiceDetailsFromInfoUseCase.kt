/*
 * Loads service details for a line in three chained steps. BuildServiceRequest turns each MSISDN
 * from serviceFlow into a single service, ToPair zips that service with the app CSS load, and
 * PairToDetailsMapper adds the shared-data flag. The dependencies are internal so that these
 * helper classes can reach them.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDetails as ServiceDetails
import app.crypto2.StringCipher
import app.network.ApiUrls
import app.network.BundleApi
import repository.ServiceProvider
import repository.SettingsStore
import app.style.StyleRepository
import app.usecase.ObservableUseCase
import app.tellenex.GetTelleNexActiveUseCase
import dagger.Reusable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@Reusable
class GetServiceDetailsFromInfoUseCase @Inject internal constructor(
  internal val api: BundleApi,
  internal val accountRepo: StyleRepository,
  internal val session: SettingsStore,
  internal val accountDetailsRepo: ServiceProvider,
  internal val infoRepo: GetTelleNexActiveUseCase,
  internal val encryptor: StringCipher,
) : ObservableUseCase<GetServiceDetailsFromInfoUseCase.Params, ServiceDetails>() {
  /**
   * zipWith pairs items by position, so the n-th service goes with the n-th CSS emission, and
   * pairing stops when either side completes.
   */
  override fun buildUseCaseObservable(params: Params): Observable<ServiceDetails> =
    accountDetailsRepo.serviceFlow.flatMap(BuildServiceRequest(params, this)::invoke)
      .zipWith(accountRepo.load(StyleRepository.StyleRequest(ApiUrls.WebUrls.appCssUrl)), ToPair::invoke)
      .flatMap(PairToDetailsMapper(this, params)::invoke)

  /**
   * code is sent, encrypted, as the MSISDN and also serves as the service id for the shared-data
   * lookup. Only one of numericId, uuid and altId is used, tried in that order.
   */
  class Params constructor(
    val code: String,
    val type: String,
    val numericId: Long? = null,
    val uuid: String? = null,
    val altId: Long? = null,
  )
}
