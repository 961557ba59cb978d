/*
 * Contract for creating an item view holder for a parent and view type, with the model adapter and
 * item listener handed in.
 */
package app.factory

import adapter.ItemParent
import adapter.ItemViewHolder
import adapter.ModelAdapter
import events.ItemListener

interface ViewFactory {
    fun create(parent: ItemParent, viewType: Int, modelAdapter: ModelAdapter, listener: ItemListener): ItemViewHolder
}
