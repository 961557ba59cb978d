/*
 * For each category-to-item pair, looks up the alias flow keyed by the category's key. It wraps
 * that flow in a MapObservable together with a ListenerAdapter of kind 1 holding a CategoryMapper
 * for the same pair.
 */
package app.alfa.lambdas

import android.app.Application
import app.dispatch.ListenerAdapter
import app.dto.NamedItemDto
import Gb.u_2 as MapObservable
import repository.AliasRepository

class CategoryPairMapper(private val repository: AliasRepository,
                         private val application: Application) : Function1<Pair<ShopCategories.Category, NamedItemDto?>, MapObservable<*, *>> {

    public override fun invoke(pair: Pair<ShopCategories.Category, NamedItemDto?>): MapObservable<*, *> {
        val (staticItem) = pair
        return MapObservable(repository.getAliasFlow(staticItem.key), ListenerAdapter(1, CategoryMapper(pair, application)))
    }
}
