/*
 * Base fragment that adds the notifications menu once its view exists, passing
 * NotificationsMenuSetup itself, the subclass's layoutRes, the injected session and the STARTED
 * state.
 */
package app.features.observe

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import app.injection2.BaseFragment
import app.menu.NotificationsMenuSetup
import javax.inject.Inject
import repository.SettingsStore

abstract class BaseLifecycleFragment<V:AppViewModel>: BaseFragment<V>() {

    @Inject lateinit var session: SettingsStore

    abstract val layoutRes : Int
    val lifecycleState : Lifecycle.State = Lifecycle.State.STARTED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the view exists. session must be injected by now, or the
        // lateinit access throws.
        NotificationsMenuSetup.addNotificationsMenuProvider(
            this,
            layoutRes,
            session,
            lifecycleState
        )
    }
}
