package app.state

/** Fresco's visibility state of an image view (com.facebook.fresco.ui.common.VisibilityState). */
typealias State = com.facebook.fresco.ui.common.VisibilityState
