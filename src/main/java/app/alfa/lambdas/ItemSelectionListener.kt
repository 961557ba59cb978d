package app.alfa.lambdas

/** Told which item of a shop list (an app, a service) the user tapped. */
fun interface ItemSelectionListener<T> {
    fun onItemSelected(item: T)
}
