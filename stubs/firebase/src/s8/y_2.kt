// Stands for Firebase Sessions' SessionEvents (short name s8.y_2; Firebase Sessions is not on Maven
// Central): b is its event encoder, whose a turns an event into JSON text.
package s8

import com.google.gson.Gson

object y_2 {
    @JvmField
    val b = Encoder()

    class Encoder {
        private val gson = Gson()

        fun a(event: x_2): String = gson.toJson(event)
    }
}
