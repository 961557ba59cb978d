package formatting

import altavia.AliasState
import altavia.getSubtitleResId

/** The action bar's up-arrow image for the session's locale state, as a mipmap resource id. */
object SubtitleFormatter {
    fun format(state: AliasState): Int = state.getSubtitleResId()
}
