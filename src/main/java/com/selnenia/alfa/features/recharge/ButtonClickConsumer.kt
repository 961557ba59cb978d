/*
 * Forwards each submit click to the fragment's validator. The clicked value is ignored, and a null
 * chatSession makes the click do nothing.
 */
package com.selnenia.alfa.features.recharge

import com.google.android.material.button.MaterialButton
import rxfunctions.ValueConsumer

class ButtonClickConsumer<T>(
    button: MaterialButton,
    private val fragment: ScratchCardPayRechargeFragment
) : ValueConsumer<T> {
    override fun accept(t: T?) {
        fragment.chatSession?.submit()
    }
}
