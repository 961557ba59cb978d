package collection

/** AndroidX's ArrayMap (androidx.collection). */
typealias TypeCache<K, V> = androidx.collection.ArrayMap<K, V>
