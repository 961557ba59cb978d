/*
 * Adapts one object to three callback interfaces. provide() uses the kind fixed at construction to
 * choose a holder's static b value, casts it and returns one of its getters' results. The three
 * data callbacks only cast their argument, and resolve() always answers null.
 */
package app.util2

import callbacks.ActionCallback
import callbacks.ClickHandler
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.w5_2
import com.google.android.gms.internal.measurement.x5_2
import com.google.android.gms.internal.measurement.z4_2
import events.EventPayload
import helpers.DialogHelper
import support.ValueCallback

open class GeneralUtilsHolder(@JvmField val kind: Int) : ValueCallback, ActionCallback, ClickHandler {

    /**
     * Ignores helper and fixes kind at 4, which provide() sends to its else branch.
     */
    constructor(helper: DialogHelper) : this(4)

    override fun accept(data: Any?) {
        // A non-null argument of any other type throws ClassCastException; otherwise the call has
        // no effect, as in onEvent and onResult.
        data as EventPayload?
    }

    /**
     * Kinds 10 to 15 each pick a holder and a getter; every other kind, 4 included, calls L().
     * Kind 14 converts the result of B() with toInt().
     */
    override fun provide(): Any? = when (kind) {
        10 -> (x5_2.b.get() as w5_2).k()
        11 -> (A4_2.b.get() as z4_2).a()
        12 -> (p4_2.b.get() as s4_2).b0()
        13 -> (p4_2.b.get() as s4_2).j()
        14 -> (p4_2.b.get() as s4_2).B().toInt()
        15 -> (x5_2.b.get() as w5_2).b()
        else -> (p4_2.b.get() as s4_2).L()
    }

    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    override fun onEvent(data: Any?) {
        data as EventPayload?
    }

    override fun onResult(data: Any?) {
        data as EventPayload?
    }

}
