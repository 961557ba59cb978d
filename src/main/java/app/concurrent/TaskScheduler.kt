package app.concurrent

/** Runs the scheduled tasks of the connection code; DEFAULT is the shared one. */
class TaskScheduler(val name: String) {
    companion object {
        @JvmField
        val DEFAULT = TaskScheduler("TaskScheduler")
    }
}
