/*
 * Prepends a style element holding the given CSS to a string.
 */
package app.style

object StyleWrapper {
/**
 * A null data becomes the text "null".
 */
internal fun wrapWithStyle(data: String?, content: String) =
    "<style>$content</style>$data"
}
