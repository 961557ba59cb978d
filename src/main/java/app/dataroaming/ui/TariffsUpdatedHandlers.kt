/*
 * Wraps three DataRoamingRefreshViewModel callbacks as suspend function objects, so each step can
 * be passed where a suspend lambda is expected; each call only forwards its argument.
 */
package app.dataroaming.ui

import kotlin.coroutines.Continuation

/**
 * The three steps of the tariff update the refresh sheet runs through
 * DataRoamingRefreshViewModel.execute; the continuation argument is unused.
 */
class TariffsUpdatedLoading(
    private val viewModel: DataRoamingRefreshViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.tariffsUpdatedLoading()
}

class TariffsUpdatedSuccess(
    private val viewModel: DataRoamingRefreshViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (String) -> Unit {
    /**
     * Passes the code string on as given.
     */
    override suspend fun invoke(code: String) = viewModel.tariffsUpdatedSuccess(code)
}

class TariffsUpdatedError(
    private val viewModel: DataRoamingRefreshViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Throwable) -> Unit {
    /**
     * The error is forwarded as is; this class neither catches nor logs it.
     */
    override suspend fun invoke(error: Throwable) = viewModel.tariffsUpdatedError(error)
}
