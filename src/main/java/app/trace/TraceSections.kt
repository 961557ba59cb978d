package app.trace

import androidx.core.os.TraceCompat

/** Trace sections (androidx.core TraceCompat); begin opens one, closed by android.os.Trace.endSection. */
object TraceSections {
    @JvmStatic
    fun begin(sectionName: String) = TraceCompat.beginSection(sectionName)
}
