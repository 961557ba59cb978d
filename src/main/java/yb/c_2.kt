package yb

/** io.reactivex.functions.Consumer. */
typealias c_2<T> = io.reactivex.functions.Consumer<T>
