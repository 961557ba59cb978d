/*
 * Counts delivered and acknowledged amounts for one stream; additions and the unacknowledged read
 * both hold the instance lock.
 */
package app.flow.window

class WindowCounter(
    val streamId: Int
) {
    var total: Long = 0L
    var acknowledged: Long = 0L

    @get:Synchronized
    val unacknowledged: Long get() = total - acknowledged

    override fun toString() =
        "WindowCounter(streamId=$streamId, total=$total, acknowledged=$acknowledged, unacknowledged=$unacknowledged)"

    fun plus(
        delivered: Long = 0L,
        acknowledged: Long = 0L
    ) {
        // Example: with total 10 and acknowledged 4, plus(2, 5) gives total 12 and acknowledged 9.
        // A failed check throws IllegalStateException after the fields have already changed.
        synchronized(this) {
            check(delivered >= 0)
            check(acknowledged >= 0)
            this.total += delivered
            val currentTotal = this.total
            this.acknowledged += acknowledged
            check(this.acknowledged <= currentTotal)
        }
    }
}
