package tb

/** io.reactivex.Scheduler. */
typealias h_2 = io.reactivex.Scheduler
