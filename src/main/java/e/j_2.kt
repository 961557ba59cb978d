package e

/** androidx.activity.EdgeToEdge's cached implementation (a). */
object j_2 {
    @JvmField
    var a: o_2? = null
}
