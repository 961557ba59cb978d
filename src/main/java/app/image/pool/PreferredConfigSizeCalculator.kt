/*
 * Sizes a bitmap from the config the caller requested in inPreferredConfig, rather than the one
 * the decoder reports.
 */
package app.image.pool

import android.annotation.TargetApi
import android.graphics.BitmapFactory
import android.os.Build
import app.image.config.BitmapPool
import app.pool.BufferPool
import com.facebook.imageutils.BitmapUtil

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PreferredConfigSizeCalculator (bitmapPool: BitmapPool, bufferPool: BufferPool?, poolFlags: PoolFlags) : SizeCalculator(bitmapPool, bufferPool, poolFlags) {
    override fun getSizeInBytes(
        width: Int,
        height: Int,
        options: BitmapFactory.Options
    ): Int {
        // A null inPreferredConfig throws IllegalStateException; with RGB_565, 2 bytes per pixel,
        // 100 by 50 gives 10000 bytes.
        return BitmapUtil.getSizeInByteForBitmap(
            width,
            height,
            options.inPreferredConfig ?: throw IllegalStateException("Required value was null.")
        )
    }
}
