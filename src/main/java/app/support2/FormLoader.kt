/*
 * Maps the coverage_type and coverage_network array resources to option lists with TypeArrayMapper
 * and NetworkArrayMapper. It then passes both lists, along with the given categories, to
 * FormDataFactory through d_2.o.
 */
package app.support2

import com.selnenia.alfa.R
import Gb.u_2
import app.support2.FormData.Option
import tb.d_2

// Combines the categories with the coverage types and networks from the resources
class FormLoader(private val categoriesUseCase: CategoriesUseCase) : (List<Option>) -> d_2<FormData> {

    override fun invoke(categories: List<Option>): d_2<FormData> {

        // Each option's id is its position in the resource array, so the first entry gets id "0".
        val coverageTypesSource =
            u_2(
                d_2.g(categoriesUseCase.app.getCachedResources().getStringArray(R.array.coverage_type)),
                TypeArrayMapper
            )
        val coverageNetworksSource =
            u_2(
                d_2.g(categoriesUseCase.app.getCachedResources().getStringArray(R.array.coverage_network)),
                NetworkArrayMapper
            )

        // FormDataFactory captures the categories, so the result carries the list passed to invoke
        // unchanged.
        return d_2.o(
            coverageTypesSource,
            coverageNetworksSource,
            FormDataFactory(categories)
        )
    }
}
