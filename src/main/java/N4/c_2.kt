package N4

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder

/** Glide's GifDrawableBytesTranscoder under its short name; i hands on to transcode. */
class c_2 : GifDrawableBytesTranscoder() {
    fun i(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray>? = transcode(resource, options)
}
