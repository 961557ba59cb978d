/*
 * Turns each source item into the mapper's result with RxJava's map, inside d_2.
 */
package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import tb.d_2

/** RxJava's map operator (ObservableMap) over [source]. */
class u_2<T, U>(source: ObservableSource<T>, mapper: Function<in T, out U>) :
    d_2<U>(Observable.wrap(source).map(mapper)) {

    /**
     * Lets callers pass a Kotlin lambda instead of an RxJava Function.
     */
    constructor(source: ObservableSource<T>, mapper: (T) -> U) : this(source, Function { mapper(it) })
}
