/*
 * Base fragment registering two activity-result launchers as fields, so registration runs during
 * construction, before the fragment is created. Results go to a ForwardingListener and a
 * TaggedDispatcher built from 12 and this fragment; handleResult does nothing unless overridden.
 */
package app.features.observe

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.contracts.NoInputContract
import app.dispatch.ForwardingListener
import app.dispatch.TaggedDispatcher
import app.injection2.BaseFragment

abstract class ContactsPermissionRequester<V : BaseViewModel> : BaseFragment<V>() {
    val stringResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(h.c_2(), ForwardingListener(12, this) as ActivityResultCallback<Boolean>)

    val unitResultLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(NoInputContract(), TaggedDispatcher(12, this) as ActivityResultCallback<Uri?>)

    open fun handleResult(
        requestCode: String,
        value: String?,
    ) {
    }
}
