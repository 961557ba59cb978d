/*
 * Opens PlansActivity from the simulator fragment for a chosen line type and plan id. It passes
 * the id, the option as lineType, an empty title, and null link and category extras.
 */
package app.plans

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import com.selnenia.alfa.features.plans.PlanSimulatorFragment
import com.selnenia.alfa.features.plans.PlansActivity
import java.io.Serializable

class PlansLauncher(
    private val fragment: PlanSimulatorFragment,
) : Function2<String, Long, Unit> {


    /** Invokes the function with the specified argument. */
    override fun invoke(option: String, planId: Long) {
        Intent(fragment.context, PlansActivity::class.java).apply {

            putExtras(Bundle().apply {
                putLong("planId", planId)
                putString("planTitle", "")
                putString("planLink", null)
                putString("lineType", option)
                // The category extra is always null; the type check only picks which Bundle method
                // stores it, and if the class is neither Parcelable nor Serializable, the extra is
                // left out.
                if (Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                    putParcelable("category", null)
                } else if (Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                    putSerializable("category", null)
                }
            })
        }.let(fragment::startActivity)

    }


}
