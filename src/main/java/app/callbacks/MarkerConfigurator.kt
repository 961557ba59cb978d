/*
 * Supplies a marker-builder function that sets nothing; INSTANCE is one shared copy for places
 * that need such a function.
 */
package app.callbacks

import app.map.marker.Marker2
import kotlin.jvm.internal.Lambda

class MarkerConfigurator(arity: Int) : Lambda<Unit>(arity), Function1<Marker2.MarkerBuilder, Unit> {

    // Leaves the marker options at their defaults.
    override fun invoke(options: Marker2.MarkerBuilder) {
    }

    companion object {
        @JvmField
        val INSTANCE: MarkerConfigurator = MarkerConfigurator(1)
    }
}
