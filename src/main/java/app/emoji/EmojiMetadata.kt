package app.emoji

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

/** emoji2's MetadataRepo for an emoji typeface, read from the font's bytes (MetadataRepo.create). */
fun EmojiMetadata(typeface: Typeface, fontBuffer: ByteBuffer): MetadataRepo = MetadataRepo.create(typeface, fontBuffer)
