/*
 * Inflates the live chat info layout and builds its view binding, failing fast when a required
 * child view is absent. The invoke operator inflates without attaching and adds the root to the
 * parent itself if asked. It then looks up five child views in a fixed order through ViewFinder,
 * and the first one not found stops the chain through missing, which throws. Only when all five
 * are found is the binding built from the root, the input layout and the submit button.
 */
package com.selnenia.alfa.features.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.selnenia.alfa.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.FragmentLiveChatInfoBinding
import app.views.ViewFinder

object LiveChatInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveChatInfoBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentLiveChatInfoBinding {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, so the cast at the end sees the inflated root. Attaching is done by hand below,
        // and that path needs a non-null viewGroup.
        val view = inflater.inflate(R.layout.fragment_livechat_info, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(view)
        }
        val inputLayout: TextInputLayout? = ViewFinder.find(view, R.id.inputLayout)
        if (inputLayout == null) {
            missing(view, R.id.inputLayout)
        } else {
            val editText: TextInputEditText? = ViewFinder.find(view, R.id.editTextFirstName)
            if (editText == null) {
                missing(view, R.id.editTextFirstName)
            } else {
                val card: CardView? = ViewFinder.find(view, R.id.infoCard)
                if (card == null) {
                    missing(view, R.id.infoCard)
                } else {
                    val detailText: TextView? = ViewFinder.find(view, R.id.infoDetail)
                    if (detailText == null) {
                        missing(view, R.id.infoDetail)
                    } else {
                        val button: MaterialButton? = ViewFinder.find(view, R.id.submitButton)
                        if (button == null) {
                            missing(view, R.id.submitButton)
                        } else {
                            // The layout root must be a NestedScrollView, or this cast throws
                            // ClassCastException.
                            return FragmentLiveChatInfoBinding(view as NestedScrollView, inputLayout, button)
                        }
                    }
                }
            }
        }
    }

    /**
     * Never returns: its Nothing type lets each lookup branch end here. The message carries the
     * full resource name of the absent view, in the form package:id/entry.
     */
    private fun missing(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
