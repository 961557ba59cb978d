package app.network

/** Told of connection events; NONE ignores them all. */
open class ConnectionEvents {
    companion object {
        @JvmField
        val NONE = ConnectionEvents()
    }
}
