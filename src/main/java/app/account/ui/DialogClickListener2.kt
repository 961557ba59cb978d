/*
 * Routes dialog clicks for three screens, and kind decides how target and argument are cast. Kind
 * 0 handles a number chosen on the accounts screen, kind 1 fills the eSIM form's phone field from
 * a list, and any other kind asks for location permission. A target of the wrong type for its kind
 * fails the cast with ClassCastException.
 */
package app.account.ui

import app.state.Resource
import app.location.fetch.FragmentLocationFetcher
import app.numberselection.SelectNumberUseCase
import extensions.setText
import android.Manifest
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.account.esim.RequestESIMFormFragment

class DialogClickListener2(val target: Any, val kind: Int, val argument: Any?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (kind) {
            // What happens when the current number is chosen depends on how many favorites there
            // are. Choosing any other number switches to it, and ResultCallback later writes
            // success or error to updateResult.
            0 -> (target as ManageAccountsFragment).viewModel?.run {
                val number = argument as String
                val currentNumber = session.getCurrentNumber().orEmpty()
                val size = session.getFavorites().size
                if (number == currentNumber) {
                    when {
                        size <= 1 -> {
                            updateResult.value = Resource.loading()
                            repository.execute(Unit, NumberUpdateCallback(this, appExceptionFactory))
                        }
                        // With exactly two numbers, switch to the other one without asking.
                        size == 2 -> {
                            val availableNumber = session.getFavorites().first { it != currentNumber }
                            updateNumber(currentNumber, availableNumber)
                        }
                        else -> other.value = number
                    }
                } else {
                    updateResult.value = Resource.loading()
                    val params = SelectNumberUseCase.Params(number, null)
                    profileService.execute(params, ResultCallback(this, appExceptionFactory))
                }
            }

            1 -> (target as RequestESIMFormFragment).run {
                binding?.run {
                    // which is the tapped row, so argument must be a list whose entries at those
                    // positions are CharSequence.
                    phoneEditText.setText((argument as List<*>)[which] as CharSequence)
                }
            }

            else -> (target as FragmentLocationFetcher).run {
                (argument as Fragment).requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), permissionRequestCode)
            }
        }
    }
}
