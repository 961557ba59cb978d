/*
 * Runnable that dispatches on _type. Type 0 posts an EventRunnable of kind 3, built from _executor
 * and _listener, to the executor held in _runnable. Any other value passes the c fields of two
 * Q_2.c_2 objects, plus the o and n fields of a d_2.g_2, to H_2.a.
 */
package app.fragmentutil

import androidx.fragment.app.H_2
import androidx.fragment.app.Q_2
import androidx.fragment.app.d_2
import app.cue.EventRunnable

class TransitionRunnable(
    private val _runnable: Any, private val _executor: Any, private val _listener: Any,
    private val _type: Int
) : Runnable {
    override fun run() {
        when (this._type) {
            // The nullable casts here let a null _executor or _listener through to EventRunnable.
            0 -> {
                (this._runnable as ExecutorHolder).executor.execute(
                    EventRunnable(
                        this._executor as Runnable?,
                        3,
                        this._listener as TaskQueue.Listener?
                    )
                )
                return
            }
            else -> {
                // Casts run only in the branch taken, so field types are checked only when run()
                // executes.
                val effect = this._listener as d_2.g_2
                H_2.a((this._runnable as Q_2.c_2).c, (this._executor as Q_2.c_2).c, effect.o, effect.n)
                return
            }
        }
    }
}
