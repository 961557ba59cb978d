/*
 * Turns a view's clicks into a d_2 stream through RxBinding.
 */
package Ba

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import tb.d_2

/** com.jakewharton.rxbinding2.view.RxView; a is clicks. */
object a_2 {
    @JvmStatic
    fun a(view: View): d_2<Any> = d_2(RxView.clicks(view))
}
