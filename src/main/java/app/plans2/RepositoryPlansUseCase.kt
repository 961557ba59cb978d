/*
 * Maps each emission of the repository's default source to an inner observable through
 * ShopActionHandler and merges all results into one stream.
 */
package app.plans2

import app.alfa.lambdas.ShopActionHandler
import app.base.UseCase
import app.dispatch.ForwardingWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function as RxFunction
import repository.DataRepository

class RepositoryPlansUseCase(
    val repository: DataRepository
) : UseCase<Unit, Any>() {
    override fun run(params: Unit): Observable<Any> {
        // Int.MAX_VALUE lets every inner source run at once.
        return repository.getDefaultSource().flatMap(ForwardingWrapper(22, ShopActionHandler(17, this)) as RxFunction<Any?, ObservableSource<Any>>, Int.MAX_VALUE)
    }
}
