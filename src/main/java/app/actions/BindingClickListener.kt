package app.actions

/** The click listener that takes a row binding, a kind and its screen: ActionClickListener (kind 3: pay my bill). */
typealias BindingClickListener = app.country.ActionClickListener
