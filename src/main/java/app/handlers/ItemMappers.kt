package app.handlers

/**
 * Handler types that the dispatch adapters call by kind.
 */
class ItemMappers {
    /**
     * Combines two values into one (UiCallbackAdapter kind 8).
     */
    interface ItemCombiner : (Any?, Any?) -> Any?

    /**
     * Maps one value (DispatchAdapter kind 7).
     */
    interface EmptyItemMapper : (Any?) -> Any?
}
