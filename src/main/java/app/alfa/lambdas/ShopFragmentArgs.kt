package app.alfa.lambdas

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopFragmentArgs(val sectionToShow: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopFragmentArgs {
            // Sets the class loader so app classes in the bundle can be unparcelled.
            bundle.classLoader = ShopFragmentArgs::class.java.classLoader
            // If the key is missing, the section falls back to 0. A stored 0 gives the same
            // result.
            return if (bundle.containsKey("sectionToShow")) {
                ShopFragmentArgs(
                    bundle.getInt("sectionToShow")
                )
            } else {
                ShopFragmentArgs()
            }
        }
    }
}
