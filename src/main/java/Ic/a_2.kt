package Ic

import yb.b_2

/**
 * Cancelling always passes null to a.I; this class keeps no state.
 */
class a_2(val a: c_2<Any?>) : b_2 {
    override fun cancel() {
        a.I(null)
    }
}
