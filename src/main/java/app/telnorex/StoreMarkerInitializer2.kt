/*
 * Fills a map marker from one store: its name as title, its address as snippet, and the store
 * itself as tag.
 */
package app.telnorex

import app.map.marker.Marker2
import com.selnenia.alfa.data.entity.Store

internal class StoreMarkerInitializer2(private val store: Store) : (Marker2.MarkerBuilder) -> Unit {

    override fun invoke(markerBuilder: Marker2.MarkerBuilder) {
        markerBuilder.title = store.name
        markerBuilder.snippet = store.address
        markerBuilder.tag = store
    }
}
