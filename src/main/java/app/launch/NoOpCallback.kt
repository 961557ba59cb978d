/*
 * Accepts any ValueHolder and does nothing, for callers that require a callback.
 */
package app.launch

import app.data.mapping.ValueHolder

object NoOpCallback : (ValueHolder<*>) -> Unit {
    override fun invoke(holder: ValueHolder<*>) {
    }
}
