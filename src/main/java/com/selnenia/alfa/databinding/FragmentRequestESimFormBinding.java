/*
 * Collects the views of the fragment_request_esim_form layout into final fields. Inflate creates
 * the tree, optionally attaches it, looks up ten children by id, throws if any is missing and
 * passes them to the constructor. The constructor stores eleven views and also fills two extra
 * fields from the email and phone layouts, so emailInput and emailLayout, and mobileNumberInput
 * and phoneLayout, point to one object per pair. getRoot returns the ScrollView at the top.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the eSIM request form: the offer text, first and last name, email, the phone number picked from the user's numbers, a second email, the country code, the terms and the submit button.
 */
public final class FragmentRequestESimFormBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach the ScrollView either way.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView offerText;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    /**
     * The phone text field itself, held beside its wrapping phoneLayout so the number can be read
     * or set without going through the layout.
     */
    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final MaterialButton submitButton;

    /** The email field under the name the submit step reads (the same view as emailLayout). */
    @NonNull
    public final TextInputLayout emailInput;

    /** The phone field under the name the submit step reads (the same view as phoneLayout). */
    @NonNull
    public final TextInputLayout mobileNumberInput;

    @NonNull
    public final TextInputLayout secondEmailInput;

    @NonNull
    public final TextInputLayout countryCodeInput;

    /**
     * Public, so code outside inflate can build a binding from views it found itself; nothing here
     * checks the arguments for null.
     */
    public FragmentRequestESimFormBinding(@NonNull ScrollView rootView,
            @NonNull TextView offerText,
            @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText phoneEditText,
            @NonNull TextView termsText,
            @NonNull MaterialButton submitButton,
            @NonNull TextInputLayout secondEmailInput,
            @NonNull TextInputLayout countryCodeInput) {
        this.rootView = rootView;
        this.offerText = offerText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.phoneEditText = phoneEditText;
        this.termsText = termsText;
        this.submitButton = submitButton;
        // Assigned from the emailLayout parameter, so this field and emailLayout are always the
        // same object; changing one changes the other.
        this.emailInput = emailLayout;
        // Likewise mirrors phoneLayout; errors or hints set through either name land on the same
        // view.
        this.mobileNumberInput = phoneLayout;
        this.secondEmailInput = secondEmailInput;
        this.countryCodeInput = countryCodeInput;
    }

    /**
     * Inflates fragment_request_esim_form; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentRequestESimFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false; parent only lends layout parameters.
        View root = inflater.inflate(R.layout.fragment_request_esim_form, parent, false);
        // True with a null parent throws NullPointerException in addView; the root is attached
        // before the lookups below.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup yields null when no child of root has the id, and all ten are required.
        TextView offerText = ViewBindings.findChildViewById(root, R.id.offerText);
        TextInputLayout firstNameLayout = ViewBindings.findChildViewById(root, R.id.firstNameLayout);
        TextInputLayout lastNameLayout = ViewBindings.findChildViewById(root, R.id.lastNameLayout);
        TextInputLayout emailLayout = ViewBindings.findChildViewById(root, R.id.emailLayout);
        TextInputLayout phoneLayout = ViewBindings.findChildViewById(root, R.id.phoneLayout);
        TextInputEditText phoneEditText = ViewBindings.findChildViewById(root, R.id.phoneEditText);
        TextView termsText = ViewBindings.findChildViewById(root, R.id.termsText);
        MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        TextInputLayout secondEmailInput = ViewBindings.findChildViewById(root, R.id.secondEmailInput);
        TextInputLayout countryCodeInput = ViewBindings.findChildViewById(root, R.id.countryCodeInput);
        // A single test, so the message is the same whichever of the ten ids is absent.
        if (offerText == null || firstNameLayout == null || lastNameLayout == null || emailLayout == null || phoneLayout == null || phoneEditText == null || termsText == null || submitButton == null
                || secondEmailInput == null || countryCodeInput == null) {
            throw new NullPointerException("Missing required view in fragment_request_esim_form");
        }
        // Throws ClassCastException unless the layout root is a ScrollView; the two alias fields
        // are set inside the constructor, not passed here.
        return new FragmentRequestESimFormBinding((ScrollView) root, offerText, firstNameLayout, lastNameLayout, emailLayout, phoneLayout, phoneEditText, termsText, submitButton,
                secondEmailInput, countryCodeInput);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentRequestESimFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no layout parameters from the XML's layout_
        // attributes until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Declared to return View, so callers needing ScrollView methods use the public rootView
        // field instead.
        return this.rootView;
    }
}
