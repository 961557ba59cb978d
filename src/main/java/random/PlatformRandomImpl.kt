/*
 * Supplies the generator by calling threadLocal.get() on every access to impl.
 */
package random

class PlatformRandomImpl : PlatformRandom() {

    val threadLocal = RandomThreadLocal()
    override val impl: java.util.Random
        get() = threadLocal.get()
}
