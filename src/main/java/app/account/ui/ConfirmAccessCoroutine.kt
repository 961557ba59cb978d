/*
 * Hands awaitMatch the fragment, its getLinePermissionUseCase, a feature-flag predicate and an
 * action. The action navigates to the confirm access screen. The predicate tests
 * confirmAccessEnabled.
 */
package app.account.ui

import androidx.navigation.fragment.findNavController
import app.flow.awaitMatch
import app.model.FeatureFlags
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment

suspend fun confirmAccess(fragment: MyAccountFragment) {

    awaitMatch(fragment, fragment.getLinePermissionUseCase, ConfirmAccessPredicate, ConfirmAccessAction(fragment))
}

object ConfirmAccessPredicate : (FeatureFlags) -> Boolean {
    /**
     * A null confirmAccessEnabled counts as false, since == true matches only an explicit true.
     */
    override fun invoke(it: FeatureFlags): Boolean = it.confirmAccessEnabled == true
}

class ConfirmAccessAction(private val fragment: MyAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.nav_myaccount_to_confirm_access, null)
    }
}
