package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TypedId(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("type") val type: String?
) {

    // Equality and hash depend on the id only; the type is used as display text.
    override fun equals(other: Any?): Boolean {
        return other is TypedId && id == other.id
    }

    override fun hashCode(): Int {
        // This mixes bits the same way as Long.hashCode, so for example id 0x100000002 hashes to
        // 3.
        return (id xor id.ushr(32)).toInt()
    }

    override fun toString(): String {
        // A null type prints as empty text, never as the word null.
        return type ?: ""
    }

}
