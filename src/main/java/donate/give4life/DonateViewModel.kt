/*
 * Holds the state of the donation screens: the entry list with its loading or error state, a
 * processing flag, and event holders for donation results. loadEntries sets the list to loading
 * before it starts the request, so the screen shows progress until DonateResultCallback replaces
 * that state. donate runs the update use case through a LiveDataUseCase that posts into
 * donateResult. The three use cases are disposed when the view model is cleared.
 */
package donate.give4life

import androidx.lifecycle.MutableLiveData
import com.selnenia.alfa.data.entity.Give4LifeEntry
import app.donation.EntriesUseCase
import app.donation.SubmitEntryUseCase
import app.donation.UpdateEntryUseCase
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import repository.SettingsStore
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase

class DonateViewModel(
  val donateUseCase : EntriesUseCase,
  val pinUseCase : UpdateEntryUseCase,
  val historyUseCase : SubmitEntryUseCase,
  repositoryUseCase : RepositoryUseCase,
  val exceptionFactory: AppExceptionFactory,
  val navigator : SessionExpiryHandler,
  session: SettingsStore
) : AppViewModel(repositoryUseCase, exceptionFactory, navigator, session) {

  val entries = MutableLiveData<Resource<List<Give4LifeEntry>>>()
  val donateResult = SingleLiveEvent<Resource<Pair<Give4LifeEntry, Double>>>()
  val pinResult = SingleLiveEvent<Resource<Pair<Give4LifeEntry, Double>>>()
  /**
   * Set by DonateResultCallback from the second value of the entries result, apart from the list
   * resource.
   */
  val processing = MutableLiveData<Boolean>()

  /** Loads the NGOs; DonateResultCallback posts them (or an error with a retry) to entries. */
  fun loadEntries() {
    entries.value = Resource.loading()
    donateUseCase.execute(Unit, DonateResultCallback(this, exceptionFactory, navigator))
  }

  /** Registers the amount for the entry; donateResult then leads to the PIN step. */
  fun donate(entry: Give4LifeEntry, amount: Double) {
    LiveDataUseCase(pinUseCase, UpdateEntryUseCase.UpdateParams(entry, amount), donateResult, exceptionFactory, navigator, null).execute()
  }

  override fun onCleared() {
    super.onCleared()

    donateUseCase.dispose()
    pinUseCase.dispose()
    historyUseCase.dispose()
  }
}
