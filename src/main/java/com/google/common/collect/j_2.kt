package com.google.common.collect

/** Guava's ImmutableList, of any element. */
typealias j_2 = ImmutableList<*>
