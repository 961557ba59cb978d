package app.callbacks

/**
 * Called once the location settings check passes.
 */
typealias SuccessHandler = () -> Unit
