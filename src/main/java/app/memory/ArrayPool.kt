/*
 * Gives Glide's ArrayPool, its pool of reusable arrays, a name in app.memory.
 */
package app.memory

typealias ArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
