package B4

/** Glide's engine Resource under its short name. */
typealias w_2<Z> = com.bumptech.glide.load.engine.Resource<Z>
