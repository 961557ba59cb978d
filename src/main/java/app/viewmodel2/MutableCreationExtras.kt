package app.viewmodel2

/**
 * Mutable extras for creating a `ViewModel`, starting with a copy of the
 * entries of [initialExtras] (empty by default).
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    /**
     * Copies every entry of initialExtras into this map when the object is built.
     */
    init {
        this.map.putAll(initialExtras.map)
    }
}
