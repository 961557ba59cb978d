/*
 * Declares two methods: h takes a fragment, and l takes a Configuration listener.
 */
package J

import android.content.res.Configuration
import androidx.fragment.app.s_2

interface d_2 {
    fun h(fragment: s_2)

    fun l(listener: T.a_2<Configuration>)
}
