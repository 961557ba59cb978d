package app.job

/**
 * A simple class holding the action `action` to be executed when a ScheduledTask instance needs to be run.
 */
class ActionTask(name: String, repeating: Boolean, val action: () -> Unit) :
        ScheduledTask(name, repeating) {
    override fun run(): Long {
        // run the task (synchronously)
        action()
        // Always -1L here, because the action returns no value.
        return -1L
    }
}
