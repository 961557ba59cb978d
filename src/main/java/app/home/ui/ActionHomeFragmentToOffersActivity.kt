/*
 * Packs the offer picked on the home screen into the navigation action that opens the offers
 * activity. Each read of arguments builds a new Bundle that holds the offer under the key
 * selectedOffer.
 */
package app.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.OfferItem
import java.io.Serializable

@Suppress("ClassName")
public data class ActionHomeFragmentToOffersActivity(
    val selectedOffer: OfferItem,
) : NavDirections {
    override val actionId: Int = R.id.action_home_fragment_to_offers_activity

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS", "ConstantConditionIf")
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces goes in as a
            // Parcelable. A type that implements neither makes reading arguments throw, rather
            // than yield a Bundle without the offer.
            if (Parcelable::class.java.isAssignableFrom(OfferItem::class.java)) {
                result.putParcelable("selectedOffer", this.selectedOffer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OfferItem::class.java)) {
                result.putSerializable("selectedOffer", this.selectedOffer as Serializable)
            } else {
                throw UnsupportedOperationException(OfferItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
