/*
 * A suspend function object that, when run in a coroutine scope, passes the eSIM request activity
 * and a lambda calling refresh on the view model to F_2.a.
 */
package app.menu

import androidx.lifecycle.F_2
import app.esim.EsimRequestViewModel
import com.selnenia.alfa.features.account.esim.RequestESIMActivity
import kotlinx.coroutines.CoroutineScope

internal class NotificationsMenuCoroutine(
    private val activity: RequestESIMActivity,
    private val callback: EsimRequestViewModel
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        F_2.a(activity) { callback.refresh() }
    }
}
