/*
 * Passes on only the source items the predicate accepts, using RxJava's filter inside d_2.
 */
package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Predicate
import tb.d_2

/** RxJava's filter operator (ObservableFilter) over [source]. */
class k<T>(source: ObservableSource<T>, predicate: Predicate<in T>) :
    d_2<T>(Observable.wrap(source).filter(predicate)) {

    /**
     * Lets callers pass a Kotlin lambda instead of an RxJava Predicate.
     */
    constructor(source: ObservableSource<T>, predicate: (T) -> Boolean) : this(source, Predicate { predicate(it) })
}
