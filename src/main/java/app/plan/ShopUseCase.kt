package app.plan

import domain.UseCase
import repository.DataRepository
import io.reactivex.Observable

class ShopUseCase(val shopRepo: DataRepository) : UseCase<Unit, Any?>(0) {

    override fun buildUseCaseObservable(ev: Unit): Observable<*> {
        // Takes no input. Results come straight from the repository's list flow.
        return shopRepo.getListFlow()
    }
}
