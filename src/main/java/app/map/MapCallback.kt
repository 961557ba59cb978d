/*
 * Declares one callback, onChange, taking no arguments and returning nothing.
 */
package app.map

interface MapCallback {

    fun onChange()
}
