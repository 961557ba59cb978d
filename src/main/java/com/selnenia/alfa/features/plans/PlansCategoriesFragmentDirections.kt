package com.selnenia.alfa.features.plans

import androidx.navigation.NavDirections
import app.plans.ActionPlansCategoriesFragmentToPlansListFragment
import com.selnenia.alfa.data.entity.PlansBundlesCategory

/** Navigation directions of the plan categories: a category opens its plans list. */
class PlansCategoriesFragmentDirections private constructor() {
    companion object {
        fun actionPlansCategoriesToPlansList(category: PlansBundlesCategory, option: String?): NavDirections =
            ActionPlansCategoriesFragmentToPlansListFragment(category, option)
    }
}
