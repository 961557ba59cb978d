package app.metrics

import android.net.Uri

/**
 * Matches a web link against the targets of [collector]: a path holding a target segment and
 * ending in the item's numeric id (".../plans/<lineType>/<id>", ".../services/<id>"); the line
 * type may also come as the lineType query parameter.
 */
class MetricsReporter(private val collector: MetricsCollector) {

    class Item(val id: Long)

    class Match(val target: String, val lineType: String, val item: Item)

    /** Null when the link names no target or no numeric id. */
    fun match(uri: Uri): Match? {
        val segments = uri.pathSegments
        val index = segments.indexOfFirst { it in collector.targets }
        if (index < 0) return null
        val id = segments.last().toLongOrNull() ?: return null
        val lineType = if (segments.size > index + 2) segments[index + 1] else uri.getQueryParameter("lineType").orEmpty()
        return Match(segments[index], lineType, Item(id))
    }
}
