/*
 * Gives each thread one lazily created ThreadEventLoop, kept in a ThreadLocal and reused on later
 * reads from that thread.
 */
package app.coroutines

object EventLoopHolder {

    val currentLoop = ThreadLocal<EventLoop?>()

    val eventLoop: EventLoop
        get() {
            var loop = currentLoop.get()
            if (loop == null) {
                loop = ThreadEventLoop(Thread.currentThread())
                currentLoop.set(loop)
            }
            return loop
        }
}
