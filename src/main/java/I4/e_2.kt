package I4

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/** Glide's BitmapResource under its short name; e builds one for a bitmap. */
object e_2 {
    @JvmStatic
    fun e(pool: BitmapPool, bitmap: Bitmap): Resource<Bitmap> = BitmapResource(bitmap, pool)
}
