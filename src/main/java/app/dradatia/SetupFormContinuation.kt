package app.dradatia

import Cb.f_2
import app.viewvalidation.FormValidator as ChatSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import zb.c_2

/**
 * Keeps the form subscription alive until the scope is cancelled, then releases it.
 */
class SetupFormContinuation(
    private val typeChoice: f_2,
    private val flow: ChatSession
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // Never returns normally. The finally block runs on cancellation and releases
            // typeChoice and flow.
            awaitCancellation()
        } finally {
            c_2.c(typeChoice)
            flow.clear()
        }
    }
}
