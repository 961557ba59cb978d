package com.selnenia.alfa.features.plans

import android.os.Bundle
import androidx.navigation.NavDirections
import app.model.PlanType
import com.selnenia.alfa.R

/** Navigation directions of the plans and bundles categories: the switch to the other type. */
class PlansBundlesCategoriesFragmentDirections private constructor() {
    companion object {
        fun actionPlansBundlesCategoriesFragmentToPlansBundlesContainerFragment(type: PlanType, option: String?): NavDirections =
            object : NavDirections {
                override val actionId: Int get() = R.id.action_plans_bundles_categories_to_container
                // The keys the categories screen reads back: "type" and "option".
                override val arguments: Bundle get() = Bundle().apply {
                    putSerializable("type", type)
                    putString("option", option)
                }
            }
    }
}
