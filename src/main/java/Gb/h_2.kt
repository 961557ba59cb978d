package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleObserver

/** RxJava's first(defaultItem) (ObservableElementAtSingle at index 0): the first item, or [defaultItem] when none. */
class h_2<T : Any>(source: ObservableSource<T>, defaultItem: T) : Single<T>() {

    private val first: Single<T> = Observable.wrap(source).first(defaultItem)

    override fun subscribeActual(observer: SingleObserver<in T>) = first.subscribe(observer)
}
