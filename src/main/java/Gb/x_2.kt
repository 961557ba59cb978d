/*
 * When the source fails, emits the supplier's value for that error and then completes, instead of
 * passing the error on.
 */
package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import tb.d_2

/** RxJava's onErrorReturn operator (ObservableOnErrorReturn) over [source]. */
class x_2<T>(source: ObservableSource<T>, valueSupplier: Function<in Throwable, out T>) :
    d_2<T>(Observable.wrap(source).onErrorReturn(valueSupplier)) {

    /**
     * Lets callers pass a Kotlin lambda instead of an RxJava Function.
     */
    constructor(source: ObservableSource<T>, valueSupplier: (Throwable) -> T) :
        this(source, Function { valueSupplier(it) })
}
