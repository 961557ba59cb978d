package app.support2

import com.selnenia.alfa.app.App
import Gb.u_2
import app.network.ServiceApi
import tb.d_2
import usecase.UseCase

// Loads the form data: categories, coverage types and coverage networks
class CategoriesUseCase(private val api: ServiceApi, val app: App) : UseCase<Unit, FormData>(0) {
    override fun execute(params: Unit): d_2<FormData?> {
        // Suggestion positions become the category ids; FormLoader then adds types and networks
        // from the resources.
        val categoriesSrc = u_2(api.getSuggestions(), IndexedListMapper)

        return categoriesSrc.f(FormLoader(this), Int.MAX_VALUE)
    }
}
