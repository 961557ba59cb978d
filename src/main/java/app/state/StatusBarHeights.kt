package app.state

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.injection2.StatusBarHeight

/** The height of the status bar in pixels; see StatusBarHeight. */
val Resources.statusBarHeight: Int
    get() = StatusBarHeight.getStatusBarHeight(this)

val Fragment.statusBarHeight: Int
    get() = StatusBarHeight.getFragmentStatusBarHeight(this)
