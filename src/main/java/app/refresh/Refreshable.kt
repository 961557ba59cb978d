package app.refresh

/** Something that can load its content again. */
interface Refreshable {
    fun refresh()
}
