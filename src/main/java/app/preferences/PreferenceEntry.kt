package app.preferences

/** One stored preference: its key, the value read while the key is absent, and its current value. */
class PreferenceEntry<T>(val key: String, val defaultValue: T, private val read: () -> T) {

    fun get(): T = read()
}
