package Gb

/** An RxJava Observable source as the repositories hand it out (tb.d_2). */
typealias t_2<T> = tb.d_2<T>
