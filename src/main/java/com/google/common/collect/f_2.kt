package com.google.common.collect

/** Guava's ImmutableList; a_2 is its Builder (c = add, h = build). */
object f_2 {
    class a_2<E> {
        private val builder = ImmutableList.builder<E>()

        fun c(element: E): a_2<E> {
            builder.add(element)
            return this
        }

        fun h(): ImmutableList<E> = builder.build()
    }
}
