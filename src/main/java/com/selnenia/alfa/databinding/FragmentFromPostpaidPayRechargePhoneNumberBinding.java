/*
 * Binds the fragment_from_postpaid_pay_recharge_phone_number layout, whose root is a ScrollView
 * holding a spinner, two number fields, a loading overlay and a submit button. The inflate
 * overloads find five child views, reject the layout if any is absent, and pass them to the
 * constructor. The constructor fills seven fields from six arguments, because one spinner backs
 * two fields. The spinner is the one piece of shared state: whatever is done through either field
 * acts on the same widget.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.blocks.LoadingLayout;

/**
 * Binds the postpaid-to-prepaid recharge number step: the statement picker, the number and its re-entry, the loader and the submit button.
 */
public final class FragmentFromPostpaidPayRechargePhoneNumberBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the view getRoot returns; it is public here.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Spinner phoneNumberSpinner;

    /** The same spinner: the screen reads it as its source (the account paid from). */
    @NonNull
    public final Spinner sourceSpinner;

    @NonNull
    public final TextInputLayout prepaidNumberLayout;

    @NonNull
    public final TextInputLayout reenterPrepaidNumberLayout;

    @NonNull
    public final LoadingLayout loaderView;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Takes six views but fills seven fields, because sourceSpinner is not a separate argument.
     */
    public FragmentFromPostpaidPayRechargePhoneNumberBinding(@NonNull ScrollView rootView,
            @NonNull Spinner phoneNumberSpinner,
            @NonNull TextInputLayout prepaidNumberLayout,
            @NonNull TextInputLayout reenterPrepaidNumberLayout,
            @NonNull LoadingLayout loaderView,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.phoneNumberSpinner = phoneNumberSpinner;
        // Both spinner fields point at one object. An adapter, selection or listener set through
        // either is visible through the other, and replacing one field's widget is not possible,
        // since both are final.
        this.sourceSpinner = phoneNumberSpinner;
        this.prepaidNumberLayout = prepaidNumberLayout;
        this.reenterPrepaidNumberLayout = reenterPrepaidNumberLayout;
        this.loaderView = loaderView;
        this.submitButton = submitButton;
    }

    /**
     * Inflates fragment_from_postpaid_pay_recharge_phone_number; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentFromPostpaidPayRechargePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, it is added to parent manually below,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_from_postpaid_pay_recharge_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Five lookups, one per distinct view; there is no separate id for sourceSpinner.
        Spinner phoneNumberSpinner = ViewBindings.findChildViewById(root, R.id.phoneNumberSpinner);
        TextInputLayout prepaidNumberLayout = ViewBindings.findChildViewById(root, R.id.prepaidNumberLayout);
        TextInputLayout reenterPrepaidNumberLayout = ViewBindings.findChildViewById(root, R.id.reenterPrepaidNumberLayout);
        LoadingLayout loaderView = ViewBindings.findChildViewById(root, R.id.loaderView);
        MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        // A single combined check, so the message cannot tell which of the five views was absent.
        if (phoneNumberSpinner == null || prepaidNumberLayout == null || reenterPrepaidNumberLayout == null || loaderView == null || submitButton == null) {
            throw new NullPointerException("Missing required view in fragment_from_postpaid_pay_recharge_phone_number");
        }
        // The layout's root element must be a ScrollView, or the cast throws ClassCastException.
        return new FragmentFromPostpaidPayRechargePhoneNumberBinding((ScrollView) root, phoneNumberSpinner, prepaidNumberLayout, reenterPrepaidNumberLayout, loaderView, submitButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentFromPostpaidPayRechargePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
