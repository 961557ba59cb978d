package androidx.media3.ui

/** media3-ui's PlayerControlView; s is its private updateProgress(), the step its updateProgressAction runs. */
typealias c_2 = PlayerControlView

fun PlayerControlView.s() {
    PlayerControlView::class.java.getDeclaredMethod("updateProgress")
        .apply { isAccessible = true }
        .invoke(this)
}
