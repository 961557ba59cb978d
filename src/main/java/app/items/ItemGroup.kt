package app.items

/** A group of pickable rows; [Item] is one row (ClickHandler action 2 hands it to its adapter's listener). */
class ItemGroup {
    open class Item
}
