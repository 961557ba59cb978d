package app.callbacks

import app.features.observe.BaseViewModel
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.state.SingleLiveEvent
import app.support2.PlanUseCase
import app.support2.SessionUseCase
import app.snapshot.AccountSnapshot
import app.exception.AppExceptionFactory
import app.languages.AppLanguage as AccountType

class SearchViewModel(
    val primaryLoader: PlanUseCase,
    val secondaryLoader: PlanUseCase,
    val tertiaryLoader: SessionUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler,
) : BaseViewModel() {

    val firstEvent = SingleLiveEvent<Resource<String?>>()
    val secondEvent = SingleLiveEvent<Resource<String?>>()

    init {
        // Created but not kept.
        SingleLiveEvent<Any>()
    }

    var accountSnapshot: AccountSnapshot? = null

    /**
     * Starts empty and is never null.
     */
    var query: CharSequence = ""

    /** The entry picked in the account screen's line-type dialog. */
    var lineType: AccountType? = null
        private set

    fun setSelectedLineType(type: AccountType) {
        lineType = type
    }

    /** The PUK page the info screen shows; set by the screen that opens it. */
    var pukType: passwords.PUKPasswordType? = null

    /**
     * Clears all three loaders when the view model is discarded.
     */
    public override fun onCleared() {
        primaryLoader.clear()
        secondaryLoader.clear()
        tertiaryLoader.clear()
    }
}
