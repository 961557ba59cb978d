package functions

/** RxJava 2's Consumer, beside the other RxJava 2 functional interfaces in RxFunctions.kt. */
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
