/*
 * Fills a marker's title and snippet from a store and attaches the Store itself as its tag.
 */
package app.telnorex

import app.map.marker.Marker2.MarkerBuilder
import com.selnenia.alfa.data.entity.Store

class StoreMarkerInitializer(val store: Store) : (MarkerBuilder) -> Unit {
    override fun invoke(marker: MarkerBuilder) {
        marker.title = store.name
        marker.snippet = store.address
        marker.tag = store
    }
}
