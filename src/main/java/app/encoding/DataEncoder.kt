/*
 * Glide's Encoder, taking any value, under this app's own name.
 */
package app.encoding

typealias DataEncoder = com.bumptech.glide.load.Encoder<Any?>
