/*
 * Sizes a bitmap from the config the decoder reported in outConfig, a field available from API 26.
 */
package app.image.pool

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import app.image.config.BitmapPool
import app.pool.BufferPool
import com.facebook.imageutils.BitmapUtil

@TargetApi(Build.VERSION_CODES.O)
class OutConfigSizeCalculator(bitmapPool: BitmapPool, bufferPool: BufferPool?, poolFlags: PoolFlags) : SizeCalculator(bitmapPool, bufferPool, poolFlags) {
    override fun getSizeInBytes(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // With no outConfig, ARGB_8888 is assumed: 4 bytes per pixel, so 100 by 50 gives 20000
        // bytes.
        return BitmapUtil.getSizeInByteForBitmap(width, height, options.outConfig ?: Bitmap.Config.ARGB_8888)
    }
}
