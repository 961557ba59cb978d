package app.ui

/** A screen part that redraws itself from its current state when told to. */
interface ScreenController {
    fun update()
}
