package app.map.model

import app.map.GeoPoint
import app.map.MapRegion

interface CameraUpdateFactory {
	fun newLatLngBounds(bounds: MapRegion): CameraUpdate
	fun newLatLng(center: GeoPoint): CameraUpdate
	/**
	 * Takes only a center point; no zoom value is passed in.
	 */
	fun newLatLngZoom(latLng: GeoPoint): CameraUpdate
}
