package N4

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder

/** Glide's BitmapBytesTranscoder under its short name; i hands on to transcode. */
class a_2 : BitmapBytesTranscoder() {
    fun i(resource: Resource<Bitmap>, options: Options): Resource<ByteArray>? = transcode(resource, options)
}
