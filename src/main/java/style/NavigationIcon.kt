package style

import altavia.AliasState
import altavia.getLabelResId

/** The toolbar's navigation (up) icon of a launcher-icon theme, as ui.setNavIcon sets it. */
fun navigationIconFor(style: AliasState): Int = style.getLabelResId()
