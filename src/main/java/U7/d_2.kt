/*
 * Implementers write d; when Firebase creates the component, create hands the container to d.
 */
package U7

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** com.google.firebase.components.ComponentFactory (firebase-components); d is create. */
interface d_2 : ComponentFactory<Any?> {
    fun d(p0: p_2): Any?

    override fun create(container: ComponentContainer): Any? = d(container)
}
