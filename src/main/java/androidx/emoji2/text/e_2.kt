package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

/**
 * emoji2's FontRequestEmojiCompatConfig; b_2 is its FontRequestMetadataLoader (package-private) as its
 * posted create-metadata step reads it: a is the context, d the lock, h the callback waiting for the
 * metadata, d() fetches the font, b() lets go of the callback. Only emoji2 posts that step.
 */
class e_2 {
    class b_2(@JvmField val a: Context, private val request: FontRequest) {
        @JvmField
        val d = Any()

        @JvmField
        var h: EmojiCompat.MetadataRepoLoaderCallback? = null

        fun d(): FontsContractCompat.FontInfo {
            val result = FontsContractCompat.fetchFonts(a, null, request)
            if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw RuntimeException("fetchFonts failed (${result.statusCode})")
            }
            return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
        }

        fun b() {
            synchronized(d) { h = null }
        }
    }
}

/** MetadataRepoLoaderCallback.onLoaded under its decompiled name. */
fun EmojiCompat.MetadataRepoLoaderCallback.b(metadataRepo: MetadataRepo) = onLoaded(metadataRepo)

/** MetadataRepoLoaderCallback.onFailed under its decompiled name. */
fun EmojiCompat.MetadataRepoLoaderCallback.a(throwable: Throwable?) = onFailed(throwable)
