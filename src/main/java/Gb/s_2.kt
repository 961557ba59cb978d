package Gb

import io.reactivex.Observable
import io.reactivex.Scheduler
import tb.d_2
import java.util.concurrent.TimeUnit

/** RxJava's interval source (ObservableInterval): ticks 0, 1, 2 ... after [initialDelay], every [period]. */
class s_2(initialDelay: Long, period: Long, unit: TimeUnit, scheduler: Scheduler) :
    d_2<Long>(Observable.interval(initialDelay, period, unit, scheduler))
