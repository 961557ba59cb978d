package app.report

import android.util.Log

/** Hands location reports on; the one instance is Holder.INSTANCE. */
class ReportDispatcher private constructor() {

    fun dispatch(payload: Any) {
        Log.i("ReportDispatcher", "report: $payload")
    }

    object Holder {
        @JvmField
        val INSTANCE = ReportDispatcher()
    }
}
