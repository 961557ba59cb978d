package app.plans

/** Told which list item (a plans/bundles category) the user tapped. */
fun interface ClickHandler<T> {
    fun onItemClicked(item: T)
}
