/*
 * RxJava's Consumer that accepts any value, null included, under one shorter name.
 */
package app.functions

typealias ValueConsumer = io.reactivex.functions.Consumer<Any?>
