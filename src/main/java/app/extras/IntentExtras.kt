package app.extras

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.model.PlanType

/**
 * Typed reads of the extras the plans screens are started with.
 */
object IntentExtras {
    /** The "plan_bundle_type" extra; null when it is absent or of another type. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readPlanBundleType(intent: Intent): PlanType? =
        intent.getSerializableExtra("plan_bundle_type", PlanType::class.java)
}
