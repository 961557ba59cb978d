/*
 * Describes one navigation step to the go_plans destination. Every field is optional: planId
 * defaults to -1 and the other fields to null. Each read of arguments rebuilds the Bundle from the
 * current values.
 */
package app.alfa.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import java.io.Serializable

data class ActionShopFragmentToPlansActivity(
    val planId: Long = -1,
    val planTitle: String? = null,
    val planLink: String? = null,
    val lineType: String? = null,
    val category: PlansBundlesCategory? = null
) : NavDirections {
    override val actionId = R.id.go_plans

    override val arguments: Bundle get() {
        return Bundle().apply {
            putLong("planId", planId)
            putString("planTitle", planTitle)
            putString("planLink", planLink)
            putString("lineType", lineType)
            // Category is written as Parcelable if its class implements it, otherwise as
            // Serializable. If it implements neither, no category key is written. A null category
            // is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                putParcelable(
                    "category",
                    if (category == null) null else category as? Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                @Suppress("USELESS_CAST")
                putSerializable("category", category as? Serializable)
            }
        }
    }
}
