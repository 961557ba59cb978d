package app.lists

import app.items.ItemGroup

/** The rows of an item group; a tapped row's item goes to [listener]. */
open class ItemAdapter(val listener: (ItemGroup.Item) -> Unit)
