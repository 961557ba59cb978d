/*
 * Wraps each controller passed to a in a new GmsMapAdapter for the callback.
 */
package app.maps

import Ka.c_2
import N6.b_2
import app.map.gms.GmsMapAdapter

public class CallbackAdapter(private val callback: (GmsMapAdapter) -> Unit) : b_2 {
  override fun a(mapController: c_2) {
    callback(GmsMapAdapter(mapController))
  }
}
