package e

import android.graphics.Color
import androidx.activity.SystemBarStyle

/**
 * androidx.activity.SystemBarStyle with transparent scrims: a is the night mode (1 light, 2 dark),
 * b the dark-mode test.
 */
class y_2(@JvmField val a: Int, @JvmField val b: Any) {
    val style: SystemBarStyle =
        if (a == 2) SystemBarStyle.dark(Color.TRANSPARENT)
        else SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
}
