package app.emoji

import java.nio.ByteBuffer

/**
 * emoji2's MetadataListReader (package-private): MetadataRepo.create runs it on the font's bytes
 * itself, so read hands those bytes on, positioned at their start.
 */
object EmojiMetadataReader {
    @JvmStatic
    fun read(fontBuffer: ByteBuffer): ByteBuffer = fontBuffer.duplicate().apply { rewind() }
}
