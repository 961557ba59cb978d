/*
 * Runnable that picks one of three actions by _type and casts its three Any fields to whatever
 * that action needs. Type 0 submits a TaskRunnable of kind 1 that wraps _executor and _listener to
 * the executor held in _runnable. Type 1 passes a Rect and a View to M_2.j. Any other type calls
 * CrashlyticsCore.g with a core and two strings.
 */
package app.fragmentutil

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.M_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

/**
 * Each field must hold the type its branch casts to. A mismatch throws ClassCastException when
 * run() executes, not at construction.
 */
class MultiTaskRunnable(
    private val _runnable: Any, private val _executor: Any, private val _listener: Any,
    private val _type: Int
) : Runnable {
    override fun run() {
        when (this._type) {
            0 -> {
                (this._runnable as ExecutorHolder).executor.execute(
                    TaskRunnable(
                        this._executor as Runnable,
                        this._listener as TaskQueue.Listener,
                        1
                    )
                )
                return
            }
            1 -> {
                M_2.j(this._listener as Rect, this._executor as View)
                return
            }
            else -> {
                CrashlyticsCore.g(
                    this._runnable as CrashlyticsCore,
                    this._executor as String,
                    this._listener as String
                )
                return
            }
        }
    }
}
