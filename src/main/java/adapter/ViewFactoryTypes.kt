package adapter

/** Where a ViewFactory's item view goes. */
interface ItemParent

/** The holder a ViewFactory builds for one item view. */
interface ItemViewHolder

/** The adapter of models that asks a ViewFactory for holders. */
interface ModelAdapter
