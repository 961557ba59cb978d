package app.plans

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveSimulator {

        companion object {
            val instance: PopUpToInclusiveSimulator = PopUpToInclusiveSimulator()
        }

        /**
         *  A simple callback which allows the client to configure a
         *  [PopUpToBuilder]
         */
        fun configure(options: PopUpToBuilder) {
            // Inclusive also pops the target destination itself, not only those above it.
            options.inclusive = true
        }


    }
