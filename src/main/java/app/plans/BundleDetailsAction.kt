/*
 * Carries a bundle id and title as a navigation action: b() returns the list-to-details action
 * resource, and a() packs both values into a Bundle under the keys "id" and "title". equals,
 * hashCode and toString all depend on the same two fields.
 */
package app.plans

import android.os.Bundle
import com.selnenia.alfa.R
import z1.B_2

class BundleDetailsAction(
private val id: Long,
private val title: String) :
    B_2 {
    override fun b(): Int {
        return R.id.action_plans_bundles_list_fragment_to_bundle_details_fragment
    }

    override fun a(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("title", this.title)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BundleDetailsAction) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = this.id
        // Folds the 64-bit id into an Int the way Long.hashCode does; for example, id 5 gives 5
        // xor 0 = 5, so the result is 5 * 31 + title.hashCode().
        var hash = (i xor (i ushr 32)).toInt()
        hash = hash * 31 + title.hashCode()
        return hash
    }

    override fun toString(): String {
        val result = StringBuilder()
        result.append("ActionPlansBundlesListFragmentToBundleDetailsFragment(")
        result.append("id=")
        result.append(this.id)
        result.append(", ")
        result.append("title=")
        result.append(title)
        result.append(")")
        return result.toString()
    }

}
