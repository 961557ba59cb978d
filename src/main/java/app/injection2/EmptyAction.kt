/*
 * A do-nothing function that fills any () -> Unit slot.
 */
package app.injection2

internal val EmptyAction = {}
