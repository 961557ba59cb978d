package tb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * Short name of RxJava's Observable as the code uses it: a d_2 hands each subscriber on to the
 * source it wraps. `g` stands for just, `e` for error, `j` for subscribeOn, `f` for flatMap, `k` for concatMap and
 * `o`, `m`, `n` for zip of two, three and four sources.
 */
open class d_2<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)

    fun j(scheduler: Scheduler): d_2<T> = d_2(subscribeOn(scheduler))

    /** throttleFirst. */
    fun l(windowDuration: Long, unit: java.util.concurrent.TimeUnit): d_2<T> = d_2(throttleFirst(windowDuration, unit))

    /** observeOn. */
    fun h(scheduler: Scheduler): d_2<T> = d_2(observeOn(scheduler))

    /** subscribe with an observer. */
    fun a(observer: Observer<in T>) = subscribe(observer)

    /** The first value the source emits, waiting for it. */
    fun value(): T = blockingFirst()

    fun <R> f(mapper: Function<in T, out ObservableSource<out R>>, maxConcurrency: Int): d_2<R> =
        d_2(flatMap(mapper, maxConcurrency))

    fun <R> f(mapper: (T) -> ObservableSource<out R>, maxConcurrency: Int): d_2<R> =
        f(Function<T, ObservableSource<out R>> { mapper(it) }, maxConcurrency)

    /** flatMap with one of the app's shared dispatcher objects (an untyped Function whose result is a source). */
    @JvmName("fUntyped")
    @Suppress("UNCHECKED_CAST")
    fun f(mapper: Function<Any?, Any?>, maxConcurrency: Int): d_2<Any?> =
        d_2(flatMap(Function<T, ObservableSource<Any?>> { value -> mapper.apply(value as Any) as ObservableSource<Any?> }, maxConcurrency))

    fun <R> k(mapper: Function<in T, out ObservableSource<out R>>): d_2<R> = d_2(concatMap(mapper))

    fun <R> k(mapper: (T) -> ObservableSource<out R>): d_2<R> = k(Function { mapper(it) })

    companion object {
        @JvmStatic
        fun <T> g(item: T): d_2<T> = just(item)

        @JvmStatic
        fun <T> just(item: T): d_2<T> = d_2(Observable.just(item))

        @JvmStatic
        fun <T> e(error: Throwable): d_2<T> = d_2(Observable.error(error))

        @JvmStatic
        fun <T1, T2, R> o(s1: ObservableSource<out T1>, s2: ObservableSource<out T2>, zipper: BiFunction<in T1, in T2, out R>): d_2<R> =
            d_2(Observable.zip(s1, s2, zipper))

        @JvmStatic
        fun <T1, T2, R : Any> o(s1: ObservableSource<out T1>, s2: ObservableSource<out T2>, zipper: (T1, T2) -> R): d_2<R> =
            o(s1, s2, BiFunction { a, b -> zipper(a, b) })

        @JvmStatic
        fun <T1, T2, T3, R> m(
            s1: ObservableSource<out T1>, s2: ObservableSource<out T2>, s3: ObservableSource<out T3>,
            zipper: Function3<in T1, in T2, in T3, out R>
        ): d_2<R> = d_2(Observable.zip(s1, s2, s3, zipper))

        @JvmStatic
        fun <T1, T2, T3, R : Any> m(
            s1: ObservableSource<out T1>, s2: ObservableSource<out T2>, s3: ObservableSource<out T3>,
            zipper: (T1, T2, T3) -> R
        ): d_2<R> = m(s1, s2, s3, Function3 { a, b, c -> zipper(a, b, c) })

        @JvmStatic
        fun <T1, T2, T3, T4, R> n(
            s1: ObservableSource<out T1>, s2: ObservableSource<out T2>, s3: ObservableSource<out T3>,
            s4: ObservableSource<out T4>, zipper: Function4<in T1, in T2, in T3, in T4, out R>
        ): d_2<R> = d_2(Observable.zip(s1, s2, s3, s4, zipper))
    }
}
