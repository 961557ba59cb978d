package screen

/**
 * The theme's action bar size in pixels, resolved by the first activity that needs it and then
 * shared by all; null until then.
 */
var cachedActionBarSize: Int? = null
