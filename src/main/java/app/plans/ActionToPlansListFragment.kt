/*
 * Carries the arguments for moving from the plans-and-bundles categories screen to the plans list.
 * It uses the same "category" and "option" keys as the bundles list action, but b() returns its
 * own action id.
 */
package app.plans

import android.os.Bundle
import android.os.Parcelable
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import java.io.Serializable
import z1.B_2

class ActionPlansBundlesCategoriesFragmentToPlansListFragment(
    val category: PlansBundlesCategory,
    val option: String?
) : B_2 {
    override fun b(): Int = R.id.action_plans_bundles_categories_fragment_to_plans_list_fragment

    override fun a(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
            putParcelable("category", category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
            putSerializable("category", category as Serializable)
        } else {
            throw UnsupportedOperationException(PlansBundlesCategory::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null option is still put, so the "option" key is always present in the Bundle and
        // holds null in that case.
        putString("option", option)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check is on this exact class, so an action to the bundles list with the same
        // category and option is not equal to this one.
        if (other !is ActionPlansBundlesCategoriesFragmentToPlansListFragment) return false
        if (category != other.category) return false
        if (option != other.option) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + option.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPlansBundlesCategoriesFragmentToPlansListFragment(category=$category, option=$option)"
    }
}
