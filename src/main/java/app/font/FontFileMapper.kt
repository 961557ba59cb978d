package app.font

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

/** androidx.core's TypefaceCompatUtil.mmap: maps a font file's content into memory, or null when it can't be read. */
object FontFileMapper {
    @JvmStatic
    fun map(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
