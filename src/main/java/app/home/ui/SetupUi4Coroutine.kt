/*
 * Starts a coroutine that collects the home fragment's line-permission use case and, when getB()
 * is exactly true, routes through DialogHelper.runIfFrom with the login destination to the
 * post-login screen.
 */
package app.home.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.HomeFragment
import kotlinx.coroutines.launch

class SetupUi4Coroutine(val fragment: HomeFragment) {
    suspend operator fun invoke(view: android.view.View) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // launch returns at once, so invoke finishes without waiting on the collection.
        navigation.NavigationHelper.lifecycleScope(viewLifecycleOwner).launch {
            flow.FlowHelper.collectAndRun(
                fragment = fragment,
                projectionOrEntity = fragment.getLinePermissionUseCase,
                predicate = { it.getB() == true },
                action = {
                    helpers.DialogHelper.runIfFrom(navigation.NavigationHelper.findNavController(fragment), R.id.loginFragment) {
                        navigate(R.id.action_loginFragment_to_postLoginFragment, null, null)
                    }
                }
            )
        }
    }
}
