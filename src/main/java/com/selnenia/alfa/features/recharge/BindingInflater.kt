/*
 * Builds the bill-payment screen's view binding by hand. It inflates fragment_pay_my_bill and
 * attaches it to the parent only on request. It then looks up each required child by ID and throws
 * a NullPointerException naming the missing resource. Two children are wrapped in nested binding
 * classes, and every view is cast to its concrete widget type before all are passed to the
 * FragmentPayMyBillBinding constructor. Because the object is a function, PayMyBillFragment can
 * hand it straight to inflateBinding.
 */
package com.selnenia.alfa.features.recharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPayMyBillBinding
import app.binding.ItemTextBinding
import app.binding.RadioGroupBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPayMyBillBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentPayMyBillBinding {
        // Inflation always passes false, so parent only supplies layout params here. Attaching is
        // done explicitly on the next line, which keeps it to a single addView.
        val root = inflater.inflate(R.layout.fragment_pay_my_bill, parent, false)
        // When attachToRoot is true, the caller must pass a non-null parent, otherwise the !!
        // throws.
        if (attachToRoot) parent!!.addView(root)

        // Each lookup searches root's descendants. The error message resolves the ID with
        // getResourceName, so a missing view is reported by its resource name rather than a raw
        // integer.
        val idRefreshPhone = ViewBindings.findChildViewById<View>(root, R.id.transactionSelector)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.transactionSelector)}")
        val idFrequencyType = ViewBindings.findChildViewById<View>(root, R.id.baseChoose)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.baseChoose)}")
        val idTitle = ViewBindings.findChildViewById<View>(root, R.id.transactionFees)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.transactionFees)}")
        val idImage = ViewBindings.findChildViewById<View>(root, R.id.redeemNow)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redeemNow)}")
        val layoutRedeemNow = ViewBindings.findChildViewById<View>(root, R.id.radioGroupTransaction)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radioGroupTransaction)}")
        // This child is bound with RadioGroupBinding, so its own children are reached through a
        // nested binding object.
        val radioGroupTransaction = RadioGroupBinding.bind(layoutRedeemNow)

        val submitMessageLayout = ViewBindings.findChildViewById<View>(root, R.id.bottomLayout)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomLayout)}")
        val bottomLayout = ItemTextBinding.bind(submitMessageLayout)

        val ideaTitleForm = ViewBindings.findChildViewById<View>(root, R.id.radioUE)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radioUE)}")

        val txt_voucher = ViewBindings.findChildViewById<View>(root, R.id.generalAppendix)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.generalAppendix)}")
        // Arguments are positional, so their order must match the constructor. Each cast throws
        // ClassCastException if the layout declares a different widget type for that ID, and root
        // must be a LinearLayout.
        return FragmentPayMyBillBinding(
            root as LinearLayout,
            idRefreshPhone as MaterialRadioButton,
            idFrequencyType as TextView,
            idTitle as MaterialButton,
            idImage as TextView,
            radioGroupTransaction,
            bottomLayout,
            ideaTitleForm as MaterialButton,
            txt_voucher as TextView
        )
    }
}
