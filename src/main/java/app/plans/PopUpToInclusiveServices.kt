/*
 * Same inclusive pop-up setting, used by PopUpToServicesOptions so that the services destination
 * is popped as well.
 */
package app.plans

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveServices {


    companion object {
        val instance: PopUpToInclusiveServices = PopUpToInclusiveServices()
    }


    fun configure(options: PopUpToBuilder) {
        options.inclusive = true
    }


}
