/*
 * Base fragment that registers two result launchers at construction, like the contacts variant but
 * with CallbackAdapter and TaggedListener built from 14, and adds the notifications menu once its
 * view exists. session is lateinit and read in onViewCreated, so it must be injected before the
 * view is created or the access throws.
 */
package app.features.observe

import android.os.Bundle
import android.view.View
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import app.contracts.NoInputContract
import app.dispatch.CallbackAdapter
import app.dispatch.TaggedListener
import app.injection2.BaseFragment
import app.menu.NotificationsMenuSetup
import com.selnenia.alfa.R
import repository.SettingsStore

abstract class PermissionRequester<V : AppViewModel> : BaseFragment<V>() {
    lateinit var session: SettingsStore

    val menuLifecycleState: Lifecycle.State = Lifecycle.State.STARTED

    val textResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(h.c_2(), CallbackAdapter(14, this) as ActivityResultCallback<Boolean>)

    val voidResultLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(NoInputContract(), TaggedListener(14, this) as ActivityResultCallback<Uri?>)

    /**
     * Final, so subclasses cannot skip the menu setup; the menu provider is tied to the STARTED
     * state.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        NotificationsMenuSetup.addNotificationsMenuProvider(this, R.menu.menu_fragment, session, menuLifecycleState)
    }

    open fun handleResult(
        requestCode: String,
        value: String,
    ) {
    }
}
