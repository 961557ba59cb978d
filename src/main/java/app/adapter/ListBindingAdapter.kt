/*
 * Adapter whose reported count is read from the current items list on each call.
 */
package app.adapter

import W1.a_2

class ListBindingAdapter<T, VB : a_2> : BindingAdapter<VB>() {

    var items: List<T> = emptyList()

    init {
        itemCount = { items.size }
    }
}
