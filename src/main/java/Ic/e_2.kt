/*
 * Builds a Gb.d_2 around a d_2 made from h_2.a and the given block.
 */
package Ic

import ic.h_2

object e_2 {


    fun <T> a(block: suspend c_2<T>.() -> Unit): Gb.d_2<T> {
        return Gb.d_2<T>(d_2(h_2.a, block))
    }

}
