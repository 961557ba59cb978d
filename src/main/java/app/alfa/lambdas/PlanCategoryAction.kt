package app.alfa.lambdas

import launcher.ActivityLauncher
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import z1.m_2

class PlanCategoryAction(val category: PlansBundlesCategory) : (m_2) -> Unit {
    override fun invoke(nav: m_2) {
        // Only the category varies; null and 15 are the same for every instance.
        nav.navigate(ActivityLauncher.directionsFor(null, category, 15))
    }
}
