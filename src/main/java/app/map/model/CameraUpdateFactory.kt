/*
 * Declares three ways to build a CameraUpdate2, from a MapRegion or from a MapLatLng.
 */
package app.map.model

import app.map.MapLatLng
import app.map.MapRegion

interface CameraUpdateFactory {
	fun newLatLngBounds(bounds: MapRegion): CameraUpdate2
	fun newLatLng(center: MapLatLng): CameraUpdate2
	fun newLatLngZoom(latLng: MapLatLng): CameraUpdate2
}
