package C4

/** Glide's BitmapPool under its short name. */
typealias c_2 = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
