package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import tb.d_2

/** RxJava's toList operator (ObservableToListSingle); [a] is its fuseToObservable. */
class M_2<T>(private val source: ObservableSource<T>) {

    fun a(): d_2<List<T>> = d_2(Observable.wrap(source).toList().toObservable())
}
