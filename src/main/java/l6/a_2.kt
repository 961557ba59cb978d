package l6

/** The idle-model callbacks that AppUtils answers. */
interface a_2 {
    fun a()
    fun d(l: Long)
    fun f()
}
