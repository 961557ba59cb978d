/*
 * A MutableList on AbstractList whose size and removeAt come from the abstract b() and e().
 */
package fc

internal abstract class c_2<E : Any?> : java.util.AbstractList<E>(), MutableList<E> {
    final override val size: Int
        get() = b()

    final override fun removeAt(index: Int): E = e(index)

    abstract fun b(): Int

    abstract fun e(p0: Int): E
}
