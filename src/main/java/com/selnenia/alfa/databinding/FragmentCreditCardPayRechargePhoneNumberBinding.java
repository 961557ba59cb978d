/*
 * Binds the credit card recharge number step, whose root is a ScrollView holding two number
 * fields, a link text and a submit button. The three-argument inflate builds the tree detached,
 * attaches it only when asked, looks up the four views by id and throws one NullPointerException
 * if any is missing. The parentless overload calls it with null and false, and getRoot hands back
 * the public rootView.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the credit card recharge number step: the number, its re-entry, the link text and the submit button.
 */
public final class FragmentCreditCardPayRechargePhoneNumberBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextInputLayout prepaidNumberLayout;

    @NonNull
    public final TextInputLayout reenterPrepaidNumberLayout;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final MaterialButton submitButton;

    public FragmentCreditCardPayRechargePhoneNumberBinding(@NonNull ScrollView rootView,
            @NonNull TextInputLayout prepaidNumberLayout,
            @NonNull TextInputLayout reenterPrepaidNumberLayout,
            @NonNull TextView linkText,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.prepaidNumberLayout = prepaidNumberLayout;
        this.reenterPrepaidNumberLayout = reenterPrepaidNumberLayout;
        this.linkText = linkText;
        this.submitButton = submitButton;
    }

    /**
     * Inflates fragment_credit_card_pay_recharge_phone_number; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentCreditCardPayRechargePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below does so, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_credit_card_pay_recharge_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextInputLayout prepaidNumberLayout = ViewBindings.findChildViewById(root, R.id.prepaidNumberLayout);
        TextInputLayout reenterPrepaidNumberLayout = ViewBindings.findChildViewById(root, R.id.reenterPrepaidNumberLayout);
        TextView linkText = ViewBindings.findChildViewById(root, R.id.linkText);
        MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        // All four lookups finish before this single test, so the message names the layout, not
        // the missing id.
        if (prepaidNumberLayout == null || reenterPrepaidNumberLayout == null || linkText == null || submitButton == null) {
            throw new NullPointerException("Missing required view in fragment_credit_card_pay_recharge_phone_number");
        }
        // The cast needs a ScrollView at the layout root; another root type throws
        // ClassCastException.
        return new FragmentCreditCardPayRechargePhoneNumberBinding((ScrollView) root, prepaidNumberLayout, reenterPrepaidNumberLayout, linkText, submitButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentCreditCardPayRechargePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // The attach branch is skipped, so the null parent is never used.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
