package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import tb.d_2

/** RxJava's serialize operator (ObservableSerialized) over [source]. */
class D_2<T>(source: ObservableSource<T>) : d_2<T>(Observable.wrap(source).serialize())
