/*
 * Reads a colour resource as an int through ContextCompat.
 */
package J

import android.content.Context
import androidx.core.content.ContextCompat

/** androidx.core.content.ContextCompat; b is getColor. */
object a_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
