/*
 * Holds one titled, categorised content entry compared by reference, since equals is not
 * overridden. Each c_2 annotation lists a capitalised name with a lower-case alternate.
 */
package app.dto

import w8.a_2
import w8.c_2

class ContentSection {
    @c_2(value = "Id", alternate = ["id"]) @a_2
    private val id:Long= 0
    @c_2(value = "Title", alternate = ["title"]) @a_2
    val title:String? = null
    @c_2(value = "Category", alternate = ["category"]) @a_2
    val category:String? = null
    @c_2(value = "Section", alternate = ["section"]) @a_2
    private val section:String? = null
    @c_2(value = "Content", alternate = ["content"]) @a_2
    val content:String? = null
}
