/*
 * ContextUtils subclass whose single method always throws NullPointerException.
 */
package app.logging

import app.utils.ContextUtils

class UnsupportedStub protected constructor() : ContextUtils(0) {
    fun throwUnsupported() = throw NullPointerException()
}
