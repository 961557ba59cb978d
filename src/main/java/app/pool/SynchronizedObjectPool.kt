/*
 * Wraps the base pool so that acquire and release each run while holding one shared lock,
 * serializing them across threads.
 */
package app.pool

/**
 * A synchronized [ObjectPool].
 */
class SynchronizedObjectPool<T : Any>(@Suppress("SameParameterValue") size: Int) : ObjectPool<T>(size, 0) {

    @JvmField
    val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
