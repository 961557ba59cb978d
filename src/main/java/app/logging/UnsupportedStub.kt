package app.logging

import app.util.ContextUtils

class UnsupportedStub protected constructor() : ContextUtils(0) {
    /**
     * Always throws NullPointerException and never returns normally.
     */
    fun throwUnsupported() = throw NullPointerException()
}
