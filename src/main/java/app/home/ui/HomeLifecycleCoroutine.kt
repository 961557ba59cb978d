package app.home.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.HomeFragment
import kotlinx.coroutines.launch
import flow.FlowHelper
import helpers.DialogHelper

class HomeLifecycleCoroutine(private val fragment: HomeFragment) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        // Runs in the view lifecycle scope, so the wait is cancelled with the view. invoke returns
        // without waiting.
        fragment.viewLifecycleOwner.lifecycleScope.launch {

            // Waits until flagL is true. A null flag counts as not set.
            FlowHelper.awaitState(fragment, fragment.getLinePermissionUseCase, { it.getL() == true }) {
                DialogHelper.runIfFrom(
                    fragment.findNavController(), R.id.inbox, ConfigureOkButtonBlock
                )
            }


        }
    }
}
