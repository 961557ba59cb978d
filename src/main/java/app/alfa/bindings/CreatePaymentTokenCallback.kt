package app.alfa.bindings

import java.util.concurrent.Callable

/**
 * Source of ProfileRepository.getNoticeSource: hands back an action that re-keys the session-key
 * record with the repository's cipher.
 */
class CreatePaymentTokenCallback(private val owner: ProfileRepository) : Callable<() -> Unit> {
    override fun call(): () -> Unit = { CacheResetCallable(owner).call() }
}
