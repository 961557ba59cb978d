package app.dataroaming.ui

/** The data roaming pager has one page per row group present. */
class PageCountProvider(private val pages: List<List<*>>) : () -> Int {
    override fun invoke(): Int = pages.size
}
