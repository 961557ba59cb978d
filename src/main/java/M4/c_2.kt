package M4

/** Glide's GifDrawable under its short name. */
typealias c_2 = com.bumptech.glide.load.resource.gif.GifDrawable
