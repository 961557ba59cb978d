/*
 * Builds the navigation action to the contacts picker, passing the destination id the picker
 * returns to.
 */
package com.selnenia.alfa.features.recharge

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/** Where the recharge-from-postpaid number screen leads: the contacts picker, told where to return. */
class FromPostpaidPayRechargePhoneNumberFragmentDirections private constructor() {

    /**
     * As a data class, two actions with the same destinationId are equal. The Bundle is rebuilt on
     * every read of arguments.
     */
    private data class ActionFromPostpaidPhoneNumberToPickFromContacts(val destinationId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.actionFromPostpaidPhoneNumberToPickFromContacts

        override val arguments: Bundle
            get() = Bundle().apply { putInt("destinationId", destinationId) }
    }

    companion object {
        fun actionFromPostpaidPhoneNumberToPickFromContacts(destinationId: Int): NavDirections =
            ActionFromPostpaidPhoneNumberToPickFromContacts(destinationId)
    }
}
