package j

/** An activity that hands its toolbar controller to the fragments it hosts. */
interface ToolbarHost {
    val toolbarController: ToolbarController?
}
