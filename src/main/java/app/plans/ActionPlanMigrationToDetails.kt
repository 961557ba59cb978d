/*
 * Navigation directions from the plan migration screen to its details, carrying one
 * PlanMigrationDTO under the key planMigration. Equality and hash depend only on that DTO, so two
 * instances with equal DTOs count as the same action.
 */
package app.plans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import java.io.Serializable

class ActionPlanMigrationToDetails(
    val planMigration: PlanMigrationDTO
) : NavDirections {



    override val actionId: Int get() = R.id.action_planMigrationFragment_to_planMigrationDetailsFragment

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle get() = Bundle().also { bundle ->
        if (Parcelable::class.java.isAssignableFrom(PlanMigrationDTO::class.java)) {
            bundle.putParcelable("planMigration", this.planMigration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlanMigrationDTO::class.java)) {
            bundle.putSerializable("planMigration", this.planMigration as Serializable)
        } else {
            throw UnsupportedOperationException(
                PlanMigrationDTO::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionPlanMigrationToDetails

        if (planMigration != other.planMigration) return false

        return true
    }


    override fun hashCode(): Int {
        return planMigration.hashCode()
    }


    override fun toString(): String {
        return "ActionPlanMigrationFragmentToPlanMigrationDetailsFragment(planMigration=" + planMigration + ")"
    }


}
