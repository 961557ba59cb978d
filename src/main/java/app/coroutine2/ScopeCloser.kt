/*
 * Lets a coroutine scope be closed like a resource: closing cancels the context's Job, if one
 * exists.
 */
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopeCloser(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope{

    override fun close(){
        coroutineContext.get(Job)?.cancel(null)
    }
}
