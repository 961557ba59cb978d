/*
 * Returns the repository's list flow unchanged and ignores the Unit input.
 */
package app.plan

import usecase.UseCase
import repository.DataRepository
import reactive.Observable

class ShopUseCase(val shopRepo: DataRepository) : UseCase<Unit, Any?>(0) {

    override fun buildUseCaseObservable(ev: Unit): Observable<*> {
        return shopRepo.getListFlow()
    }
}
