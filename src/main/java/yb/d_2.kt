package yb

import io.reactivex.functions.Function3

/** io.reactivex.functions.Function3, of any values; i is apply (RxJava takes no null result). */
interface d_2 : Function3<Any?, Any?, Any?, Any?> {
    fun i(p0: Any?, p1: Any?, p2: Any?): Any?

    override fun apply(t1: Any, t2: Any, t3: Any): Any = i(t1, t2, t3)!!
}
