/*
 * Describes the navigation to the PIN verification screen, carrying an entry and an amount. Each
 * read of arguments builds a new bundle that stores each value under a fixed key, as Parcelable or
 * Serializable depending on what its class implements. PinVerificationFragmentArgs.fromBundle
 * reads the same "entry" and "amount" keys back. Equality and the hash cover both values.
 */
package donate.give4life

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Give4LifeEntry
import java.io.Serializable
import java.math.BigDecimal

class DonateToPinVerificationAction(
    val entry: Give4LifeEntry,
    val amount: BigDecimal
) : NavDirections {
  override val actionId: Int get() =
      R.id.action_global_give4LifePinVerificationFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. If the
    // type implements neither, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Give4LifeEntry::class.java)) {
      result.putParcelable("entry", this.entry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Give4LifeEntry::class.java)) {
      result.putSerializable("entry", this.entry as Serializable)
    } else {
      throw UnsupportedOperationException(Give4LifeEntry::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // BigDecimal implements Serializable but not Parcelable, so the amount always goes through
    // putSerializable.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putParcelable("amount", this.amount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putSerializable("amount", this.amount as Serializable)
    } else {
      throw UnsupportedOperationException(BigDecimal::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as DonateToPinVerificationAction

    if (entry != other.entry) return false
    if (amount != other.amount) return false

    return true
  }

  override fun hashCode(): Int {
    var result = entry.hashCode()
    // Combines the two hashes with the usual 31 multiplier, keeping the hash consistent with
    // equals.
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGive4LifeDonateFragmentToGive4LifePinVerificationFragment(entry=$entry, amount=$amount)"
  }
}
