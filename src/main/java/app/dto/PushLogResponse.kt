/*
 * Holds a list of push log entries, each field carrying an a_2 annotation and a c_2 key string.
 */
package app.dto

import w8.a_2
import w8.c_2

class PushLogResponse {

    @a_2
    @c_2("Push_Logs")
    var pushLogs: List<Item>? = null
        /**
         * Only code inside the class can assign this; it stays null until set.
         */
        private set

    data class Item(
        @a_2 @c_2("Title") val title: String? = null,
        @a_2 @c_2("Message") val message: String? = null,
        @a_2 @c_2("Type") val type: String? = null,
        @a_2 @c_2("Service_alias") val serviceAlias: String? = null,
        @a_2 @c_2("id") val id: String? = null,
        @a_2 @c_2("Image") val image: String? = null,
        @a_2 @c_2("Width") val Width: Int? = null,
        @a_2 @c_2("Height") val Height: Int? = null,
        @a_2 @c_2("SendDate") val sendDate: Long? = null
    )
}
