package app.text

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle

/**
 * androidx.media3's Subtitle under the names the code gives its members: calculateNormalizedPercentage
 * is getNextEventTimeIndex, getSelectedIndex getCues, getEventCount getEventTimeCount and getFirstId
 * getEventTime.
 */
interface TimedCues : Subtitle {
    fun calculateNormalizedPercentage(j2: Long): Int
    fun getSelectedIndex(j: Long): List<*>
    fun getEventCount(): Int
    fun getFirstId(index: Int): Long

    override fun getNextEventTimeIndex(timeUs: Long): Int = calculateNormalizedPercentage(timeUs)

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> = getSelectedIndex(timeUs) as List<Cue>

    override fun getEventTimeCount(): Int = getEventCount()

    override fun getEventTime(index: Int): Long = getFirstId(index)
}
