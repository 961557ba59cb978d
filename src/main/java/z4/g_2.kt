package z4

/** Glide's load Options under its short name. */
typealias g_2 = com.bumptech.glide.load.Options
