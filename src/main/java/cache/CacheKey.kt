package cache

/** Glide's key of three classes (com.bumptech.glide.util.MultiClassKey). */
typealias CacheKey = com.bumptech.glide.util.MultiClassKey
