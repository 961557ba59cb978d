/*
 * Keeps the focused field of the profile form above the on-screen keyboard. The root gets bottom
 * padding equal to the keyboard height, which is zero when the keyboard is hidden. While the
 * keyboard is shown, the root scrolls by the amount the focused view reaches below the visible
 * area.
 */
package com.selnenia.alfa.features.account

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.binding.FragmentManageProfileBinding

class ManageProfileInsetsListener (
    val binding: FragmentManageProfileBinding
) : Function2<View, WindowInsetsCompat, WindowInsetsCompat> {

    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetType = WindowInsetsCompat.Type.ime()
        val imeInsets = insets.getInsets(insetType)
        val isKeyboardVisible = insets.isVisible(insetType)

        view.setPadding(0, 0, 0, imeInsets.bottom)

        if (isKeyboardVisible) {
            view.findFocus()?.apply {
                // post defers the measurement until after this insets callback returns.
                post {
                    val scrollRect = Rect()
                    getGlobalVisibleRect(scrollRect)

                    val rootRect = Rect()
                    binding.root.getGlobalVisibleRect(rootRect)
                    // Example: a focused bottom of 1800, a root bottom of 2000 and a keyboard of
                    // 400 give 1800 - 1600 = 200 pixels of scroll. A zero or negative result means
                    // the field is already visible.
                    val overlap = scrollRect.bottom - (rootRect.bottom - imeInsets.bottom)
                    if (overlap > 0) {
                        binding.root.scrollBy(0, overlap)
                    }
                }
            }
        }
        // Returning CONSUMED stops the insets from being dispatched to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
