/*
 * Another do-nothing () -> Unit, a separate instance from EmptyAction.
 */
package app.injection2

internal val NoOpAction = {}
