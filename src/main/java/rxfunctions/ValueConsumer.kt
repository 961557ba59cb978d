package rxfunctions

/** RxJava's Consumer under its short name. */
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
