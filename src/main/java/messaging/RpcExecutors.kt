package messaging

import java.util.concurrent.Executor

/** Executors for reply continuations. */
object RpcExecutors {
    /** Runs each continuation at once on the thread that completed the task. */
    val DEFAULT: Executor = Executor { it.run() }
}
