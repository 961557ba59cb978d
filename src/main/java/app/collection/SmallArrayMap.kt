package app.collection

/** androidx.collection.ArrayMap: a map kept in arrays, for small sizes. */
typealias SmallArrayMap<K, V> = androidx.collection.ArrayMap<K, V>
