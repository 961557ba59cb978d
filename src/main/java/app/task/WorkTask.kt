/*
 * A single Runnable whose run() picks one of five jobs by kind and casts target to the type that
 * job needs, so kind and target must match at construction. Kind 0 drains a B4.c_2 queue with no
 * normal exit. Kind 1 runs tasks from a Qc.d_2 runner until none remain. Kind 2 clears the
 * scheduled flag of a PendingAction and processes it. Kind 3 reports the current feature flags to
 * a listener. Any other kind sends Event(4) on a Service.
 */
package app.task

import B4.c_2
import app.context.AppContextHolder
import app.event.Event
import app.flags.FeatureFlags
import app.flags.FeatureSwitches
import app.listener.FeatureFlagsListener
import app.pending.PendingAction
import app.service.Service
import java.util.logging.Level
import kotlin.concurrent.withLock

/**
 * Runs one of several small jobs on [target], chosen by [kind].
 */
class WorkTask : java.lang.Runnable {


    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
    override fun run() {
        when (this.kind) {
            0 -> {
                val holder = this.target as c_2
                // Drains the queue forever; an interrupt is restored and draining goes on.
                while (true) {
                    try {
                        while (true) {
                            holder.b(holder.c.remove() as c_2.a_2)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            1 -> {
                val runner = this.target as Qc.d_2
                while (true) {
                    // The next task is fetched while holding the runner's lock c. A null result
                    // ends the loop and this run.
                    val task = runner.c.withLock { runner.c() } ?: return
                    val logger = runner.b
                    val queue = task.c!!
                    val loggable = logger.isLoggable(Level.FINE)
                    val startNs: Long
                    // Timing is taken only when FINE logging is on; otherwise startNs stays -1 and
                    // is never read.
                    if (loggable) {
                        startNs = System.nanoTime()
                        H5.u_2.d(logger, task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        Qc.d_2.a(runner, task)
                    } catch (failure: Throwable) {
                        // Hands this runnable back before the failure is logged and rethrown.
                        var error = failure
                        try {
                            runner.c.withLock { runner.a.b(runner, this) }
                        } catch (rescheduleFailure: Throwable) {
                            // If handing back fails, that failure replaces the original one as the
                            // thrown error.
                            error = rescheduleFailure
                        }
                        if (loggable) {
                            H5.u_2.d(logger, task, queue, "failed a run in " + H5.u_2.h(System.nanoTime() - startNs))
                        }
                        throw error
                    }
                    if (loggable) {
                        H5.u_2.d(logger, task, queue, "finished run in " + H5.u_2.h(System.nanoTime() - startNs))
                    }
                }
            }
            2 -> {
                val action = this.target as PendingAction
                // The flag is already false while process() runs.
                action.isScheduled = false
                action.process()
            }
            3 -> {
                // Both values are read from the current context each time this runs, not at
                // construction.
                val enabled = FeatureFlags.isEnabled(AppContextHolder.current())
                val active = FeatureSwitches.isActive(AppContextHolder.current())
                (this.target as FeatureFlagsListener).onFlagsChanged(enabled, active)
            }
            else -> (this.target as Service).events.send(Event(4))
        }
    }
}
