package panels

/** Shows and hides one panel. */
class PanelController {
    var shown: Boolean = false
        private set

    /** Hides [controller]'s panel when run through a posted runnable. */
    class HideTask(val controller: PanelController)

    companion object {
        fun setShown(controller: PanelController, shown: Boolean) {
            controller.shown = shown
        }
    }
}
