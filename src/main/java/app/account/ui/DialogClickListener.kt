/*
 * Routes a dialog tap to one of five actions chosen by tag: a phone change from the delete-account
 * form, password reset, passing a picked string to a callback, logout to the login screen, or
 * toggleSubscription on a service. callback and data are held as Any and cast in onClick, so each
 * creator must pass the pair its tag expects, or onClick throws ClassCastException. The second
 * constructor always sets tag 2. The first accepts any tag, and any value outside 0 to 3 takes the
 * service branch.
 */
package app.account.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.databinding.FragmentDeleteMyAccountBinding
import app.injection2.BaseFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragmentArgs as ServiceDetailsArgs
import text.StringUtils
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.authentication.ResetPasswordFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import m7.b_2 as MaterialAlertDialogBuilder
import repository.SettingsStore

/**
 * Реализация DialogInterface.OnClickListener для нескольких диалогов.
 * Поддерживаемые режимы:
 * - tag=0: смена номера на экране удаления аккаунта (callback = DeleteMyAccountFragment, data = ArrayList<String> номеров)
 * - tag=1: навигация на сброс пароля (callback = ResetPasswordFragment, data = номер телефона)
 * - tag=2: вызов колбэка выбора значения (callback = колбэк, data = List<T>)
 * - tag=3: выход из сессии и переход на экран логина (callback = HomeFragment, data = SettingsStore)
 * - иначе: отправка деталей услуги (callback = ServiceDetailsFragment, data = ServiceDetailsArgs)
 */
class DialogClickListener : DialogInterface.OnClickListener {

    val tag: Int
    val callback: Any
    val data: Any

    /**
     * Used for fragment-backed dialogs, where the tag picks the branch, so the fragment type and
     * the data must be the pair that branch casts to.
     */
    constructor(fragment: BaseFragment<*>, data: Any, tag: Int) {
        this.tag = tag
        this.callback = fragment
        this.data = data
    }

    constructor(callback: (String) -> Unit, items: List<String>) {
        this.tag = 2
        this.callback = callback
        this.data = items
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (tag) {
            0 -> {
                val fragment = callback as DeleteMyAccountFragment
                val phones = data as ArrayList<String>

                val binding = fragment.binding
                // With no binding the tap is ignored and no request starts.
                if (binding != null) {
                    val account = binding as FragmentDeleteMyAccountBinding
                    val viewModel = fragment.createViewModel()

                    // which is the tapped row index, and PhoneChoiceCallback builds its adapter
                    // from this same list: favourites [A, B, C] with B selected give [A, C], so
                    // tapping the second row sends C. The three form fields go in by position as
                    // email, password and phone.
                    viewModel.changePhoneNumber(
                        StringUtils.textOf(account.requiredInputLayout),
                        StringUtils.textOf(account.secondRequiredInputLayout),
                        StringUtils.textOf(account.phoneInputLayout),
                        phones[which]
                    )
                }
            }
            1 -> {
                val fragment = callback as ResetPasswordFragment
                val phoneNumber = data as String

                // If navigation throws, for example because the action is not reachable from the
                // current destination, the error is shown in a dialog. When the fragment has no
                // activity, the error is dropped silently.
                try {
                    val navController = fragment.findNavController()
                    val bundle = Bundle().apply {
                        putString("phoneNumber", phoneNumber)
                    }
                    navController.navigate(R.id.action_to_forgot_password, bundle, null)
                } catch (e: Exception) {
                    fragment.activity?.let { activity ->
                        MaterialAlertDialogBuilder(activity, 0).run {
                            a.f = "An error occurred. Please try again.\n\n${e.localizedMessage}"
                            i(R.string.ok, null).f()
                        }
                    }
                }
            }
            2 -> {
                val onItemSelected = callback as (String) -> Unit
                val items = data as List<String>
                onItemSelected(items[which])
            }
            3 -> {
                val fragment = callback as HomeFragment
                val settings = data as SettingsStore
                // Logout happens before the activity check, so a detached fragment still ends the
                // session even though no login screen opens.
                settings.logout()

                fragment.activity?.let { activity ->
                    // Остальные параметры берутся по умолчанию
                    val intent = LoginActivity.IntentBuilder.createIntent(activity, false)
                    // These flags start login in a fresh task and clear the existing one, so Back
                    // cannot return to the logged-in screens.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val fragment = callback as ServiceDetailsFragment
                val viewModel = fragment.viewModel
                // details must be set whenever the view model exists, because the !! on the
                // next line throws otherwise.
                if (viewModel != null) {
                    val serviceDetails = fragment.details!!
                    // Аргументы услуги обязаны присутствовать, хотя отправляются только детали
                    data as ServiceDetailsArgs
                    viewModel.toggleSubscription(serviceDetails, false)
                }
            }
        }
    }
}
