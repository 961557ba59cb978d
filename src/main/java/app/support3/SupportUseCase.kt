package app.support3

import repository.TagStore
import io.reactivex.Observable
import usecase.UseCase

class SupportUseCase(private val supportRepository: TagStore) : UseCase<Observable<*>, SupportUseCase.SupportParams>(0) {

    /**
     * Passes the key to the store unchanged and returns its tag source.
     */
    override fun run(params: SupportParams): Observable<*> {
        return supportRepository.getTagSource(params.key)
    }

    class SupportParams(val key: String)
}
