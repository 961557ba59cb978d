package N4

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/** Glide's ResourceTranscoder under its short name; transcode hands on to i. */
interface b_2<Z, R> : ResourceTranscoder<Z, R> {
    fun i(resource: Resource<Z>, options: Options): Resource<R>?

    override fun transcode(toTranscode: Resource<Z>, options: Options): Resource<R>? = i(toTranscode, options)
}
