/*
 * a hands back RxJava's Android scheduler, which runs work on the main looper.
 */
package vb

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** io.reactivex.android.schedulers.AndroidSchedulers; a is mainThread. */
object a_2 {
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
