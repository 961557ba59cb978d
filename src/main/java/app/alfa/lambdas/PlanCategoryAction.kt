/*
 * Calls navigate on the given m_2 with a shop-to-plans action carrying the category captured at
 * construction.
 */
package app.alfa.lambdas

import com.selnenia.alfa.data.entity.PlansBundlesCategory
import z1.m_2

class PlanCategoryAction(val category: PlansBundlesCategory) : (m_2) -> Unit {
    override fun invoke(nav: m_2) {
        // Only the category varies between instances.
        nav.navigate(ActionShopFragmentToPlansActivity(category = category))
    }
}
