package haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The vibration patterns the screens play on a tap or a page change. */
object VibrationEffects {
    /** A 10 ms tick at the default strength, the same length the pre-API-26 path uses. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun shortEffect(): VibrationEffect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
}
