/*
 * Holds two pool switches, both fixed at false with no setter.
 */
package app.image.pool

class PoolFlags {
    val useBitmapPool = false
    val useBufferPool = false
}
