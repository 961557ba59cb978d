/*
 * Builds the navigation action from home to the plans activity. Each read of arguments copies the
 * plan id, title, link, line type and category into a fresh Bundle.
 */
package app.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import java.io.Serializable

@Suppress("ClassName")
public data class ActionHomeFragmentToPlansActivity(
    val planId: Long = -1,
    val planTitle: String? = null,
    val planLink: String? = null,
    val lineType: String? = null,
    val category: PlansBundlesCategory? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_home_fragment_to_plans_activity

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // With no constructor arguments, the Bundle carries planId -1 and null for each string
            // key.
            result.putLong("planId", this.planId)
            result.putString("planTitle", this.planTitle)
            result.putString("planLink", this.planLink)
            result.putString("lineType", this.lineType)
            // There is no third branch here. If the category type is neither Parcelable nor
            // Serializable, no category key is written and nothing is thrown. A null category is
            // stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                result.putParcelable("category", this.category as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                result.putSerializable("category", this.category as Serializable?)
            }

            return result
        }
}
