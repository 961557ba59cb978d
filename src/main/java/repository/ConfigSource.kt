/*
 * Exposes configuration accessors whose type arguments are star-projected.
 */
package repository

import Gb.u_2
import Gb.x_2

interface ConfigSource {

    fun getConfigRepository(): x_2<*>
    fun getConfigSource(): u_2<*, *>
}
