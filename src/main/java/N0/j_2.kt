package N0

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * media3's SphericalGLSurfaceView (its fields are private) as its posted release-surface step reads
 * it: a holds the surface listeners (b = the surface is going away), g the surface texture and h the
 * surface handed out. Only media3 posts that step.
 */
class j_2 {
    @JvmField
    val a = CopyOnWriteArrayList<SurfaceListener>()

    @JvmField
    var g: SurfaceTexture? = null

    @JvmField
    var h: Surface? = null

    fun interface SurfaceListener {
        fun b()
    }
}
