package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The Rx scheduler of the main (UI) thread; hands on to AndroidSchedulers. */
object MainScheduler {

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun get(): Scheduler = mainThread()
}
