package z6

import com.google.android.gms.common.util.PlatformVersion

/** play-services-basement's PlatformVersion; a is isAtLeastO. */
object d_2 {
    @JvmStatic
    fun a(): Boolean = PlatformVersion.isAtLeastO()
}
