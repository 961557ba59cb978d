package app.features.observe

import android.widget.TextView

/** Sets the "press here" link text on this view; see TextViewLinkHelper.setClickableLinkText. */
fun TextView.setClickableLinkText(onClick: () -> Unit) = TextViewLinkHelper.setClickableLinkText(this, onClick)
