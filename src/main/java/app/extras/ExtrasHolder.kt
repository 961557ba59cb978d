package app.extras

/**
 * Holds a map of extras and gives typed access to single values by key.
 */
interface ExtrasHolder {

    /**
     * All extras of this holder.
     */
    var extras: Map<String, Any>

    /**
     * Returns the extra stored under [key].
     * @param key Extra key
     * @param E Expected value type
     * @return [E]
     */
    fun <E> getExtra(key: String): E?

    /**
     * Stores [value] under [key].
     * @param value Extra value
     * @param key Extra key
     */
    fun putExtra(value: Any, key: String)
}
