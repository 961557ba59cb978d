package com.selnenia.alfa.features.plans

import androidx.navigation.NavDirections
import app.plans.PlanDetailsAction

/** Navigation directions of the plans list: a plan opens its details. */
class PlansListFragmentDirections private constructor() {
    companion object {
        fun actionBundlesListDest2ToBundleDetailsDest(
            title: String,
            lineType: String?,
            id: Long,
            link: String? = null,
        ): NavDirections = PlanDetailsAction(title, lineType, id, link)
    }
}
