package yb

/** io.reactivex.functions.Function. */
typealias f_2<T, R> = io.reactivex.functions.Function<T, R>
