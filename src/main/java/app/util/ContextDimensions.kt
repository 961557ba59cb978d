package app.util

import android.content.Context

/** Converts dp to pixels with this context's display density; see AppUtils.dpToPx. */
fun Context.dpToPx(dp: Float): Float = AppUtils.dpToPx(this, dp)
