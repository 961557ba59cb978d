package tb

/** RxJava 2's Observable. */
typealias d_2<T> = io.reactivex.Observable<T>
