package ui.callbacks

/**
 * com.google.android.material.snackbar.Snackbar as the decompiled listeners name it: its view
 * fades in through AnimationTargetListener, and its action click ends it.
 */
typealias ActionPresenter = com.google.android.material.snackbar.Snackbar

/** The fading view under the name the update handler uses. */
typealias FadeTarget = ActionPresenter
