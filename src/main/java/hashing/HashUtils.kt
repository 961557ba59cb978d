package hashing

/** Spreads the bits of a hash code before it is reduced to a table slot. */
object HashUtils {
    fun smearedHash(key: Any?): Int = 461845907 * Integer.rotateLeft((key?.hashCode() ?: 0) * -862048943, 15)
}
