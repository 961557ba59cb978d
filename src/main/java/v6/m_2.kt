/*
 * l takes the message first, the reverse of checkState; a false expression throws
 * IllegalStateException.
 */
package v6

import com.google.android.gms.common.internal.Preconditions

/** com.google.android.gms.common.internal.Preconditions; l is checkState(expression, message). */
object m_2 {
    @JvmStatic
    fun l(message: String, expression: Boolean) = Preconditions.checkState(expression, message)
}
