/*
 * Pop-up setting that also removes the popUpTo target itself from the back stack.
 */
package app.plans

import androidx.navigation.PopUpToBuilder

class PopUpToInclusive {

    companion object {
        val instance: PopUpToInclusive = PopUpToInclusive()
    }


    fun configure(options: PopUpToBuilder) {
        options.inclusive = true
    }


}
