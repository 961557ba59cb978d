package app.observers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

/**
 * Observes a stream with one consumer for the items and one for the error; disposing it ends the
 * subscription. Hands on to RxJava's LambdaObserver.
 */
class CallbackObserver<T> private constructor(
    private val observer: LambdaObserver<T>
) : Observer<T> by observer, Disposable by observer {

    constructor(onNext: Consumer<in T>, onError: Consumer<in Throwable>) :
        this(LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
}
