package yb

/** io.reactivex.functions.Cancellable. */
typealias b_2 = io.reactivex.functions.Cancellable
