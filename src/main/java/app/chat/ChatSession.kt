/*
 * View model exposing a one-shot pending string; reset has no effect.
 */
package app.chat

import app.features.observe.BaseViewModel
import app.state.SingleLiveEvent

class ChatSession : BaseViewModel() {
    val pending: SingleLiveEvent<String?> = SingleLiveEvent()
    fun reset() {}
}
