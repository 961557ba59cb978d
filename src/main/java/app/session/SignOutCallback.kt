package app.session

import app.injection2.BaseResultCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.settings.SettingsFragment

/** Settings' Log out: once signed out the app starts again at its root (Login); a refusal shows the server's message. */
class SignOutCallback(private val fragment: SettingsFragment) : BaseResultCallback<Unit>(fragment.logoutUseCase.extra) {

    override fun onSuccess(result: Unit) = fragment.settingsNavigator.navigateToRoot()

    override fun onError(exception: AppException) {
        fragment.activity?.let {
            MaterialAlertDialogBuilder(it).setMessage(exception.errorMessage).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
