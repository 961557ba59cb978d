package Gb

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import tb.d_2

/** RxJava's doOnEach operator (ObservableDoOnEach) over [source]: [onNext] per item, [onComplete] at the end. */
class f_2<T>(source: ObservableSource<T>, onNext: Consumer<in T>, onComplete: Action) :
    d_2<T>(Observable.wrap(source).doOnNext(onNext).doOnComplete(onComplete)) {

    constructor(source: ObservableSource<T>, onNext: (T) -> Unit, onComplete: Action) :
        this(source, Consumer { onNext(it) }, onComplete)
}
