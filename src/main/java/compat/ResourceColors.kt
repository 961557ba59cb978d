package compat

/** Resource colour lookup of androidx.core (getColor(context, id)). */
typealias ResourceColors = androidx.core.content.ContextCompat
