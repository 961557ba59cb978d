package Gb

import io.reactivex.Observable
import tb.d_2
import java.util.concurrent.Callable

/** RxJava's fromCallable source (ObservableFromCallable). */
class o_2<T>(callable: Callable<out T>) : d_2<T>(Observable.fromCallable(callable))
