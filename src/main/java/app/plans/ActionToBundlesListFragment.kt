/*
 * Carries the arguments for moving from the plans-and-bundles categories screen to the bundles
 * list. b() returns that action's id, and a() builds a fresh Bundle holding the category and the
 * option. Equality and hashing use only those two values.
 */
package app.plans

import android.os.Bundle
import android.os.Parcelable
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import java.io.Serializable
import z1.B_2

class ActionPlansBundlesCategoriesFragmentToBundlesListFragment(
    val category: PlansBundlesCategory,
    val option: String?
) : B_2 {
    override fun b(): Int = R.id.action_plans_bundles_categories_fragment_to_bundles_list_fragment
    override fun a(): Bundle = Bundle().apply {
        // Parcelable is checked before Serializable, so a category class implementing both is
        // stored with putParcelable under "category".
        if (Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
            putParcelable("category", category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
            putSerializable("category", category as Serializable)
        } else {
            throw UnsupportedOperationException(PlansBundlesCategory::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("option", option)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPlansBundlesCategoriesFragmentToBundlesListFragment) return false
        if (category != other.category) return false
        if (option != other.option) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // option.hashCode() gives 0 for a null option, so a category with hash 7 and no option
        // hashes to 31 * 7 = 217.
        result = 31 * result + option.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPlansBundlesCategoriesFragmentToBundlesListFragment(category=$category, option=$option)"
    }
}
