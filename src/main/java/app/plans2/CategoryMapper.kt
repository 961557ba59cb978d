/*
 * Keeps only the service collections whose numeric line code names the requested line, then
 * converts each one into a PlansBundlesCategory with an absolute image URL.
 */
package app.plans2

import app.dto.ServicesCollection
import app.network.ApiUrls
import com.selnenia.alfa.data.entity.PlansBundlesCategory

/**
 * Mapper: filter service collections by sim type and convert to PlansBundlesCategory.
 */
internal class CategoryMapper(
    private val params: PlansByTypeUseCase.PlanTypeParams
) : Function1<List<ServicesCollection>, List<PlansBundlesCategory>> {

    override fun invoke(collections: List<ServicesCollection>): List<PlansBundlesCategory> {
        return collections
            .filter { collection ->
                val lineType = when (collection.line) {
                    // Line codes 0 and 1 become the line names; any other code yields null.
                    0 -> "Prepaid"
                    1 -> "Postpaid"
                    else -> null
                }
                // A null params.name selects exactly the collections with an unrecognised line
                // code, since null equals null.
                lineType == params.name
            }
            .map { collection ->
                PlansBundlesCategory(
                    collection.id,
                    collection.name ?: "",
                    collection.image?.let { ApiUrls.websiteUrl + it },
                    null,
                    null
                )
            }
    }
}
