/*
 * Navigation directions that carry one SMS item: actionId picks the destination, and arguments
 * stores the item under the key "sms". Equality and hashing rest on the item alone, so two actions
 * holding equal items are equal.
 */
package app.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import java.io.Serializable

class SendSmsToHistoryAction(
    val sms: SmsItemDTO
) : NavDirections {

    override val actionId: Int
        get() = 2131361940

    override val arguments: Bundle get() {
        // Each read of arguments builds a new Bundle.
        val bundle = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as
        // Parcelable. A type with neither throws on every read.
        if (Parcelable::class.java.isAssignableFrom(SmsItemDTO::class.java)) {
            bundle.putParcelable("sms", this.sms as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SmsItemDTO::class.java)) {
            bundle.putSerializable("sms", this.sms as Serializable)
        } else {
            throw UnsupportedOperationException(SmsItemDTO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj?.javaClass != SendSmsToHistoryAction::class.java) {
            return false
        }
        val other = obj as SendSmsToHistoryAction?
        return this.sms == other?.sms
    }

    override fun hashCode(): Int {
        return sms.hashCode()
    }

    override fun toString(): String {
        return "ActionSendSMSFragmentToSMSHistoryDetailsFragment(sms=$sms)"
    }
}
