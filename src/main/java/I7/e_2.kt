package I7

/**
 * A one-argument event callback under its decompiled name (a takes the event); the dispatchers that
 * implement it send each event to the listener their tag selects.
 */
interface e_2 {
    fun a(p0: Any?)
}
