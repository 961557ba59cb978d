package actionbar

/** The title bar a hosting activity lends its fragments: title, subtitle, and a redraw after changes. */
interface ActionBarHolder {
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun refresh()
}
