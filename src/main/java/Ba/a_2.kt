package Ba

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** com.jakewharton.rxbinding2.view.RxView; a is clicks. */
object a_2 {
    @JvmStatic
    fun a(view: View): Observable<Any> = RxView.clicks(view)
}
