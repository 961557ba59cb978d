/*
 * Given a navigation controller, stores the tapped number in the view model's shared currentFleet
 * and then navigates to the add-mobile-number destination. The bundle it sends holds the item's
 * number, its quota and the service alias of the current numbers screen.
 */
package app.dradatia

import android.os.Bundle
import android.os.Parcelable
import app.tellenex.TelleNexNumber
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment
import z1.m_2
import java.io.Serializable
import java.math.BigDecimal

/**
 * Remembers the tapped number and opens the add/modify screen with its number, quota and the service alias.
 */
class NavigateToAddModifyAction(
    private val item: TelleNexNumber,
    private val fragment: TelleNexNumbersFragment
) : Function1<m_2, Unit> {
    override fun invoke(navController: m_2) {
        TelleNexViewModel.currentFleet = item
        val currentNumber = item.number
        // The cast assumes the fragment's args are TelleNexNumbersFragmentArgs; any other type
        // throws ClassCastException.
        val args = fragment.argsLazy as TelleNexNumbersFragmentArgs
        navController.navigate(R.id.action_TelleNexNumbersFragment_to_AddMobileNumberFragment, Bundle().apply {
                // Keys must match those read by TelleNexAddModifyFragmentArgs.fromBundle.
                putString("number", currentNumber)
                val quota = item.quota
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putParcelable("sharedQuota", quota as Parcelable?)
                } else {
                    // BigDecimal is Serializable but not Parcelable, so this branch stores the
                    // quota. A null quota is still put under the key and is read back as null.
                    if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                        putSerializable("sharedQuota", quota)
                    }
                }
                putString("serviceAlias", args.serviceAlias)
            },
            null
        )
    }
}
