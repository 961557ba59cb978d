package app.plans

import androidx.navigation.NavOptionsBuilder
import com.selnenia.alfa.R

/**
 * configure pops the back stack through simulatorFragment inclusively, so that destination is
 * removed as well.
 */
class PopUpToSimulatorOptions {


        companion object {
            val instance = PopUpToSimulatorOptions()
        }


        /**
         *  A simple callback which allows the client to configure this payload's
         *  [NavOptions]
         */
        fun configure(builder: NavOptionsBuilder) = builder.popUpTo(
            R.id.simulatorFragment, PopUpToInclusiveSimulator.instance::configure
        )


    }
