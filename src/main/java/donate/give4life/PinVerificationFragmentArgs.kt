/*
 * Reads back the entry and amount that DonateToPinVerificationAction puts in its arguments bundle.
 * fromBundle checks the keys in turn, entry first. It throws IllegalArgumentException if a key is
 * absent or holds null, and UnsupportedOperationException if a type is neither Parcelable nor
 * Serializable. It builds the args only when both values pass. Equality, the hash and the text
 * form cover both values.
 */
package donate.give4life

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.Give4LifeEntry
import java.io.Serializable
import java.math.BigDecimal

class PinVerificationFragmentArgs(
    val entry: Give4LifeEntry,
    val amount: BigDecimal
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as PinVerificationFragmentArgs

    if (entry != other.entry) return false
    if (amount != other.amount) return false

    return true
  }

  override fun hashCode(): Int {
    var result = entry.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String {
    return "Give4LifePinVerificationFragmentArgs(entry=$entry, amount=$amount)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinVerificationFragmentArgs {
      // Sets the class loader so that stored Parcelable or Serializable values of app classes can
      // be unmarshalled.
      bundle.classLoader = PinVerificationFragmentArgs::class.java.classLoader
      val __entry : Give4LifeEntry?
      if (`bundle`.containsKey("entry")) {
        if (Parcelable::class.java.isAssignableFrom(Give4LifeEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(Give4LifeEntry::class.java)) {
          // If the key holds a value of another type, the cast throws ClassCastException rather
          // than the argument exceptions below.
          __entry = bundle.get("entry") as Give4LifeEntry?
          if (__entry == null) {
            throw IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Give4LifeEntry::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entry\" is missing and does not have an android:defaultValue")
      }
      val __amount : BigDecimal?
      if (bundle.containsKey("amount")) {
        // For amount the Serializable branch always applies, because BigDecimal is Serializable.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amount = bundle.get("amount") as BigDecimal?
          if (__amount == null) {
            throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // Each null path above throws, so both locals are smart-cast to non-null here.
      return PinVerificationFragmentArgs(__entry, __amount)
    }
  }
}
