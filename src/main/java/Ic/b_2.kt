/*
 * Keeps the result handed to n in f, sets h's sign bit, then calls g.i with itself.
 */
package Ic

class b_2(
        @JvmField val g: c_2<Any?>,
        completion: kc.c_2) : kc.c_2(completion) {

    @JvmField var d: c_2<*>? = null
    @JvmField var e: Boolean? = null
    @JvmField var f: Any? = null
    @JvmField var h: Int = 0

    override fun n(result: Any?): Any? {
        this.f = result
        h = h or Integer.MIN_VALUE
        return g.i(null, this)
    }
}
