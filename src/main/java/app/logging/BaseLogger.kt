/*
 * Open Logger2 implementation that adds nothing, so every call keeps the no-op defaults.
 */
package app.logging

open class BaseLogger<INFO> : Logger2<INFO>
