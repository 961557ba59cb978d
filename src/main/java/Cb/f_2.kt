/*
 * Builds an RxJava LambdaObserver from two consumers and exposes it as both Observer and
 * Disposable by delegation, so subscribing and disposing act on one wrapped observer.
 */
package Cb

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

/** io.reactivex.internal.observers.LambdaObserver made from onNext and onError only. */
class f_2 private constructor(private val observer: LambdaObserver<Any>) : Observer<Any> by observer, Disposable by observer {
    /**
     * Completion runs the empty action and onSubscribe the empty consumer.
     */
    constructor(onNext: Consumer<in Any>, onError: Consumer<in Throwable>) :
        this(LambdaObserver<Any>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
}
