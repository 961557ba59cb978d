/*
 * Predicate object that is true only for AppEvent instances; null gives false.
 */
package app.injection2

import app.events.AppEvent

object EventFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is AppEvent
}
