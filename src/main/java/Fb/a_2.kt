package Fb

import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import tb.d_2

/** RxJava's Single.flatMapObservable (SingleFlatMapObservable): each success value mapped to an observable. */
class a_2<T, R>(source: SingleSource<T>, mapper: Function<in T, out ObservableSource<out R>>) :
    d_2<R>(Single.wrap(source).flatMapObservable(mapper)) {

    constructor(source: SingleSource<T>, mapper: (T) -> ObservableSource<out R>) : this(source, Function { mapper(it) })
}
