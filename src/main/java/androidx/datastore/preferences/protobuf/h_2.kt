package androidx.datastore.preferences.protobuf

/** The datastore's protobuf ByteString under its short name; b is byteAt. */
class h_2(private val bytes: ByteString) {
    fun size(): Int = bytes.size()

    fun b(index: Int): Byte = bytes.byteAt(index)
}
