package entrypoint

import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hands out an entry point from a component holder: a holder that manages a component (the App,
 * a retained holder) gives its component, anything else is taken as the component itself. The
 * cast throws when the component does not implement the entry point.
 */
object EntryPointResolver {
    @JvmStatic
    fun <T> get(entryPoint: Class<T>, holder: Any): T {
        val component = if (holder is GeneratedComponentManager<*>) holder.generatedComponent() else holder
        return entryPoint.cast(component)!!
    }
}
