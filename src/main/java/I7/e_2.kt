package I7

/**
 * A one-argument callback under its decompiled name (a takes the event); which library type stands
 * behind the name is not known. The dispatchers that implement it send each event to the listener
 * their tag selects.
 */
interface e_2 {
    fun a(p0: Any?)
}
