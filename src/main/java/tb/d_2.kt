package tb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * Short name of RxJava's Observable as the code uses it: a d_2 hands each subscriber on to the
 * source it wraps. `g` stands for just, `j` for subscribeOn.
 */
open class d_2<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)

    fun j(scheduler: Scheduler): d_2<T> = d_2(subscribeOn(scheduler))

    companion object {
        @JvmStatic
        fun <T> g(item: T): d_2<T> = just(item)

        @JvmStatic
        fun <T> just(item: T): d_2<T> = d_2(Observable.just(item))
    }
}
