/*
 * Pairs a constructor-given name with an id that stays -1 unless written later, and toString
 * returns the name alone.
 */
package app.dto

import w8.a_2
import w8.c_2

class NamedItem constructor(@c_2("name") @a_2
                            private val name:String?) {
    @c_2("id") @a_2 val id:Long = -1
    override fun toString(): String {
        return name ?: ""
    }
}
