package functions

// RxJava 2's functional interfaces under the short names the code implements; the backend API
// returns RxJava 2 Observables (tb.d_2), which these are handed to (map, flatMap, filter, zip).

typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>

typealias ValueMapper<T, R> = io.reactivex.functions.Function<T, R>

typealias BiMapper<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>

typealias PairMapper<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>

typealias TriMapper<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>

typealias TripleMapper<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>

typealias Predicate<T> = io.reactivex.functions.Predicate<T>
