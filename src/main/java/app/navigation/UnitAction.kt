/*
 * Both kinds return at once with Unit, so UNIT_ACTION and UNIT_ACTION_ALT behave the same.
 */
package app.navigation

class UnitAction(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                return
            }
            else -> {
                return
            }
        }
    }

    companion object {
        val UNIT_ACTION = UnitAction(0)
        val UNIT_ACTION_ALT = UnitAction(1)
    }
}
