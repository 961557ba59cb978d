package androidx.media3.ui

/** media3-ui's DefaultTimeBar; f is its private stopScrubbing(canceled), the step its stopScrubbingRunnable runs. */
typealias b_2 = DefaultTimeBar

fun DefaultTimeBar.f(canceled: Boolean) {
    DefaultTimeBar::class.java.getDeclaredMethod("stopScrubbing", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, canceled)
}
