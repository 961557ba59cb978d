/*
 * One callback class serves two roles picked by kind: kind 0 configures navigation options, and
 * any other kind navigates to the service web view. The argument type differs by role, so callers
 * must pass a NavOptionsBuilder for kind 0 and a NavController otherwise, or the cast throws
 * ClassCastException.
 */
package app.services.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import kotlin.jvm.internal.Lambda

class ServiceAliasNavigator(

    private val fragment: ServiceDetailsFragment,
    private val kind: Int

) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                // A null view model counts as false and pops to the login destination.
                if (fragment.viewModel?.popToDetails == true)
                    builder.popUpTo(R.id.nav_service_details, PinNavOptionsFactory.POP_UP_TO)
                else
                    builder.popUpTo(R.id.nav_login, LoginPopUpOptions.POP_UP_TO)

                return Unit
            }
        }
        val navController = p1 as NavController
        // With no loaded details or a null alias, nothing navigates and Unit is still returned.
        val alias = fragment.details?.alias
        if (alias != null) {
            val args = Bundle()
            args.putString("serviceAlias", alias)
            navController.navigate(R.id.nav_serviceWebViewFragment, args, null)
        }
        return Unit
    }
}
