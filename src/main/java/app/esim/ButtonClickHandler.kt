/*
 * Relays each Unit value it accepts to the chat session's onButtonClick.
 */
package app.esim

import chat.ChatSession
import com.google.android.material.button.MaterialButton
import yb.c_2

class ButtonClickHandler(
    button: MaterialButton,
    private val callback: ChatSession,
    private val kind: Int
) : c_2<Unit> {
    override fun accept(t: Unit) {
        // Every value of kind, zero or otherwise, ends in the same onButtonClick call.
        when (kind) {
            0 -> callback.onButtonClick()
            else -> callback.onButtonClick()
        }
    }
}
