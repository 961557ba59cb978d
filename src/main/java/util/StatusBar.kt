package util

import android.content.res.Resources
import app.injection2.StatusBarHeight

/** Height of the system status bar in pixels, as StatusBarHeight finds it. */
fun Resources.getStatusBarHeight(): Int = StatusBarHeight.getStatusBarHeight(this)
