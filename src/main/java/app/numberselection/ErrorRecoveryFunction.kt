/*
 * Turns a failure from the sign-out call into either a recovered true value or a rethrown app
 * exception, using the exception factory held by the owning use case.
 */
package app.numberselection

import io.reactivex.Observable

class ErrorRecoveryFunction(owner : SelectNumberUseCase) : Function1<Throwable, Observable<Boolean>> {
    val owner : SelectNumberUseCase
    
    public override fun invoke(throwable : Throwable) : Observable<Boolean> {
        // Each throwable is converted first, so the error sent downstream is the factory's
        // exception and not the raw throwable.
        val appException = owner.appExceptionFactory.create(throwable)
        // error code 103 still counts as a successful sign-out
        if (appException.code == 103) {
            return Observable.just(true)
        }
        return Observable.error(appException)
    }
    
    
    init {
        this.owner = owner
    }
}
