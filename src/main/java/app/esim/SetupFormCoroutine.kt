/*
 * Suspends until its coroutine is cancelled, then clears the presenter in finally, so the clear
 * runs when the scope ends.
 */
package app.esim

import app.viewvalidation.FormValidator as ChatSession
import kotlinx.coroutines.awaitCancellation

class SetupFormCoroutine(private val presenter: ChatSession) {
    suspend operator fun invoke() {
        try {
            awaitCancellation()
        } finally {
            presenter.clear()
        }
    }
}
