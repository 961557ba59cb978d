/*
 * Keeps plan categories whose numeric line type names the requested line, then converts each with
 * toPlansBundlesCategory.
 */
package app.plans2

import app.data.mapping.toPlansBundlesCategory
import app.dto.PlanCategory
import com.selnenia.alfa.data.entity.PlansBundlesCategory

/**
 * Mapper: filter plan categories by sim type and convert to API model.
 */
internal class FilterByTypeMapper(
    private val params: PlansByTypeUseCase.PlanTypeParams
) : Function1<List<PlanCategory>, List<PlansBundlesCategory>> {

    override fun invoke(categories: List<PlanCategory>): List<PlansBundlesCategory> {
        return categories
            .filter { category ->
                val lineType = when (category.lineType) {
                    0 -> "Prepaid"
                    1 -> "Postpaid"
                    else -> null
                }
                // Codes other than 0 and 1 give null, so a null params.name selects exactly those
                // categories, and an unknown name selects none.
                lineType == params.name
            }
            .map { it.toPlansBundlesCategory() }
    }
}
