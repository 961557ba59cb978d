/*
 * Exposes one shared IndexedAction instance, built with the argument 12, as config.
 */
package idna

import shared.IndexedAction

internal object PunycodeLimits {
    val config: IndexedAction = IndexedAction(12)
}
