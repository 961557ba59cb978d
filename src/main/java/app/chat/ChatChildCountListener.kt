/*
 * Keeps the fragment's back-press callback enabled only while the web views holder has more than
 * one child, rechecking after each child is added or removed; nothing changes while the fragment
 * binding is null.
 */
package app.chat

import android.view.View
import android.view.ViewGroup
import app.binding.LinearProgressWebBinding
import com.selnenia.alfa.features.chat.LiveChatFragment

class ChatChildCountListener(private val fragment: LiveChatFragment) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        fragment.binding?.let {
            fragment.backPressedCallback.isEnabled = (it as LinearProgressWebBinding).webViewsHolder.childCount > 1
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        fragment.binding?.let {
            fragment.backPressedCallback.isEnabled = (it as LinearProgressWebBinding).webViewsHolder.childCount > 1
        }
    }
}
