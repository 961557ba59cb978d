package app.job

import app.concurrent.TaskScheduler

/**
 * Represents a single task that can be carried out by the scheduler.
 * @param taskName The name of the task
 */
abstract class ScheduledTask(val taskName: String, val repeating: Boolean) {
    var lastRunTime: Long = -1L
    var owner: TaskScheduler? = null

    final override fun toString(): String = taskName

    /**
     * Subclasses return a Long result; ActionTask always returns -1L.
     */
    abstract fun run(): Long
}
