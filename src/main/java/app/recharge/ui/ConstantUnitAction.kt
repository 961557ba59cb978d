/*
 * No-argument action that does nothing for any index, so both shared instances behave identically
 * and differ only in the stored index.
 */
package app.recharge.ui

class ConstantUnitAction(private val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val INSTANCE = ConstantUnitAction(0)

        val INSTANCE_1 = ConstantUnitAction(1)
    }
}
