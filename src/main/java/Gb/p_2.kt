package Gb

import io.reactivex.Observable
import tb.d_2

/** RxJava's fromIterable source (ObservableFromIterable). */
class p_2<T>(source: Iterable<T>) : d_2<T>(Observable.fromIterable(source))
