/*
 * Describes the navigation to the donation screen for one entry. It puts the entry in the
 * arguments bundle under the "entry" key, as Parcelable if its class implements that, otherwise as
 * Serializable, and throws if it implements neither. Equality, the hash and the text form depend
 * only on the entry.
 */
package donate.give4life

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Give4LifeEntry
import java.io.Serializable

class GiveFragmentToDonateAction(
    val entry: Give4LifeEntry
) : NavDirections {
  override val actionId: Int get() = R.id.action_global_give4LifeDonateFragment

  /**
   * A new bundle is built on each read of arguments.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Give4LifeEntry::class.java)) {
      result.putParcelable("entry", this.entry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Give4LifeEntry::class.java)) {
      result.putSerializable("entry", this.entry as Serializable)
    } else {
      throw UnsupportedOperationException(Give4LifeEntry::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as GiveFragmentToDonateAction

    if (entry != other.entry) return false

    return true
  }

  override fun hashCode(): Int {
    var result = entry.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGive4LifeFragmentToGive4LifeDonateFragment(entry=$entry)"
  }
}
