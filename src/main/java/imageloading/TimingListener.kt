/*
 * Records the milliseconds between a call to e and the following call to b as loadTimeMs on the
 * given TimingDrawable, then invalidates that drawable so it redraws with the new time.
 */
package imageloading

import android.graphics.drawable.Animatable
import overlay.TimingDrawable
import u5.d_2

class TimingListener(private val timingDrawable: TimingDrawable) : d_2<Any>() {
    private var startTime: Long = -1

    override fun b(id: String, imageInfo: Any?, animatable: Animatable?) {
        timingDrawable.loadTimeMs = System.currentTimeMillis() - startTime
        timingDrawable.invalidateSelf()
    }
    override fun e(id: String) {
        startTime = System.currentTimeMillis()
    }
}
