package app.injection2

import e.g_2

/**
 * applySystemBarColors in the decompiled call form: the activity first, and an optional last
 * default-argument mask that carries no value.
 */
fun applySystemBarColors(activity: g_2, statusBarColor: Int, @Suppress("UNUSED_PARAMETER") mask: Int = 0) =
    activity.applySystemBarColors(statusBarColor)
