package app.text

import android.text.style.ClickableSpan
import android.view.View

/** A clickable span over part of a text that runs the given action when tapped. */
class ClickableSpanHolder(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
