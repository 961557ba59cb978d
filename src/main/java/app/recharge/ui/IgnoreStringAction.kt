/*
 * A String consumer that does nothing; callers share the single IGNORE_STRING instance.
 */
package app.recharge.ui

class IgnoreStringAction private constructor() : (String) -> Unit {

    override fun invoke(value: String) {}

    companion object {
        val IGNORE_STRING = IgnoreStringAction()
    }
}
