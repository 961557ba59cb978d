package cc

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's Schedulers as the code uses them: [a] the computation scheduler, [b] the io scheduler. */
object a_2 {
    @JvmField
    val a: Scheduler = Schedulers.computation()

    @JvmField
    val b: Scheduler = Schedulers.io()
}
