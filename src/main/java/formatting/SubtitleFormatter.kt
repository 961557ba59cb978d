package formatting

import altavia.AliasState
import altavia.getSubtitleResId

/** The action bar subtitle for the session's locale state, as a string resource id. */
object SubtitleFormatter {
    fun format(state: AliasState): Int = state.getSubtitleResId()
}
