/*
 * Glide's Options, the settings handed to encoders, under a local name.
 */
package app.encoding

typealias EncodeOptions = com.bumptech.glide.load.Options
