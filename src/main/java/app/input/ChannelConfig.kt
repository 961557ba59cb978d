/*
 * Holds an immutable name paired with an integer channel number.
 */
package app.input

class ChannelConfig(
    val name: String,
    val channel: Int,
)
