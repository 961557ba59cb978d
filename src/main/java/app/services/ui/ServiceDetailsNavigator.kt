/*
 * Navigates from the service details fragment by building an argument-free direction for a fixed
 * action id. It hands that direction, together with the fragment's view model, to the controller
 * found by NavigationHelper. The argument p1 is ignored, and kind 0 and every other kind run the
 * same steps.
 */
package app.services.ui

import androidx.navigation.ActionOnlyNavDirections
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import kotlin.jvm.internal.Lambda
import navigation.NavigationHelper

class ServiceDetailsNavigator(
    private val fragment: ServiceDetailsFragment,
    private val kind: Int
) : Lambda<Any>(1), Function1<Any?, Any>
{
    override fun invoke(p1: Any?): Any
    {
        when (kind)
        {
            0 ->
            {
                val action = ActionOnlyNavDirections(2131361942)
                NavigationHelper.findNavController(fragment).navigate(fragment.viewModel, action)
                return Unit
            }
            else ->
            {
                val action2 = ActionOnlyNavDirections(2131361942)
                NavigationHelper.findNavController(fragment).navigate(fragment.viewModel, action2)
                return Unit
            }
        }
    }
}
