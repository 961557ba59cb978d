/*
 * Navigation options that pop the back stack up to and including the services fragment, through
 * PopUpToInclusiveServices.
 */
package app.plans

import androidx.navigation.NavOptionsBuilder
import com.selnenia.alfa.R

class PopUpToServicesOptions {


    companion object {
        val instance = PopUpToServicesOptions()
    }


    fun configure(builder: NavOptionsBuilder) = builder.popUpTo(
        R.id.servicesFragment,
        PopUpToInclusiveServices.instance::configure
    )

}
