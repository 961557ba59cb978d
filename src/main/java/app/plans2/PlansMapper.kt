/*
 * Converts each plan category one-to-one with toPlansBundlesCategory, keeping order and count; an
 * empty input gives an empty list.
 */
package app.plans2

import app.data.mapping.toPlansBundlesCategory
import app.dto.PlanCategory
import com.selnenia.alfa.data.entity.PlansBundlesCategory

/**
 * Mapper: convert PlanCategory list to PlansBundlesCategory list.
 */
internal object PlansMapper : Function1<List<PlanCategory>, List<PlansBundlesCategory>> {
    override fun invoke(categories: List<PlanCategory>): List<PlansBundlesCategory> {
        return categories.map { it.toPlansBundlesCategory() }
    }
}
