/*
 * Builds the navigation from the preferred numbers screen to one number's details. actionId picks
 * the route in the navigation graph, and arguments packs the three constructor values into a
 * Bundle under fixed keys. A new Bundle is built on every read of arguments.
 */
package app.services.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import java.io.Serializable

/**
 * Navigation action from the preferred numbers screen to a preferred number's details.
 */
data class ActionServicePreferredNumbersFragmentToServicePreferredNumberDetailsFragment(
    val bundleInfo: ServiceBundleInfo? = null,
    val needPin: Boolean = false,
    val preferredNumber: String? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_servicePreferredNumbersFragment_to_servicePreferredNumberDetailsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the ServiceBundleInfo class, not at the value, so a null
            // bundleInfo is still stored, as a null Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                bundle.putParcelable("bundleInfo", bundleInfo as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                    // This branch runs only when the type implements neither interface, and the
                    // message names the class.
                    throw UnsupportedOperationException(
                        ServiceBundleInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("bundleInfo", bundleInfo as Serializable?)
            }
            bundle.putBoolean("needPin", needPin)
            bundle.putString("preferredNumber", preferredNumber)
            return bundle
        }
}
