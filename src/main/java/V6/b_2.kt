/*
 * Implementers write d; Play Services' then hands the finished task to b.
 */
package V6

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** com.google.android.gms.tasks.Continuation; b is then. */
interface b_2 : Continuation<Any?, Any?> {
    fun b(p0: h_2): Any?

    override fun then(task: Task<Any?>): Any? = b(task)
}
