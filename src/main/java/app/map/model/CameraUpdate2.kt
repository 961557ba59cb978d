package app.map.model

/**
 * A camera move built by a [CameraUpdateFactory]; each map platform wraps its own update in it
 * (maps.CameraUpdateResult for Google Maps).
 */
interface CameraUpdate2
