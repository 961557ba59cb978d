/*
 * Navigation options that pop the back stack up to and including the simulator fragment.
 */
package app.plans

import androidx.navigation.NavOptionsBuilder
import com.selnenia.alfa.R

class PopUpToPlansOptions {


    companion object {
        val instance = PopUpToPlansOptions()
    }



    fun configure(builder: NavOptionsBuilder) = builder.popUpTo(
        R.id.simulatorFragment, PopUpToInclusive.instance::configure
    )


}
