/*
 * Navigation directions to the store details destination, carrying the chosen store and the
 * optional user location as bundle arguments under the keys store and userLocation; equality and
 * hash use both values.
 */
package app.telnorex

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Store
import java.io.Serializable

class ToStoreDetailsAction(val store: Store, val userLocation: Location?) : NavDirections {

    override val actionId: Int get() = R.id.to_store_details

    override val arguments: Bundle get() {
        return Bundle().also { bundle ->
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                bundle.putParcelable("store", store as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                bundle.putSerializable("store", store as Serializable)
            } else {
                throw UnsupportedOperationException(Store::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Location is Parcelable on Android, so this branch is taken and a null userLocation
            // is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                bundle.putParcelable("userLocation", userLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                bundle.putSerializable("userLocation", userLocation as Serializable?)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToStoreDetailsAction) return false

        if (store != other.store) return false
        if (userLocation != other.userLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines with the usual 31 multiplier; a null location contributes 0, matching equals,
        // which treats two null locations as equal.
        return 31 * store.hashCode() + (userLocation?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionTelnoRexFragmentToTelnoRexDetailsFragment(store=$store, userLocation=$userLocation)"
    }
}
