/*
 * Declares decoding of an encoded image into a closeable image, plus a second method that also
 * takes a length and an optional color space.
 */
package app.image.pool

import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.image.closeable.CloseableImage
import app.image.encoded.EncodedImage

interface ImageDecoder2 {
    /**
     * Both methods may return null, so callers must handle getting no image.
     */
    fun decodeImage(encodedImage: EncodedImage, bitmapConfig: Bitmap.Config): CloseableImage?
    fun decodeImageWithColorSpace(
        encodedImage: EncodedImage,
        bitmapConfig: Bitmap.Config,
        length: Int,
        colorSpace: ColorSpace?
    ): CloseableImage?
}
