package reactive

/** Short name of RxJava 2's Observable. */
typealias Observable<T> = io.reactivex.Observable<T>
