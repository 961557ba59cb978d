/*
 * Inflates the scratch-card recharge layout and gathers its root ScrollView and four required
 * children into a ServiceDiffCallback. It throws when any of those children is absent.
 */
package com.selnenia.alfa.features.recharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import bindings.ServiceDiffCallback
import com.selnenia.alfa.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings

public object ViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ServiceDiffCallback {
    public override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
        isAtRoot: Boolean): ServiceDiffCallback {
        // Inflation never attaches the view by itself. With isAtRoot true the view is added to
        // viewGroup, which must then be non-null.
        val root: View = layoutInflater.run{ inflate(R.layout.fragment_scratch_card_pay_recharge,
		      viewGroup, false) }
        if(isAtRoot) viewGroup!!.addView(root)
        // viewId always holds the id being looked up, so the exception names the first missing
        // view. The checks run in the order submit button, prepaid number, recharge code,
        // re-entered number.
        var viewId = R.id.submitButton
        val view1 = ViewBindings.findChildViewById<MaterialButton>(root, viewId)
        if(view1 != null) {
            viewId = R.id.prepaidNumberLayout
            val view2 = ViewBindings.findChildViewById<TextInputLayout>(root, viewId)
            if(view2 != null) {
                viewId = R.id.rechargeCodeLayout
                val view3 = ViewBindings.findChildViewById<TextInputLayout>(root, viewId)
                if(view3 != null) {
                    viewId = R.id.reenterPrepaidNumberLayout
                    val view4 = ViewBindings.findChildViewById<TextInputLayout>(root, viewId)
                    if(view4 != null)
                        // The constructor takes root, button, prepaid number, recharge code and
                        // re-entered number in that order; a root that is not a ScrollView throws
                        // ClassCastException.
                        return ServiceDiffCallback(root as ScrollView, view1, view2, view3,
                            view4)
                }
            }
        }
        throw NullPointerException(("Missing required view with ID: ").plus(root.getResources().getResourceName(viewId)))
    }
}
