/*
 * A single-method callback whose onActivityResult just forwards each result to c.
 */
package g

import androidx.activity.result.ActivityResultCallback

/** androidx.activity.result.ActivityResultCallback; c is onActivityResult. */
fun interface b_2<T> : ActivityResultCallback<T> {
    fun c(result: T)

    override fun onActivityResult(result: T) = c(result)
}
