package app.components

import com.google.firebase.inject.Deferred

/**
 * Firebase components' OptionalProvider (package-private in firebase-components): the state its
 * one-shot provide step swaps. Only the library posts that step; this holds what the copied branch
 * reads and writes.
 */
class DeferredProvider {
    @JvmField
    var handler: Deferred.DeferredHandler<Any?>? = null

    @JvmField
    var delegate: Any? = EMPTY

    companion object {
        /** Marks a provider whose delegate has not been set yet. */
        @JvmField
        val EMPTY = Any()
    }
}
