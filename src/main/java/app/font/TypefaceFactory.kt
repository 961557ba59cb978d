package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** androidx.core's TypefaceCompat; impl builds a typeface from fetched font files for this platform level. */
object TypefaceFactory {
    @JvmField
    val impl = Impl

    object Impl {
        fun create(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
