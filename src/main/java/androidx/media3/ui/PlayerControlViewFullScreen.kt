package androidx.media3.ui

import android.view.View

/** c_2.J0: PlayerControlView's private isFullScreen flag (no public getter in media3-ui 1.4.1). */
val PlayerControlView.J0: Boolean
    get() = PlayerControlView::class.java.getDeclaredField("isFullScreen")
        .apply { isAccessible = true }
        .getBoolean(this)

/** c_2.o: puts the view in or out of full-screen mode the public way, by a click on its full-screen button. */
fun PlayerControlView.o(fullScreen: Boolean) {
    if (fullScreen != J0) findViewById<View>(R.id.exo_fullscreen)?.performClick()
}
