package com.google.gson.internal

/** Gson's ObjectConstructor under its short name: j builds the object. */
interface i_2<T> : ObjectConstructor<T> {
    fun j(): T

    override fun construct(): T = j()
}

/** Gson's LinkedTreeMap. */
typealias h_2<K, V> = LinkedTreeMap<K, V>
