package actionbar

/** An activity that lends its fragments its title bar. */
interface ActionBarProvider {
    fun actionBarHolder(): ActionBarHolder?
}
